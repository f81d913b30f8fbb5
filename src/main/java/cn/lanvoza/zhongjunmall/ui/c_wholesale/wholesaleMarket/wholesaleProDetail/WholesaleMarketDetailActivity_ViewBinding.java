/*
 * Connects the detail activity's annotated fields to views from its layout and wires up its click
 * handler, in the form Butter Knife generates. The constructor looks up each view id under the
 * source view, checks that the view has the declared type and stores it in the activity field. For
 * the back icon, cart icon and wholesale button it also keeps the view and installs a debouncing
 * listener that forwards clicks to the activity's onClick. unbind reverses all of this: it clears
 * every field, removes the three listeners and drops the target, so a second call fails.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleMarket.wholesaleProDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.BannerView;
import cn.lanvoza.zhongjunmall.custom.WebViewForScrollView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WholesaleMarketDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binder fills; unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    private WholesaleMarketDetailActivity target;

    @UiThread
    public WholesaleMarketDetailActivity_ViewBinding(WholesaleMarketDetailActivity target) {
        // Without an explicit source, the activity's window decor view is searched, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WholesaleMarketDetailActivity_ViewBinding(final WholesaleMarketDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, and the
        // quoted field text names the failing member in that error.
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", NestedScrollView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebViewForScrollView.class);
        // A shared holder for the three clickable views, each looked up once, cast for its field
        // and kept for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_left_round, "field 'ivLeftRound' and method 'onClick'");
        target.ivLeftRound = Utils.castView(view, R.id.iv_left_round, "field 'ivLeftRound'", ImageView.class);
        ivLeftRoundView = view;
        // Butter Knife's debouncing listener drops clicks that arrive before it re-enables, so a
        // quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_car_round, "field 'ivCarRound' and method 'onClick'");
        target.ivCarRound = Utils.castView(view, R.id.iv_car_round, "field 'ivCarRound'", ImageView.class);
        ivCarRoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.layoutTopBefore = Utils.findRequiredViewAsType(source, R.id.layout_top_before, "field 'layoutTopBefore'", RelativeLayout.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
        target.layoutTopAfter = Utils.findRequiredViewAsType(source, R.id.layout_top_after, "field 'layoutTopAfter'", RelativeLayout.class);
        target.ivUnit = Utils.findRequiredViewAsType(source, R.id.iv_unit, "field 'ivUnit'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_wholesale_now, "field 'btnWholesaleNow' and method 'onClick'");
        target.btnWholesaleNow = Utils.castView(view, R.id.btn_wholesale_now, "field 'btnWholesaleNow'", Button.class);
        btnWholesaleNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvBefor = Utils.findRequiredViewAsType(source, R.id.tv_befor, "field 'tvBefor'", TextView.class);
        target.tvAfter = Utils.findRequiredViewAsType(source, R.id.tv_after, "field 'tvAfter'", TextView.class);
        target.bvShow = Utils.findRequiredViewAsType(source, R.id.bv_show, "field 'bvShow'", BannerView.class);
        target.layoutDots = Utils.findRequiredViewAsType(source, R.id.layout_dots, "field 'layoutDots'", LinearLayout.class);
        target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
        target.tvActivityCount = Utils.findRequiredViewAsType(source, R.id.tv_activity_count, "field 'tvActivityCount'", TextView.class);
        target.layoutIsActivity = Utils.findRequiredViewAsType(source, R.id.layout_is_activity, "field 'layoutIsActivity'", LinearLayout.class);
        target.tvActivityCannoBuy = Utils.findRequiredViewAsType(source, R.id.tv_activity_canno_buy, "field 'tvActivityCannoBuy'", TextView.class);
    }

    /**
     * Kept only so that unbind can remove the click listeners from the same view objects.
     */
    private View ivLeftRoundView;
    private View ivCarRoundView;
    private View btnWholesaleNowView;

    @Override
    @CallSuper
    public void unbind() {
        WholesaleMarketDetailActivity target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the activity's view references, and any later use of them
        // throws a NullPointerException.
        target.swipeTarget = null;
        target.refreshLayout = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvUnit = null;
        target.webView = null;
        target.ivLeftRound = null;
        target.ivCarRound = null;
        target.layoutTopBefore = null;
        target.ivLeft = null;
        target.tvTitle = null;
        target.ivCar = null;
        target.layoutTopAfter = null;
        target.ivUnit = null;
        target.btnWholesaleNow = null;
        target.tvBefor = null;
        target.tvAfter = null;
        target.bvShow = null;
        target.layoutDots = null;
        target.tvContentTitle = null;
        target.tvActivityCount = null;
        target.layoutIsActivity = null;
        target.tvActivityCannoBuy = null;

        // Removing the listeners cuts the link that the forwarding callbacks keep from the views
        // back to the activity.
        ivLeftRoundView.setOnClickListener(null);
        ivLeftRoundView = null;
        ivCarRoundView.setOnClickListener(null);
        ivCarRoundView = null;
        btnWholesaleNowView.setOnClickListener(null);
        btnWholesaleNowView = null;
    }
}
