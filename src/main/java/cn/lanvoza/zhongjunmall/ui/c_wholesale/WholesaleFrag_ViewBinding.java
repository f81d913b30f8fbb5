/*
 * ButterKnife binding that fills WholesaleFrag's tab-layout and pager fields from the inflated
 * view, and clears them again on unbind.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

public class WholesaleFrag_ViewBinding implements Unbinder {
  private WholesaleFrag target;

  @UiThread
  public WholesaleFrag_ViewBinding(WholesaleFrag target, View source) {
    this.target = target;

    // Fails at bind time if either id is missing or has the wrong type, naming the field in the
    // message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpWholesale = Utils.findRequiredViewAsType(source, R.id.vp_wholesale, "field 'vpWholesale'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholesaleFrag target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpWholesale = null;
  }
}
