/*
 * Shows one order's detail with its delivery address and runs that order's actions: cancel,
 * confirm receipt, view logistics, copy the order number and pay. The presenter loads the order by
 * the "orderNum" extra and hands it to showDatas. It also carries out each action and answers
 * through view callbacks, each of which starts a different payment flow: a WeChat app payment, a
 * web page, a WeChat mini program, AdaPay, or YimadaiActivity. Outcomes come back through EventBus
 * events, onActivityResult or an AdaPay callback, and a success sets result 100 for the caller and
 * reloads the order. The flags isClickHuifuWX and isHuifuWXCallBack work with onResume so the
 * order is still reloaded when the user comes back from the mini program without any callback.
 */
package cn.lanvoza.zhongjunmall.ui.orderDetailHaveAddress;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.WXPayBean;
import cn.lanvoza.zhongjunmall.bean.WXhuifuBean;
import cn.lanvoza.zhongjunmall.bean.YimadaiResultBean;
import cn.lanvoza.zhongjunmall.bean.response.OrderDetailBean;
import cn.lanvoza.zhongjunmall.bean.response.PersRechargeBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.custom.ListViewForScrollView;
import cn.lanvoza.zhongjunmall.dialog.ChoosePaymentTypeDialog;
import cn.lanvoza.zhongjunmall.dialog.DeleteDialog;
import cn.lanvoza.zhongjunmall.dialog.InputPwdDialog;
import cn.lanvoza.zhongjunmall.eventbus.SmallProgressEvent;
import cn.lanvoza.zhongjunmall.eventbus.WXPayResultEvent;
import cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager.SetPayPwdActivity;
import cn.lanvoza.zhongjunmall.ui.logisticsPackage.LogisticsPackageActivity;
import cn.lanvoza.zhongjunmall.ui.payments.PayHtmlActivity;
import cn.lanvoza.zhongjunmall.ui.payments.yimadai.YimadaiActivity;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;
import cn.lanvoza.zhongjunmall.utils.SharedPrefrencesUtils;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;
import cn.lanvoza.zhongjunmall.wxapi.WXPayEntryActivity;

import com.chinapnr.android.adapay.AdaPay;
import com.chinapnr.android.adapay.PayCallback;
import com.chinapnr.android.adapay.bean.PayResult;
import com.google.gson.Gson;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NumberUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.activity_order_detail_have_address)
public class OrderDetailHaveAddressActivity extends BaseActivity<OrderDetailHaveAddressPresenter> implements OrderDetailHaveAddressView {

    /**
     * Tag appended to the mini-program payment logs and the onDestroy log.
     */
    public static String TAG = OrderDetailHaveAddressActivity.class.getSimpleName();
    @BindView(R.id.layout_include_button)
    LinearLayout layoutIncludeButton;
    //1-物流状态(提示)
    @BindView(R.id.tv_sent_icon)
    TextView tvSentIcon;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.btn_remind)
    Button btnRemind;
    @BindView(R.id.btn_logistic)
    Button btnLogistic;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    //2-收货地址
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    //3-订单信息
    @BindView(R.id.layout_order_state)
    LinearLayout layoutOrderState;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.layout_min1)
    RelativeLayout layoutMin1;
    @BindView(R.id.tv_min1_title)
    TextView tvMin1Title;
    @BindView(R.id.tv_min1_value)
    TextView tvMin1Value;
    @BindView(R.id.layout_min2)
    RelativeLayout layoutMin2;
    @BindView(R.id.tv_min2_title)
    TextView tvMin2Title;
    @BindView(R.id.tv_min2_value)
    TextView tvMin2Value;
    @BindView(R.id.layout_max1)
    RelativeLayout layoutMax1;
    @BindView(R.id.tv_max1_title)
    TextView tvMax1Title;
    @BindView(R.id.tv_max1_value)
    TextView tvMax1Value;
    @BindView(R.id.layout_max2)
    RelativeLayout layoutMax2;
    @BindView(R.id.tv_max2_title)
    TextView tvMax2Title;
    @BindView(R.id.tv_max2_value)
    TextView tvMax2Value;
    @BindView(R.id.layout_max3)
    RelativeLayout layoutMax3;
    @BindView(R.id.tv_max3_title)
    TextView tvMax3Title;
    @BindView(R.id.tv_max3_value)
    TextView tvMax3Value;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.lv_for_scrollview)
    ListViewForScrollView lvForScrollview;
    /**
     * Legacy text clipboard taken from CLIPBOARD_SERVICE in initView; only the copy action writes
     * to it.
     */
    private ClipboardManager clipboardManager;

    private InputPwdDialog inputPwdDialog;
    /**
     * Order number from the "orderNum" intent extra. It is the key for every presenter call and
     * for the logistics screen, and when it is empty the order is never loaded.
     */
    private String orderNum;
    /**
     * Intent extra "from" that picks which price rows showDatas fills in; the handled values are
     * retailPickup, wholesalePickup, mallReplace and mallConsume.
     */
    private String from;
    private ChoosePaymentTypeDialog choosePaymentTypeDialog;
    /**
     * Pay id of the chosen payment type as a string; the password dialog callback reads it later,
     * so it must hold the latest choice.
     */
    private String paymentId;
    private DeleteDialog deleteDialog;
    private OrderDetailAdapter mAdapter;
    /**
     * Backing list of the adapter; it is cleared and refilled in place so the adapter keeps the
     * same reference.
     */
    private List<OrderDetailBean.OpArrayBean> mDatas = new ArrayList<>();
    /**
     * Last order received by showDatas; the pay button reads the amount and order type from it.
     */
    private OrderDetailBean mOrderDetailBean;
    /**
     * Kept from huifuWXPaySuccess only so the mini-program result logs can print it.
     */
    private WXhuifuBean mWXhuifuBean;
    /**
     * True between onResume and onPause.
     */
    private boolean isResume = false;
    private boolean isClickHuifuWX = false;//是否点了汇付微信
    private boolean isHuifuWXCallBack = false;//小程序是否有回调
    /**
     * Row that opens the logistics screen; showDatas hides it when the express status is 611.
     */
    @BindView(R.id.layout_logistics_package)
    RelativeLayout layoutLogisticsPackage;

    @Override
    public OrderDetailHaveAddressPresenter initPresenter() {
        return new OrderDetailHaveAddressPresenter();
    }

    @Override
    public void initView() {
        // The title, size and colours are passed straight to the base activity.
        setTitle2("订单详情", 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);

        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        from = getIntent().getStringExtra("from");
        orderNum = getIntent().getStringExtra("orderNum");
        // The adapter wraps mDatas itself, so later changes only need notifyDataSetChanged.
        lvForScrollview.setAdapter(mAdapter = new OrderDetailAdapter(activity, mDatas));
    }

    @Override
    public void initData() {
        // With no order number nothing is requested, and the screen keeps its layout defaults.
        if (!TextUtils.isEmpty(orderNum)) {
            presenter.getDatas(orderNum);
        }
        // EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void showDatas(OrderDetailBean mOrderDetailBean) {
        // Any reload, including one made after a payment, ends the pending mini-program state so
        // onResume will not reload again.
        isClickHuifuWX = false;
        this.mOrderDetailBean = mOrderDetailBean;
        // Rows are replaced only when the new list is non-empty; a null or empty list leaves the
        // previous rows on screen.
        if (this.mOrderDetailBean.getOpArray() != null && this.mOrderDetailBean.getOpArray().size() > 0) {
            mDatas.clear();
            mDatas.addAll(this.mOrderDetailBean.getOpArray());
            mAdapter.notifyDataSetChanged();
        }

        //物流状态
        if (this.mOrderDetailBean.getExpressStatus() == 611) {
            layoutLogisticsPackage.setVisibility(View.GONE);
        } else {
            layoutLogisticsPackage.setVisibility(View.VISIBLE);
        }
        tvSentIcon.setText(this.mOrderDetailBean.getExpressStatusMsg());
        tvTips.setText(this.mOrderDetailBean.getExpressMsg());
        tvTime.setText(this.mOrderDetailBean.getExpressTime());
        // Buttons are only ever made visible here, or the whole bar hidden. 610 shows cancel and
        // pay, 612 shows logistics and confirm, 611 and 614 hide the bar, and 613 or any other
        // state keeps the layout defaults.
        switch (this.mOrderDetailBean.getOrderState()) {
            case 610://未支付
                btnCancel.setVisibility(View.VISIBLE);
                btnPay.setVisibility(View.VISIBLE);
                break;
            case 611://未发货
                layoutIncludeButton.setVisibility(View.GONE);
                break;
            case 612://待收货
                btnLogistic.setVisibility(View.VISIBLE);
                btnConfirm.setVisibility(View.VISIBLE);
                break;
            case 613://待确认
                break;
            case 614:
                layoutIncludeButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        //4-收货地址
        tvName.setText(this.mOrderDetailBean.getTrueName());
        tvPhone.setText(this.mOrderDetailBean.getPhone());
        tvAddress.setText(this.mOrderDetailBean.getAddress());
        layoutOrderState.setVisibility(View.VISIBLE);
        tvOrderNum.setText(this.mOrderDetailBean.getOrderNum());
        tvOrderType.setText(this.mOrderDetailBean.getOrderTypeMsg());
        tvOrderState.setText(this.mOrderDetailBean.getOrderStateMsg());
        tvPayTime.setText(this.mOrderDetailBean.getPayTime());

        // For example, retailPickup shows the goods price at size 12, the order total at size 15
        // and the quota in red in a second row. wholesalePickup hides the min row and shows only
        // the quota. The two mall cases show the raw amount string without price formatting. Any
        // other value leaves the rows as laid out.
        switch (from) {
            case "retailPickup":
                tvMin1Value.setText(PriceShowUtils.priceWithIcon(this.mOrderDetailBean.getGoodsPrice(),"",12));
                layoutMax1.setVisibility(View.VISIBLE);
                tvMax1Title.setText("订单总价");
                tvMax1Value.setText(PriceShowUtils.priceWithIcon(this.mOrderDetailBean.getOrderAmount(),"",15));
                layoutMax2.setVisibility(View.VISIBLE);
                tvMax2Title.setText("赠送额度");
                tvMax2Value.setText(NumberUtil.formatDecimal(this.mOrderDetailBean.getOrderquota()));
                tvMax2Value.setTextColor(Color.parseColor("#EF4028"));
                break;
            case "wholesalePickup":
                layoutMin1.setVisibility(View.GONE);
                layoutMax1.setVisibility(View.VISIBLE);
                tvMax1Title.setText("赠送额度");
                tvMax1Value.setText(NumberUtil.formatDecimal(this.mOrderDetailBean.getOrderquota()));
                tvMax1Value.setTextSize(15);
                tvMax1Value.setTextColor(Color.parseColor("#EF4028"));
                break;
            case "mallReplace":
            case "mallConsume":
                layoutMin1.setVisibility(View.GONE);
                layoutMax1.setVisibility(View.VISIBLE);
                tvMax1Title.setText("订单总价");
                tvMax1Value.setText(this.mOrderDetailBean.getOrderAmount());
                tvMax1Value.setTextSize(15);
                tvMax1Value.setTextColor(Color.parseColor("#333333"));
                break;
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_pay, R.id.tv_copy, R.id.btn_remind, R.id.btn_logistic, R.id.btn_confirm, R.id.layout_logistics_package})
    public void onClick(View v) {
        // Each case of the switch handles one of the bound views listed in the annotation above.
        switch (v.getId()) {
            case R.id.btn_cancel:
                // The old dialog is dismissed and dropped first, so only one confirmation dialog
                // is ever held.
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                    deleteDialog = null;
                }
                deleteDialog = new DeleteDialog(activity, "确定取消订单吗？", "", "确定", new DeleteDialog.onBtnDelete() {
                    @Override
                    public void clickDelete() {
                        // The order is cancelled only after the user confirms; the clickCancel
                        // callback does nothing.
                        presenter.cancelOrder(orderNum);
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                deleteDialog.show();
                break;
            case R.id.btn_confirm:
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                    deleteDialog = null;
                }
                deleteDialog = new DeleteDialog(activity, "确认已经收到商品了吗？", "", "确认", new DeleteDialog.onBtnDelete() {
                    @Override
                    public void clickDelete() {
                        presenter.confirmReceived(orderNum);
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                deleteDialog.show();

                break;
            case R.id.btn_logistic:
            case R.id.layout_logistics_package:
                // The logistics button and the package row open the same screen for this order
                // number.
                startActivity(new Intent(activity, LogisticsPackageActivity.class).putExtra("orderNum", orderNum));
                break;
            case R.id.btn_pay:
                // The dialog shows the order amount formatted by NumberUtil and receives the order
                // type.
                choosePaymentTypeDialog = new ChoosePaymentTypeDialog(activity, NumberUtil.formatDecimal(mOrderDetailBean.getOrderAmount()), mOrderDetailBean.getOrderType(), new ChoosePaymentTypeDialog.OnButtonClick() {
                    @Override
                    public void onPayNowClick(PersRechargeBean bean) {
                        paymentId = bean.getPayId() + "";
                        // Choosing "34" arms mini-program tracking and clears any earlier callback
                        // mark; any other choice disarms it.
                        if ("34".equals(paymentId)) {
                            isClickHuifuWX = true;
                            isHuifuWXCallBack = false;
                        } else {
                            isClickHuifuWX = false;
                        }
                        switch (paymentId) {
                            case "22":
                                // "22" needs a pay password. If the user has one, the dialog
                                // collects it and passes it to toPay; otherwise the user is sent
                                // to set one and no payment is started.
                                if (UserInfoManager.getUserInfo().isPayPwd()) {
                                    inputPwdDialog = new InputPwdDialog(activity, new InputPwdDialog.OnPayAfter() {
                                        @Override
                                        public void onPaySucess(String password) {
                                            presenter.toPay(orderNum, paymentId, password);
                                        }

                                        @Override
                                        public void onPayError() {
                                        }
                                    });
                                    inputPwdDialog.show();
                                } else {
                                    startActivity(new Intent(activity, SetPayPwdActivity.class));
                                }
                                break;
                            case "25":
                            case "26"://环迅支付
                            case "28"://杉德支付
                            case "29"://杉德收银台
                            case "34"://汇付微信支付小程序
                            case "35":
                            case "36":
                                // These ids are paid without a password, and the presenter's
                                // answer arrives through one of the payment callbacks below.
                                presenter.toPay(orderNum, paymentId, "");
                                break;
                            case "24"://支付宝
                                // "24" only shows a toast and starts no payment.
                                ToastWithIconUtil.error("支付宝");
                                break;
                            default:
                                break;
                        }
                        // The chooser closes after every choice, including those that do nothing.
                        choosePaymentTypeDialog.dismiss();
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
                choosePaymentTypeDialog.show();
                break;
            case R.id.btn_remind:
                ToastWithIconUtil.success("提醒成功");
                break;
            case R.id.tv_copy:
                // Copies whatever showDatas put in the order number view.
                clipboardManager.setText(tvOrderNum.getText());
                ToastWithIconUtil.success("复制成功");
                break;
            default:
                break;
        }
    }

    @Override
    public void getWXParamsSuccess(WXPayBean bean) {
        // Nothing is sent when the server returned no prepay id.
        if (!TextUtils.isEmpty(bean.getPrepay_id())) {
            IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
            //将该app注册到微信
            api.registerApp("YOUR_WX_APP_ID");
            try {
                PayReq request = new PayReq();
                request.appId = "YOUR_WX_APP_ID";
                // "Sign=WXPay" is the fixed package value the WeChat app-pay request expects.
                request.packageValue = "Sign=WXPay";
                request.sign = bean.getPaySign();
                request.partnerId = bean.getPartnerid();
                currPayWXId = bean.getPrepay_id();
                // The prepay id is stored both here and in WXPayEntryActivity, so the result event
                // can be matched to this request in onEvent(WXPayResultEvent).
                WXPayEntryActivity.prepayId = currPayWXId;
                request.prepayId = currPayWXId;
                request.nonceStr = bean.getNonceStr();
                request.timeStamp = bean.getTimeStamp();
                api.sendReq(request);
            } catch (Exception e) {
                // A failure to build or send the request is only logged and shown as a toast; the
                // order is not reloaded.
                Log.e("sye_pay", "异常：" + e.getMessage());
                ToastWithIconUtil.error("异常：" + e.getMessage());
            }
        }
    }

    /**
     * Prepay id of the latest WeChat app payment; result events carrying any other id are ignored.
     */
    private String currPayWXId;

    @Override
    public void getShandePaySuccess(String type, String url) {
        // Types 26, 28 and 29 open the returned url in PayHtmlActivity, each with its own title;
        // any other type is ignored.
        switch (type) {
            case "26":
                startActivity(new Intent(activity, PayHtmlActivity.class).putExtra("title", "环迅快捷支付").putExtra("url", url));
                break;
            case "28":
                startActivity(new Intent(activity, PayHtmlActivity.class).putExtra("title", "杉德快捷支付").putExtra("url", url));
                break;
            case "29":
                startActivity(new Intent(activity, PayHtmlActivity.class).putExtra("title", "杉德收银台支付").putExtra("url", url));
                break;
            default:
                break;
        }
    }

    @Override
    public void huifuWXPaySuccess(WXhuifuBean mWXhuifuBean) {
        this.mWXhuifuBean = mWXhuifuBean;
        String path;
        // A non-empty order number gives an orderNum query, otherwise applyId is used. For
        // example, order "A1" with price "9.9" gives
        // "/pages/pay/main?orderNum=A1&payPrice=9.9&isDebug=0&token=" followed by the stored
        // session id.
        if (this.mWXhuifuBean.getOrderNum() != null && !TextUtils.isEmpty(this.mWXhuifuBean.getOrderNum())) {
            path = "/pages/pay/main?orderNum=" + this.mWXhuifuBean.getOrderNum() + "&payPrice=" + this.mWXhuifuBean.getPayPrice() + "&isDebug=0&token=" + SharedPrefrencesUtils.getShardPreferenceValue("sessionId", "");
        } else {
            path = "/pages/pay/main?applyId=" + this.mWXhuifuBean.getApplyId() + "&payPrice=" + this.mWXhuifuBean.getPayPrice() + "&isDebug=0&token=" + SharedPrefrencesUtils.getShardPreferenceValue("sessionId", "");
        }
        // 日志中不输出 token
        Log.i("sye_http", "========小程序请求地址path：" + path.substring(0, path.lastIndexOf("&token=")));

       /*/pages/pay/main?applyId=申请单号&payPrice=申请单的金额&isDebug=0&token=ABCDEF
       /pages/pay/main?orderNum=订单号&payPrice=订单金额&isDebug=0&token=ABCDEF*/
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始ID
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0;//正式版:0，测试版:1，体验版:2
        // The mini program reports back through SmallProgressEvent, or the user simply returns and
        // onResume takes over.
        api.sendReq(req);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SmallProgressEvent event) {
        // Events are ignored unless they carry a bean and a mini-program payment was chosen here.
        if (event.bean == null) {
            return;
        }
        if (!isClickHuifuWX) {
            return;
        }
        // The callback is marked before the status is checked, so onResume will not reload as
        // well.
        isHuifuWXCallBack = true;
        switch (event.bean.getStatus()) {
            // On success the reload runs showDatas, which disarms tracking again.
            case "1":
                Log.i("sye_http", "========小程序支付成功：" + new Gson().toJson(mWXhuifuBean) + TAG);
                isHuifuWXCallBack = true;
                ToastWithIconUtil.success("交易成功");
                setResult(100);
                presenter.getDatas(orderNum);
                break;
            // On failure both flags are cleared, so nothing is reloaded; unknown statuses leave
            // tracking armed with the callback marked, which also blocks a reload.
            case "0":
                Log.i("sye_http", "========小程序支付失败：" + new Gson().toJson(mWXhuifuBean) + TAG);
                isClickHuifuWX = false;
                isHuifuWXCallBack = false;
                ToastWithIconUtil.error("交易失败");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        // Coming back from the mini program with a payment armed but no callback still reloads the
        // order and reports result 100.
        if (isResume && isClickHuifuWX && !isHuifuWXCallBack) {
            Log.i("sye_http", "onResume（）点了系统返回：isResume--" + isResume + "点了小程序--" + isClickHuifuWX + "小程序有回调" + isHuifuWXCallBack);
            setResult(100);
            presenter.getDatas(orderNum);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    /**
     * 汇付的支付类型
     *
     * @param payType
     * @param payData
     */
    @Override
    public void huifuAliPaySuccess(String payType, String payData) {
        Log.i("sye_http", "即将调起支付宝回调");
        // AdaPay runs the payment with the server's payData and reports back through the callback
        // below.
        AdaPay.doPay(activity, payData, new PayCallback() {
            @Override
            public void onPayment(PayResult payResult) {
                Log.i("sye_http", new Gson().toJson(payResult));
                switch (payResult.getResultCode()) {
                    // Only "0000" counts as success, which sets the result and reloads; any other
                    // code just shows the returned message.
                    case "0000"://成功
                        ToastWithIconUtil.success(payResult.getResultMsg());
                        setResult(100);
                        presenter.getDatas(orderNum);
                        break;
                    default:
                        ToastWithIconUtil.error(payResult.getResultMsg());
                        break;
                }
            }
        });
    }

    /**
     * 将参数传给YimadaiActivity
     *
     * @param mYimadaiResultBean
     */
    @Override
    public void yimadaiPaySuccess(YimadaiResultBean mYimadaiResultBean) {
        // Request code 200 is matched in onActivityResult, where result 100 from YimadaiActivity
        // triggers a reload.
        startActivityForResult(new Intent(activity, YimadaiActivity.class).putExtra("yimadaiResultBean", mYimadaiResultBean), 200);

    }

    @Override
    protected void onDestroy() {
        // Open dialogs are dismissed before the window goes away; the EventBus subscriber is
        // removed after super.onDestroy.
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }
        if (choosePaymentTypeDialog != null) {
            choosePaymentTypeDialog.dismiss();
        }
        if (inputPwdDialog != null) {
            inputPwdDialog.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Log.i("sye_http", "onDestroy()---------" + TAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful re-login the order is loaded again. A Yimadai success also forwards
        // result 100 to this screen's caller.
        if (requestCode == ConstantValue.REQUEST_CODE_RELOGIN && resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS) {
            presenter.getDatas(orderNum);
        }else if (requestCode == 200 && resultCode == 100) {
            setResult(100);
            presenter.getDatas(orderNum);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXPayResultEvent event) {
        // Only a non-empty prepay id equal to currPayWXId is handled; a failed payment causes no
        // action.
        if (TextUtils.isEmpty(event.prepayId)) {
            return;
        }
        if (!event.prepayId.equals(currPayWXId)) {
            return;
        }

        if (event.result) {
            setResult(100);
            presenter.getDatas(orderNum);
        }

    }

    @Override
    public void operateSuccess() {
        // Reports 100 to the caller and closes the screen instead of reloading it.
        setResult(100);
        finish();
    }

}
