package cn.lanvoza.zhongjunmall.ui.e_personal_order_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

/**
 * Fills the activity's tabLayout and vpPager fields from its view tree and clears them again on
 * unbind.
 */
public class OrderRetailReplaceActivity_ViewBinding implements Unbinder {
  private OrderRetailReplaceActivity target;

  @UiThread
  public OrderRetailReplaceActivity_ViewBinding(OrderRetailReplaceActivity target) {
    // With no explicit root, looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRetailReplaceActivity_ViewBinding(OrderRetailReplaceActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class, naming the field in its message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRetailReplaceActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpPager = null;
  }
}
