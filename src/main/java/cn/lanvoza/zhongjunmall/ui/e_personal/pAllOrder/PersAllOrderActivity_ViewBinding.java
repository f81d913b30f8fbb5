/*
 * Connects PersAllOrderActivity's tabLayout and vpAllOrder fields to their views by id, and nulls
 * them again on unbind. findRequiredViewAsType fails if a view is missing or has the wrong type.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pAllOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

public class PersAllOrderActivity_ViewBinding implements Unbinder {
  private PersAllOrderActivity target;

  @UiThread
  public PersAllOrderActivity_ViewBinding(PersAllOrderActivity target) {
    // Looks the views up from the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersAllOrderActivity_ViewBinding(PersAllOrderActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpAllOrder = Utils.findRequiredViewAsType(source, R.id.vp_all_order, "field 'vpAllOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersAllOrderActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpAllOrder = null;
  }
}
