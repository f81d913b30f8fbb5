/*
 * Looks up rv_list and refreshLayout in the given source view and stores them in
 * WholesaleListFrag's fields; unbind() reverses this.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds WholesaleListFrag's views by id. unbind() undoes it.
 */
public class WholesaleListFrag_ViewBinding implements Unbinder {
  private WholesaleListFrag target;

  /**
   * Lookups run in the listed order, and a missing or wrongly typed view throws before the later
   * field is set.
   */
  @UiThread
  public WholesaleListFrag_ViewBinding(final WholesaleListFrag target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholesaleListFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind() throws at the null check.
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
