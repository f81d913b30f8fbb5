/*
 * Looks up OrderWholesaleReplaceActivity's refresh layout and list by id and stores them in its
 * fields, then clears them in unbind(). The root is either a view passed in or the activity
 * window's decor view. A missing or mistyped view throws IllegalStateException at binding time.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal_order_list.orderWholesaleReplace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderWholesaleReplaceActivity_ViewBinding implements Unbinder {
  private OrderWholesaleReplaceActivity target;

  @UiThread
  public OrderWholesaleReplaceActivity_ViewBinding(OrderWholesaleReplaceActivity target) {
    // The decor view holds the views only after setContentView, so binding earlier fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderWholesaleReplaceActivity_ViewBinding(OrderWholesaleReplaceActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderWholesaleReplaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Leaves the binding spent, so another unbind() throws above.
    this.target = null;

    target.refreshLayout = null;
    target.rvList = null;
  }
}
