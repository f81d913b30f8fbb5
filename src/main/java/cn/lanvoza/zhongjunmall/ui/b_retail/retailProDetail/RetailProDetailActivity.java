/*
 * Shows one retail product, chosen by the goodsId extra, and lets the user pick a spec to add the
 * product to the cart or buy it. The presenter fetches the data on start, on pull-to-refresh and
 * after a successful re-login. It answers through showDatas or loadError, and both end the refresh
 * indicator. Tapping either button opens a spec dialog, and choosing a spec copies its values into
 * mRetailSubmitBean and asks the presenter for stock. Confirming either calls addToCart or opens
 * the confirm-order screen with request code 100, and a result of 100 from that screen closes this
 * page.
 */
package cn.lanvoza.zhongjunmall.ui.b_retail.retailProDetail;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.custom.RetailSubmitBean;
import cn.lanvoza.zhongjunmall.bean.retailDetail.RetailDetailBannerBean;
import cn.lanvoza.zhongjunmall.bean.retailDetail.RetailDetailContentBean;
import cn.lanvoza.zhongjunmall.bean.retailDetail.RetailDetailProBean;
import cn.lanvoza.zhongjunmall.bean.retailDetail.SpeValueBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.custom.BannerView;
import cn.lanvoza.zhongjunmall.custom.WebViewForScrollView;
import cn.lanvoza.zhongjunmall.dialog.RetailChooseSizeDialog;
import cn.lanvoza.zhongjunmall.ui.b_retail.retailConfirmOrder.RetailConfirmOrderActivity;
import cn.lanvoza.zhongjunmall.ui.shoppingCart.ShoppingCartActivity;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NumberUtil;

import java.util.List;

/**
 * 零售商品详情：图片、价格、图文详情；选规格后加入购物车或立即购买（进入确认订单）。
 * Opened with the String extra "goodsId".
 */
@Layout(R.layout.activity_retail_pro_detail)
public class RetailProDetailActivity extends BaseActivity<RetailProDetailPresenter>
        implements RetailProDetailView, OnRefreshListener {

    @BindView(R.id.bv_show)
    BannerView bvShow;
    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_quota)
    TextView tvQuota;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.web_view)
    WebViewForScrollView webView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_add_cart)
    Button btnAddCart;
    @BindView(R.id.btn_buy_now)
    Button btnBuyNow;

    /**
     * Read from the intent in initView, so initData and every reload depend on initView having run
     * first; a missing extra gives null.
     */
    private String goodsId;
    /**
     * Null until showDatas delivers a product, and taps on either button are ignored while it is
     * null.
     */
    private RetailDetailProBean mProBean;
    /**
     * A new dialog is made on each tap. The field keeps the latest one so that onDestroy can
     * dismiss it and the spec callback can update it.
     */
    private RetailChooseSizeDialog chooseSizeDialog;
    /**
     * One instance lasts for the whole page, so values from an earlier spec choice stay unless a
     * later choice finds a matching spec value.
     */
    private RetailSubmitBean mRetailSubmitBean = new RetailSubmitBean();

    @Override
    public RetailProDetailPresenter initPresenter() {
        return new RetailProDetailPresenter();
    }

    @Override
    public void initView() {
        setTitle2("商品详情", 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);
        setRightIcon(R.drawable.ic_car, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, ShoppingCartActivity.class));
            }
        });
        goodsId = getIntent().getStringExtra("goodsId");
        refreshLayout.setOnRefreshListener(this);
        // The page shows a single product, so only pull-down refresh is turned on.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        presenter.getData(goodsId);
    }

    @Override
    public void showDatas(boolean isSales, String showQuota, String goodsUnit, List<RetailDetailBannerBean> bannerBeans,
                          RetailDetailProBean retailDetailProBean, List<RetailDetailContentBean> contentBeans) {
        mProBean = retailDetailProBean;
        // With a null product the text views keep what they showed before, but the button states
        // and the other views are still updated.
        if (mProBean != null) {
            tvProName.setText(mProBean.getGoodsName());
            tvPrice.setText(PriceShowUtils.priceWithIcon(mProBean.getGoodsPrice(), "", 18));
            tvIntro.setText(mProBean.getGoodsIntro());
            tvStatus.setText(mProBean.getResaleStatusStr());
        }
        // Example: with showQuota "5" and goodsUnit "kg", the line shows the prefix, the formatted
        // 5 and "/kg". An empty unit adds no slash, and an empty quota hides the line.
        if (!TextUtils.isEmpty(showQuota)) {
            tvQuota.setVisibility(View.VISIBLE);
            tvQuota.setText("赠送额度：" + NumberUtil.formatDecimal(showQuota) + (TextUtils.isEmpty(goodsUnit) ? "" : "/" + goodsUnit));
        } else {
            tvQuota.setVisibility(View.GONE);
        }
        // Goods that are not on sale can be neither added to the cart nor bought.
        btnAddCart.setEnabled(isSales);
        btnBuyNow.setEnabled(isSales);

        // Image URLs are copied in list order, and a null or empty list leaves the banner as it
        // was.
        if (bannerBeans != null && bannerBeans.size() > 0) {
            String[] ss = new String[bannerBeans.size()];
            for (int i = 0; i < bannerBeans.size(); i++) {
                ss[i] = bannerBeans.get(i).getImageUrl();
            }
            bvShow.setData(ss, 4000);
        }
        // Only the first content entry is shown, and its HTML string is loaded straight into the
        // web view.
        if (contentBeans != null && contentBeans.size() > 0) {
            tvContentTitle.setText(contentBeans.get(0).getTitle());
            webView.loadDataWithBaseURL("about:blank", contentBeans.get(0).getContent(), "text/html", "utf-8", "");
        }
        // Ends the indicator after both the first load and a pull-down refresh.
        refreshLayout.finishRefresh();
    }

    @Override
    public void loadError() {
        // Passing false marks the refresh as failed.
        refreshLayout.finishRefresh(false);
    }

    @OnClick({R.id.btn_add_cart, R.id.btn_buy_now})
    public void onClick(View view) {
        if (mProBean == null) {
            return;
        }
        // Both buttons open the same dialog, and this flag, captured by the callback, decides what
        // confirming does.
        final boolean toCart = view.getId() == R.id.btn_add_cart;
        chooseSizeDialog = new RetailChooseSizeDialog(activity, mProBean, presenter.getGoodsSpe(), new RetailChooseSizeDialog.OnButtonClick() {
            @Override
            public void onSureClick(int id, int count) {
                if (toCart) {
                    presenter.addToCart(mProBean.getGoodsID() + "", id, count);
                } else {
                    // Only the count is set here. The goods and spec fields come from
                    // onSpecChooseOver, so the order bean carries whichever spec was last matched.
                    mRetailSubmitBean.setGoodsNum(count + "");
                    // Request code 100 pairs with the check in onActivityResult that finishes this
                    // page.
                    startActivityForResult(new Intent(activity, RetailConfirmOrderActivity.class)
                            .putExtra("bean", mProBean)
                            .putExtra("submitBean", mRetailSubmitBean), 100);
                }
            }

            @Override
            public void onCancelClick() {
            }

            @Override
            public void onSpecChooseOver(String specCode) {
                // specCode is the key of the chosen spec in the presenter's spec-value map.
                SpeValueBean valueBean = presenter.getGoodsSpeValue() == null ? null : presenter.getGoodsSpeValue().get(specCode);
                if (valueBean != null) {
                    mRetailSubmitBean.setGoodsID(mProBean.getGoodsID() + "");
                    mRetailSubmitBean.setGoodsSpeID(valueBean.getId() + "");
                    mRetailSubmitBean.setGoodsSpeIntro(valueBean.getSpeIntro());
                    mRetailSubmitBean.setSpePrice(valueBean.getGoodsPrice());
                    mRetailSubmitBean.setGoodsImage(valueBean.getGoodsImage());
                }
                // The dialog gets the lookup result even when it is null, but stock is requested
                // only for a match.
                chooseSizeDialog.showSelectDeatil(valueBean);
                if (valueBean != null) {
                    presenter.getStock(valueBean);
                }
            }
        });
        chooseSizeDialog.show();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Same request as initData, and the result again arrives through showDatas or loadError.
        presenter.getData(goodsId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000/2000 reloads after a re-login; 100 from the confirm screen closes this page too.
        if (requestCode == ConstantValue.REQUEST_CODE_RELOGIN && resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS) {
            presenter.getData(goodsId);
        } else if (requestCode == 100 && resultCode == 100) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so that its window does not outlive the activity.
        if (chooseSizeDialog != null) {
            chooseSizeDialog.dismiss();
        }
        super.onDestroy();
    }
}
