/*
 * Looks up the tab strip and view pager by id under the given root, casts them and stores them in
 * MallProListActivity's fields, and unbind() nulls both. The constructor must run on the UI thread
 * after the layout is inflated, and each binding object may be unbound only once.
 */
package cn.lanvoza.zhongjunmall.ui.d_mall.mallProductList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

/**
 * Binds MallProListActivity's views by id. unbind() undoes it.
 */
public class MallProListActivity_ViewBinding implements Unbinder {
  private MallProListActivity target;

  @UiThread
  public MallProListActivity_ViewBinding(final MallProListActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallProListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding spent, so any later unbind() throws at the check above.
    this.target = null;

    target.tabLayout = null;
    target.vpContent = null;
  }
}
