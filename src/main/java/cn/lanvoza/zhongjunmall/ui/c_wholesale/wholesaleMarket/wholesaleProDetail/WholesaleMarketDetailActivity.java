/*
 * Shows one wholesale market product, identified by the goodsId intent extra, and lets the user
 * start a wholesale order from it. The presenter loads the detail, and showProDetail fills the
 * name, price, banner, HTML description and status views from it. It also keeps the bean in
 * mMarketDetailBean for the order screen. Pull to refresh and a successful relogin both repeat the
 * same detail request. The wholesale button first asks the presenter for member info, and only
 * that request's success callback opens the confirm-order screen, whose result 100 closes this
 * one. Scrolling fades in the two stacked top bars and the title over the first 400 pixels.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleMarket.wholesaleProDetail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.response.WholesaleMarketDetailBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.custom.BannerView;
import cn.lanvoza.zhongjunmall.custom.MyWebViewClient;
import cn.lanvoza.zhongjunmall.custom.WebViewForScrollView;
import cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleMarket.wholesaleMarketConfirmOrder.WholesaleMarketConfirmOrderActivity;
import cn.lanvoza.zhongjunmall.ui.shoppingCart.ShoppingCartActivity;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NetUtils;
import com.telmevan.develop.util.NumberUtil;
import com.telmevan.develop.view.TitleBar;

/**
 * 批发市场商品详情
 */
@Layout(R.layout.activity_wholesale_market_detail)
public class WholesaleMarketDetailActivity extends BaseActivity<WholesaleMarketDetailPresenter> implements WholesaleMarketDetailView, OnRefreshListener {

    @BindView(R.id.swipe_target)
    NestedScrollView swipeTarget;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.web_view)
    WebViewForScrollView webView;
    @BindView(R.id.iv_left_round)
    ImageView ivLeftRound;
    @BindView(R.id.iv_car_round)
    ImageView ivCarRound;
    @BindView(R.id.layout_top_before)
    RelativeLayout layoutTopBefore;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.layout_top_after)
    RelativeLayout layoutTopAfter;
    @BindView(R.id.iv_unit)
    ImageView ivUnit;
    @BindView(R.id.btn_wholesale_now)
    Button btnWholesaleNow;
    @BindView(R.id.tv_befor)
    TextView tvBefor;
    @BindView(R.id.tv_after)
    TextView tvAfter;
    @BindView(R.id.bv_show)
    BannerView bvShow;
    @BindView(R.id.layout_dots)
    LinearLayout layoutDots;

    /**
     * Read once in initView and sent with every detail request: the first load, pull to refresh
     * and the reload after relogin.
     */
    private String goodsId;
    /**
     * The last bean given to showProDetail, possibly null; it is the object passed to the
     * confirm-order screen as the bean extra.
     */
    public WholesaleMarketDetailBean mMarketDetailBean;

    @Override
    public WholesaleMarketDetailPresenter initPresenter() {
        return new WholesaleMarketDetailPresenter();
    }

    @Override
    public void initView() {
        // The default title bar is hidden and the two overlay bars below take its place, so each
        // is resized to include the status bar.
        hideTitleBar();
        int statusBarHeight = TitleBar.getStatusBarHeight();
        int heightPx = TitleBar.dip2px(48);
        ViewGroup.LayoutParams layoutParams = layoutTopBefore.getLayoutParams();
        // The height is the value returned by TitleBar.dip2px(48) plus the status-bar height, and
        // the same status-bar height becomes top padding so the bar's contents sit below the
        // status bar.
        layoutParams.height = heightPx + statusBarHeight;
        layoutTopBefore.setLayoutParams(layoutParams);
        layoutTopBefore.setPadding(0, statusBarHeight, 0, 0);

        // The second bar gets the same sizing, so the two stacked bars line up exactly.
        ViewGroup.LayoutParams layoutParams1 = layoutTopAfter.getLayoutParams();
        layoutParams1.height = heightPx + statusBarHeight;
        layoutTopAfter.setLayoutParams(layoutParams1);
        layoutTopAfter.setPadding(0, statusBarHeight, 0, 0);

        swipeTarget.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // These fields live in the listener object and persist across scroll events;
            // scrollAlpha holds the last opacity applied.
            int scrollAlpha = 0;
            int logCount = 0;
            float scrollRatio = 0;
            int scrollThreshold = 400;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Within the first 400 pixels the opacity follows the scroll linearly: at scrollY
                // 200 the ratio is 0.5 and alpha is (int) 127.5 = 127, and at 0 both bars and the
                // title are fully transparent.
                if (scrollY <= scrollThreshold) {
                    scrollRatio = (float) scrollY / scrollThreshold;
                    scrollAlpha = (int) (255 * scrollRatio);
                    layoutTopBefore.setBackgroundColor(Color.argb(scrollAlpha, 0, 0, 0));
                    layoutTopAfter.setBackgroundColor(Color.argb(scrollAlpha, 251, 125, 52));
                    tvTitle.setTextColor(Color.argb(scrollAlpha, 255, 255, 255));
                } else if (scrollAlpha < 255) {
                    // Past the threshold the bars are forced fully opaque once, which covers a
                    // fling that jumps from, say, 350 to 600 without landing on 400. Later events
                    // skip this branch because scrollAlpha is already 255, until scrolling back
                    // under the threshold recomputes it.
                    Log.e("执行次数", "=" + ++logCount);
                    scrollAlpha = 255;
                    layoutTopBefore.setBackgroundColor(Color.argb(scrollAlpha, 0, 0, 0));
                    layoutTopAfter.setBackgroundColor(Color.argb(scrollAlpha, 251, 125, 52));
                    tvTitle.setTextColor(Color.argb(scrollAlpha, 255, 255, 255));
                }
            }
        });
        goodsId = getIntent().getStringExtra("goodsId");
        // This activity handles pull to refresh itself, and loading more is switched off, so only
        // a pull-down refresh fires.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // First load; the presenter answers with showProDetail or loadError.
        presenter.getProductDetail(goodsId);
    }

    @Override
    public void showProDetail(WholesaleMarketDetailBean marketDetailBean) {
        mMarketDetailBean = marketDetailBean;
        // A null bean leaves every view as it was but still falls through to end the refresh
        // below.
        if (mMarketDetailBean != null) {
            tvName.setText(mMarketDetailBean.getGoodsName());
            // The price text is the price followed by a plus sign and the formatted wholesale
            // quota, built by PriceShowUtils at size 18.
            tvPrice.setText(PriceShowUtils.priceWithIcon(mMarketDetailBean.getPrice() + "", "+" + NumberUtil.formatDecimal(mMarketDetailBean.getWholesaleQuota()), 18));
            tvUnit.setText(mMarketDetailBean.getGoodsUnit());
            if (mMarketDetailBean.isActivity()) {//是否属于活动
                layoutIsActivity.setVisibility(View.VISIBLE);
                // Active items show the allowed wholesale count, with the number in color #EF4028.
                tvActivityCount.setText(PriceShowUtils.linkTwoColorStrSameSize("可批发数量：", mMarketDetailBean.getActivityCount(), Color.parseColor("#EF4028")));
                // The activity count is compared as the string "0". When it matches, the can't-buy
                // label shows, the wholesale button is hidden and the status switch is skipped, so
                // the before and after views keep their previous visibility.
                if ("0".equals(mMarketDetailBean.getActivityCount())) {
                    tvActivityCannoBuy.setVisibility(View.VISIBLE);
                    btnWholesaleNow.setVisibility(View.GONE);
                } else {
                    tvActivityCannoBuy.setVisibility(View.GONE);
                    // The resale status picks one of three views, each carrying getResaleBeginStr
                    // as its text: 0 shows tvBefor, 1 shows tvAfter and 2 shows the wholesale
                    // button. Any other value changes nothing.
                    switch (mMarketDetailBean.getResaleBeginStatus()) {
                        case 0:
                            tvBefor.setVisibility(View.VISIBLE);
                            btnWholesaleNow.setVisibility(View.GONE);
                            tvAfter.setVisibility(View.GONE);
                            tvBefor.setText(mMarketDetailBean.getResaleBeginStr());
                            break;
                        case 1:
                            tvBefor.setVisibility(View.GONE);
                            btnWholesaleNow.setVisibility(View.GONE);
                            tvAfter.setVisibility(View.VISIBLE);
                            tvAfter.setText(mMarketDetailBean.getResaleBeginStr());
                            break;
                        case 2:
                            tvBefor.setVisibility(View.GONE);
                            btnWholesaleNow.setVisibility(View.VISIBLE);
                            tvAfter.setVisibility(View.GONE);
                            btnWholesaleNow.setText(mMarketDetailBean.getResaleBeginStr());
                            break;
                    }
                }
            } else {
                layoutIsActivity.setVisibility(View.GONE);
                // This is the same three-way status switch as the activity branch, without the
                // zero-count check.
                switch (mMarketDetailBean.getResaleBeginStatus()) {
                    case 0:
                        tvBefor.setVisibility(View.VISIBLE);
                        btnWholesaleNow.setVisibility(View.GONE);
                        tvAfter.setVisibility(View.GONE);
                        tvBefor.setText(mMarketDetailBean.getResaleBeginStr());
                        break;
                    case 1:
                        tvBefor.setVisibility(View.GONE);
                        btnWholesaleNow.setVisibility(View.GONE);
                        tvAfter.setVisibility(View.VISIBLE);
                        tvAfter.setText(mMarketDetailBean.getResaleBeginStr());
                        break;
                    case 2:
                        tvBefor.setVisibility(View.GONE);
                        btnWholesaleNow.setVisibility(View.VISIBLE);
                        tvAfter.setVisibility(View.GONE);
                        btnWholesaleNow.setText(mMarketDetailBean.getResaleBeginStr());
                        break;
                }
            }
            // The banner gets one URL per image entry, in list order; a null or empty list, or an
            // unbound banner, skips the banner update.
            if (mMarketDetailBean.getImageUrl() != null && mMarketDetailBean.getImageUrl().size() > 0 && bvShow != null) {
                String[] pics = new String[mMarketDetailBean.getImageUrl().size()];
                for (int i = 0; i < mMarketDetailBean.getImageUrl().size(); i++) {
                    String imageUrl = mMarketDetailBean.getImageUrl().get(i).getImageUrl();
                    pics[i] = imageUrl;
                }
                bvShow.setData(pics, 4000);
            }
            // Only the first content entry is used: its title goes to tvContentTitle and its HTML
            // body to the web view.
            if (mMarketDetailBean.getContent() != null && mMarketDetailBean.getContent().size() > 0) {
                tvContentTitle.setText(mMarketDetailBean.getContent().get(0).getTitle());
                initWebView(mMarketDetailBean.getContent().get(0).getContent());
            }
        }
        // This runs for a null bean too, so the pull-to-refresh indicator stops either way; any
        // exception thrown while finishing is printed and ignored.
        try {
            refreshLayout.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These views are bound by the generated binder like the fields above, and only showProDetail
     * uses them.
     */
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.tv_activity_count)
    TextView tvActivityCount;
    @BindView(R.id.layout_is_activity)
    LinearLayout layoutIsActivity;
    @BindView(R.id.tv_activity_canno_buy)
    TextView tvActivityCannoBuy;

    /**
     * Configures the description web view and loads the given HTML string. It runs on every
     * successful detail load that has content, so the settings and both clients are applied again
     * each time.
     */
    private void initWebView(String content) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); //设置可以执行javascript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(false); //不支持缩放
        webSettings.setBuiltInZoomControls(false); //若为true则启用缩放工具，即会显示左下角缩放键和右下角全屏缩放键
        webSettings.setUseWideViewPort(true);
        webView.setHorizontalScrollBarEnabled(false);//不显示水平滚动条
        webView.setVerticalScrollBarEnabled(false);//不显示垂直滚动条
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // setMixedContentMode exists only from API 21, so older versions keep their default
        // mixed-content handling.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //有网络时按默认方式加载，无网络时优先使用缓存
        if (NetUtils.isNetworkAvailable(activity.getApplicationContext())) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        //链接在当前WebView内打开
        webView.setWebViewClient(new MyWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning true tells the WebView the app handled the URL, and the manual loadUrl
                // keeps the navigation inside this view.
                webView.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The check is case-sensitive. A page title containing "Error" hides the whole web
                // view until the next content load shows it again.
                if (title.contains("Error")) {
                    webView.setVisibility(View.GONE);
                }
            }
        });
        // The view is made visible before each load, so a page hidden earlier by an Error title
        // can show again.
        webView.setVisibility(View.VISIBLE);
        // The content is an HTML string, not a URL; it is loaded against the about:blank base URL
        // with UTF-8 encoding.
        webView.loadDataWithBaseURL("about:blank", content, "text/html", "utf-8", "");
    }

    @OnClick({R.id.iv_left_round, R.id.iv_car_round, R.id.btn_wholesale_now})
    public void onClick(View view) {
        // Back closes the screen, the cart icon opens the shopping cart, and the wholesale button
        // starts with a member-info request; the confirm-order screen opens only from
        // requestSuccess.
        switch (view.getId()) {
            case R.id.iv_left_round:
                finish();
                break;
            case R.id.iv_car_round:
                startActivity(new Intent(activity, ShoppingCartActivity.class));
                break;
            case R.id.btn_wholesale_now://立即批发
                presenter.requestUserInfo();
                break;
        }
    }

    @Override
    public void requestSuccess() {
        // Opens the confirm-order screen with request code 200 and passes the current bean under
        // the bean extra.
        startActivityForResult(new Intent(activity, WholesaleMarketConfirmOrderActivity.class).putExtra("bean", mMarketDetailBean), 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 100 for request 200 closes this detail screen too, and a successful relogin
        // reloads the detail with the same goodsId.
        if (requestCode == 200 && resultCode == 100) {
            finish();
        } else if (requestCode == ConstantValue.REQUEST_CODE_RELOGIN && resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS) {
            presenter.getProductDetail(goodsId);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull to refresh repeats the detail request, and showProDetail or loadError ends the
        // refresh.
        presenter.getProductDetail(goodsId);
    }

    @Override
    public void loadError() {
        // This only stops the refresh indicator; the presenter shows the error message, and the
        // views keep their last data.
        try {
            refreshLayout.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
