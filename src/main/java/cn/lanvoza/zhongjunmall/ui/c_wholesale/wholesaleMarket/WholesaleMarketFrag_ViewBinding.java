/*
 * Sets WholesaleMarketFrag's refreshLayout and rvList fields to the views with those ids under the
 * root view passed to the constructor, and unbind() sets them back to null. Binding throws
 * IllegalStateException if an id is missing or its view has another type. A second unbind() also
 * throws, because the first one clears target.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleMarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds WholesaleMarketFrag's views by id. unbind() undoes it.
 */
public class WholesaleMarketFrag_ViewBinding implements Unbinder {
  private WholesaleMarketFrag target;

  @UiThread
  public WholesaleMarketFrag_ViewBinding(final WholesaleMarketFrag target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholesaleMarketFrag target = this.target;
    // Once the first call has nulled target, any repeat fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvList = null;
  }
}
