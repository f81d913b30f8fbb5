/*
 * Confirms an order for one retail item passed in through the intent: it shows the item and its
 * quota figures, lets the user pick one of three modes (pickup, replace, exchange) and a delivery
 * address, then submits through the presenter and runs whichever payment flow comes back. The
 * radio group sets type, modeType and showPaymentType, which then feed the payment dialog,
 * submitOrder and the success screen. Payment outcomes arrive through presenter view callbacks,
 * EventBus events and activity results. Boolean flags shared by onResume, the event handlers and
 * onSearchOrderStatus decide whether returning to this screen polls the order status, opens
 * RetailBuySuccessActivity or reloads the address list. The success screen is always started with
 * request code 100, and a result of 100 from it closes this screen with the same result.
 */
package cn.lanvoza.zhongjunmall.ui.b_retail.retailConfirmOrder;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.AddressBean;
import cn.lanvoza.zhongjunmall.bean.WXPayBean;
import cn.lanvoza.zhongjunmall.bean.WXhuifuBean;
import cn.lanvoza.zhongjunmall.bean.YimadaiResultBean;
import cn.lanvoza.zhongjunmall.bean.custom.RetailSubmitBean;
import cn.lanvoza.zhongjunmall.bean.response.PersRechargeBean;
import cn.lanvoza.zhongjunmall.bean.retailDetail.RetailDetailProBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.custom.CircleTransformation;
import cn.lanvoza.zhongjunmall.dialog.ChoosePaymentTypeDialog;
import cn.lanvoza.zhongjunmall.dialog.InputPwdDialog;
import cn.lanvoza.zhongjunmall.dialog.PaySureDialog;
import cn.lanvoza.zhongjunmall.dialog.RealNameAuthDailog;
import cn.lanvoza.zhongjunmall.eventbus.SmallProgressEvent;
import cn.lanvoza.zhongjunmall.eventbus.WXPayResultEvent;
import cn.lanvoza.zhongjunmall.ui.b_retail.RetailBuySuccessActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pAddress.PersAddressActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pAddress.pAddOrUpdateAddress.AddOrUpdateAddressActivity;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述 零售商品 确认订单
 */
@Layout(R.layout.activity_retail_confirm_order)
public class RetailConfirmOrderActivity extends BaseActivity<RetailConfirmOrderPersenter> implements RetailConfirmOrderView {

    /**
     * Appended to the EventBus registration and onDestroy log lines so they can be told apart from
     * other screens.
     */
    public static String TAG = "RetailConfirmOrderActivity";

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_min2_value)
    TextView tvFreight;
    @BindView(R.id.tv_give_quota_title)
    TextView tvGiveQuotaTitle;
    /**
     * Shows either the gift quota or the exchange consumption quota, depending on the mode the
     * radio listener last applied.
     */
    @BindView(R.id.tv_max2_value)
    TextView tvGiveQuota;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Every mode branch in the radio listener sets this row to GONE.
     */
    @BindView(R.id.layout_min2)
    LinearLayout layoutFreight;
    @BindView(R.id.layout_max2)
    LinearLayout layoutGiveQuota;
    @BindView(R.id.layout_replace_des)
    LinearLayout layoutReplaceDes;
    @BindView(R.id.layout_choose_address)
    RelativeLayout layoutChooseAddress;
    @BindView(R.id.layout_show_address)
    RelativeLayout layoutShowAddress;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;


    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.tv_replace_des)
    TextView tvReplaceDes;
    @BindView(R.id.rbtn_tihuo)
    RadioButton rbtnTihuo;
    @BindView(R.id.view_rbtn_replace)
    View viewRbtnReplace;
    @BindView(R.id.rbtn_replace)
    RadioButton rbtnReplace;
    @BindView(R.id.view_rbtn_exchange)
    View viewRbtnExchange;
    @BindView(R.id.rbtn_exchange)
    RadioButton rbtnExchange;

    /**
     * Created lazily in onResume and reused; onResume shows it on every resume until the user
     * counts as real-name verified.
     */
    private RealNameAuthDailog mRealNameAuthDailog;
    /**
     * Address id sent with submitOrder. It is null or has an empty id when the user has no
     * address. It is filled from the first entry in showDatas or from the address picker result.
     */
    private AddressBean mAddressBean;
    /**
     * Its isTake/isBarter/isConvert flags decide which modes may be chosen, and its multiples feed
     * the quota figures.
     */
    private RetailDetailProBean mProBean;
    /**
     * The single line item of this order; it is also wrapped as the only element of mSubmitDatas
     * for submitOrder.
     */
    private RetailSubmitBean mRetailSubmitBean;

    private ChoosePaymentTypeDialog dialog;
    private InputPwdDialog inputPwdDialog;
    /**
     * String form of the chosen payment id; the value "34" is the one that marks the flow tracked
     * by isClickHuifuWX.
     */
    private String paymentId;
    /**
     * Extra "type" for the success screen; the radio listener keeps it in step with modeType.
     */
    private String type = "retailPickup";
    /**
     * Passed to submitOrder. Only mode 1 requires an address before submitting.
     */
    private int modeType = 1;   //模式类型  1-提货  2-置换  3-兑换
    /**
     * Handed to ChoosePaymentTypeDialog; each mode sets its own value (600, 604 or 606).
     */
    private int showPaymentType = 600;
    private List<RetailSubmitBean> mSubmitDatas = new ArrayList<>();
    /**
     * Unformatted product of unit price and count, e.g. "37.5"; it is formatted only for display,
     * and this raw string goes to the payment dialog.
     */
    private String totalPrice;
    /**
     * Prepay id of the last SDK payment request; WXPayResultEvent is acted on only when its
     * prepayId equals this.
     */
    private String currPayWXId;

    /**
     * Contents for the success screen when payment finishes outside submitOrderSuccess. Each
     * payment callback replaces it, and it starts as an empty array.
     */
    private String[] mWXPaySuccessShowContents = new String[]{};

    /**
     * Creates the presenter used by every load, submit and status query below.
     */
    @Override
    public RetailConfirmOrderPersenter initPresenter() {
        return new RetailConfirmOrderPersenter();
    }


    private PaySureDialog paySureDialog;
    private WXhuifuBean mWXhuifuBean;
    /**
     * True between onResume and onPause. Async payment callbacks open the success screen only
     * while it is true; otherwise the next onResume does it.
     */
    private boolean isResume = false;
    /**
     * Once either success flag is true, each later onResume not caused by the address picker opens
     * the success screen again.
     */
    private boolean isHuiFuAliPaySuccess = false;
    private boolean isHuiFuWXPaySuccess = false;
    /**
     * Set when payment id "34" is chosen and cleared by showDatas or a failure event. While it is
     * set and no callback has come, onResume polls the order status.
     */
    private boolean isClickHuifuWX = false;
    /**
     * Set when a SmallProgressEvent arrives for the tracked flow, so onResume stops polling.
     */
    private boolean isHuifuWXCallBack = false;
    private boolean isChangeAddress = false; //是否正在选择地址

    /**
     * Decides what returning to this screen means. Skip that decision when coming back from the
     * address screens. Otherwise: poll the order status if the tracked payment gave no callback,
     * open the success screen if a payment already succeeded, or reload the address list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        Log.i("app_http", "开始进来了onResume（）" + isResume + "点了小程序--" + isClickHuifuWX + "小程序有回调" + isHuifuWXCallBack);
        Log.i("app_http", "开始进来了onResume（）选地址" + isChangeAddress);
        if (isResume  && !isChangeAddress) {
            // No event came back from the tracked payment flow (for example the user returned by
            // the system back key), so the order status is queried with finishIfFailed false; a
            // failure then reloads data instead of closing the screen.
            if (isClickHuifuWX && !isHuifuWXCallBack && mWXhuifuBean != null) {
                Log.i("app_http", "onResume（）点了系统返回：isResume--" + isResume + "点了小程序--" + isClickHuifuWX + "小程序有回调" + isHuifuWXCallBack);
                presenter.searchOrderStatus("2", mWXhuifuBean.getOrderNum(), false);
            } else if (isHuiFuAliPaySuccess || isHuiFuWXPaySuccess) {
                Log.i("app_http", "onResume()跳转跳转了");
                startActivityForResult(new Intent(activity, RetailBuySuccessActivity.class)
                        .putExtra("from", "retailConfirm")
                        .putExtra("showContents", mWXPaySuccessShowContents)
                        .putExtra("type", type), 100);
            } else if (!isHuiFuAliPaySuccess || !isHuiFuWXPaySuccess) {
                // With no recorded success, the address list is reloaded so a changed default
                // address is picked up.
                presenter.getDatas(false);
            }
        }
        // The real-name check runs on every resume: a verified user gets realOver on any existing
        // dialog, and anyone else sees the dialog, which is created once and then reused.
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
        // Cleared only after the checks above, so the resume that follows the address screens
        // skips them exactly once.
        isChangeAddress = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    /**
     * Fills the item view from the intent extras "bean" and "submitBean"; both must be present, as
     * they are used without null checks. It then picks the starting mode.
     */
    @Override
    public void initView() {
        setLeftIcon(R.drawable.ic_left_square);
        setTitle2("确认订单", 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        mProBean = (RetailDetailProBean) getIntent().getSerializableExtra("bean");
        mRetailSubmitBean = (RetailSubmitBean) getIntent().getSerializableExtra("submitBean");
        mSubmitDatas.clear();
        // Wraps the single item in the list that submitOrder expects; the clear keeps it at
        // exactly one element.
        mSubmitDatas.add(mRetailSubmitBean);

        if (!TextUtils.isEmpty(mRetailSubmitBean.getGoodsImage()))
            Picasso.get()
                    .load(mRetailSubmitBean.getGoodsImage())
                    .placeholder(R.drawable.ic_default_pro)
                    .error(R.drawable.ic_default_pro)
                    .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL))
                    .into(ivImg);
        else
            Picasso.get()
                    .load(R.drawable.ic_default_pro)
                    .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL))
                    .into(ivImg);
        tvProName.setText(mProBean.getGoodsName());

        tvPrice.setText(PriceShowUtils.priceWithIcon(mRetailSubmitBean.getSpePrice(), "", 18));
        tvSize.setText(mRetailSubmitBean.getGoodsSpeIntro());
        tvCount.setText("×" + mRetailSubmitBean.getGoodsNum());
        tvGiveQuotaTitle.setText("赠送额度");
        // Gift quota is quotaMultiple times goods count; e.g. a multiple of "1.5" and a count of
        // "4" give 6.0 before formatDecimal.
        tvGiveQuota.setText(NumberUtil.formatDecimal(NumberUtil.parseDouble(mProBean.getQuotaMultiple()) * NumberUtil.parseInt(mRetailSubmitBean.getGoodsNum()) + ""));
        // Unit price times count, e.g. 12.5 × 3 gives "37.5". It is kept as a raw string for the
        // payment dialog, and only the label is formatted.
        totalPrice = NumberUtil.parseDouble(mRetailSubmitBean.getSpePrice() + "") * NumberUtil.parseInt(mRetailSubmitBean.getGoodsNum()) + "";
        tvTotalPrice.setText(NumberUtil.formatDecimal(totalPrice));

        // The listener must be attached before the performClick calls below, or the chosen mode's
        // setup would not run.
        addListener();
        // The start mode is the first supported one in the order pickup, replace, exchange. If
        // none is supported, nothing is clicked and the field defaults (pickup, 600) stay.
        if (mProBean.isTake()) {
            rbtnTihuo.performClick();
        } else if (mProBean.isBarter()) {
            rbtnReplace.performClick();
        } else if (mProBean.isConvert()) {
            rbtnExchange.performClick();
        }

        // Unsupported replace and exchange buttons are hidden, but the pickup button never is; an
        // unsupported pickup is handled by the listener's toast and revert.
        if (!mProBean.isBarter()) {
            viewRbtnReplace.setVisibility(View.GONE);
            rbtnReplace.setVisibility(View.GONE);
        }
        if (!mProBean.isConvert()) {
            viewRbtnExchange.setVisibility(View.GONE);
            rbtnExchange.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the address list and registers for the payment EventBus events. The isRegistered check
     * prevents the exception EventBus throws on a second register of the same subscriber.
     */
    @Override
    public void initData() {
        presenter.getDatas(true);
        if (!EventBus.getDefault().isRegistered(this)) {
            Log.i("app_http", "---------EventBus需要注册)" + TAG);
            EventBus.getDefault().register(this);
        } else {
            Log.i("app_http", "---------EventBus不需要注册" + TAG);

        }
    }

    /**
     * Uses the first returned address as the order address. An empty list shows the "no address"
     * hint and leaves mAddressBean unchanged.
     */
    @Override
    public void showDatas(List<AddressBean> list) {
        // A fresh address load ends any tracked payment wait, so later resumes do not poll the
        // order status again.
        isClickHuifuWX=false;
        if (list.size() > 0) {
            mAddressBean = list.get(0);
            showAddress(mAddressBean);
        } else {
            tvNoAddress.setVisibility(View.VISIBLE);
            layoutShowAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Each branch applies one mode's type, modeType, showPaymentType, visible rows and quota text.
     * If the product does not support the tapped mode, it shows a toast and clicks the previous
     * mode's button again instead.
     */
    private void addListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbtn_tihuo:
                        //提货
                        if (mProBean != null && mProBean.isTake()) {
                            type = "retailPickup";
                            modeType = 1;
                            showPaymentType = 600;
                            layoutChooseAddress.setVisibility(View.VISIBLE);
                            layoutFreight.setVisibility(View.GONE);
                            layoutReplaceDes.setVisibility(View.GONE);
                            layoutGiveQuota.setVisibility(View.VISIBLE);
                            tvGiveQuotaTitle.setText("赠送额度");
                            tvGiveQuota.setText(NumberUtil.formatDecimal(NumberUtil.parseDouble(mProBean.getQuotaMultiple()) * NumberUtil.parseInt(mRetailSubmitBean.getGoodsNum()) + ""));
                        } else {
                            ToastWithIconUtil.error("该商品不可提货");
                            // modeType still holds the previous mode because it changes only on
                            // success. From mode 2, an unsupported pickup re-clicks the replace
                            // button, which re-runs that branch. With modeType still 1, no case
                            // matches and nothing is re-applied.
                            switch (modeType) {
                                case 2:
                                    rbtnReplace.performClick();
                                    break;
                                case 3:
                                    rbtnExchange.performClick();
                                    break;
                            }
                        }
                        break;
                    case R.id.rbtn_replace:
                        //置换
                        if (mProBean != null && mProBean.isBarter()) {
                            type = "retailReplace";
                            modeType = 2;
                            showPaymentType = 604;
                            layoutChooseAddress.setVisibility(View.GONE);
                            layoutFreight.setVisibility(View.GONE);
                            layoutReplaceDes.setVisibility(View.VISIBLE);
                            layoutGiveQuota.setVisibility(View.VISIBLE);
                            // Replace description is barterMultiple times goods count; e.g. 2 × 3
                            // gives 6.0.
                            tvReplaceDes.setText(NumberUtil.formatDecimal(NumberUtil.parseDouble(mProBean.getBarterMultiple()) * NumberUtil.parseInt(mRetailSubmitBean.getGoodsNum()) + ""));
                            tvGiveQuotaTitle.setText("赠送额度");
                            tvGiveQuota.setText(NumberUtil.formatDecimal(NumberUtil.parseDouble(mProBean.getQuotaMultiple()) * NumberUtil.parseInt(mRetailSubmitBean.getGoodsNum()) + ""));
                        } else {
                            ToastWithIconUtil.error("该商品不可置换");
                            switch (modeType) {
                                case 1:
                                    rbtnTihuo.performClick();
                                    break;
                                case 3:
                                    rbtnExchange.performClick();
                                    break;
                            }
                        }
                        break;
                    case R.id.rbtn_exchange:
                        //兑换
                        if (mProBean != null && mProBean.isConvert()) {
                            type = "retailExchange";
                            modeType = 3;
                            showPaymentType = 606;
                            layoutChooseAddress.setVisibility(View.GONE);
                            layoutFreight.setVisibility(View.GONE);
                            layoutReplaceDes.setVisibility(View.GONE);
                            layoutGiveQuota.setVisibility(View.VISIBLE);
                            tvGiveQuotaTitle.setText("兑换消费额度");
                            // Exchange shows convertMultiple times count under a different title
                            // instead of the gift quota.
                            tvGiveQuota.setText(NumberUtil.formatDecimal(NumberUtil.parseDouble(mProBean.getConvertMultiple()) * NumberUtil.parseInt(mRetailSubmitBean.getGoodsNum()) + ""));
                        } else {
                            ToastWithIconUtil.error("该商品不可兑换");
                            switch (modeType) {
                                case 1:
                                    rbtnTihuo.performClick();
                                    break;
                                case 2:
                                    rbtnReplace.performClick();
                                    break;
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Clicks whose view id matches neither case below are ignored.
     */
    @OnClick({2131230958, 2131230896, 2131230895, 2131230792})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_choose_address:
                isChangeAddress=true;
                // With no usable address, the add-address screen opens under request 10001 (a
                // result of 100 reloads the list). Otherwise the picker opens and returns the
                // chosen address.
                if (mAddressBean == null || TextUtils.isEmpty(mAddressBean.getId())) {
                    startActivityForResult(new Intent(activity,
                            AddOrUpdateAddressActivity.class).putExtra("flag", "add"), 10001);
                } else if (mAddressBean != null && mAddressBean.getId() != null) {
                    startActivityForResult(new Intent(activity,
                            PersAddressActivity.class).putExtra("flag_select_address", true), ConstantValue.REQUEST_CODE_GET_ADDRESS);
                }
                break;
            case R.id.btn_submit:
                // Only pickup mode needs an address; the other modes submit with an empty address
                // id when none is set.
                if (modeType == 1 && (mAddressBean == null || TextUtils.isEmpty(mAddressBean.getId()))) {
                    ToastWithIconUtil.error("请选择收货地址");
                    break;
                }
                // The dialog gets the current mode's totalPrice and showPaymentType, so switching
                // modes before this point changes what it offers.
                dialog = new ChoosePaymentTypeDialog(activity, totalPrice, showPaymentType, new ChoosePaymentTypeDialog.OnButtonClick() {
                    @Override
                    public void onPayNowClick(PersRechargeBean bean) {
                        paymentId = bean.getPayId() + "";

                        if ("34".equals(paymentId)) {
                            isClickHuifuWX = true;
                        }else{
                            isClickHuifuWX = false;
                        }

                        // Maps the payment id string to a local case number. An id not listed
                        // keeps -1, and no case below handles it, so nothing happens.
                        int payType = -1;
                        switch (paymentId) {
                            case "22":
                                payType = 0;
                                break;
                            case "24":
                                payType = 1;
                                break;
                            case "25":
                                payType = 2;
                                break;
                            case "26":
                                payType = 3;
                                break;
                            case "28":
                                payType = 4;
                                break;
                            case "29":
                                payType = 5;
                                break;
                            case "34":
                                payType = 6;
                                break;
                            case "35":
                                payType = 7;
                                break;
                            case "36":
                                payType = 8;
                                break;
                        }
                        switch (payType) {
                            case 0:
                                // payType 0 needs the pay password. A user who has one is prompted
                                // and the order is submitted with it. Otherwise the user is sent
                                // to set one and nothing is submitted.
                                if (UserInfoManager.getUserInfo().isPayPwd()) {
                                    //需要密码
                                    inputPwdDialog = new InputPwdDialog(activity, new InputPwdDialog.OnPayAfter() {
                                        @Override
                                        public void onPaySucess(String password) {
                                            if (mAddressBean != null) {
                                                presenter.submitOrder(mAddressBean.getId(), modeType, paymentId, password, mSubmitDatas);
                                            } else {
                                                presenter.submitOrder("", modeType, paymentId, password, mSubmitDatas);
                                            }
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
                            case 1:
                                ToastWithIconUtil.error("支付宝支付暂未开放");
                                break;
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                // Cases 2 to 8 submit directly with an empty password.
                                if (mAddressBean != null) {
                                    presenter.submitOrder(mAddressBean.getId(), modeType, paymentId, "", mSubmitDatas);
                                } else {
                                    presenter.submitOrder("", modeType, paymentId, "", mSubmitDatas);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
                dialog.show();
                break;
        }
    }


    /**
     * Uses request code 100 so that a result of 100 from the success screen also closes this
     * screen in onActivityResult.
     */
    @Override
    public void submitOrderSuccess(String[] contents) {
        startActivityForResult(new Intent(activity, RetailBuySuccessActivity.class)
                .putExtra("from", "retailConfirm")
                .putExtra("showContents", contents)
                .putExtra("type", type), 100);
    }

    /**
     * Sends an SDK pay request built from the returned parameters; an empty prepay id does
     * nothing. Contents are saved here because success is reported later by WXPayResultEvent.
     */
    @Override
    public void getWXParamsSuccess(WXPayBean bean, String[] mWXPaySuccessShowContents) {
        if (!TextUtils.isEmpty(bean.getPrepay_id())) {
            this.mWXPaySuccessShowContents = mWXPaySuccessShowContents;
            final IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
            iwxapi.registerApp("YOUR_WX_APP_ID");
            try {
                PayReq req = new PayReq();
                req.appId = "YOUR_WX_APP_ID";
                req.packageValue = "Sign=WXPay";
                req.sign = bean.getPaySign();
                req.partnerId = bean.getPartnerid();
                currPayWXId = bean.getPrepay_id();
                // The prepay id is also stored in WXPayEntryActivity's static field; the result
                // event carries it back so onEvent can match it to currPayWXId.
                WXPayEntryActivity.prepayId = currPayWXId;
                req.prepayId = currPayWXId;
                req.nonceStr = bean.getNonceStr();
                req.timeStamp = bean.getTimeStamp();
                iwxapi.sendReq(req);
            } catch (Exception e) {
                Log.e("app_pay", "异常：" + e.getMessage());
                ToastWithIconUtil.error("异常：" + e.getMessage());
            }
        }
    }

    /**
     * Opens the returned payment page in PayHtmlActivity with a title per code; any other code
     * opens nothing.
     */
    @Override
    public void getShandePaySuccess(String code, String url) {
        switch (code) {
            case "26":
                startActivity(new Intent(activity, PayHtmlActivity.class)
                        .putExtra("title", "环迅快捷支付")
                        .putExtra("url", url));
                break;
            case "28":
                startActivity(new Intent(activity, PayHtmlActivity.class)
                        .putExtra("title", "杉德快捷支付")
                        .putExtra("url", url));
                break;
            case "29":
                startActivity(new Intent(activity, PayHtmlActivity.class)
                        .putExtra("title", "杉德收银台支付")
                        .putExtra("url", url));
                break;
        }
    }

    /**
     * Saves the order and success contents. It then shows the confirm dialog and launches the mini
     * program with a path carrying the order data.
     */
    @Override
    public void huifuWXPaySuccess(WXhuifuBean mWXhuifuBean, String[] mWXPaySuccessShowContents) {
        this.mWXhuifuBean = mWXhuifuBean;
        this.mWXPaySuccessShowContents = mWXPaySuccessShowContents;
        String path = "";
        // Without an order number there is no dialog and the path stays empty.
        if ((mWXhuifuBean.getOrderNum() != null) && (!TextUtils.isEmpty(mWXhuifuBean.getOrderNum()))) {
            showPaySureDialog("即将跳转至微信完成支付！", mWXhuifuBean.getOrderNum());
            // The query carries the order number, pay price, isDebug=0 and the session token read
            // from shared preferences under "sessionId".
            path = "/pages/pay/main?orderNum=" + mWXhuifuBean.getOrderNum() + "&payPrice=" + mWXhuifuBean.getPayPrice() + "&isDebug=0&token=" + SharedPrefrencesUtils.getShardPreferenceValue("sessionId", "");
        }
        // 日志中不输出 token
        int tokenIndex = path.indexOf("&token=");
        // Cuts the path just before "&token=":
        // "/pages/pay/main?orderNum=A1&payPrice=9&isDebug=0&token=t" is logged as far as
        // isDebug=0.
        Log.i("app_http", "========小程序请求地址path：" + (tokenIndex >= 0 ? path.substring(0, tokenIndex) : path));
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID"); //第二个参数是你应用在微信开放平台上的AppID
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        iwxapi.sendReq(req);
    }

    // 小程序支付结果 EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SmallProgressEvent event) {
        // Ignored unless the tracked flow was chosen. Status "1" is success and "0" is failure;
        // any other status only records that a callback came.
        if (event.bean != null) {
            if (isClickHuifuWX) {
                isHuifuWXCallBack = true;
                switch (event.bean.getStatus()) {
                    case "1":
                        Log.i("app_http", "========小程序支付成功：" + new Gson().toJson(mWXhuifuBean) + TAG);
                        isHuiFuWXPaySuccess = true;
                        isHuifuWXCallBack = true;
                        ToastWithIconUtil.success("交易成功");
                        // When the screen is paused, isHuiFuWXPaySuccess stays true and the next
                        // onResume opens the success screen instead.
                        if (isHuiFuWXPaySuccess && isResume){
                            startActivityForResult(new Intent(activity, RetailBuySuccessActivity.class)
                                    .putExtra("from", "retailConfirm")
                                    .putExtra("showContents", mWXPaySuccessShowContents)
                                    .putExtra("type", type), 100);
                        }
                        break;
                    case "0":
                        Log.i("app_http", "========小程序支付失败：" + new Gson().toJson(mWXhuifuBean) + activity);
                        // Clearing all three flags makes the next onResume reload the address list
                        // instead of polling the status.
                        isHuiFuWXPaySuccess = false;
                        isHuifuWXCallBack = false;
                        isClickHuifuWX = false;
                        ToastWithIconUtil.error("交易失败");
                        if (!isHuiFuWXPaySuccess && isResume) {
                            presenter.getDatas(false);
                        }
                        break;
                }
            }
        }
    }

    /**
     * showContents[0] is used as the order number for the confirm dialog's status query, so the
     * array must have at least one element.
     */
    @Override
    public void huifuAliPaySuccess(String payCode, String payUrl, String[] showContents) {
        this.mWXPaySuccessShowContents = showContents;
        showPaySureDialog("即将跳转至支付宝完成支付！", mWXPaySuccessShowContents[0]);
        Log.i("app_http", "即将调起支付宝回调");
        AdaPay.doPay(activity, payUrl, new PayCallback() {
            @Override
            public void onPayment(final PayResult result) {
                Log.i("app_http", new Gson().toJson(result));
                Log.i("app_http", "payResult.getResultCode()：" + result.getResultCode());
                // "0000" is the only success code; every other code counts as failure.
                switch (result.getResultCode()) {
                    case "0000":
                        isHuiFuAliPaySuccess = true;
                        ToastWithIconUtil.success(result.getResultMsg());
                        // As with the mini-program event, a paused screen leaves the success flag
                        // for onResume to act on.
                        if (isHuiFuAliPaySuccess && isResume) {
                            Log.i("app_http", "huifuAliPaySuccess()跳转跳转了");
                            startActivityForResult(new Intent(activity, RetailBuySuccessActivity.class)
                                    .putExtra("from", "retailConfirm")
                                    .putExtra("showContents", showContents)
                                    .putExtra("type", type), 100);
                        }
                        break;
                    default:
                        isHuiFuAliPaySuccess = false;
                        if (!isHuiFuAliPaySuccess && isResume) {
                            presenter.getDatas(false);
                        }
                        ToastWithIconUtil.error(result.getResultMsg());
                        break;
                }
            }
        });
    }

    /**
     * Opens YimadaiActivity under request 200; a result of 100 from it leads to the success screen
     * in onActivityResult.
     */
    @Override
    public void yimadaiPaySuccess(YimadaiResultBean bean, String[] mWXPaySuccessShowContents) {
        this.mWXPaySuccessShowContents = mWXPaySuccessShowContents;
        startActivityForResult(new Intent(activity, YimadaiActivity.class)
                .putExtra("yimadaiResultBean", bean), 200);
    }

    /**
     * Handles the four request codes started here; any other request/result pair is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The success screen finished with 100, so this screen passes 100 to its own caller and
        // closes.
        if (requestCode == 100 && resultCode == 100) {
            setResult(100);
            finish();
        } else if (requestCode == ConstantValue.REQUEST_CODE_GET_ADDRESS && resultCode == ConstantValue.RESPONSE_CODE_GET_ADDRESS) {
            // Assumes data is not null for this request/result pair; a missing "flag_address"
            // leaves the current address.
            if (data.getSerializableExtra("flag_address") != null) {
                mAddressBean = (AddressBean) data.getSerializableExtra("flag_address");
                showAddress(mAddressBean);
            }
        } else if (requestCode == 10001 && resultCode == 100) {
            // An address was just added, so the list is reloaded and its first entry becomes the
            // order address.
            presenter.getDatas(true);
        } else if (requestCode == 200 && resultCode == 100) {
            startActivityForResult(new Intent(activity, RetailBuySuccessActivity.class)
                    .putExtra("from", "retailConfirm")
                    .putExtra("showContents", mWXPaySuccessShowContents)
                    .putExtra("type", type), 100);
        }
    }


    /**
     * Switches between the "no address" hint and the address block; the address line is getAddress
     * followed directly by getAreaInfo.
     */
    private void showAddress(AddressBean mAddressBean) {
        if (mAddressBean == null) {
            tvNoAddress.setVisibility(View.VISIBLE);
            layoutShowAddress.setVisibility(View.GONE);
        } else {
            tvNoAddress.setVisibility(View.GONE);
            layoutShowAddress.setVisibility(View.VISIBLE);
            tvName.setText(mAddressBean.getTrueName());
            tvAddress.setText(mAddressBean.getAddress() + mAddressBean.getAreaInfo());
            tvPhone.setText(mAddressBean.getMobPhone());
        }
    }

    /**
     * Dismisses any dialog still showing, since a dialog left open past its activity leaks its
     * window. It then unregisters from EventBus.
     */
    @Override
    protected void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (inputPwdDialog != null) {
            inputPwdDialog.dismiss();
        }
        if (mRealNameAuthDailog != null) {
            mRealNameAuthDailog.dismiss();
        }
        if (paySureDialog != null) {
            paySureDialog.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Log.i("app_http", "onDestroy()---------" + TAG);
    }

    // 微信支付结果 EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXPayResultEvent event) {
        // Acts only on the result for the prepay id sent last; a failed result is ignored here.
        if (!TextUtils.isEmpty(event.prepayId) && event.prepayId.equals(currPayWXId)) {
            if (event.result) {
                startActivityForResult(new Intent(activity, RetailBuySuccessActivity.class)
                        .putExtra("from", "retailConfirm")
                        .putExtra("showContents", mWXPaySuccessShowContents)
                        .putExtra("type", type), 100);
            }
        }
    }



    /**
     * "succeeded" opens the success screen and "failed" either closes this screen or reloads data,
     * per finishIfFailed; other statuses do nothing. The confirm dialog passes true and onResume
     * passes false.
     */
    @Override
    public void onSearchOrderStatus(boolean finishIfFailed, String status) {
        Log.i("app_http", "小程序支付结果查询成功");
        switch (status) {
            case "succeeded":
                isHuiFuWXPaySuccess = true;
                startActivityForResult(new Intent(activity, RetailBuySuccessActivity.class)
                        .putExtra("from", "retailConfirm")
                        .putExtra("showContents", mWXPaySuccessShowContents)
                        .putExtra("type", type), 100);
                break;
            case "failed":
                isHuiFuWXPaySuccess = false;
                if (finishIfFailed) {
                    finish();
                } else {
                    presenter.getDatas(false);
                }
                break;
        }
    }

    /**
     * Replaces any earlier confirm dialog. Cancel closes this screen, and OK queries the order
     * status with finishIfFailed true, so a failed payment also closes it.
     */
    private void showPaySureDialog(String s, final String orderNum) {
        if (paySureDialog != null) {
            paySureDialog.dismiss();
            paySureDialog = null;
        }
        paySureDialog = new PaySureDialog(activity, s, new PaySureDialog.onBtnDelete() {
            @Override
            public void clickCancel() {
                finish();
            }

            @Override
            public void clickOK() {
                presenter.searchOrderStatus("2", orderNum, true);
            }
        });
        paySureDialog.show();
    }
}
