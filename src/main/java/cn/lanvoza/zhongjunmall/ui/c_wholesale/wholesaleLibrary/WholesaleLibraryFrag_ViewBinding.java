/*
 * Sets WholesaleLibraryFrag's refreshLayout and rvList from the given source view; unbind() later
 * nulls them and drops the target reference.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleLibrary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds WholesaleLibraryFrag's views by id. unbind() undoes it.
 */
public class WholesaleLibraryFrag_ViewBinding implements Unbinder {
  private WholesaleLibraryFrag target;

  /**
   * Only this two-argument form exists, so binding needs the view that contains both ids passed in
   * as source. Each lookup throws if its id is absent or the view has a different type.
   */
  @UiThread
  public WholesaleLibraryFrag_ViewBinding(final WholesaleLibraryFrag target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholesaleLibraryFrag target = this.target;
    // A second unbind() finds target null here and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvList = null;
  }
}
