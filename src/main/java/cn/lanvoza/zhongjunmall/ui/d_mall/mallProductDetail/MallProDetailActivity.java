/*
 * Shows one mall product's detail page. The presenter fetches banner images, product data and
 * rich-text content for the "goodsId" extra, then calls back showDatas or loadError; both fill or
 * keep the views and end the pull-to-refresh. The "type" extra ("1" or "2") picks the button label
 * and which price rows appear, and it is passed on to the spec dialog and the confirm screen.
 * Tapping the button opens MallChooseSizeDialog, and each spec choice is copied from the
 * presenter's spec-value map into a RetailSubmitBean. Confirming starts MallConfirmActivity with
 * request code 100; a result of 100 from it closes this screen, and a successful relogin reloads
 * the data.
 */
package cn.lanvoza.zhongjunmall.ui.d_mall.mallProductDetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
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
import cn.lanvoza.zhongjunmall.bean.custom.RetailSubmitBean;
import cn.lanvoza.zhongjunmall.bean.response.MallDetailProBean;
import cn.lanvoza.zhongjunmall.bean.retailDetail.RetailDetailBannerBean;
import cn.lanvoza.zhongjunmall.bean.retailDetail.RetailDetailContentBean;
import cn.lanvoza.zhongjunmall.bean.retailDetail.SpeValueBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.custom.BannerView;
import cn.lanvoza.zhongjunmall.custom.MyWebViewClient;
import cn.lanvoza.zhongjunmall.custom.WebViewForScrollView;
import cn.lanvoza.zhongjunmall.dialog.MallChooseSizeDialog;
import cn.lanvoza.zhongjunmall.ui.d_mall.mallConfirmActivity.MallConfirmActivity;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NetUtils;
import com.telmevan.develop.util.NumberUtil;
import com.telmevan.develop.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_mall_pro_detail)
public class MallProDetailActivity extends BaseActivity<MallProDetailPresenter>
        implements MallProDetailView, OnRefreshListener {

    @BindView(R.id.bv_show)
    BannerView bvShow;
    @BindView(R.id.layout_dots)
    LinearLayout layoutDots;
    @BindView(R.id.layout_banner)
    RelativeLayout layoutBanner;
    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_quota)
    TextView tvQuota;
    @BindView(R.id.tv_quota_balance)
    TextView tvQuotaBalance;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.web_view)
    WebViewForScrollView webView;
    @BindView(R.id.swipe_target)
    NestedScrollView swipeTarget;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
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
    @BindView(R.id.btn_now)
    Button btnNow;

    /**
     * Banner and content lists are cleared and refilled in place on every load, so a refresh
     * replaces the old entries instead of appending to them.
     */
    private List<RetailDetailBannerBean> mBannerBeans = new ArrayList<>();
    private List<RetailDetailContentBean> mContentBeans = new ArrayList<>();
    /**
     * Read once in initView from the "type" extra. It chooses the button text and the price rows
     * in showDatas, and it is forwarded to the dialog and the confirm screen.
     */
    private String type;
    private String goodsId;
    /**
     * Latest product returned by the presenter. It is null until the first showDatas, and it is
     * handed as-is to the spec dialog and MallConfirmActivity.
     */
    private MallDetailProBean mProBean;
    private MallChooseSizeDialog mallChooseSizeDialog;
    /**
     * One instance for the life of the screen. Spec choices overwrite its fields only when the new
     * value is non-empty, so a field from an earlier choice can remain; the goods number is set on
     * confirm.
     */
    private RetailSubmitBean mRetailSubmitBean = new RetailSubmitBean();

    @Override
    public MallProDetailPresenter initPresenter() {
        return new MallProDetailPresenter();
    }

    @Override
    public void initView() {
        hideTitleBar();
        // Both top bars cover the status bar plus a 48dp title bar, with top padding equal to the
        // status bar height so their content sits below it. For example, a 63 px status bar and
        // 144 px for 48dp give a height of 207 px with 63 px padding.
        int statusHiegit = TitleBar.getStatusBarHeight();
        int titleBarHeight = TitleBar.dip2px(48);
        ViewGroup.LayoutParams layoutParams = layoutTopBefore.getLayoutParams();
        layoutParams.height = titleBarHeight + statusHiegit;
        layoutTopBefore.setLayoutParams(layoutParams);
        layoutTopBefore.setPadding(0, statusHiegit, 0, 0);

        ViewGroup.LayoutParams layoutParams_after = layoutTopAfter.getLayoutParams();
        layoutParams_after.height = titleBarHeight + statusHiegit;
        layoutTopAfter.setLayoutParams(layoutParams_after);
        layoutTopAfter.setPadding(0, statusHiegit, 0, 0);

        // Fades the header in over the first 400 px of scroll. The anonymous listener keeps the
        // last alpha so it can tell when the bars are already opaque.
        swipeTarget.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            int scrollThreshold = 400;
            float scrollRatio = 0;
            int logCount = 0;
            int alpha = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Alpha grows linearly with the scroll and is truncated to an int. For example,
                // scrollY 100 gives a ratio of 0.25 and alpha 63, and scrollY 400 gives 255. The
                // rear bar turns black, the front bar turns orange (251,125,52) and the title
                // turns white, all at the same alpha.
                if (scrollY <= scrollThreshold) {
                    scrollRatio = (float) scrollY / scrollThreshold;
                    alpha = (int) (scrollRatio * 255);
                    layoutTopBefore.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
                    layoutTopAfter.setBackgroundColor(Color.argb(alpha, 251, 125, 52));
                    tvTitle.setTextColor(Color.argb(alpha, 255, 255, 255));
                } else if (alpha < 255) {
                    Log.e("执行次数", "=" + (++logCount));
                    alpha = 255;
                    layoutTopBefore.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
                    layoutTopAfter.setBackgroundColor(Color.argb(alpha, 251, 125, 52));
                    tvTitle.setTextColor(Color.argb(alpha, 255, 255, 255));
                }
            }
        });

        type = getIntent().getStringExtra("type");
        // "1" sets the exchange label and "2" sets the buy label; any other value leaves the label
        // from the layout.
        switch (type) {
            case "1":
                btnNow.setText("立即置换");
                break;
            case "2":
                btnNow.setText("立即购买");
                break;
        }

        // Kept for initData, onRefresh and the reload after relogin.
        goodsId = getIntent().getStringExtra("goodsId");
        refreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is used; load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
    }


    @Override
    public void initData() {
        // The result arrives asynchronously through showDatas or loadError.
        presenter.getDatas(goodsId);
    }

    /**
     * Fills the page from one presenter response. Product rows are filled only when proBean is
     * non-null, the banner only when images exist, and the content section only when at least one
     * content entry exists.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "NewApi"})
    @Override
    public void showDatas(List<RetailDetailBannerBean> bannerBeans, MallDetailProBean proBean,
                          List<RetailDetailContentBean> contentBeans) {
        mProBean = proBean;

        mBannerBeans.clear();
        mBannerBeans.addAll(bannerBeans);

        mContentBeans.clear();
        mContentBeans.addAll(contentBeans);

        if (mProBean != null) {
            tvProName.setText(mProBean.getGoodsName());

            // For type "1", the points, quota and quota+balance rows appear only when the value is
            // non-empty and parses above 0. The market price row only needs a non-empty value.
            switch (type) {
                case "1":
                    if (!TextUtils.isEmpty(mProBean.getBalaShop()) && NumberUtil.parseDouble(mProBean.getBalaShop()) > 0) {
                        tvIntegral.setVisibility(View.VISIBLE);
                        tvIntegral.setText(PriceShowUtils.linkTwoColorStrTwoSize("置换积分：", mProBean.getBalaShop(), false, Color.parseColor("#EF4028"), 18));
                    } else {
                        tvIntegral.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(mProBean.getAllQuota()) && NumberUtil.parseDouble(mProBean.getAllQuota()) > 0) {
                        tvQuota.setVisibility(View.VISIBLE);
                        tvQuota.setText(PriceShowUtils.linkTwoColorStrTwoSize("额        度：", mProBean.getAllQuota(),
                                false, Color.parseColor("#EF4028"), 18));
                    } else {
                        tvQuota.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(mProBean.getQuotaAmount()) && NumberUtil.parseDouble(mProBean.getQuotaAmount()) > 0) {
                        tvQuotaBalance.setVisibility(View.VISIBLE);
                        // Joins two amounts with "+", so quotaAmount "100" and cashAmount "20.5"
                        // display as "100+20.5".
                        tvQuotaBalance.setText(PriceShowUtils.linkTwoColorStrTwoSize("额度+余额：", mProBean.getQuotaAmount() + "+" + mProBean.getCashAmount(),
                                false, Color.parseColor("#EF4028"), 18));
                    } else {
                        tvQuotaBalance.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(mProBean.getMarketPrice())) {
                        tvMarketPrice.setVisibility(View.VISIBLE);
                        tvMarketPrice.setText("市场价：" + mProBean.getMarketPrice());
                    } else {
                        tvMarketPrice.setVisibility(View.GONE);
                    }

                    break;
                // For type "2", only the consumption-points row is set, with no positive check.
                // The quota and market-price rows keep whatever visibility the layout gives them.
                case "2":
                    if (!TextUtils.isEmpty(mProBean.getBalaPay())) {
                        tvIntegral.setVisibility(View.VISIBLE);
                        tvIntegral.setText(PriceShowUtils.linkTwoColorStrTwoSize("消费积分：", mProBean.getBalaPay(),
                                false, Color.parseColor("#EF4028"), 18));
                    } else {
                        tvIntegral.setVisibility(View.GONE);
                    }

                    break;
            }

            // The sold-count row is hidden when the server sends an empty value.
            if (!TextUtils.isEmpty(mProBean.getSaleCount())) {
                tvSale.setVisibility(View.VISIBLE);
                tvSale.setText("已    售：" + mProBean.getSaleCount());
            } else {
                tvSale.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mProBean.getGoodsCount() + "")) {
                tvStock.setVisibility(View.VISIBLE);
                tvStock.setText("库    存：" + mProBean.getGoodsCount());
            } else {
                tvStock.setVisibility(View.GONE);
            }
        }

        if (mBannerBeans != null && mBannerBeans.size() > 0) {
            if (bvShow != null) {
                // Collects the image URLs into an array in list order for the banner.
                String[] ss = new String[mBannerBeans.size()];
                for (int i = 0; i < mBannerBeans.size(); i++) {
                    ss[i] = mBannerBeans.get(i).getImageUrl();
                }
                bvShow.setData(ss, 4000);
            }
        }

        if (mContentBeans != null && mContentBeans.size() > 0) {
            // Only the first content entry is used, for both the section title and the HTML body.
            tvContentTitle.setText(mContentBeans.get(0).getTitle());
            // 加载数据
            initWebView(mContentBeans.get(0).getContent());
        }

        // Ends the refresh animation whether the load came from initData or a pull. Any exception
        // here is printed rather than thrown.
        try {
            refreshLayout.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String html) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        webView.setHorizontalScrollBarEnabled(false);//设置横向滚动条是否显示
        webView.setVerticalScrollBarEnabled(false);//设置纵向滚动条是否显示
        webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//缩放操作

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置https和http图片同时加载
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        //根据网络状态设置缓存
        if (NetUtils.isNetworkAvailable(activity.getApplicationContext())) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);// 设置 缓存模式
        } else {
            // 加载本地缓存数据
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // Loads clicked links in this same WebView. Returning true stops the system from handing
        // the URL to another app.
        webView.setWebViewClient(new MyWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        //设置 WebChromeClient
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //标题中包含 "Error" 时视为加载失败，隐藏 WebView
                if (title.contains("Error")) {
                    webView.setVisibility(View.GONE);
                }
            }
        });
        // Set visible before each load, so a WebView hidden by an earlier error title is shown
        // again after a refresh.
        webView.setVisibility(View.VISIBLE);
        // Because the base URL is about:blank, relative links in the HTML have nothing to resolve
        // against, so images need absolute URLs.
        webView.loadDataWithBaseURL("about:blank", html, "text/html", "utf-8", "");
    }


    @Override
    public void loadError() {
        try {
            refreshLayout.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_left_round, R.id.btn_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_round:
                finish();
                break;
            case R.id.btn_now:
                // A new dialog is built on every tap, using the presenter's current spec list and
                // the latest product.
                mallChooseSizeDialog = new MallChooseSizeDialog(activity, type, mProBean,
                        presenter.getGoodsSpe(), new MallChooseSizeDialog.OnButtonClick() {

                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onSpecChooseOver(String result) {
                        // result is the key into the presenter's spec-value map. The chosen
                        // entry's goods id, spec id, intro and image are copied into the submit
                        // bean. The dialog then shows that entry's details, and the presenter is
                        // asked for its stock.
                        if (presenter.getGoodsSpeValue() != null) {
                            if (mallChooseSizeDialog != null) {
                                SpeValueBean valueBean = presenter.getGoodsSpeValue().get(result);
                                if (!TextUtils.isEmpty(valueBean.getGoodsID() + "")) {
                                    mRetailSubmitBean.setGoodsID(valueBean.getGoodsID() + "");
                                }
                                if (!TextUtils.isEmpty(valueBean.getId() + "")) {
                                    mRetailSubmitBean.setGoodsSpeID(valueBean.getId() + "");
                                }
                                if (!TextUtils.isEmpty(valueBean.getSpeIntro())) {
                                    mRetailSubmitBean.setGoodsSpeIntro(valueBean.getSpeIntro());
                                }
                                if (!TextUtils.isEmpty(valueBean.getGoodsImage())) {
                                    mRetailSubmitBean.setGoodsImage(valueBean.getGoodsImage());
                                }

                                mallChooseSizeDialog.showSelectDeatil(valueBean);
                                if (valueBean != null) {
                                    presenter.getStock(valueBean);
                                }
                            }
                        }
                    }

                    @Override
                    public void onSureClick(int spefation, int number) {
                        // The quantity is stored as a string. The confirm screen gets type,
                        // product and submit bean, and is started with request code 100 so its
                        // result can close this page.
                        mRetailSubmitBean.setGoodsNum(number + "");
                        Intent intent = new Intent(activity, MallConfirmActivity.class)
                                .putExtra("type", type)
                                .putExtra("bean", mProBean)
                                .putExtra("submitBean", mRetailSubmitBean);
                        startActivityForResult(intent, 100);
                    }
                });
                mallChooseSizeDialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the window goes away so it does not outlive the activity.
        if (mallChooseSizeDialog != null) {
            mallChooseSizeDialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Pull-to-refresh repeats the same request as initData.
        presenter.getDatas(goodsId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful relogin the data is fetched again. Code 100 answered with 100 means
        // the confirm screen finished, so this page closes too.
        if (requestCode == ConstantValue.REQUEST_CODE_RELOGIN
                && resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS) {
            presenter.getDatas(goodsId);
        } else if (requestCode == 100 && resultCode == 100) {
            finish();
        }
    }
}
