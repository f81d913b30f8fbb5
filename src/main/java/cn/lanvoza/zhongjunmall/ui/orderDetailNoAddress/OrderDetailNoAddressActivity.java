/*
 * Shows one order, looked up by the "orderNum" Intent extra, with its item list, amount rows
 * chosen by the "from" extra, and action buttons chosen by the order state. Button taps call the
 * presenter to cancel, confirm receipt or pay. Presenter results come back through the view
 * callbacks, which launch WeChat pay, a PayHtmlActivity page, a WeChat mini program, AdaPay or
 * YimadaiActivity. Each path that reports success sets result code 100 and calls
 * presenter.getDatas, so showDatas runs again. The mini-program path shares the flags
 * isClickHuifuWX and isHuifuWXCallBack between the payment dialog, the SmallProgressEvent handler
 * and onResume.
 */
package cn.lanvoza.zhongjunmall.ui.orderDetailNoAddress;

import android.app.Activity;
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
import cn.lanvoza.zhongjunmall.ui.orderDetailHaveAddress.OrderDetailAdapter;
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

/**
 * 无收货地址的订单详情页面
 * 1、含有商品信息
 * 2、含有订单金额信息
 */
@Layout(R.layout.activity_order_detail_no_address)
public class OrderDetailNoAddressActivity extends BaseActivity<OrderDetailNoAddressPressenter> implements OrderDetailNoAddressView {
    /**
     * Appended to the mini-program result logs and the onDestroy log.
     */
    public static String TAG = "OrderDetailNoAddressActivity";
    @BindView(R.id.layout_order_state)
    LinearLayout layoutOrderState;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.lv_for_scrollview)
    ListViewForScrollView lvForScrollview;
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
    @BindView(R.id.layout_include_button)
    LinearLayout layoutIncludeButton;
    @BindView(R.id.btn_logistic)
    Button btnLogistic;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.btn_remind)
    Button btnRemind;
    /**
     * Backing list handed to mAdapter in initView; showDatas refills this same instance, so
     * notifyDataSetChanged is enough to redraw.
     */
    private List<OrderDetailBean.OpArrayBean> opArrayBeans = new ArrayList<>();
    private OrderDetailAdapter mAdapter;
    private ClipboardManager clipboardManager;
    /**
     * Latest order passed to showDatas; the pay button reads its amount and order type from here.
     */
    private OrderDetailBean mOrderDetailBean;
    private String paymentId;//当前支付方式ID
    private String orderNum;//订单号
    /**
     * Chooses which amount rows showDatas fills; the values it matches are "retailReplace",
     * "retailExchange" and "wholesaleReplace".
     */
    private String from;//从哪里过来
    /**
     * Prepay id of the last WeChat pay request sent; onEvent(WXPayResultEvent) ignores results
     * carrying any other id.
     */
    private String currPayWXId;
    /**
     * True between onResume and onPause.
     */
    private boolean isResume = false;
    private DeleteDialog deleteDialog;
    private ChoosePaymentTypeDialog choosePaymentTypeDialog;
    private InputPwdDialog inputPwdDialog;
    /**
     * Kept only so the mini-program result handler can log it.
     */
    private WXhuifuBean mWXhuifuBean;
    private boolean isClickHuifuWX = false;//是否选择了汇付微信支付，只有选择了，小程序回调才有效
    /**
     * Becomes true once a mini-program result arrives for the current attempt; onResume reloads
     * only while it is still false.
     */
    private boolean isHuifuWXCallBack = false;

    @Override
    public OrderDetailNoAddressPressenter initPresenter() {
        return new OrderDetailNoAddressPressenter();
    }


    @Override
    public void initView() {
        setTitle2("订单详情", 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);
        clipboardManager = (ClipboardManager) getSystemService(Activity.CLIPBOARD_SERVICE);
        // showDatas switches on this string, so the launching Intent is expected to supply it.
        from = getIntent().getStringExtra("from");
        orderNum = getIntent().getStringExtra("orderNum");
        // The adapter shares opArrayBeans, so later changes to the list reach the ListView without
        // creating a new adapter.
        mAdapter = new OrderDetailAdapter(activity, opArrayBeans);
        lvForScrollview.setAdapter(mAdapter);

    }

    @Override
    public void initData() {
        // Without an order number nothing is requested, and the page keeps its inflated layout.
        if (!TextUtils.isEmpty(orderNum)) {
            presenter.getDatas(orderNum);
        }
        // greenrobot EventBus throws if the same subscriber registers twice, so registration only
        // happens when it has not happened yet.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void showDatas(OrderDetailBean mOrderDetailBean) {
        // Each load clears the mini-program selection, so later SmallProgressEvents are ignored
        // until the user picks payment id 34 again.
        isClickHuifuWX = false;
        this.mOrderDetailBean = mOrderDetailBean;
        // A null or empty item list leaves the previously shown items in place.
        if (this.mOrderDetailBean.getOpArray() != null && this.mOrderDetailBean.getOpArray().size() > 0) {
            opArrayBeans.clear();
            opArrayBeans.addAll(this.mOrderDetailBean.getOpArray());
            mAdapter.notifyDataSetChanged();
        }
        // Only the buttons for the matching state are made visible. For example, 610 shows cancel
        // and pay, 612 shows logistics and confirm, and 611 or 614 hides the whole button bar. Any
        // other state leaves the bar as inflated.
        switch (this.mOrderDetailBean.getOrderState()) {
            case 610://待支付
                btnCancel.setVisibility(View.VISIBLE);
                btnPay.setVisibility(View.VISIBLE);
                break;
            case 611://已经取消
                layoutIncludeButton.setVisibility(View.GONE);
                break;
            case 612://待发货
                btnLogistic.setVisibility(View.VISIBLE);
                btnConfirm.setVisibility(View.VISIBLE);
                break;
            case 614://已经完成
                layoutIncludeButton.setVisibility(View.GONE);
                break;
        }

        // The state header is hidden for every order.
        layoutOrderState.setVisibility(View.GONE);
        tvOrderNum.setText(this.mOrderDetailBean.getOrderNum());
        tvOrderType.setText(this.mOrderDetailBean.getOrderTypeMsg());
        tvPayTime.setText(this.mOrderDetailBean.getPayTime());
        // For example, "retailReplace" puts the goods price in min1, the order total in max1, and
        // the quota and barter amounts in red in max2 and max3. "wholesaleReplace" hides min1 and
        // shows only the barter amount in max1. An unmatched value leaves the rows as inflated.
        switch (from) {
            case "retailReplace":
                // The last argument of priceWithIcon is a size; the min row uses 12 and the total
                // row 15.
                tvMin1Value.setText(PriceShowUtils.priceWithIcon(this.mOrderDetailBean.getGoodsPrice(), "", 12));

                layoutMax1.setVisibility(View.VISIBLE);
                tvMax1Title.setText("订单总价");
                tvMax1Value.setText(PriceShowUtils.priceWithIcon(this.mOrderDetailBean.getOrderAmount(), "", 15));

                layoutMax2.setVisibility(View.VISIBLE);
                tvMax2Title.setText("赠送额度");
                // Shown as a plain formatted number, without the price icon used for the totals
                // above.
                tvMax2Value.setText(NumberUtil.formatDecimal(this.mOrderDetailBean.getOrderquota()));
                tvMax2Value.setTextColor(Color.parseColor("#EF4028"));

                layoutMax3.setVisibility(View.VISIBLE);
                tvMax3Title.setText("产生置换积分");
                tvMax3Value.setText(NumberUtil.formatDecimal(this.mOrderDetailBean.getOrderBarter()));
                tvMax3Value.setTextColor(Color.parseColor("#EF4028"));
                break;
            case "retailExchange":
                tvMin1Value.setText(PriceShowUtils.priceWithIcon(this.mOrderDetailBean.getGoodsPrice(), "", 12));

                layoutMax1.setVisibility(View.VISIBLE);
                tvMax1Title.setText("订单总价");
                tvMax1Value.setText(PriceShowUtils.priceWithIcon(this.mOrderDetailBean.getOrderAmount(), "", 15));

                layoutMax2.setVisibility(View.VISIBLE);
                tvMax2Title.setText("兑换消费额度");
                // The exchange variant fills only max1 and max2, so max3 keeps its inflated
                // visibility.
                tvMax2Value.setText(NumberUtil.formatDecimal(this.mOrderDetailBean.getOrderConvert()));
                tvMax2Value.setTextColor(Color.parseColor("#EF4028"));
                break;
            case "wholesaleReplace":
                layoutMin1.setVisibility(View.GONE);

                layoutMax1.setVisibility(View.VISIBLE);
                tvMax1Title.setText("产生置换积分");
                tvMax1Value.setText(NumberUtil.formatDecimal(this.mOrderDetailBean.getOrderBarter()));
                // The size is set directly here because this row shows a plain number instead of
                // going through priceWithIcon.
                tvMax1Value.setTextSize(15);
                tvMax1Value.setTextColor(Color.parseColor("#EF4028"));
                break;
        }
    }

    /**
     * One handler covers all six clickable views; the trailing numbers on the cases are the order
     * states in which showDatas reveals each button.
     */
    @OnClick({R.id.tv_copy, R.id.btn_remind, R.id.btn_logistic, R.id.btn_confirm, R.id.btn_cancel, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                // Copies the text showDatas set, not the orderNum extra, though both normally hold
                // the same order.
                clipboardManager.setText(tvOrderNum.getText());
                ToastWithIconUtil.success("复制成功");
                break;
            case R.id.btn_remind://610

                // Only shows a toast; no request is sent.
                ToastWithIconUtil.success("提醒成功");
                break;
            case R.id.btn_logistic://612
                startActivity(new Intent(activity, LogisticsPackageActivity.class).putExtra("orderNum",orderNum));
                break;
            case R.id.btn_confirm://612
                // Any earlier confirmation is dismissed and dropped first, so at most one is on
                // screen and the field always points at the live dialog.
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                    deleteDialog = null;
                }
                deleteDialog = new DeleteDialog(activity, "确认已经收到商品了吗？", "", "确认", new DeleteDialog.onBtnDelete() {
                    @Override
                    public void clickDelete() {
                        // Runs only when the user taps the confirm button of the dialog;
                        // cancelling does nothing.
                        presenter.confirmReceived(orderNum);
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                deleteDialog.show();
                break;
            case R.id.btn_cancel://610
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                    deleteDialog = null;
                }
                deleteDialog = new DeleteDialog(activity, "确定取消订单吗？", "", "确定", new DeleteDialog.onBtnDelete() {
                    @Override
                    public void clickDelete() {
                        presenter.cancelOrder(orderNum);
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                deleteDialog.show();
                break;
            case R.id.btn_pay://610
                // A new dialog is built on each tap, using the current order's formatted amount
                // and order type.
                choosePaymentTypeDialog = new ChoosePaymentTypeDialog(activity, NumberUtil.formatDecimal(mOrderDetailBean.getOrderAmount()), mOrderDetailBean.getOrderType(), new ChoosePaymentTypeDialog.OnButtonClick() {
                    @Override
                    public void onPayNowClick(PersRechargeBean bean) {
                        paymentId = bean.getPayId() + "";
                        // Id 34 starts a mini-program attempt. Resetting isHuifuWXCallBack means a
                        // callback from an earlier attempt does not count. Any other id clears
                        // isClickHuifuWX, so stray mini-program events are ignored.
                        if ("34".equals(paymentId)) {
                            isClickHuifuWX = true;
                            isHuifuWXCallBack = false;
                        } else {
                            isClickHuifuWX = false;
                        }
                        switch (paymentId) {
                            case "24"://支付宝
                                ToastWithIconUtil.error("支付宝");
                                break;
                            case "22"://余额支付，需要支付密码
                                // If the user already has a pay password, the entered password is
                                // passed to toPay; otherwise the user is sent to set one, and no
                                // payment is requested.
                                if (UserInfoManager.getUserInfo().isPayPwd()) {
                                    inputPwdDialog = new InputPwdDialog(activity, new InputPwdDialog.OnPayAfter() {
                                        @Override
                                        public void onPaySucess(String s) {
                                            presenter.toPay(orderNum, paymentId, s);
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
                            // These ids go to the presenter with an empty password, since no
                            // password dialog is shown for them.
                            case "25":
                            case "26"://环迅
                            case "28"://杉德快捷
                            case "29"://杉德收银台
                            case "34"://微信汇付收银台
                            case "35":
                            case "36":
                                presenter.toPay(orderNum, paymentId, "");
                                break;
                        }
                        // Dismissed after every choice, including id 24, which only shows a toast,
                        // and any unmatched id, which sends nothing.
                        choosePaymentTypeDialog.dismiss();
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
                choosePaymentTypeDialog.show();
                break;
        }
    }


    /**
     * 获取微信支付参数成功后调起微信支付
     *
     * @param bean 微信支付参数
     */
    @Override
    public void getWXParamsSuccess(WXPayBean bean) {
        // Without a prepay id no request is sent to WeChat.
        if (!TextUtils.isEmpty(bean.getPrepay_id())) {
            IWXAPI	mWeixinAPI = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
            mWeixinAPI.registerApp("YOUR_WX_APP_ID");
            try {
                PayReq request = new PayReq();
                request.appId = "YOUR_WX_APP_ID";
                request.packageValue = "Sign=WXPay";
                request.sign = bean.getPaySign();
                request.partnerId = bean.getPartnerid();
                // The id is stored both here and in WXPayEntryActivity.prepayId so the later
                // result event can be matched to this request.
                currPayWXId = bean.getPrepay_id();//跳转回调需要动态记录这个变量
                WXPayEntryActivity.prepayId = currPayWXId;
                request.prepayId = currPayWXId;
                request.nonceStr = bean.getNonceStr();
                request.timeStamp = bean.getTimeStamp();
                // The payment outcome is handled later in onEvent(WXPayResultEvent), not here.
                mWeixinAPI.sendReq(request);

            } catch (Exception e) {
                // Any failure while building or sending the request is logged and shown as a
                // toast.
                Log.e("sye_pay", "异常：" + e.getMessage());
                ToastWithIconUtil.error("异常：" + e.getMessage());
            }
        }
    }

    /**
     * @param paymentId 支付方式id
     * @param url       支付跳转url
     */
    @Override
    public void getShandePaySuccess(String paymentId, String url) {
        // Only ids 26, 28 and 29 open PayHtmlActivity, each with its own title; any other id is
        // ignored.
        switch (paymentId) {
            case "26"://环迅
                startActivity(new Intent(activity, PayHtmlActivity.class).putExtra("title", "环迅快捷支付").putExtra("url", url));
                break;
            case "28"://杉德快捷
                startActivity(new Intent(activity, PayHtmlActivity.class).putExtra("title", "杉德快捷支付").putExtra("url", url));
                break;
            case "29"://杉德收银台
                startActivity(new Intent(activity, PayHtmlActivity.class).putExtra("title", "杉德收银台支付").putExtra("url", url));
                break;
        }
    }


    /**
     * 汇付微信接口
     *
     * @param bean
     */
    @Override
    public void huifuWXPaySuccess(WXhuifuBean bean) {
        this.mWXhuifuBean = bean;
        String str_Path;
        // The order number takes priority; when it is empty, the applyId is sent instead. For
        // example, orderNum "A1" with payPrice 10 gives
        // "/pages/pay/main?orderNum=A1&payPrice=10&isDebug=0&token=" followed by the stored
        // sessionId, or "" when none is stored.
        if (this.mWXhuifuBean.getOrderNum() != null && !TextUtils.isEmpty(this.mWXhuifuBean.getOrderNum())) {
            str_Path = "/pages/pay/main?" + "orderNum=" + this.mWXhuifuBean.getOrderNum() + "&payPrice=" + this.mWXhuifuBean.getPayPrice() + "&isDebug=0"+"&token="+SharedPrefrencesUtils.getShardPreferenceValue("sessionId", "");
        } else {
            str_Path = "/pages/pay/main?" + "applyId=" + this.mWXhuifuBean.getApplyId() + "&payPrice=" + this.mWXhuifuBean.getPayPrice() + "&isDebug=0"+"&token="+SharedPrefrencesUtils.getShardPreferenceValue("sessionId", "");
        }
        // 日志中不输出token
        Log.i("sye_http", "========小程序请求地址path：" + str_Path.substring(0, str_Path.indexOf("&token=")));
        final IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");//要到微信开放平台注册自己APP才唤醒的了小程序
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
        req.path = str_Path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // In the WeChat SDK, 0 selects the release build of the mini program.
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版

        api.sendReq(req);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SmallProgressEvent SmallProgressEvent) {
        // Events without a result bean are dropped.
        if (SmallProgressEvent.bean == null) {
            return;
        }
        // Results only count while the current attempt chose id 34; otherwise the event is
        // dropped.
        if (isClickHuifuWX) {
            // Set before the status check, so any result except "0" keeps onResume from reloading
            // the order again.
            isHuifuWXCallBack = true;
            switch (SmallProgressEvent.bean.getStatus()) {
                case "1"://0支付失败 1支付成功
                    Log.i("sye_http", "========小程序支付成功：" + new Gson().toJson(this.mWXhuifuBean) + TAG);
                    isHuifuWXCallBack = true;
                    ToastWithIconUtil.success("交易成功");
                    // Result 100 tells the starting activity that the order changed; the page then
                    // reloads its own data.
                    setResult(100);
                    presenter.getDatas(orderNum);
                    break;
                case "0"://0支付失败 1支付成功
                    Log.i("sye_http", "========小程序支付失败：" + new Gson().toJson(this.mWXhuifuBean) + TAG);
                    // A failure clears both flags, so neither onResume nor later events react
                    // until a new id 34 attempt starts.
                    isHuifuWXCallBack = false;
                    isClickHuifuWX = false;
                    ToastWithIconUtil.error("交易失败");
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        // isResume is always true here, so this depends on the two flags. It reloads when the user
        // chose the mini program and returned without a result, for example by pressing system
        // back. When the reload arrives, showDatas clears isClickHuifuWX, which stops further
        // reloads.
        if (isResume && isClickHuifuWX && !isHuifuWXCallBack) {
            Log.i("sye_http", "onResume（）点了系统返回：isResume--" + isResume + "点了小程序--" + isClickHuifuWX + "小程序有回调" + isHuifuWXCallBack);
            setResult(100);
            presenter.getDatas(orderNum);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on pause so the flag only holds while the page is in the foreground.
        isResume = false;
    }

    /**
     * @param paymentId 支付方式
     * @param json      支付宝需要调起的json
     */
    @Override
    public void huifuAliPaySuccess(String paymentId, String json) {
        Log.i("sye_http", "即将调起支付宝回调");
        // Hands the JSON from the presenter to AdaPay. Result code "0000" counts as success and
        // sets 100 before reloading; every other code only shows the returned message.
        AdaPay.doPay(activity, json, new PayCallback() {
            @Override
            public void onPayment(PayResult result) {
                Log.i("sye_http", new Gson().toJson(result));
                switch (result.getResultCode()) {
                    case "0000":
                        ToastWithIconUtil.success(result.getResultMsg());
                        setResult(100);
                        presenter.getDatas(orderNum);
                        break;
                    default:
                        ToastWithIconUtil.error(result.getResultMsg());
                        break;
                }
            }
        });
    }

    @Override
    public void yimadaiPaySuccess(YimadaiResultBean bean) {
        Intent i = new Intent(activity, YimadaiActivity.class);
        i.putExtra("yimadaiResultBean", bean);
        // Request code 200 is what onActivityResult checks before reloading.
        startActivityForResult(i, 200);
    }


    @Override
    protected void onDestroy() {
        // Open dialogs are dismissed so none stays attached to a window that is being destroyed.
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
        // Matches the registration in initData, so events stop reaching this page once it is gone.
        EventBus.getDefault().unregister(this);
        Log.i("sye_http", "onDestroy()---------" + TAG);
    }

    /**
     * 被启动的act返回后刷新订单数据
     *
     * @param requestCode 区分返回act的code
     * @param resultCode  被启动act中setResult()设置的code
     * @param data        返回的意图
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on two cases only: a successful relogin, or YimadaiActivity (request 200)
        // returning 100. The second case also passes 100 on to this page's caller. All other
        // results are ignored.
        if (requestCode == ConstantValue.REQUEST_CODE_RELOGIN && resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS) {
            presenter.getDatas(orderNum);//获取订单数据
        }else if (requestCode == 200 && resultCode == 100) {//易码代返回
            setResult(100);
            presenter.getDatas(orderNum);//获取订单数据
        }
    }

    /**
     * 微信支付结果回调，prepayId与当前支付一致且支付成功时刷新订单数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXPayResultEvent event) {
        // Empty or mismatched prepay ids are ignored, so a result for a different payment never
        // refreshes this page; a failed result also leaves the page as it is.
        if (TextUtils.isEmpty(event.prepayId)) {
            return;
        } else if (!event.prepayId.equals(currPayWXId)) {
            return;
        }
        if (event.result) {
            setResult(100);
            presenter.getDatas(orderNum);//获取订单数据
        }
    }

    @Override
    public void operateSuccess() {
        // Unlike the payment paths, which reload in place, this sets 100 and closes the page.
        setResult(100);
        finish();
    }
}
