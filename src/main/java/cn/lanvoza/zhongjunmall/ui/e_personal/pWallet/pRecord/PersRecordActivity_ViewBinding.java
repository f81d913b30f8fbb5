/*
 * Sets PersRecordActivity's refreshLayout and rvList from the views with matching ids under the
 * given root, and nulls them in unbind(). Call the constructor on the UI thread after inflation;
 * unbind() may follow once. A missing or mistyped view throws IllegalStateException during
 * binding.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pRecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds PersRecordActivity's views by id. unbind() undoes it.
 */
public class PersRecordActivity_ViewBinding implements Unbinder {
  private PersRecordActivity target;

  @UiThread
  public PersRecordActivity_ViewBinding(final PersRecordActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting this to null is what makes a second unbind() throw.
    this.target = null;

    target.refreshLayout = null;
    target.rvList = null;
  }
}
