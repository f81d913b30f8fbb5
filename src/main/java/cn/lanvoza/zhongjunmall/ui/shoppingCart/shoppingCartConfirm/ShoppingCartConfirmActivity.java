/*
 * Shows the cart items passed in the "datas" extra, totals their quota, barter, convert amounts
 * and price, and lets the user pick one of three modes (pickup, replace, exchange) that every item
 * must support. On submit it builds a RetailSubmitBean list, opens a payment-type dialog and
 * passes the order to the presenter, and the view callbacks below then start the matching payment
 * flow. Payment results come back through EventBus events, an AdaPay callback, activity results or
 * an order-status query, and each success path opens RetailBuySuccessActivity with request code
 * 100. Shared flags (isResume, isClickHuifuWX, isHuifuWXCallBack, the two success flags and
 * isChangeAddress) decide in onResume whether to reload addresses, query the order or jump to the
 * success screen.
 */
package cn.lanvoza.zhongjunmall.ui.shoppingCart.shoppingCartConfirm;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.AddressBean;
import cn.lanvoza.zhongjunmall.bean.ShoppingCartBean;
import cn.lanvoza.zhongjunmall.bean.WXPayBean;
import cn.lanvoza.zhongjunmall.bean.WXhuifuBean;
import cn.lanvoza.zhongjunmall.bean.YimadaiResultBean;
import cn.lanvoza.zhongjunmall.bean.custom.RetailSubmitBean;
import cn.lanvoza.zhongjunmall.bean.response.PersRechargeBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.custom.ListViewForScrollView;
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
import cn.lanvoza.zhongjunmall.utils.SharedPrefrencesUtils;
import cn.lanvoza.zhongjunmall.utils.StringUtil;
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
 * 购物车确认订单
 */

@Layout(R.layout.activity_shopping_cart_confirm)
public class ShoppingCartConfirmActivity extends BaseActivity<ShoppingCartConfirmPresenter> implements ShoppingCartConfirmView {
    /**
     * Tag appended to log lines in the mini-program event handler and in onDestroy.
     */
    public static String TAG = "ShoppingCartConfirmActivity";
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    @BindView(R.id.rbtn_tihuo)
    RadioButton rbtnTihuo;
    @BindView(R.id.rbtn_replace)
    RadioButton rbtnReplace;
    @BindView(R.id.rbtn_exchange)
    RadioButton rbtnExchange;
    @BindView(R.id.layout_show_address)
    RelativeLayout layoutShowAddress;
    @BindView(R.id.lv_for_scrollview)
    ListViewForScrollView lvForScrollview;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;
    private ChoosePaymentTypeDialog dialog;
    private InputPwdDialog inputPwdDialog;
    @BindView(R.id.layout_min2)
    LinearLayout layoutFreight;
    @BindView(R.id.layout_max2)
    LinearLayout layoutGiveQuota;
    @BindView(R.id.layout_replace_des)
    LinearLayout layoutReplaceDes;
    @BindView(R.id.layout_choose_address)
    RelativeLayout layoutChooseAddress;
    @BindView(R.id.tv_min2_value)
    TextView tvFreight;
    @BindView(R.id.tv_max2_value)
    TextView tvGiveQuota;
    @BindView(R.id.tv_replace_des)
    TextView tvReplaceDes;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_give_quota_title)
    TextView tvGiveQuotaTitle;

    //数据源
    private ShoppingCartConfirmAdapter mAdapter;
    /**
     * Cart entries read from the intent in initView; the totals, the capability flags and the
     * submit payload are all built from this list.
     */
    private List<ShoppingCartBean> mChooseDatas;
    private PaySureDialog paySureDialog;
    /**
     * String form of PersRechargeBean.getPayId(), set in onPayNowClick and read later by the
     * password dialog callback when it submits.
     */
    private String paymentId; //支付方式
    /**
     * Set by the radio listener to "retailPickup", "retailReplace" or "retailExchange" and sent as
     * the "type" extra to the success screen; stays empty until a mode is chosen.
     */
    private String type = "";
    /**
     * Sum of quotaMultiple times goods count over all items, shown as the gift quota in pickup and
     * replace modes.
     */
    private double totalQuota;
    /**
     * Sum of barterMultiple times goods count, shown in the replace description row.
     */
    private double totalBarter;
    /**
     * Sum of convertMultiple times goods count, shown in the quota row in exchange mode.
     */
    private double totalConvert;
    /**
     * Passed to submitOrder, and read by the radio listener to go back to the previous mode when a
     * disallowed one is tapped.
     */
    private int modeType = -1;//1提货，2置换，3兑换
    /**
     * Passed as-is to ChoosePaymentTypeDialog; set to 600, 604 or 606 by the chosen mode and -1
     * before any mode is chosen.
     */
    private int showPaymentType = -1;
    /**
     * Address sent with the order; set by showDatas or by the address picker result, and required
     * only in pickup mode.
     */
    private AddressBean mAddressBean;
    private List<RetailSubmitBean> mSubmitDatas = new ArrayList<>();
    /**
     * Sum of goods price times count, passed to the payment dialog as a string.
     */
    private double totalPrice = 0;
    /**
     * Each capability flag becomes false as soon as one item lacks that capability, and the
     * matching list collects the names of the items that block it for the error toast.
     */
    public boolean isCanTake = true;
    public List<String> canNotTakeGoods = new ArrayList<>();
    public boolean isCanReplace = true;
    public List<String> canNotReplaceGoods = new ArrayList<>();
    public boolean isCanExchange = true;
    public List<String> canNotExchangeGoods = new ArrayList<>();
    /**
     * Prepay id of the current WeChat SDK payment, compared against incoming WXPayResultEvent ids
     * so that results for other payments are ignored.
     */
    private String currPayWXId; //微信支付的ID
    /**
     * Starts as an empty array and is replaced by each payment callback; it is forwarded as
     * "showContents" to the success screen on every success path.
     */
    private String[] mWXPaySuccessShowContents = new String[]{};
    /**
     * True between onResume and onPause; payment callbacks use it to decide whether to jump now or
     * leave the jump to onResume.
     */
    private boolean isResume = false; //是否处于前台
    private boolean isHuiFuAliPaySuccess = false; //是否惠付支付宝支付成功
    private boolean isHuiFuWXPaySuccess = false; //是否惠付微信支付成功
    private RealNameAuthDailog mRealNameAuthDailog; //实名认证对话框
    /**
     * Set when payment id "34" is chosen, which starts the mini-program flow; onResume and the
     * SmallProgressEvent handler only act on that flow while it is true.
     */
    private boolean isClickHuifuWX = false; //是否点击惠付微信支付
    /**
     * Becomes true once a SmallProgressEvent arrives; if it is still false on resume, the order
     * status is queried instead.
     */
    private boolean isHuifuWXCallBack = false; //惠付微信支付是否回调
    private WXhuifuBean mWXhuifuBean; //小程序支付的订单信息
    /**
     * Set just before opening an address screen so that onResume skips the address reload on
     * return.
     */
    private boolean isChangeAddress = false; //是否正在选择收货地址

    @Override
    public ShoppingCartConfirmPresenter initPresenter() {
        return new ShoppingCartConfirmPresenter();
    }

    @Override
    public void initView() {
        setLeftIcon(R.drawable.ic_left_square);
        setTitle2("确认订单", 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        // The extra is cast directly, so a missing "datas" extra leaves the list null and the loop
        // below throws a NullPointerException.
        mChooseDatas = (ArrayList<ShoppingCartBean>) getIntent().getSerializableExtra("datas");
        lvForScrollview.setAdapter(mAdapter = new ShoppingCartConfirmAdapter(activity, mChooseDatas));
        //计算赠送额度、置换额度、兑换额度及总价

        for (ShoppingCartBean bean : mChooseDatas) {
            // Each total adds multiple times count; for example a quotaMultiple of "1.5" with a
            // goods count of 2 adds 3.0 to totalQuota.
            totalQuota += NumberUtil.parseDouble(bean.getQuotaMultiple()) * bean.getGoodsCount();
            totalBarter += NumberUtil.parseDouble(bean.getBarterMultiple()) * bean.getGoodsCount();
            totalConvert += NumberUtil.parseDouble(bean.getConvertMultiple()) * bean.getGoodsCount();
            totalPrice += NumberUtil.parseDouble(bean.getGoodsPrice()) * bean.getGoodsCount();
            // One item without pickup support is enough to disable pickup for the whole order.
            if (!bean.isTake()) {
                isCanTake = false;
                canNotTakeGoods.add(bean.getGoodsName());
            }
            if (!bean.isBarter()) {
                isCanReplace = false;
                canNotReplaceGoods.add(bean.getGoodsName());
            }
            if (!bean.isConvert()) {
                isCanExchange = false;
                canNotExchangeGoods.add(bean.getGoodsName());
            }
        }

        tvGiveQuotaTitle.setText("赠送额度");
        tvGiveQuota.setText(NumberUtil.formatDecimal(totalQuota));
        tvTotalPrice.setText(NumberUtil.formatDecimal(totalPrice));
        // The listener must be attached before the performClick calls below, otherwise the
        // automatic selection would not set type, modeType or the layout.
        addListener();
        btnSubmit.setEnabled(true);
        btnSubmit.setBackgroundColor(getResources().getColor(R.color.orange));

        // Default mode priority is pickup, then replace, then exchange; performClick checks the
        // button, which fires onCheckedChanged and applies that mode.
        if (isCanTake) { //提货
            rbtnTihuo.performClick();
        } else {
            if (isCanReplace) { //可置换
                rbtnReplace.performClick();
            } else {
                if (isCanExchange) { //可兑换
                    rbtnExchange.performClick();
                } else { //都不可以，禁用提交。
                    // When no mode is allowed, modeType stays -1 and submit is disabled and
                    // greyed, so no order can be sent.
                    btnSubmit.setEnabled(false);

                    btnSubmit.setBackgroundColor(getResources().getColor(R.color.black9));


                }
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        Log.i("sye_http", "开始进来了onResume（）选地址" + isChangeAddress);

        // Coming back from the address picker must skip the reload. getDatas ends in showDatas,
        // which reloads the address list. isChangeAddress
        // is only cleared at the end of this method, after this check.
        if (isResume && !isChangeAddress) {

            // The user opened the mini program but no SmallProgressEvent came back, so the order
            // is queried with needFinish false: a failed result reloads the page instead of
            // closing it.
            if (isClickHuifuWX && !isHuifuWXCallBack && mWXhuifuBean != null) { //惠付微信支付 但是点了系统返回
                Log.i("sye_http", "onResume（）点了系统返回：isResume--" + isResume + "点了小程序--" + isClickHuifuWX + "小程序有回调" + isHuifuWXCallBack);
                presenter.searchOrderStatus("2", mWXhuifuBean.getOrderNum(), false);
            } else {
                // With neither success flag set, the page reloads its data; if a success arrived
                // while the screen was in the background, the jump to the success screen happens
                // here.
                if (!isHuiFuAliPaySuccess && !isHuiFuWXPaySuccess) {  //非支付成功
                    presenter.getDatas(false);
                } else {
                    if (isHuiFuAliPaySuccess || isHuiFuWXPaySuccess) {
                        Log.i("sye_http", "onResume()跳转跳转了");
                        startActivityForResult(new Intent(activity, RetailBuySuccessActivity.class)
                                .putExtra("from", "retailConfirm")
                                .putExtra("showContents", mWXPaySuccessShowContents)
                                .putExtra("type", type), 100);
                    }
                }

            }
        }

        // Runs on every resume: a verified user has any open real-name dialog finished, otherwise
        // the dialog is created once and shown again.
        if (UserInfoManager.isOnlyRealName()) { //已经实名认证
            if (mRealNameAuthDailog != null)
                mRealNameAuthDailog.realOver();
        } else { //未实名认证
            if (mRealNameAuthDailog == null)
                mRealNameAuthDailog = new RealNameAuthDailog(this);
            mRealNameAuthDailog.show();
        }
        // Cleared only after the reload check above, so a return from the address screen skips
        // exactly one reload.
        isChangeAddress = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the screen as in the background so payment callbacks defer their navigation to
        // onResume.
        isResume = false;
    }

    @Override
    public void initData() {
        // Loads the address list on start.
        presenter.getDatas(true);
        // greenrobot EventBus throws if the same subscriber registers twice, so registration is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void showDatas(List<AddressBean> list) {
        // Reset on each address load so that a later resume does not query the mini-program order
        // again.
        isClickHuifuWX = false;
        // The chosen address is kept while it is still in the list; otherwise the first is used.
        if (list.size() > 0) { //有地址
            // Example: list [A, B] with a previous choice whose id is B keeps B; a previous id C
            // that is not in the list falls back to A. The loop does not break, so with duplicate
            // ids the last match wins.
            AddressBean chosen = list.get(0);
            if (mAddressBean != null && mAddressBean.getId() != null) {
                for (AddressBean item : list) {
                    if (mAddressBean.getId().equals(item.getId())) {
                        chosen = item;
                    }
                }
            }
            mAddressBean = chosen;
            showAddress(mAddressBean);
        } else { //没有地址
            // An empty list only changes visibility and leaves any earlier mAddressBean in place.
            tvNoAddress.setVisibility(View.VISIBLE);
            layoutShowAddress.setVisibility(View.GONE);
        }
    }

    public boolean isCanSubmit() {
        boolean result = false;

        for (ShoppingCartBean bean : mChooseDatas) {
            result = bean.isTake() && bean.isBarter() && bean.isConvert();
        }
        return result;
    }

    private void addListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case applies its mode only if every item supports it; otherwise it shows
                // the blocking item names and restores the previous mode through modeType, or
                // unchecks the tapped button when no mode was chosen yet.
                switch (checkedId) {
                    case R.id.rbtn_tihuo:
                        if (isCanTake) {
                            // Pickup is the only mode that shows the address chooser, matching the
                            // address check in onClick.
                            type = "retailPickup";
                            modeType = 1;
                            showPaymentType = 600;
                            layoutChooseAddress.setVisibility(View.VISIBLE);
                            layoutFreight.setVisibility(View.GONE);
                            layoutReplaceDes.setVisibility(View.GONE);
                            layoutGiveQuota.setVisibility(View.VISIBLE);
                            tvGiveQuotaTitle.setText("赠送额度");
                            tvGiveQuota.setText(NumberUtil.formatDecimal(totalQuota));
                        } else {
                            ToastWithIconUtil.error(StringUtil.joinAndLast("\r\n", canNotTakeGoods) + "不可提货");
                            // Example: modeType is 2 and the user taps pickup, which is
                            // disallowed; rbtnReplace.performClick checks replace again and fires
                            // this listener for the replace case.
                            switch (modeType) {
                                case 3:
                                    rbtnExchange.performClick();
                                    break;
                                case 2:
                                    rbtnReplace.performClick();
                                    break;
                                case -1:
                                    rbtnTihuo.setChecked(false);
                                    break;
                            }

                        }


                        break;
                    case R.id.rbtn_replace:
                        if (isCanReplace) {
                            // Replace hides the address chooser and shows the barter total along
                            // with the gift quota.
                            type = "retailReplace";
                            modeType = 2;
                            showPaymentType = 604;
                            layoutChooseAddress.setVisibility(View.GONE);
                            layoutFreight.setVisibility(View.GONE);
                            layoutReplaceDes.setVisibility(View.VISIBLE);
                            layoutGiveQuota.setVisibility(View.VISIBLE);
                            tvReplaceDes.setText(NumberUtil.formatDecimal(totalBarter));
                            tvGiveQuotaTitle.setText("赠送额度");
                            tvGiveQuota.setText(NumberUtil.formatDecimal(totalQuota));
                        } else {
                            ToastWithIconUtil.error(StringUtil.joinAndLast("\r\n", canNotReplaceGoods) + "不可置换");
                            switch (modeType) {
                                case 3:
                                    rbtnExchange.performClick();
                                    break;
                                case 1:
                                    rbtnTihuo.performClick();
                                    break;
                                case -1:
                                    rbtnReplace.setChecked(false);
                                    break;
                            }
                        }


                        break;
                    case R.id.rbtn_exchange:

                        if (isCanExchange) {
                            // Exchange reuses the quota row, retitled, to show the convert total
                            // instead of the gift quota.
                            type = "retailExchange";
                            modeType = 3;
                            showPaymentType = 606;
                            layoutChooseAddress.setVisibility(View.GONE);
                            layoutFreight.setVisibility(View.GONE);
                            layoutReplaceDes.setVisibility(View.GONE);
                            layoutGiveQuota.setVisibility(View.VISIBLE);
                            tvGiveQuotaTitle.setText("兑换消费额度");
                            tvGiveQuota.setText(NumberUtil.formatDecimal(totalConvert));
                        } else {
                            ToastWithIconUtil.error(StringUtil.joinAndLast("\r\n", canNotExchangeGoods) + "不可兑换");
                            switch (modeType) {
                                case 2:
                                    rbtnReplace.performClick();
                                    break;
                                case 1:
                                    rbtnTihuo.performClick();
                                    break;
                                case -1:
                                    rbtnExchange.setChecked(false);
                                    break;
                            }
                        }

                        break;
                }
            }
        });

    }


    @OnClick({R.id.btn_submit, R.id.layout_choose_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit: //提交
                // An address with a non-empty id is required only when modeType is 1; the other
                // modes submit with or without one.
                if (modeType == 1 && (mAddressBean == null || TextUtils.isEmpty(mAddressBean.getId()))) {
                    ToastWithIconUtil.error("请选择收货地址");
                } else {
                    // Cleared first so that repeated taps on submit do not add the items twice.
                    mSubmitDatas.clear();
                    for (int i = 0; i < mChooseDatas.size(); i++) {
                        RetailSubmitBean bean = new RetailSubmitBean();
                        bean.setGoodsID(mChooseDatas.get(i).getGoodsID());
                        bean.setGoodsSpeIntro(mChooseDatas.get(i).getSpeIntro());
                        // The spec id sent to the server is the cart entry's own id, not a
                        // separate spec field.
                        bean.setGoodsSpeID(mChooseDatas.get(i).getId());
                        bean.setGoodsNum(mChooseDatas.get(i).getGoodsCount() + "");
                        bean.setGoodsImage(mChooseDatas.get(i).getGoodsImage());
                        mSubmitDatas.add(bean);
                    }
                    // A new dialog is built on every submit; totalPrice is turned into a string by
                    // concatenation, so 120.0 becomes "120.0".
                    dialog = new ChoosePaymentTypeDialog(activity, totalPrice + "", showPaymentType, new ChoosePaymentTypeDialog.OnButtonClick() {
                        @Override
                        public void onPayNowClick(PersRechargeBean payBean) { //立即支付

                            paymentId = payBean.getPayId() + "";
                            // Id "34" marks the mini-program flow; any other choice clears the
                            // flag so onResume does not query an order from an earlier attempt.
                            if ("34".equals(paymentId)) {
                                isClickHuifuWX = true;
                            } else {
                                isClickHuifuWX = false;
                            }
                            int payIndex = -1;
                            // Maps the payment id to a branch index; an id that is not listed
                            // leaves -1, which matches no case below, so nothing is submitted.
                            switch (paymentId) {
                                case "22":
                                    payIndex = 0;
                                    break;
                                case "24":
                                    payIndex = 1;
                                    break;
                                case "25":
                                    payIndex = 2;
                                    break;
                                case "26":
                                    payIndex = 3;
                                    break;
                                case "28":
                                    payIndex = 4;
                                    break;
                                case "29":
                                    payIndex = 5;
                                    break;
                                case "34":
                                    payIndex = 6;
                                    break;
                                case "35":
                                    payIndex = 7;
                                    break;
                                case "36":
                                    payIndex = 8;
                                    break;
                            }

                            switch (payIndex) {
                                // Index 0 is the only branch that asks for the pay password;
                                // without a password set, it opens SetPayPwdActivity and no order
                                // is sent.
                                case 0: //需支付密码的支付
                                    if (UserInfoManager.getUserInfo().isPayPwd()) { //已设置支付密码
                                        inputPwdDialog = new InputPwdDialog(activity, new InputPwdDialog.OnPayAfter() {
                                            @Override
                                            public void onPaySucess(String passwd) {
                                                // Without an address, an empty string is sent as the
                                                // address id.
                                                if (mAddressBean != null) {
                                                    presenter.submitOrder(mAddressBean.getId(), modeType, paymentId, passwd, mSubmitDatas);
                                                } else {
                                                    presenter.submitOrder("", modeType, paymentId, passwd, mSubmitDatas);
                                                }
                                            }

                                            @Override
                                            public void onPayError() {

                                            }
                                        });
                                        inputPwdDialog.show();
                                    } else { //未设置支付密码，设置。
                                        startActivity(new Intent(activity, SetPayPwdActivity.class));
                                    }
                                    break;
                                case 1: //支付宝支付
                                    // Index 1 only shows a toast and sends no order.
                                    ToastWithIconUtil.error("支付宝");
                                    break;
                                case 2:
                                case 3: //环迅快捷支付
                                case 4: //杉德快捷支付
                                case 5: //杉德收银台支付
                                case 6: //惠付微信支付
                                case 7:
                                case 8:
                                    // The remaining indexes submit without a password; the payment
                                    // step that follows comes back through the view callbacks
                                    // below.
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
                }

                break;

            case R.id.layout_choose_address: //选择收货地址
                // Set before either screen opens so that the next onResume does not reload and
                // overwrite the address.
                isChangeAddress = true;
                // An existing address opens the picker, which returns through
                // REQUEST_CODE_GET_ADDRESS; with no address the add screen opens with request code
                // 10001, and its result reloads the list.
                if (mAddressBean != null && !TextUtils.isEmpty(mAddressBean.getId())) {

                    if (mAddressBean != null && mAddressBean.getId() != null) {
                        startActivityForResult(new Intent(activity, PersAddressActivity.class)
                                .putExtra("flag_select_address", true)
                                , ConstantValue.REQUEST_CODE_GET_ADDRESS);
                    }
                } else {
                    startActivityForResult(new Intent(activity, AddOrUpdateAddressActivity.class).putExtra("flag", "add"), 10001);
                }
                break;

        }
    }

    @Override
    public void submitOrderSuccess(String[] showContents) {
        // Request code 100: when the success screen returns result 100, onActivityResult passes
        // 100 up and closes this screen.
        startActivityForResult(new Intent(activity, RetailBuySuccessActivity.class)
                .putExtra("from", "retailConfirm")
                .putExtra("showContents", showContents)
                .putExtra("type", type), 100);
    }


    /**
     * 获取微信支付参数成功
     */
    @Override
    public void getWXParamsSuccess(WXPayBean bean, String[] mWXPaySuccessShowContents) {
        // An empty prepay id means no payment request is sent at all.
        if (!TextUtils.isEmpty(bean.getPrepay_id())) {
            this.mWXPaySuccessShowContents = mWXPaySuccessShowContents;
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity,
                    "YOUR_WX_APP_ID");
            iwxapi.registerApp("YOUR_WX_APP_ID");
            try {
                PayReq req = new PayReq();
                req.appId = "YOUR_WX_APP_ID";
                req.packageValue = "Sign=WXPay";
                req.sign = bean.getPaySign();
                req.partnerId = bean.getPartnerid(); // 微信支付分配的商户号
                // The prepay id is stored both here and in the static WXPayEntryActivity.prepayId;
                // the WXPayResultEvent handler compares the event's id with currPayWXId.
                currPayWXId = bean.getPrepay_id();
                /**
                 * 微信支付成功后通知页面返回传递的值，去请求服务器
                 */
                WXPayEntryActivity.prepayId = currPayWXId;
                req.prepayId = currPayWXId; // 微信返回的支付交易会话ID
                req.nonceStr = bean.getNonceStr(); // 随机字符串，不长于32位
                req.timeStamp = bean.getTimeStamp();
                iwxapi.sendReq(req);
            } catch (Exception e) {
                Log.e("sye_pay", "异常：" + e.getMessage());
                ToastWithIconUtil.error("异常：" + e.getMessage());
            }
        }
    }


    /**
     * 获取预支付地址成功
     */
    @Override
    public void getShandePaySuccess(String payId, String url) {
        // Each id opens PayHtmlActivity with its own title and the returned url; any other id is
        // ignored.
        switch (payId) {
            case "26": //环迅快捷支付
                startActivity(new Intent(activity, PayHtmlActivity.class)
                        .putExtra("title", "环迅快捷支付")
                        .putExtra("url", url));
                break;
            case "28": //杉德快捷支付
                startActivity(new Intent(activity, PayHtmlActivity.class)
                        .putExtra("title", "杉德快捷支付")
                        .putExtra("url", url));
                break;
            case "29": //杉德收银台支付
                startActivity(new Intent(activity, PayHtmlActivity.class)
                        .putExtra("title", "杉德收银台支付")
                        .putExtra("url", url));
                break;
        }
    }

    /**
     * 惠付微信支付，显示弹窗。
     */
    @Override
    public void huifuWXPaySuccess(WXhuifuBean mWXhuifuBean, String[] showContents) {
        this.mWXhuifuBean = mWXhuifuBean;
        this.mWXPaySuccessShowContents = showContents;

        String path = "";
        // Only an order number that is not empty shows the confirm dialog and builds a path;
        // otherwise the path stays empty when the mini program opens.
        if (!(this.mWXhuifuBean.getOrderNum() == null || TextUtils.isEmpty(this.mWXhuifuBean.getOrderNum()))) {
            showPaySureDialog("即将跳转至微信完成支付！", this.mWXhuifuBean.getOrderNum());
            // Example: order number A1 with pay price 9.9 gives
            // "/pages/pay/main?orderNum=A1&payPrice=9.9&isDebug=0&token=" followed by the stored
            // sessionId.
            path = "/pages/pay/main?orderNum=" + this.mWXhuifuBean.getOrderNum()
                    + "&payPrice=" + this.mWXhuifuBean.getPayPrice()
                    + "&isDebug=0" +
                    "&token=" + SharedPrefrencesUtils.getShardPreferenceValue("sessionId", "");
        }

        Log.i("sye_http", "========小程序请求订单号：" + this.mWXhuifuBean.getOrderNum());

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity,
                "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = path;                  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        iwxapi.sendReq(req);
    }


    /**
     * 检查是否支付成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SmallProgressEvent event) {
        // Events are ignored unless this screen started the mini-program payment.
        if (event.bean != null && isClickHuifuWX) {
            isHuifuWXCallBack = true; //小程序有回调
            // Status "1" marks success and jumps now if in the foreground, otherwise onResume
            // jumps later; "0" clears the flow flags so the next resume reloads; any other status
            // only marks that a callback arrived.
            switch (event.bean.getStatus()) {
                case "1":
                    Log.i("sye_http", "========小程序支付成功：" + new Gson().toJson(mWXhuifuBean) + TAG);
                    isHuiFuWXPaySuccess = true;
                    isHuifuWXCallBack = true;
                    ToastWithIconUtil.success("交易成功");
                    if (isHuiFuWXPaySuccess && isResume) {
                        startActivityForResult(new Intent(activity, RetailBuySuccessActivity.class)
                                .putExtra("from", "retailConfirm")
                                .putExtra("showContents", mWXPaySuccessShowContents)
                                .putExtra("type", type), 100);
                    }
                    break;
                case "0":
                    Log.i("sye_http", "========小程序支付失败：" + new Gson().toJson(mWXhuifuBean) + TAG);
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

    /**
     * 惠付支付宝支付，开启支付宝
     */
    @Override
    public void huifuAliPaySuccess(String paymentId, String payInfo, String[] showContents) {
        mWXPaySuccessShowContents = showContents;
        // The first entry of showContents is used as the order number for the confirm dialog, so
        // an empty array here would throw ArrayIndexOutOfBoundsException.
        showPaySureDialog("即将跳转至支付宝完成支付！", mWXPaySuccessShowContents[0]);
        Log.i("sye_http", "即将调起支付宝回调");
        AdaPay.doPay(activity, payInfo, new PayCallback() {
            @Override
            public void onPayment(PayResult payResult) {
                Log.i("sye_http", new Gson().toJson(payResult));
                Log.i("sye_http", "payResult.getResultCode()：" + payResult.getResultCode());
                // Result code "0000" is success; any other code is failure, which reloads the page
                // if it is in the foreground and shows the message. A success in the background is
                // picked up by onResume through isHuiFuAliPaySuccess.
                switch (payResult.getResultCode()) {
                    case "0000":
                        isHuiFuAliPaySuccess = true;
                        ToastWithIconUtil.success(payResult.getResultMsg());
                        if (isHuiFuAliPaySuccess && isResume) {
                            Log.i("sye_http", "huifuAliPaySuccess()跳转跳转了");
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
                        ToastWithIconUtil.error(payResult.getResultMsg());
                        break;
                }
            }
        });
    }

    /**
     * 汇元宜码贷去支付
     */
    @Override
    public void yimadaiPaySuccess(YimadaiResultBean bean, String[] showContents) {
        mWXPaySuccessShowContents = showContents;
        // Request code 200; a result code 100 from that screen leads to the success screen in
        // onActivityResult.
        startActivityForResult(new Intent(activity, YimadaiActivity.class)
                .putExtra("yimadaiResultBean", bean), 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 100 from the success screen is passed up to the caller and this screen closes.
        if (requestCode == 100 && resultCode == 100) {
            setResult(100);
            finish();
        } else if (requestCode == ConstantValue.REQUEST_CODE_GET_ADDRESS && resultCode == ConstantValue.RESPONSE_CODE_GET_ADDRESS) { //选择地址
            if (data.getSerializableExtra("flag_address") != null) {
                // The picked address replaces the current one directly; showDatas keeps it on
                // later reloads while its id is still in the list.
                mAddressBean = (AddressBean) data.getSerializableExtra("flag_address");
                showAddress(mAddressBean);
            }
        } else if (requestCode == 10001 && resultCode == 100) { //添加地址，所以要请求最新的地址
            // After adding an address, the list is fetched again and the first address is shown if
            // none was chosen.
            presenter.getDatas(true);
        } else if (requestCode == 200 && resultCode == 100) {
            startActivityForResult(new Intent(activity, RetailBuySuccessActivity.class).putExtra("from", "retailConfirm")
                    .putExtra("showContents", mWXPaySuccessShowContents)
                    .putExtra("type", type), 100);
        }
    }

    private void showAddress(AddressBean bean) {
        // Null shows the "no address" text; otherwise the street address is shown followed by the
        // area info.
        if (bean == null) {
            tvNoAddress.setVisibility(View.VISIBLE);
            layoutShowAddress.setVisibility(View.GONE);
        } else {
            tvNoAddress.setVisibility(View.GONE);
            layoutShowAddress.setVisibility(View.VISIBLE);
            tvName.setText(bean.getTrueName());
            tvAddress.setText(bean.getAddress() + bean.getAreaInfo());
            tvPhone.setText(bean.getMobPhone());
        }
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before the window goes away, because Android reports a leaked
        // window for dialogs still showing on a destroyed activity.
        if (dialog != null) dialog.dismiss();
        if (inputPwdDialog != null) inputPwdDialog.dismiss();
        if (mRealNameAuthDailog != null) mRealNameAuthDailog.dismiss();
        if (paySureDialog != null) paySureDialog.dismiss();
        super.onDestroy();

        // Unregistered here to match the registration in initData, so no events reach this screen
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        Log.i("sye_http", "onDestroy()---------" + TAG);
    }

    /**
     * 微信结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXPayResultEvent event) {
        // Only a result whose prepay id matches the current payment is handled; a failed result
        // does nothing here.
        if (!TextUtils.isEmpty(event.prepayId) && event.prepayId.equals(currPayWXId)) {
            if (event.result) { //成功
                startActivityForResult(new Intent(activity, RetailBuySuccessActivity.class)
                        .putExtra("from", "retailConfirm")
                        .putExtra("showContents", mWXPaySuccessShowContents)
                        .putExtra("type", type), 100);
            }
        }
    }


    @Override
    public void onSearchOrderStatus(boolean needFinish, String s) {
        Log.i("sye_http", "小程序支付结果查询成功");
        // "succeeded" opens the success screen; "failed" closes this screen when the query came
        // from the confirm dialog (needFinish true) and reloads the page when it came from
        // onResume; any other status does nothing.
        switch (s) {
            case "succeeded": //支付成功
                isHuiFuWXPaySuccess = true;
                startActivityForResult(new Intent(activity, RetailBuySuccessActivity.class)
                        .putExtra("from", "retailConfirm")
                        .putExtra("showContents", mWXPaySuccessShowContents)
                        .putExtra("type", type), 100);
                break;
            case "failed": //支付失败：
                isHuiFuWXPaySuccess = false;
                if (needFinish) {
                    finish();
                } else {
                    presenter.getDatas(false);
                }
                break;
        }
    }

    /**
     * 惠付微信或支付宝确认支付弹窗
     *
     * @param tips 提示信息
     */
    private void showPaySureDialog(String tips, final String orderNum) {

        // Any earlier confirm dialog is dismissed first, so only one is on screen at a time.
        if (paySureDialog != null) {
            paySureDialog.dismiss();
            paySureDialog = null;
        }
        paySureDialog = new PaySureDialog(activity, tips, new PaySureDialog.onBtnDelete() {
            @Override
            public void clickCancel() {
                // Cancel closes the whole confirm screen without querying the order.
                finish();
            }

            @Override
            public void clickOK() {
                // OK queries the order with needFinish true, so a failed payment closes the screen
                // and a successful one opens the success screen.
                presenter.searchOrderStatus("2", orderNum, true);
            }
        });
        paySureDialog.show();
    }

}
