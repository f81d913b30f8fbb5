/*
 * Shows a success summary after a purchase, replacement, exchange, pickup or consignment, and lets
 * the user continue or open the matching order detail. initView reads the from extra and,
 * depending on the case, a type extra and the showContents string array. It fills the title and up
 * to three left, center and right figures, or a four-figure grid for consignment, and takes
 * orderNum from showContents[0]. onClick switches on the same from and type values to pick the
 * detail screen and the from extra it passes on. Both buttons and the back key set result code 100
 * before finishing.
 */
package cn.lanvoza.zhongjunmall.ui.b_retail;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleMarket.wholesaleMarketConfirmOrderDetail.WholesaleMarketOrderDetailActivity;
import cn.lanvoza.zhongjunmall.ui.orderDetailHaveAddress.OrderDetailHaveAddressActivity;
import cn.lanvoza.zhongjunmall.ui.orderDetailNoAddress.OrderDetailNoAddressActivity;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NumberUtil;
import com.telmevan.develop.util.StatusBarUtils;

/**
 * The layout comes from the Layout annotation and the views are bound to the BindView fields
 * below.
 */
@Layout(R.layout.activity_retail_buy_success)
public class RetailBuySuccessActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Three slots, each a container with a content and a title; initView makes visible only the
     * slots a case fills.
     */
    @BindView(R.id.layout_left)
    LinearLayout layoutLeft;
    @BindView(R.id.tv_left_content)
    TextView tvLeftContent;
    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;

    @BindView(R.id.layout_center)
    LinearLayout layoutCenter;
    @BindView(R.id.tv_center_content)
    TextView tvCenterContent;
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;

    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.tv_right_content)
    TextView tvRightContent;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;


    @BindView(R.id.iv_img)
    ImageView ivImg;

    @BindView(R.id.btn_continue)
    Button btnContinue;
    @BindView(R.id.btn_detail)
    Button btnDetail;

    //有4个数据的情况下
    @BindView(R.id.layout_have4)
    LinearLayout layoutHave4;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_content3)
    TextView tvContent3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.tv_content4)
    TextView tvContent4;

    //有3个数据的情况下
    @BindView(R.id.layout_have3)
    LinearLayout layoutHave3;


    /**
     * Read again in onClick to pick the detail screen, so it is kept as a field.
     */
    private String from;
    /**
     * Read only for the retailConfirm case, here and in onClick.
     */
    private String type;
    /**
     * Taken from showContents[0] in every case except consignment, where it stays null and the
     * detail button is hidden.
     */
    private String orderNum;
    private String[] showContents;//数据展示的数组，一共4个，不一定都用
    private String mallType;//积分商城购买成功后，传入的是跳转过来的类型，置换还是消费
    private String operating;//寄售页面传入的操作类型

    @Override
    public BasePresenter initPresenter() {
        // This screen makes no requests, so it has no presenter.
        return null;
    }

    @Override
    public void initView() {
        hideTitleBar();
        StatusBarUtils.setDarkStatusBarText(this, true);

        from=getIntent().getStringExtra("from");
        Log.i("sye_http","零售市场--购买成功页面"+from);
        // from must be present, because a switch on a null String throws NullPointerException; an
        // unknown value leaves the layout as inflated. showContents must be long enough for its
        // case: 3 entries for retail pickup, exchange, wholesale confirm and mall; 4 for retail
        // replace and consignment; 2 for wholesale replace and pickup. A shorter array throws
        // ArrayIndexOutOfBoundsException.
        switch (from){
            //零售确认订单购买成功
            case "retailConfirm":
                type=getIntent().getStringExtra("type");
                // A type other than the three listed leaves the title and slots untouched; a null
                // type throws.
                switch (type){
                    case "retailPickup":
                    case "retailReplace":
                    case "retailExchange":
                        switch (type){
                            //零售提货
                            case "retailPickup":
                                tvTitle.setText("购买成功");
                                // Index 1 is shown as money through PriceShowUtils.priceWithIcon
                                // at size 16, and index 2 as a plain figure through
                                // NumberUtil.formatDecimal.
                                showContents=getIntent().getStringArrayExtra("showContents");
                                orderNum=showContents[0];//订单号，用来查询订单详情

                                layoutLeft.setVisibility(View.VISIBLE);
                                layoutRight.setVisibility(View.VISIBLE);
                                tvLeftContent.setText(PriceShowUtils.priceWithIcon(showContents[1],"",16));
                                tvLeftTitle.setText("实付金额");
                                tvRightContent.setText(NumberUtil.formatDecimal(showContents[2]));
                                tvRightTitle.setText("赠送额度");
                                break;
                            //零售置换
                            case "retailReplace":
                                tvTitle.setText("置换成功");
                                showContents=getIntent().getStringArrayExtra("showContents");
                                orderNum=showContents[0];//订单号，用来查询订单详情

                                // Replacement is the one retail case that fills all three slots:
                                // amount paid, quota given and replacement points produced.
                                layoutLeft.setVisibility(View.VISIBLE);
                                layoutCenter.setVisibility(View.VISIBLE);
                                layoutRight.setVisibility(View.VISIBLE);
                                tvLeftContent.setText(PriceShowUtils.priceWithIcon(showContents[1],"",16));
                                tvLeftTitle.setText("实付金额");
                                tvCenterContent.setText(NumberUtil.formatDecimal(showContents[2]));
                                tvCenterTitle.setText("赠送额度");
                                tvRightContent.setText(NumberUtil.formatDecimal(showContents[3]));
                                tvRightTitle.setText("产生置换积分");
                                break;
                            //零售兑换
                            case "retailExchange":
                                tvTitle.setText("兑换成功");
                                showContents=getIntent().getStringArrayExtra("showContents");
                                orderNum=showContents[0];//订单号，用来查询订单详情

                                layoutLeft.setVisibility(View.VISIBLE);
                                layoutRight.setVisibility(View.VISIBLE);
                                tvLeftContent.setText(PriceShowUtils.priceWithIcon(showContents[1],"",16));
                                tvLeftTitle.setText("实付金额");
                                tvRightContent.setText(NumberUtil.formatDecimal(showContents[2]));
                                tvRightTitle.setText("兑换消费额度");
                                break;
                        }
                        break;
                }
                break;
            //批发确认订单购买成功
            case "wholesaleConfirm":
                tvTitle.setText("批发成功，进入申请中");
                showContents=getIntent().getStringArrayExtra("showContents");
                orderNum=showContents[0];//订单号，用来查询订单详情

                // Same layout as retail pickup, but the right slot shows the quota used.
                layoutLeft.setVisibility(View.VISIBLE);
                layoutRight.setVisibility(View.VISIBLE);
                tvLeftContent.setText(PriceShowUtils.priceWithIcon(showContents[1],"",16));
                tvLeftTitle.setText("实付金额");
                tvRightContent.setText(NumberUtil.formatDecimal(showContents[2]));
                tvRightTitle.setText("使用额度");
                break;
            //批发置换成功
            case "wholesaleReplace":
                showContents=getIntent().getStringArrayExtra("showContents");
                orderNum=showContents[0];//订单号，用来查询订单详情

                tvTitle.setText("置换成功");

                // Only the center slot is shown, with the single figure at index 1.
                layoutCenter.setVisibility(View.VISIBLE);
                tvCenterContent.setText(NumberUtil.formatDecimal(showContents[1]));
                tvCenterTitle.setText("产生置换积分");
                break;
            //批发提货成功
            case "wholesalePickup":
                tvTitle.setText("提货成功");
                showContents=getIntent().getStringArrayExtra("showContents");
                orderNum=showContents[0];//订单号，用来查询订单详情

                layoutCenter.setVisibility(View.VISIBLE);
                tvCenterContent.setText(NumberUtil.formatDecimal(showContents[1]));
                tvCenterTitle.setText("赠送额度");
                break;
            //积分商城购买成功，跳转到商城订单详情或者原来一样
            case "mallConfirm":
                showContents=getIntent().getStringArrayExtra("showContents");
                orderNum=showContents[0];//订单号，用来查询订单详情

                layoutCenter.setVisibility(View.VISIBLE);
                // The slot label and value come from the array itself, and the value is shown
                // without formatting.
                tvCenterTitle.setText(showContents[1]);
                tvCenterContent.setText(showContents[2]);

                mallType=getIntent().getStringExtra("type");
                // Title depends on the type extra: "1" is a mall replacement and "2" a mall
                // payment; any other value leaves the title as inflated, and null throws.
                switch (mallType){
                    case "1":
                    case "2":
                        switch (mallType){
                            //商城置换
                            case "1":
                                tvTitle.setText("商城置换成功");
                                break;
                            //商城消费
                            case "2":
                                tvTitle.setText("商城支付成功");
                                break;
                        }
                        break;
                }
                break;
            //寄售页面购买成功（没有详情）
            case "wholesaleConsign":
                showContents=getIntent().getStringArrayExtra("showContents");
                operating=getIntent().getStringExtra("operating");

                // Hiding the detail button makes the consignment branch of onClick unreachable.
                btnDetail.setVisibility(View.GONE);
                layoutHave3.setVisibility(View.GONE);
                layoutHave4.setVisibility(View.VISIBLE);

                tvTitle.setText("寄售成功");
                // Consignment uses a different order in the array: index 2 fee, index 0
                // consumption points, index 3 commission income, index 1 balance income.
                tvContent1.setText(PriceShowUtils.priceWithIcon(showContents[2],"",16));
                tvTitle1.setText("手续费");
                tvContent2.setText(NumberUtil.formatDecimal(showContents[0]));
                tvTitle2.setText("产生消费积分");
                tvContent3.setText(PriceShowUtils.priceWithIcon(showContents[3],"",16));
                tvTitle3.setText("佣金盈利收入");
                tvContent4.setText(PriceShowUtils.priceWithIcon(showContents[1],"",16));
                tvTitle4.setText("余额收入");

                break;
        }


    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_continue, R.id.btn_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            //继续
            case R.id.btn_continue:
                // The same result code is returned on every exit this screen handles, so the
                // caller gets one signal whichever way the user leaves.
                setResult(100);
                finish();
                break;
            //查看详情
            case R.id.btn_detail:
                // Pickups open the detail screen with an address, replacements and exchanges the
                // one without. A wholesale order opens the wholesale order detail with only the
                // order number. The from extra tells the detail screen which order kind it shows.
                switch (from){
                    //零售确认订单购买成功
                    case "retailConfirm":
                        switch (type){
                            //零售提货
                            case "retailPickup":
                                startActivity(new Intent(activity,OrderDetailHaveAddressActivity.class)
                                        .putExtra("from","retailPickup")
                                        .putExtra("orderNum",orderNum));
                                break;
                            //零售置换
                            case "retailReplace":
                                startActivity(new Intent(activity,OrderDetailNoAddressActivity.class)
                                        .putExtra("from","retailReplace")
                                        .putExtra("orderNum",orderNum));
                                break;
                            //零售兑换
                            case "retailExchange":
                                startActivity(new Intent(activity,OrderDetailNoAddressActivity.class)
                                        .putExtra("from","retailExchange")
                                        .putExtra("orderNum",orderNum));
                                break;
                        }
                        break;
                    //批发确认订单购买成功
                    case "wholesaleConfirm":
                        startActivity(new Intent(activity,WholesaleMarketOrderDetailActivity.class)
                                .putExtra("orderNum",orderNum));
                        break;
                    //批发置换成功
                    case "wholesaleReplace":
                        startActivity(new Intent(activity,OrderDetailNoAddressActivity.class)
                                .putExtra("from","wholesaleReplace")
                                .putExtra("orderNum",orderNum));
                        break;
                    //批发提货成功
                    case "wholesalePickup":
                        startActivity(new Intent(activity,OrderDetailHaveAddressActivity.class)
                                .putExtra("from","wholesalePickup")
                                .putExtra("orderNum",orderNum));
                        break;
                    //积分商城购买成功，跳转到商城订单详情或者原来一样
                    case "mallConfirm":
                        // "1" opens the detail as mallReplace and "2" as mallConsume, both on the
                        // screen with an address.
                        switch (mallType){
                            case "1":
                                startActivity(new Intent(activity,OrderDetailHaveAddressActivity.class)
                                        .putExtra("from","mallReplace")
                                        .putExtra("orderNum",orderNum));
                                break;
                            case "2":
                                startActivity(new Intent(activity,OrderDetailHaveAddressActivity.class)
                                        .putExtra("from","mallConsume")
                                        .putExtra("orderNum",orderNum));
                                break;
                        }
                        break;
                    //寄售页面购买成功（没有详情）
                    case "wholesaleConsign":

                        break;
                }
                // Finishing after starting the detail means back from the detail screen skips this
                // summary.
                setResult(100);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back does the same as the continue button.
        setResult(100);
        finish();
    }
}
