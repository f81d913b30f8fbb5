/*
 * Assigns OrderRetailExchangeActivity's tabLayout and vpPager from views found by id, and nulls
 * them in unbind, which may run only once per instance.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal_order_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

public class OrderRetailExchangeActivity_ViewBinding implements Unbinder {
    private OrderRetailExchangeActivity target;

    @UiThread
    public OrderRetailExchangeActivity_ViewBinding(OrderRetailExchangeActivity target) {
        // The activity-only constructor searches the window's decor view for the bound views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderRetailExchangeActivity_ViewBinding(OrderRetailExchangeActivity target, View source) {
        this.target = target;

        // A missing view or a view of the wrong type fails the lookup, and the message names the
        // quoted field.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderRetailExchangeActivity target = this.target;
        // Clearing target before the fields turns a second unbind into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.vpPager = null;
    }
}
