/*
 * Binds LogisticsPackageActivity's list, refresh layout and count label to their views by id, and
 * sets them back to null on unbind. The one-argument constructor looks the views up under the
 * activity's window decor view, so the content view must already be set. Calling unbind a second
 * time throws IllegalStateException because the first call clears target.
 */
package cn.lanvoza.zhongjunmall.ui.logisticsPackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LogisticsPackageActivity_ViewBinding implements Unbinder {
  private LogisticsPackageActivity target;

  @UiThread
  public LogisticsPackageActivity_ViewBinding(LogisticsPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsPackageActivity_ViewBinding(LogisticsPackageActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvExpressCount = Utils.findRequiredViewAsType(source, R.id.tv_express_count, "field 'tvExpressCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsPackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its view tree.
    target.rvList = null;
    target.refreshLayout = null;
    target.tvExpressCount = null;
  }
}
