/*
 * Connects MallProDetailActivity's annotated fields to the views in its layout and routes taps on
 * the round back icon and the action button to its onClick. The constructor looks up each view by
 * id, failing if a view is missing or has the wrong type. unbind reverses this by nulling every
 * field and removing both click listeners; it may run only once.
 */
package cn.lanvoza.zhongjunmall.ui.d_mall.mallProductDetail;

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

public class MallProDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings were already cleared.
     */
    private MallProDetailActivity target;

    /**
     * Kept so unbind can remove the listener from the action button.
     */
    private View btnNowView;

    /**
     * Kept so unbind can remove the listener from the back icon.
     */
    private View ivLeftRoundView;

    @UiThread
    public MallProDetailActivity_ViewBinding(MallProDetailActivity target) {
        // Uses the window's decor view as the search root, so every view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallProDetailActivity_ViewBinding(final MallProDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view is not the expected class, and the
        // quoted field name appears in the error message.
        target.bvShow = Utils.findRequiredViewAsType(source, R.id.bv_show, "field 'bvShow'", BannerView.class);
        target.layoutDots = Utils.findRequiredViewAsType(source, R.id.layout_dots, "field 'layoutDots'", LinearLayout.class);
        target.layoutBanner = Utils.findRequiredViewAsType(source, R.id.layout_banner, "field 'layoutBanner'", RelativeLayout.class);
        target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.tvQuota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'tvQuota'", TextView.class);
        target.tvQuotaBalance = Utils.findRequiredViewAsType(source, R.id.tv_quota_balance, "field 'tvQuotaBalance'", TextView.class);
        target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
        target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
        target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
        target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebViewForScrollView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", NestedScrollView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The back icon is found, cast and remembered, and its clicks go to onClick. The
        // debouncing listener ignores repeat taps that arrive in quick succession.
        view = Utils.findRequiredView(source, R.id.iv_left_round, "field 'ivLeftRound' and method 'onClick'");
        target.ivLeftRound = Utils.castView(view, R.id.iv_left_round, "field 'ivLeftRound'", ImageView.class);
        ivLeftRoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivCarRound = Utils.findRequiredViewAsType(source, R.id.iv_car_round, "field 'ivCarRound'", ImageView.class);
        target.layoutTopBefore = Utils.findRequiredViewAsType(source, R.id.layout_top_before, "field 'layoutTopBefore'", RelativeLayout.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
        target.layoutTopAfter = Utils.findRequiredViewAsType(source, R.id.layout_top_after, "field 'layoutTopAfter'", RelativeLayout.class);
        // Same pattern for the action button, so a double tap does not open two size dialogs.
        view = Utils.findRequiredView(source, R.id.btn_now, "field 'btnNow' and method 'onClick'");
        target.btnNow = Utils.castView(view, R.id.btn_now, "field 'btnNow'", Button.class);
        btnNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MallProDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the activity release its views after unbinding.
        target.bvShow = null;
        target.layoutDots = null;
        target.layoutBanner = null;
        target.tvProName = null;
        target.tvIntegral = null;
        target.tvQuota = null;
        target.tvQuotaBalance = null;
        target.tvMarketPrice = null;
        target.tvSale = null;
        target.tvStock = null;
        target.tvContentTitle = null;
        target.webView = null;
        target.swipeTarget = null;
        target.refreshLayout = null;
        target.ivLeftRound = null;
        target.ivCarRound = null;
        target.layoutTopBefore = null;
        target.ivLeft = null;
        target.tvTitle = null;
        target.ivCar = null;
        target.layoutTopAfter = null;
        target.btnNow = null;

        // Removing the listeners drops the views' references to this binding and, through it, to
        // the activity.
        ivLeftRoundView.setOnClickListener(null);
        ivLeftRoundView = null;
        btnNowView.setOnClickListener(null);
        btnNowView = null;
    }
}
