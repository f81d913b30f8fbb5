/*
 * Fills RetailFrag's rvList and refreshLayout fields from the view passed as source, with no click
 * handling; unbind() nulls them and drops the target.
 */
package cn.lanvoza.zhongjunmall.ui.b_retail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds RetailFrag's views by id. unbind() undoes it.
 */
public class RetailFrag_ViewBinding implements Unbinder {
  private RetailFrag target;

  /**
   * There is no one-argument form, so the caller must pass the view tree that contains rv_list and
   * refreshLayout. A missing or wrongly typed view makes the required lookup throw.
   */
  @UiThread
  public RetailFrag_ViewBinding(final RetailFrag target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
