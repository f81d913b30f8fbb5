/*
 * Confirm-order screen for buying one wholesale-market item. It takes the item bean from the
 * launching intent and the user's quota strings, recomputes total price and needed quota whenever
 * the count text changes, and enables or disables the plus and submit buttons and the
 * priority-quota checkbox from those numbers. Submit opens a payment chooser, and the chosen pay
 * id decides the presenter call. The presenter answers through the view callbacks, each of which
 * starts an outside payment flow or opens the success screen. EventBus events, an AdaPay callback,
 * status queries from onResume or a dialog, and onActivityResult report outcomes, and the boolean
 * flags record which flow is pending.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleMarket.wholesaleMarketConfirmOrder;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.WXPayBean;
import cn.lanvoza.zhongjunmall.bean.WXhuifuBean;
import cn.lanvoza.zhongjunmall.bean.YimadaiResultBean;
import cn.lanvoza.zhongjunmall.bean.response.PersRechargeBean;
import cn.lanvoza.zhongjunmall.bean.response.WholesaleMarketDetailBean;
import cn.lanvoza.zhongjunmall.custom.CircleTransformation;
import cn.lanvoza.zhongjunmall.dialog.ChoosePaymentTypeDialog;
import cn.lanvoza.zhongjunmall.dialog.InputPwdDialog;
import cn.lanvoza.zhongjunmall.dialog.ModifyCountDefaultMinDialog;
import cn.lanvoza.zhongjunmall.dialog.PaySureDialog;
import cn.lanvoza.zhongjunmall.dialog.RealNameAuthDailog;
import cn.lanvoza.zhongjunmall.eventbus.SmallProgressEvent;
import cn.lanvoza.zhongjunmall.eventbus.WXPayResultEvent;
import cn.lanvoza.zhongjunmall.ui.b_retail.RetailBuySuccessActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager.SetPayPwdActivity;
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
import com.squareup.picasso.Picasso;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NumberUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter comes from initPresenter and is reached through the inherited presenter field.
 * ButterKnife injects the BindView fields and routes clicks to onClick.
 */
@Layout(R.layout.activity_wholesale_market_confirm_order)
public class WholesaleMarketConfirmOrderActivity extends BaseActivity<WholesaleMarketConfirmOrderPresenter> implements WholesaleMarketConfirmOrderView {

    public static String TAG = "WholesaleMarketConfirmOrderActivity";

    /**
     * Used three ways for app pay: to create the IWXAPI, to register it, and as PayReq.appId. The
     * mini-program launch uses it only to create the API.
     */
    private static final String APP_ID = "WECHAT_APP_ID_PLACEHOLDER";

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_buy_count)
    TextView tvBuyCount;
    @BindView(R.id.tv_first_amount)
    TextView tvFirstAmount;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_first_not_enough)
    TextView tvFirstNotEnough;
    @BindView(R.id.layout_first)
    LinearLayout layoutFirst;
    @BindView(R.id.btn_submit_and_pay)
    Button btnSubmitAndPay;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    /**
     * Read from the intent extra "bean" in initView. It supplies unit price, per-unit wholesale
     * quota, goods id, image, name and the activity purchase limit used by the count buttons.
     */
    private WholesaleMarketDetailBean mMarketDetailBean; //去结算的类
    @BindView(R.id.ibtn_plus)
    ImageButton ibtnPlus;
    @BindView(R.id.tv_quota_not_enough)
    TextView tvQuotaNotEnough;
    @BindView(R.id.tv_need_quota)
    TextView tvNeedQuota;

    private ChoosePaymentTypeDialog dialog;
    private PaySureDialog paySureDialog;

    /**
     * Mirrors the count shown in tvBuyCount. Reduce keeps it at 1 or more, and for activity items
     * plus caps it at getActivityCount().
     */
    private int buyCount = 1;
    private int stockCount = 10;

    private InputPwdDialog inputPwdDialog;
    private ModifyCountDefaultMinDialog modifyCountDefaultMinDialog;
    /**
     * Pay id of the option chosen in the payment dialog, kept as a string. "34" also switches on
     * the mini-program tracking flag.
     */
    private String paymentId;
    /**
     * Per-unit wholesale quota times the current count. For example, quota 20 and count 3 give 60,
     * which is compared with useableQuota and firstAmount.
     */
    private double needQouta;
    /**
     * Both quota values are kept as the strings from the user info and parsed with
     * NumberUtil.parseDouble at every comparison.
     */
    private String useableQuota = "";
    private String firstAmount = "";
    private double totalPrice;
    /**
     * Prepay id of the app-pay request sent last. A WXPayResultEvent is acted on only when its
     * prepayId equals this value.
     */
    private String currPayWXId;//微信支付的prepayid
    @BindView(R.id.tv_usable_quota)
    TextView tvUsableQuota;

    private RealNameAuthDailog mRealNameAuthDailog;

    /**
     * Set by each payment callback before the outside flow starts. Every later success path
     * forwards it to the success screen as "showContents".
     */
    private String[] mWXPaySuccessShowContents = new String[]{};//微信支付成功后要显示下边的内容
    private WXhuifuBean mWXhuifuBean;

    /**
     * True between onResume and onPause. Success handlers open the success screen right away only
     * while it is true; otherwise onResume opens it from the success flags.
     */
    private boolean isResume = false;
    private boolean isHuiFuAliPaySuccess = false; //汇付AliPay支付成功
    private boolean isHuiFuWXPaySuccess = false; //汇付微信支付成功
    /**
     * Set when pay id "34" is chosen. The failed branches of the mini-program event and of the
     * status query clear it.
     */
    private boolean isClickHuifuWX = false; //是否点击了汇付微信支付
    /**
     * Set by the mini-program result event. While the click flag is set and this is still false,
     * each resume queries the order status.
     */
    private boolean isHuifuWXCallBack = false; //是否微信小程序支付已经有了回调

    @Override
    public WholesaleMarketConfirmOrderPresenter initPresenter() {
        return new WholesaleMarketConfirmOrderPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;

        // Returning from the mini program with no result event yet triggers a status query. A
        // success already recorded by the mini program or AdaPay opens the success screen instead.
        if(isResume){
            if(isClickHuifuWX && !isHuifuWXCallBack && mWXhuifuBean != null){ //点了汇付微信支付并且小程序无回调
                Log.i("sye_http","onResume（）点了系统返回：isResume--"+isResume+"点了小程序--"+isClickHuifuWX+"小程序有回调"+isHuifuWXCallBack);
                // Passing false as the last argument makes a "failed" result in
                // onSearchOrderStatus clear the flags without finishing the screen.
                presenter.searchOrderStatus("1",mWXhuifuBean.getApplyId(),false);
            }else if(isHuiFuAliPaySuccess || isHuiFuWXPaySuccess){ //汇付支付成功
                Log.i("sye_http","onResume()跳转跳转了");
                startActivityForResult(new Intent(activity, RetailBuySuccessActivity.class).putExtra("from", "wholesaleConfirm").putExtra("showContents", mWXPaySuccessShowContents), 200);
            }
        }
        // Runs on every resume. If isOnlyRealName() is false, the real-name dialog is created once
        // and shown again each time; otherwise an existing dialog gets realOver().
        if (UserInfoManager.isOnlyRealName()) {
            if (mRealNameAuthDailog != null) {
                mRealNameAuthDailog.realOver();
            }
        } else {
            if (mRealNameAuthDailog == null) {
                mRealNameAuthDailog = new RealNameAuthDailog(this);
            }
            mRealNameAuthDailog.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    public void initView() {
        setTitle2("确认订单", 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);


        // The bean extra is cast without a type check, and later code dereferences it.
        mMarketDetailBean = (WholesaleMarketDetailBean) getIntent().getSerializableExtra("bean");

        useableQuota = UserInfoManager.getUserInfo().getQuota();
        firstAmount = UserInfoManager.getUserInfo().getFirstAmount();

        tvUsableQuota.setText(PriceShowUtils.linkTwoColorStrSameSize("额度", "(可用额度：" + useableQuota + ")", Color.parseColor("#999999")));
        // Starting value for a count of 1: the quota goes through a string and back to a double.
        // tvTotalPrice likewise starts at one unit's price.
        needQouta = NumberUtil.parseDouble(mMarketDetailBean.getWholesaleQuota() + "");
        tvNeedQuota.setText(NumberUtil.formatDecimal(needQouta));
        totalPrice = mMarketDetailBean.getPrice();
        tvTotalPrice.setText(NumberUtil.formatDecimal(mMarketDetailBean.getPrice()));
        // Same gate the text watcher applies, here for one unit. For example, a per-unit quota of
        // 20 against usable "15" disables plus and submit and shows the not-enough hint.
        if (NumberUtil.parseDouble(mMarketDetailBean.getWholesaleQuota() + "") > NumberUtil.parseDouble(useableQuota)) {
            tvQuotaNotEnough.setVisibility(View.VISIBLE);
            ibtnPlus.setEnabled(false);
            btnSubmitAndPay.setEnabled(false);
            btnSubmitAndPay.setTextColor(getResources().getColor(R.color.black9));
            btnSubmitAndPay.setBackgroundColor(getResources().getColor(R.color.split_line));
        } else {
            tvQuotaNotEnough.setVisibility(View.GONE);
            ibtnPlus.setEnabled(true);
            btnSubmitAndPay.setEnabled(true);
            btnSubmitAndPay.setTextColor(getResources().getColor(R.color.white));
            btnSubmitAndPay.setBackgroundColor(getResources().getColor(R.color.orange));
        }

        // The priority-quota row is shown only when firstAmount parses above 0.
        if (NumberUtil.parseDouble(firstAmount) > 0) {
            layoutFirst.setVisibility(View.VISIBLE);
            tvFirstAmount.setText(PriceShowUtils.linkTwoColorStrSameSize("使用优先额度 ", "（可用：" + firstAmount + "）", Color.parseColor("#999999")));
        } else {
            layoutFirst.setVisibility(View.GONE);
        }
        // Plus, reduce and the count dialog all change only the text. This watcher is therefore
        // the single place where totals, needed quota and the button states follow a count change.
        tvBuyCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count comes from the new text through parseInt. For example, unit price 50
                // and text "3" give a total of 150.
                totalPrice = mMarketDetailBean.getPrice()*NumberUtil.parseInt(s.toString());
                tvTotalPrice.setText(NumberUtil.formatDecimal(totalPrice));
                needQouta = mMarketDetailBean.getWholesaleQuota()*NumberUtil.parseInt(s.toString());
                tvNeedQuota.setText(NumberUtil.formatDecimal(needQouta + ""));

                // Once the needed quota exceeds usable quota, plus and submit are disabled, but
                // reduce stays active. Lowering the count re-enables them.
                if (needQouta > NumberUtil.parseDouble(useableQuota)) {
                    tvQuotaNotEnough.setVisibility(View.VISIBLE);
                    ibtnPlus.setEnabled(false);
                    btnSubmitAndPay.setEnabled(false);
                    btnSubmitAndPay.setTextColor(getResources().getColor(R.color.black9));
                    btnSubmitAndPay.setBackgroundColor(getResources().getColor(R.color.split_line));
                } else {
                    tvQuotaNotEnough.setVisibility(View.GONE);
                    ibtnPlus.setEnabled(true);
                    btnSubmitAndPay.setEnabled(true);
                    btnSubmitAndPay.setTextColor(getResources().getColor(R.color.white));
                    btnSubmitAndPay.setBackgroundColor(getResources().getColor(R.color.orange));
                }

                // A checked priority box that no longer covers the needed quota is unchecked. For
                // example, firstAmount "50" and a need of 60 show the hint and clear the box.
                if (cbAgree.isChecked() && needQouta > NumberUtil.parseDouble(firstAmount)) {
                    tvFirstNotEnough.setVisibility(View.VISIBLE);
                    cbAgree.setChecked(false);
                } else {
                    tvFirstNotEnough.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Rejects checking the box when firstAmount cannot cover the needed quota. The inner
        // setChecked(false) re-enters this listener with isChecked false, which does nothing.
        cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked && needQouta > NumberUtil.parseDouble(firstAmount)) {
                tvFirstNotEnough.setVisibility(View.VISIBLE);
                ToastWithIconUtil.error("优先额度不足");
                cbAgree.setChecked(false);
            }
        });
    }

    @Override
    public void initData() {
        //商品数据
        if (mMarketDetailBean != null) {
            // An empty image URL loads the default drawable directly. Both branches round the
            // corners by 10 through CircleTransformation.
            if (!TextUtils.isEmpty(mMarketDetailBean.getGoodsImage())) {
                Picasso
                        .get()
                        .load(mMarketDetailBean.getGoodsImage())
                        .placeholder(R.drawable.ic_default_pro)
                        .error(R.drawable.ic_default_pro)
                        .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL))
                        .into(ivImg);
            } else {
                Picasso
                        .get()
                        .load(R.drawable.ic_default_pro)
                        .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL))
                        .into(ivImg);
            }
            tvProName.setText(mMarketDetailBean.getGoodsName());
            // The price label joins the unit price and a "+" followed by the formatted per-unit
            // quota.
            tvPrice.setText(PriceShowUtils.priceWithIcon(mMarketDetailBean.getPrice() + "", "+" + NumberUtil.formatDecimal(mMarketDetailBean.getWholesaleQuota() + ""), 18));
        }
        // Checking first avoids registering twice if initData runs again, since EventBus rejects a
        // duplicate registration. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @OnClick({R.id.btn_submit_and_pay, R.id.ibtn_reduce, R.id.ibtn_plus, R.id.tv_buy_count})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_and_pay:
                Log.i("sye_http", "传给后台的：" + cbAgree.isChecked());
                // The chooser gets the current total as a string. Only onPayNowClick acts; cancel
                // does nothing.
                dialog = new ChoosePaymentTypeDialog(activity, totalPrice + "", 315, new ChoosePaymentTypeDialog.OnButtonClick() {
                    @Override
                    public void onPayNowClick(PersRechargeBean bean) {
                        paymentId = bean.getPayId() + "";


                        // Only id "34" marks the mini-program flow. Any other choice clears the
                        // flag, so a later resume will not start a status query for an earlier
                        // attempt.
                        if("34".equals(paymentId)){
                            isClickHuifuWX = true;
                        }else {
                            isClickHuifuWX = false;
                        }

                        // Id "22" needs a payment password. If one is set, the password dialog
                        // submits with it; if not, SetPayPwdActivity opens and nothing is
                        // submitted. Id "24" only shows a toast, the listed ids submit with an
                        // empty password, and any other id is ignored.
                        switch (paymentId) {
                            case "22":
                                if (UserInfoManager.getUserInfo().isPayPwd()) {
                                    inputPwdDialog = new InputPwdDialog(activity, new InputPwdDialog.OnPayAfter() {
                                        @Override
                                        public void onPaySucess(String pwd) {
                                            // The count sent is the trimmed text of tvBuyCount,
                                            // and the first argument is the priority-quota
                                            // checkbox state.
                                            presenter.submitOrder(cbAgree.isChecked(), mMarketDetailBean.getGoodsID(), tvBuyCount.getText().toString().trim(), paymentId, pwd);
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
                            case "24":
                                ToastWithIconUtil.error("支付宝");
                                break;
                            case "25":
                            case "26":
                            case "28":
                            case "29":
                            case "34":
                            case "35":
                            case "36":
                                presenter.submitOrder(cbAgree.isChecked(), mMarketDetailBean.getGoodsID(), tvBuyCount.getText().toString().trim(), paymentId, "");
                                break;
                            default:
                                break;
                        }

                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
                dialog.show();
                break;
            case R.id.ibtn_plus:
                // Items that are not activity items have no cap here. The quota gate in the
                // watcher disables plus once the need exceeds usable quota.
                buyCount++;
                if (mMarketDetailBean.isActivity()) {
                    if (buyCount > NumberUtil.parseInt(mMarketDetailBean.getActivityCount())) {
                        buyCount = NumberUtil.parseInt(mMarketDetailBean.getActivityCount());
                        ToastWithIconUtil.error("超出可批发数量");
                    }
                }
                tvBuyCount.setText(buyCount + "");
                break;
            case R.id.ibtn_reduce:
                buyCount--;
                if (buyCount < 1) {
                    buyCount = 1;
                }
                tvBuyCount.setText(buyCount + "");
                break;
            case R.id.tv_buy_count:
                // maxCount stays 0 for items that are not activity items, and the dialog receives
                // that value.
                int currentCount = NumberUtil.parseInt(tvBuyCount.getText().toString().trim());
                int maxCount = 0;   //默认
                if (mMarketDetailBean.isActivity())
                    maxCount = NumberUtil.parseInt(mMarketDetailBean.getActivityCount());
                modifyCountDefaultMinDialog = new ModifyCountDefaultMinDialog(activity, "修改批发数量", maxCount, currentCount, new ModifyCountDefaultMinDialog.onModifyInputCount() {
                    @Override
                    public void modifyInputCount(int count) {
                        // Setting the text runs the watcher, which recomputes totals for the count
                        // chosen in the dialog.
                        buyCount = count;
                        tvBuyCount.setText(buyCount + "");
                    }
                });
                modifyCountDefaultMinDialog.show();
                break;
        }
    }

    @Override
    public void submitOrderSuccess(String[] showContents) {
        Intent intent1 = new Intent(activity, RetailBuySuccessActivity.class).putExtra("from", "wholesaleConfirm").putExtra("showContents", showContents);
        startActivityForResult(intent1, 200);
    }

    @Override
    public void getWXParamsSuccess(WXPayBean bean, String[] showContents) {
        // An empty prepay id means no payment request is sent at all.
        if (!TextUtils.isEmpty(bean.getPrepay_id())) {
            mWXPaySuccessShowContents = showContents; //记下来微信支付成功后显示的内容方便继续传下一个页面
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, APP_ID);
            iwxapi.registerApp(APP_ID);
            try {
                PayReq req = new PayReq();
                req.appId = APP_ID;
                req.packageValue = "Sign=WXPay";
                req.sign = bean.getPaySign();
                req.partnerId = bean.getPartnerid();
                currPayWXId = bean.getPrepay_id();
                // The prepay id is also stored in a static field of WXPayEntryActivity, so the
                // WXPayResultEvent posted later can carry it back for matching.
                WXPayEntryActivity.prepayId = currPayWXId;
                req.prepayId = currPayWXId;
                req.nonceStr = bean.getNonceStr();
                req.timeStamp = bean.getTimeStamp();
                iwxapi.sendReq(req);
            } catch (Exception e) {
                Log.e("sye_pay", "异常：" + e.getMessage());
                ToastWithIconUtil.error("异常：" + e.getMessage());
            }
        }
    }

    @Override
    public void getShandePaySuccess(String payType, String str) {
        // Ids "26", "28" and "29" open the returned URL in PayHtmlActivity under different titles,
        // and other ids are ignored. The page is not started for a result, so no path from here
        // opens the success screen.
        switch (payType) {
            case "26":
                startActivity(new Intent(activity, PayHtmlActivity.class).putExtra("title", "环迅快捷支付").putExtra("url", str));
                break;
            case "28":
                startActivity(new Intent(activity, PayHtmlActivity.class).putExtra("title", "杉德快捷支付").putExtra("url", str));
                break;
            case "29":
                startActivity(new Intent(activity, PayHtmlActivity.class).putExtra("title", "杉德收银台支付").putExtra("url", str));
                break;
            default:
                break;
        }
    }

    @Override
    public void huifuWXPaySuccess(WXhuifuBean bean, String[] showContents) {
        // With a non-empty applyId, the confirm dialog appears and the mini-program path is built
        // with applyId, payPrice, isDebug=0 and the stored session token. An empty applyId still
        // sends a launch request, but with an empty path.
        mWXhuifuBean = bean;
        mWXPaySuccessShowContents = showContents; //记下来微信支付成功后显示的内容方便继续传下一个页面
        String path = "";

        if (mWXhuifuBean.getApplyId() != null && !TextUtils.isEmpty(mWXhuifuBean.getApplyId())) {
            showPaySureDialog("即将跳转至微信完成支付！", mWXhuifuBean.getApplyId());
            path += "/pages/pay/main?applyId=" + mWXhuifuBean.getApplyId() + "&payPrice=" + mWXhuifuBean.getPayPrice() + "&isDebug=0&token=" + SharedPrefrencesUtils.getShardPreferenceValue("sessionId", "");

        }
        // 日志中不输出会话token
        Log.i("sye_http", "========小程序请求地址path：" + path.split("&token=")[0]);
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINIPROGRAM_ORIGINAL_ID_PLACEHOLDER"; // 填小程序原始id
        req.path = path; //拉起小程序页面的可带参路径
        // 0 is the SDK's release mini-program type.
        req.miniprogramType = 0;
        iwxapi.sendReq(req);
    }

    /**
     * 微信小程序支付回调
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SmallProgressEvent bean) {
        // Mini-program results are ignored unless the "34" flow was chosen. Status "1" records
        // success and opens the success screen now if resumed, or on the next resume. Status "0"
        // clears all three flags, so resume neither queries nor opens anything. Other statuses
        // only set the callback flag.
        if(bean.bean != null && isClickHuifuWX){ //点击了汇付微信支付做callback响应
            isHuifuWXCallBack = true;
            switch (bean.bean.getStatus()) {
                case "1": //交易成功
                    Log.i("sye_http","========小程序支付成功："+ new Gson().toJson(mWXhuifuBean) + TAG);
                    isHuiFuWXPaySuccess = true;
                    isHuifuWXCallBack = true;
                    ToastWithIconUtil.success("交易成功");
                    if (isHuiFuWXPaySuccess && isResume) {
                            startActivityForResult(new Intent(activity, RetailBuySuccessActivity.class).putExtra("from", "wholesaleConfirm").putExtra("showContents", mWXPaySuccessShowContents), 200);
                    }
                    break;
                case "0": //交易失败
                    Log.i("sye_http","========小程序支付失败："+ new Gson().toJson(mWXhuifuBean) + TAG);
                    isHuiFuWXPaySuccess = false;
                    isClickHuifuWX = false;
                    isHuifuWXCallBack = false;
                    ToastWithIconUtil.error("交易失败");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void huifuAliPaySuccess(String paymentId, String url, String[] showContents) {
        mWXPaySuccessShowContents = showContents; //记下来微信支付成功后显示的内容方便继续传下一个页面
        // The first show-contents entry is passed as the applyID that the dialog's OK button uses
        // for the status query.
        showPaySureDialog("即将跳转至支付宝完成支付！", mWXPaySuccessShowContents[0]);
        Log.i("sye_http", "即将调起支付宝回调");
        AdaPay.doPay(activity, url, new PayCallback() {
            @Override
            public void onPayment(PayResult payResult) {
                Log.i("sye_http", new Gson().toJson(payResult));
                Log.i("sye_http", "payResult.getResultCode()：" + payResult.getResultCode());
                // Result code "0000" records success and opens the success screen if resumed;
                // otherwise onResume opens it. Any other code clears the flag and shows the SDK's
                // message.
                switch (payResult.getResultCode()) {
                    case "0000":
                        isHuiFuAliPaySuccess = true;
                        ToastWithIconUtil.success(payResult.getResultMsg());
                        if (isHuiFuAliPaySuccess && isResume) {
                            Log.i("sye_http", "huifuAliPaySuccess()跳转跳转了");
                            startActivityForResult(new Intent(activity, RetailBuySuccessActivity.class).putExtra("from", "wholesaleConfirm").putExtra("showContents", mWXPaySuccessShowContents), 200);
                        }
                        break;
                    default:
                        isHuiFuAliPaySuccess = false;
                        ToastWithIconUtil.error(payResult.getResultMsg());
                        break;
                }
            }
        });
    }


    @Override
    public void yimadaiPaySuccess(YimadaiResultBean yimadaiResultBean, String[] showContents) {
        mWXPaySuccessShowContents = showContents; //记下来支付成功后显示的内容方便继续传下一个页面
        // Request code 300 makes onActivityResult open the success screen when this activity
        // returns result 100.
        startActivityForResult(new Intent(activity, YimadaiActivity.class)
                .putExtra("yimadaiResultBean", yimadaiResultBean), 300);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 100 from the success screen (request 200) is passed up as 100 and closes this
        // screen. Result 100 from the request-300 screen opens the success screen, whose own
        // return then reaches the first branch. Other combinations are ignored.
        if (requestCode == 200 && resultCode == 100) {
            setResult(100);
            finish();
        } else if (requestCode == 300 && resultCode == 100) {
            startActivityForResult(new Intent(activity, RetailBuySuccessActivity.class).putExtra("from", "wholesaleConfirm").putExtra("showContents", mWXPaySuccessShowContents), 200);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses each dialog that was created, so none outlives the activity window. EventBus
        // is unregistered afterwards.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (inputPwdDialog != null) {
            inputPwdDialog.dismiss();
        }
        if (modifyCountDefaultMinDialog != null) {
            modifyCountDefaultMinDialog.dismiss();
        }
        if (mRealNameAuthDailog != null) {
            mRealNameAuthDailog.dismiss();
        }
        if (paySureDialog != null) {
            paySureDialog.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Log.i("sye_http", "onDestroy()---------" + TAG);
    }

    /**
     * 微信支付回调
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXPayResultEvent bean) {
        // The event is ignored unless its prepayId matches the request sent from this screen. A
        // false result does nothing.
        if (!TextUtils.isEmpty(bean.prepayId) && bean.prepayId.equals(currPayWXId))
            if (bean.result) { //支付成功
                startActivityForResult(new Intent(activity, RetailBuySuccessActivity.class).putExtra("from", "wholesaleConfirm").putExtra("showContents", mWXPaySuccessShowContents), 200);
            }
    }

    @Override
    public void onSearchOrderStatus(boolean isClickCancel, String status) {
        Log.i("sye_http", "小程序支付结果查询成功");
        switch (status) {
            case "succeeded": //成功
                isHuiFuWXPaySuccess = true;
                startActivityForResult(new Intent(activity, RetailBuySuccessActivity.class).putExtra("from", "wholesaleConfirm").putExtra("showContents", mWXPaySuccessShowContents), 200);
                break;
            case "failed": //失败
                isHuiFuWXPaySuccess = false;
                isClickHuifuWX = false;
                if(isClickCancel) {
                    finish();
                }
                break;
            default:
                break;
        }

    }

    /**
     * 点击支付后显示支付确认框
     *
     * @param content
     */
    private void showPaySureDialog(String content, String applyID) {
        // Any earlier confirm dialog is dismissed and replaced. Cancel finishes the screen. OK
        // queries the status with isClickCancel true, so a failed payment also finishes it.
        if (paySureDialog != null) {
            paySureDialog.dismiss();
            paySureDialog = null;
        }
        paySureDialog = new PaySureDialog(activity, content, new PaySureDialog.onBtnDelete() {
            @Override
            public void clickCancel() { //点了取消按钮，直接结束页面
                finish();
            }

            @Override
            public void clickOK() {
                presenter.searchOrderStatus("1", applyID, true);
            }
        });
        paySureDialog.show();
    }
}
