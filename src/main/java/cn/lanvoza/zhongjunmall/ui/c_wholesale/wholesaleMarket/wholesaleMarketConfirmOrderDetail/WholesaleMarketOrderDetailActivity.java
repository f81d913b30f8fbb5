/*
 * Shows the details of one wholesale order whose number arrives in the launching intent's
 * "orderNum" extra. initView reads that extra and sets up the title bar and clipboard; initData
 * asks the presenter to load the order; the presenter answers through showDatas, which fills the
 * header, the price rows and the order-type and time rows from the WholesaleMarketOrderBean.
 * Several bound buttons and rows are declared but not filled or made visible by this code. Clicks
 * on all bound ids arrive at one onClick, which acts only on the copy text view.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleMarket.wholesaleMarketConfirmOrderDetail;

import android.graphics.Color;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.response.WholesaleMarketOrderBean;
import cn.lanvoza.zhongjunmall.custom.CircleTransformation;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.squareup.picasso.Picasso;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NumberUtil;

@Layout(R.layout.activity_wholesale_market_order_detail)
public class WholesaleMarketOrderDetailActivity extends BaseActivity<WholesaleMarketOrderDetailPresenter> implements WholesaleMarketOrderDetailView {


    @BindView(R.id.layout_order_state)
    LinearLayout layoutOrderState;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_price_with_icon)
    TextView tvPriceWithIcon;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_min1_title)
    TextView tvMin1Title;
    @BindView(R.id.tv_min1_value)
    TextView tvMin1Value;
    @BindView(R.id.tv_min2_title)
    TextView tvMin2Title;
    @BindView(R.id.tv_min2_value)
    TextView tvMin2Value;
    @BindView(R.id.layout_min1)
    RelativeLayout layoutMin1;
    @BindView(R.id.layout_min2)
    RelativeLayout layoutMin2;
    @BindView(R.id.tv_max1_title)
    TextView tvMax1Title;
    @BindView(R.id.tv_max1_value)
    TextView tvMax1Value;
    @BindView(R.id.layout_max1)
    RelativeLayout layoutMax1;
    @BindView(R.id.tv_max2_title)
    TextView tvMax2Title;
    @BindView(R.id.tv_max2_value)
    TextView tvMax2Value;
    @BindView(R.id.layout_max2)
    RelativeLayout layoutMax2;
    @BindView(R.id.tv_max3_title)
    TextView tvMax3Title;
    @BindView(R.id.tv_max3_value)
    TextView tvMax3Value;
    @BindView(R.id.layout_max3)
    RelativeLayout layoutMax3;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.layout_order_num)
    LinearLayout layoutOrderNum;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.btn_remind)
    Button btnRemind;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.btn_logistic)
    Button btnLogistic;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    /**
     * Taken from the intent in initView and used by initData; if the extra is absent, null is
     * passed to the presenter.
     */
    private String orderNum;
    /**
     * Holds the most recent order given to showDatas.
     */
    private WholesaleMarketOrderBean marketOrderBean;
    /**
     * Obtained in initView and needed by the copy action in onClick, so onClick depends on
     * initView having run.
     */
    private ClipboardManager clipboardManager;

    @Override
    public WholesaleMarketOrderDetailPresenter initPresenter() {
        return new WholesaleMarketOrderDetailPresenter();
    }

    @Override
    public void initView() {
        setTitle2("订单详情", 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        orderNum = getIntent().getStringExtra("orderNum");
    }


    @Override
    public void initData() {
        // Relies on orderNum having been read in initView beforehand.
        presenter.getDatas(orderNum);
    }

    @Override
    public void showDatas(WholesaleMarketOrderBean marketOrderBean) {
        // The bean must not be null; every line below reads from it.
        this.marketOrderBean = marketOrderBean;
        //头部
        if (!TextUtils.isEmpty(this.marketOrderBean.getGoodsImage())) {
            // With a non-empty image address the default image stands in while loading and on
            // failure; with none, the default image is loaded directly so the view still gets the
            // same rounded transform.
            Picasso.get()
                    .load(this.marketOrderBean.getGoodsImage())
                    .placeholder(R.drawable.ic_default_pro).error(R.drawable.ic_default_pro)
                    .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL))
                    .into(ivImg);
        } else {
            Picasso.get()
                    .load(R.drawable.ic_default_pro)
                    .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL))
                    .into(ivImg);
        }
        tvProName.setText(this.marketOrderBean.getGoodsName());
        tvPriceWithIcon.setVisibility(View.VISIBLE);
        // The quota is given as a "+" suffix to the price text, at size 18.
        tvPriceWithIcon.setText(PriceShowUtils.priceWithIcon(this.marketOrderBean.getPrice(), "+" + this.marketOrderBean.getQuota(), 18));
        tvCount.setVisibility(View.VISIBLE);
        // The count gets a "×" prefix, so an applyCount of 3 shows as "×3".
        tvCount.setText("×" + this.marketOrderBean.getApplyCount());

        //信息部分
        tvMin1Value.setText(PriceShowUtils.priceWithIcon(this.marketOrderBean.getPayAmount(), "", 12));

        layoutMax1.setVisibility(View.VISIBLE);
        tvMax1Title.setText("订单总价");
        tvMax1Value.setText(PriceShowUtils.priceWithIcon(marketOrderBean.getSumPrice(), "", 15));
        layoutMax2.setVisibility(View.VISIBLE);
        tvMax2Title.setText("使用额度");
        // The quota amount is formatted as a plain number without the price icon used by the total
        // above.
        tvMax2Value.setText(NumberUtil.formatDecimal(this.marketOrderBean.getQuotaAmount()));

        // The order number row is hidden, so the copy control in it is not normally reachable on
        // this screen.
        layoutOrderNum.setVisibility(View.GONE);
        tvOrderType.setText("批发订单");
        // The pay-time row shows the order's creation time.
        tvPayTime.setText(marketOrderBean.getCreateTime());
    }


    @OnClick({R.id.tv_copy, R.id.btn_logistic, R.id.btn_remind, R.id.btn_cancel, R.id.btn_pay, R.id.btn_confirm})
    public void onClick(View view) {
        // Of the six bound ids only tv_copy has a case; remind, cancel, pay, confirm and logistic
        // fall to default and do nothing.
        switch (view.getId()) {
            case R.id.tv_copy: {// 复制订单号
                // Copies whatever text tvOrderNum shows, which showDatas does not set.
                clipboardManager.setText(tvOrderNum.getText());
                ToastWithIconUtil.success("复制成功");
                break;
            }
            default:
                break;
        }
    }



}
