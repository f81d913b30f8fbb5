/*
 * Connects RetailProDetailActivity's banner, text, web and refresh views and its two buttons to
 * their fields. Clicks on btn_add_cart and btn_buy_now go to the activity's onClick. Each required
 * lookup checks that the view exists and has the declared type before it is assigned. unbind()
 * reverses this: it nulls all eleven fields, removes both click listeners and forgets the target,
 * so a second call throws.
 */
package cn.lanvoza.zhongjunmall.ui.b_retail.retailProDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.BannerView;
import cn.lanvoza.zhongjunmall.custom.WebViewForScrollView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RetailProDetailActivity_ViewBinding implements Unbinder {
    private RetailProDetailActivity target;

    /**
     * Same view as target.btnAddCart, kept so unbind() can still remove its listener after that
     * field is nulled.
     */
    private View btnAddCartView;

    private View btnBuyNowView;

    @UiThread
    public RetailProDetailActivity_ViewBinding(RetailProDetailActivity target) {
        // The activity's content view must already be set, because the search starts from the
        // window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RetailProDetailActivity_ViewBinding(final RetailProDetailActivity target, View source) {
        this.target = target;

        View view;
        target.bvShow = Utils.findRequiredViewAsType(source, R.id.bv_show, "field 'bvShow'", BannerView.class);
        target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvQuota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'tvQuota'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
        target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebViewForScrollView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // One lookup serves both the field, through castView, and the listener, so each button is
        // searched for only once.
        view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onClick'");
        target.btnAddCart = Utils.castView(view, R.id.btn_add_cart, "field 'btnAddCart'", Button.class);
        btnAddCartView = view;
        // DebouncingOnClickListener ignores clicks that follow too quickly, so a fast double tap
        // does not open the spec dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The activity's onClick tells the two buttons apart by view id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btnBuyNow' and method 'onClick'");
        target.btnBuyNow = Utils.castView(view, R.id.btn_buy_now, "field 'btnBuyNow'", Button.class);
        btnBuyNowView = view;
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
        RetailProDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bvShow = null;
        target.tvProName = null;
        target.tvPrice = null;
        target.tvQuota = null;
        target.tvStatus = null;
        target.tvIntro = null;
        target.tvContentTitle = null;
        target.webView = null;
        target.refreshLayout = null;
        target.btnAddCart = null;
        target.btnBuyNow = null;

        // Listeners are cleared before the references are dropped, so the buttons stop calling
        // into an unbound activity.
        btnAddCartView.setOnClickListener(null);
        btnAddCartView = null;
        btnBuyNowView.setOnClickListener(null);
        btnBuyNowView = null;
    }
}
