/*
 * Home tab fragment that combines a banner carousel, a WebView home page and pull-to-refresh.
 * onCreate attaches a HomePresenter. onCreateView inflates the layout once, then runs initView
 * (header fade, refresh setup, WebView) and initData (fetch or redraw). The presenter answers
 * through showDatas or loadError, and both end the refresh. showDatas saves the home, help and
 * personal links to preferences, and initWebview reads "homeUrl" from there. The page's script
 * reaches native screens through the "Android" JavaScript interface.
 */
package cn.lanvoza.zhongjunmall.ui.a_home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.response.HomeBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.custom.BannerView;
import cn.lanvoza.zhongjunmall.custom.WebViewForScrollView;
import cn.lanvoza.zhongjunmall.ui.HtmlActivity;
import cn.lanvoza.zhongjunmall.ui.MainActivity;
import cn.lanvoza.zhongjunmall.ui.a_home.homeNews.NewsListActivity;
import cn.lanvoza.zhongjunmall.ui.b_retail.retailProDetail.RetailProDetailActivity;
import cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleMarket.wholesaleProDetail.WholesaleMarketDetailActivity;
import cn.lanvoza.zhongjunmall.ui.d_mall.mallProductDetail.MallProDetailActivity;
import cn.lanvoza.zhongjunmall.ui.d_mall.mallProductList.MallProListActivity;
import cn.lanvoza.zhongjunmall.utils.SharedPrefrencesUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.base.BaseFragment;
import com.telmevan.develop.network.NetworkUtils;
import com.telmevan.develop.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class HomeFrag extends Fragment implements HomeView, OnRefreshListener {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Set in onCreateView by ButterKnife.bind. No unbind call appears in this fragment.
     */
    protected Unbinder unbinder;
    @BindView(R.id.swipe_target)
    NestedScrollView swipeTarget;
    @BindView(R.id.bv_show)
    BannerView bvShow;
    @BindView(R.id.layout_dots)
    LinearLayout layoutDots;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.layout_content)
    FrameLayout layoutContent;
    @BindView(R.id.view_status_space)
    View viewStatusSpace;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.web_view)
    WebViewForScrollView webView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Host activity saved in onAttach, used as the Context for inflating and for every Intent
     * built here.
     */
    private Activity mContext;
    /**
     * Cached root view. When the fragment's view is recreated, the same tree is returned without
     * inflating, binding or loading again.
     */
    private View mView;
    private HomePresenter mPresenter;
    /**
     * Last response received. initData redraws from it instead of fetching again.
     */
    private HomeBean mHomeBean;
    /**
     * Copy of the last non-empty banner list. An empty or missing list in a later response leaves
     * the previous banners in place.
     */
    private List<HomeBean.BannersBean> mBanners = new ArrayList<>();
    private HomeBean.CommonLinkListBean mCommonLinkList;
    /**
     * Set from the response's second common link. The help icon click does nothing while it is
     * empty.
     */
    private String helpUrl;
    private String personalUrl;


    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            // The shared fragment_base wrapper is inflated first, then frag_home is added into its
            // layout_content with -1, -1 (MATCH_PARENT for width and height). Binding happens
            // after the add so views inside frag_home can be found.
            mView = View.inflate(mContext, R.layout.fragment_base, null);
            layoutContent = mView.findViewById(R.id.layout_content);
            layoutContent.addView(View.inflate(mContext, R.layout.frag_home, null), -1, -1);
            unbinder = ButterKnife.bind(this, mView);
            // The wrapper's title bar is hidden; the home screen uses its own layoutTop header.
            titleBar.setVisibility(View.GONE);
            initView();
            initData();
        }
        return mView;
    }


    public void initView() {
        int statusHeight = TitleBar.getStatusBarHeight();
        int titleHeight = TitleBar.dip2px(48);
        ViewGroup.LayoutParams layoutParams = layoutTop.getLayoutParams();
        // The header is sized to the 48dp bar plus the status bar, with top padding equal to the
        // status bar. This keeps its content below the status bar while the background fills both.
        layoutParams.height = titleHeight + statusHeight;
        layoutTop.setLayoutParams(layoutParams);

        layoutTop.setPadding(0, statusHeight, 0, 0);
        swipeTarget.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            float ratio = 0f;
            int threshold = 400;
            int alpha = 0;
            int i = 0;

            @Override
            public void onScrollChange(NestedScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Up to 400 px, opacity grows linearly with scroll. For example, y = 200 gives
                // ratio 0.5 and alpha (int)127.5 = 127.
                if (y <= threshold) {
                    //头部距离小于threshold，则展示title+慢慢加深title的颜色
                    ratio = (float) y / threshold;//0~1
                    alpha = (int) (255 * ratio);//0,255
                    layoutTop.setBackgroundColor(Color.argb(alpha, 251, 125, 52));
                } else if (alpha < 255) {
                    //大于threshold底部距离，则直接完全展示title并且修改颜色色值
                    i++;
                    Log.e("执行次数", "=" + i);
                    alpha = 255;
                    layoutTop.setBackgroundColor(Color.argb(alpha, 251, 125, 52));
                }

            }

        });
        // Only pull-to-refresh is used; its callback is onRefresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        //初始化banner
        bvShow.setDefaultImg(R.drawable.banner_default);
        // Placeholder banner with a single empty entry until showDatas supplies real images, using
        // the same 4000 value passed there.
        bvShow.setData(new String[]{""}, 4000);


        initWebview();
        Log.i("Sye_http", "推送ID：" + SharedPrefrencesUtils.getShardPreferenceValue("getuiID", ""));
    }


    public void initData() {
        // mHomeBean is set only by showDatas, so a cached response is redrawn and no request is
        // made.
        if (mHomeBean == null) {
            mPresenter.getDatas();
        } else {
            showDatas(mHomeBean);
        }
    }

    @Override
    public void loadError() {
        try {
            // Stops the refresh header so a failed load does not leave it spinning. Any exception
            // is only printed.
            refreshLayout.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDatas(HomeBean homeBean) {
        mHomeBean = homeBean;
        if (mHomeBean != null && mHomeBean.getBanners() != null && mHomeBean.getBanners().size() > 0) {
            mBanners.clear();
            mBanners.addAll(mHomeBean.getBanners());
        }

        // Banner image strings are taken from each banner in list order, so carousel position i
        // matches mBanners index i in the click listener.
        if (mBanners != null && mBanners.size() > 0 && bvShow != null) {
            String[] ss = new String[mBanners.size()];
            for (int i = 0; i < mBanners.size(); i++) {
                ss[i] = mBanners.get(i).getBanner();
            }
            bvShow.setData(ss, 4000);
            // The listener is replaced on each showDatas and reads mBanners at click time. Btype
            // "69" and "70" open the mall detail with type "1" or "2", "71" opens retail and "72"
            // opens wholesale, each only when goodsId is non-empty. Any other type opens the
            // banner's link in HtmlActivity, if that link is non-empty.
            bvShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (mBanners != null) {
                        switch (mBanners.get(position).getBtype()) {
                            case "69":
                                //商城商品，type 为 1
                                if (!TextUtils.isEmpty(mBanners.get(position).getGoodsId())) {
                                    startActivity(new Intent(mContext, MallProDetailActivity.class).putExtra("type", "1").putExtra("goodsId", mBanners.get(position).getGoodsId()));
                                }

                                break;
                            case "70":
                                //商城商品，type 为 2
                                if (!TextUtils.isEmpty(mBanners.get(position).getGoodsId())) {
                                    startActivity(new Intent(mContext, MallProDetailActivity.class).putExtra("type", "2").putExtra("goodsId", mBanners.get(position).getGoodsId()));
                                }
                                break;
                            case "71":
                                //零售

                                if (!TextUtils.isEmpty(mBanners.get(position).getGoodsId())) {
                                    startActivity(new Intent(mContext, RetailProDetailActivity.class).putExtra("goodsId", mBanners.get(position).getGoodsId()));
                                }
                                break;
                            case "72":
                                //批发
                                if (!TextUtils.isEmpty(mBanners.get(position).getGoodsId())) {
                                    startActivity(new Intent(mContext, WholesaleMarketDetailActivity.class).putExtra("goodsId", mBanners.get(position).getGoodsId()));
                                }
                                break;
                            default:
                                if (!TextUtils.isEmpty(mBanners.get(position).getLink())) {
                                    Intent intent = new Intent(getActivity(), HtmlActivity.class);
                                    intent.putExtra("title", mBanners.get(position).getTitle());
                                    intent.putExtra("url", mBanners.get(position).getLink());
                                    startActivity(intent);
                                }
                                break;
                        }
                    }
                }
            });
        }
        if (mHomeBean != null && mHomeBean.getCommonLinkList() != null) {
            mCommonLinkList = mHomeBean.getCommonLinkList();
        }
        // The three common links are written to preferences only when non-empty, so an empty value
        // keeps the last stored one. The stored "homeUrl" is read only by initWebview, so a new
        // home link is not loaded in the current WebView.
        if (mCommonLinkList != null) {
            String homeUrl = mCommonLinkList.get_$1();
            if (!TextUtils.isEmpty(homeUrl)) {
                SharedPrefrencesUtils.putShardPreferenceValue("homeUrl", homeUrl);
            }
            // Unlike the preference, this field takes the response value even when empty, which
            // disables the help click.
            helpUrl = mCommonLinkList.get_$2();
            if (!TextUtils.isEmpty(helpUrl)) {
                SharedPrefrencesUtils.putShardPreferenceValue("helpUrl", helpUrl);
            }
            personalUrl = mCommonLinkList.get_$3();
            if (!TextUtils.isEmpty(personalUrl)) {
                SharedPrefrencesUtils.putShardPreferenceValue("personalUrl", personalUrl);
            }
        }
        try {
            // Ends the pull-to-refresh started by onRefresh. It also runs after the first load,
            // when no refresh is in progress.
            refreshLayout.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The HomeView loading, message and state callbacks are left empty. This fragment shows no
     * loading, message or state view for them.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSuccess(String msg) {

    }

    @Override
    public void showFailed(String msg) {

    }

    @Override
    public void showNoNet() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showContentView() {
    }

    @Override
    public BaseActivity getBaseActivity() {
        // Returns null when the host is not a BaseActivity.
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }

    @Override
    public BaseFragment getBaseFragment() {
        // Always null, because this class extends the support Fragment rather than BaseFragment.
        return null;
    }


    public void initWebview() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(false);
        // Wide viewport with overview mode makes the page fit the view's width, and zoom is turned
        // off.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        // The cache mode is chosen once, at setup. Offline, cached resources are used even if
        // expired, and the network is tried only when nothing is cached.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        settings.setDomStorageEnabled(true);

        // The check is strictly greater than LOLLIPOP, so mixed-content compatibility mode is set
        // only from API 22 upward.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Color 0 makes the WebView transparent so the fragment background shows through while
        // loading.
        webView.setBackgroundColor(0);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    loadHtmlUrl(request.getUrl().toString());
                } else {
                    loadHtmlUrl(request.toString());
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }
        });

        // Exposed to page script as window.Android. Methods marked @JavascriptInterface are not
        // called on the UI thread, so each one posts its work with runOnUiThread before starting
        // an activity or switching tabs.
        webView.addJavascriptInterface(new Object() {
            //JS调用原生放的方法，以下
            @JavascriptInterface
            public void toDisplace() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // "Displace" and "sale" both open MallProListActivity, with type "1" and
                        // type "2" respectively.
                        startActivity(new Intent(mContext, MallProListActivity.class).putExtra("type", "1"));
                    }
                });
            }

            @JavascriptInterface
            public void toSale() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(mContext, MallProListActivity.class).putExtra("type", "2"));

                    }
                });
            }

            @JavascriptInterface
            public void toRetail() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Tab switching only works inside MainActivity. Any other host ignores the
                        // call.
                        if (getActivity() != null && getActivity() instanceof MainActivity) {
                            MainActivity activity = (MainActivity) getActivity();
                            activity.toPage(ConstantValue.PAGE_RETAIL);

                        }
                    }
                });

            }

            @JavascriptInterface
            public void toWholesale() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null && getActivity() instanceof MainActivity) {
                            MainActivity activity = (MainActivity) getActivity();
                            activity.toPage(ConstantValue.PAGE_WHOLESALE);

                        }
                    }
                });
            }

            @JavascriptInterface
            public void toProDetail(final String type, final String goodsId) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the four listed type strings open a screen; any other value is
                        // ignored.
                        switch (type) {
                            case "retail":
                                //零售商品详情
                                startActivity(new Intent(mContext, RetailProDetailActivity.class).putExtra("goodsId", goodsId));
                                break;
                            case "wholesale":
                                //批发商品详情
                                startActivity(new Intent(mContext, WholesaleMarketDetailActivity.class).putExtra("goodsId", goodsId));
                                break;
                            case "displace":
                                //商城置换商品详情
                                startActivity(new Intent(mContext, MallProDetailActivity.class).putExtra("type", "1").putExtra("goodsId", goodsId));
                                break;
                            case "consume":
                                //商城消费商品详情
                                startActivity(new Intent(mContext, MallProDetailActivity.class).putExtra("type", "2").putExtra("goodsId", goodsId));
                                break;
                        }
                    }
                });
            }

            @JavascriptInterface
            public void toNewsList() {
                //新闻列表
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(mContext, NewsListActivity.class));
                    }
                });
            }

            @JavascriptInterface
            public void toNewsDetail(final String title, final String id) {
                //新闻详情
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The id from the page is passed as the "url" extra that HtmlActivity
                        // receives.
                        startActivity(new Intent(mContext, HtmlActivity.class).putExtra("title", title).putExtra("url", id));
                    }
                });
            }

        }, "Android");

        // The link saved by showDatas wins over this built-in default address.
        String homeUrl = SharedPrefrencesUtils.getShardPreferenceValue("homeUrl", "https://cdn.store.example/html/gg/dist/index.html#/?source=2");
        if (!TextUtils.isEmpty(homeUrl)) {
            loadHtmlUrl(homeUrl);
        }

    }

    /**
     * Single loading point for the initial home page and for the request-based link override, so
     * both are logged.
     */
    private void loadHtmlUrl(String url) {
        Log.i("Sye_http", "首页wevview加载地址：" + url);
        webView.loadUrl(url);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Asks the presenter again; showDatas or loadError then ends the refresh.
        mPresenter.getDatas();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Detaches from the presenter that onCreate attached.
            mPresenter.detachView();
        }

    }

    @OnClick({2131231019, 2131230921})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_help:
                // Opens the help center only after showDatas has supplied a non-empty help link.
                if (!TextUtils.isEmpty(helpUrl)) {
                    startActivity(new Intent(mContext, HtmlActivity.class).putExtra("title", "帮助中心").putExtra("url", helpUrl));
                }
                break;
        }
    }

}
