/*
 * Confirms a mall order and submits it. initView reads the order type, product and submit bean
 * from the intent. For type "1" it works out up to three payment options (replace integral, quota,
 * quota plus balance) as unit price times goods count; for type "2" it works out a single
 * consume-integral total. The presenter then delivers the wallet balances and the address list.
 * showWalletDatas compares the totals with those balances to pick a default option and to enable
 * or disable submit, and the radio listener keeps payTypeId matching an option the user can
 * afford. Submit needs an address and a pay password, then hands off to the presenter, and the
 * success screen's result 100 is passed back to this activity's caller.
 */
package cn.lanvoza.zhongjunmall.ui.d_mall.mallConfirmActivity;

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
import cn.lanvoza.zhongjunmall.bean.custom.RetailSubmitBean;
import cn.lanvoza.zhongjunmall.bean.response.MallDetailProBean;
import cn.lanvoza.zhongjunmall.bean.response.PersWalletBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.custom.CircleTransformation;
import cn.lanvoza.zhongjunmall.dialog.InputPwdDialog;
import cn.lanvoza.zhongjunmall.dialog.RealNameAuthDailog;
import cn.lanvoza.zhongjunmall.eventbus.WXPayResultEvent;
import cn.lanvoza.zhongjunmall.ui.b_retail.RetailBuySuccessActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pAddress.PersAddressActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pAddress.pAddOrUpdateAddress.AddOrUpdateAddressActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager.SetPayPwdActivity;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.squareup.picasso.Picasso;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NumberUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.activity_mall_confirm)
public class MallConfirmActivity extends BaseActivity<MallConfirmPresenter> implements MallConfirmView {


    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.layout_show_address)
    RelativeLayout layoutShowAddress;
    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_totle_title)
    TextView tvTotleTitle;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.layout_choose_address)
    RelativeLayout layoutChooseAddress;
    /**
     * Each payment radio button has a price line and, for the first two, a divider view, and
     * initView hides them together when that option has no positive unit price.
     */
    @BindView(R.id.rbtn_integral)
    RadioButton rbtnIntegral;
    @BindView(R.id.view_integral)
    View viewIntegral;
    @BindView(R.id.rbtn_quota)
    RadioButton rbtnQuota;
    @BindView(R.id.view_quota)
    View viewQuota;
    @BindView(R.id.rbtn_quota_balance)
    RadioButton rbtnQuotaBalance;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_quota)
    TextView tvQuota;
    @BindView(R.id.tv_quota_balance)
    TextView tvQuotaBalance;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.un_iv1)
    ImageView unIv1;
    @BindView(R.id.un_iv2)
    ImageView unIv2;
    @BindView(R.id.layout_consume_need)
    LinearLayout layoutConsumeNeed;
    @BindView(R.id.tv_consume_need_pay)
    TextView tvConsumeNeedPay;
    @BindView(R.id.tv_consume_not_enough)
    TextView tvConsumeNotEnough;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;

    /**
     * Comes from the "submitBean" extra and supplies the image, spec text and goods count; it is
     * also passed unchanged to submitOrder.
     */
    private RetailSubmitBean mRetailSubmitBean;
    /**
     * Holds the per-unit prices for every payment option, and initView multiplies each one by the
     * goods count.
     */
    private MallDetailProBean mProBean;
    private PersWalletBean mPersWalletBean;
    /**
     * Must be non-null, because switching on a null String throws NullPointerException in initView
     * and showWalletDatas.
     */
    private String type;
    private AddressBean mAddressBean;
    /**
     * Set only in initView for type "1", and they stay null for any option whose unit price is
     * missing or not positive.
     */
    private String totalReplaceIntegral, totalAllQuota, totalQuota, totalBalance;
    private int payTypeId = -1;//-1未选择,1.置换积分2.额度3.额度+余额4.消费积分
    /**
     * The three flags start true but are overwritten in initView for type "1", so only that type
     * relies on them.
     */
    private boolean isIntegral = true;
    private boolean isQuota = true;
    private boolean isQuotabalance = true;
    private InputPwdDialog inputPwdDialog;
    private RealNameAuthDailog mRealNameAuthDailog;
    /**
     * Filled by showWalletDatas and null before it runs; the radio listener compares the totals
     * against these.
     */
    private String replaceIntegral, quota, balance;
    /**
     * Starts as an empty array and is passed to the success screen when a matching WeChat pay
     * event arrives.
     */
    private String[] mWXPaySuccessShowContents = new String[]{};
    /**
     * onEvent opens the success screen only when an event's prepayId equals this value.
     */
    private String currPayWXId;
    private String consumeIntegral;
    private String totalConsumeIntegral;

    @Override
    public MallConfirmPresenter initPresenter() {
        return new MallConfirmPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the real-name check happens again when the user returns from
        // another screen. Once the user passes, realOver is called on an existing dialog;
        // otherwise one dialog is created lazily and shown again.
        if (UserInfoManager.isOnlyRealName()) {
            if (mRealNameAuthDailog != null)
                mRealNameAuthDailog.realOver();
        } else {
            if (mRealNameAuthDailog == null)
                mRealNameAuthDailog = new RealNameAuthDailog(this);
            mRealNameAuthDailog.show();
        }
    }

    @Override
    public void initView() {
        setLeftIcon(R.drawable.ic_left_square);
        setTitle2("确认订单", 18, android.graphics.Color.parseColor("#ffffff"), android.graphics.Color.parseColor("#FB7D34"));

        // All three extras must be present, since the code below dereferences mProBean and
        // mRetailSubmitBean and switches on type without null checks.
        type = getIntent().getStringExtra("type");
        mProBean = (MallDetailProBean) getIntent().getSerializableExtra("bean");
        mRetailSubmitBean = (RetailSubmitBean) getIntent().getSerializableExtra("submitBean");

        // An empty image URL falls back to the default product drawable, with the same
        // rounded-corner transform in both branches.
        if (!TextUtils.isEmpty(mRetailSubmitBean.getGoodsImage()))
            Picasso.get().load(mRetailSubmitBean.getGoodsImage())
                    .placeholder(R.drawable.ic_default_pro)
                    .error(R.drawable.ic_default_pro)
                    .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL))
                    .into(ivImg);
        else Picasso.get().load(R.drawable.ic_default_pro)
                .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL))
                .into(ivImg);
        tvProName.setText(mProBean.getGoodsName());
        tvSize.setText(mRetailSubmitBean.getGoodsSpeIntro());
        // The count is shown as "×" followed by the raw goods number string.
        tvCount.setText("×" + mRetailSubmitBean.getGoodsNum());

        // Any type other than "1" or "2" changes no visibility, leaves every total null and leaves
        // payTypeId at -1.
        switch (type) {
            case "1":
                radioGroup.setVisibility(View.VISIBLE);
                layoutConsumeNeed.setVisibility(View.GONE);

                // An option is offered only when its unit price string is non-empty and parses
                // above zero, so "0" hides the option just like an empty value does.
                if (!TextUtils.isEmpty(mProBean.getBalaShop()) && NumberUtil.parseDouble(mProBean.getBalaShop()) > 0) {
                    isIntegral = true;
                    rbtnIntegral.setVisibility(View.VISIBLE);
                    viewIntegral.setVisibility(View.VISIBLE);
                    tvIntegral.setVisibility(View.VISIBLE);
                    tvIntegral.setText(PriceShowUtils.linkTwoColorStrTwoSize("置换积分：", mProBean.getBalaShop(), false, Color.parseColor("#EF4028"), 18));
                    // For example, BalaShop "12.5" with goods count "2" gives 12.5 * 2 = 25.0, and
                    // that string goes through subZeroAndDot before it is stored as
                    // totalReplaceIntegral.
                    totalReplaceIntegral = NumberUtil.subZeroAndDot(NumberUtil.parseDouble(mProBean.getBalaShop())
                            * NumberUtil.parseInt(mRetailSubmitBean.getGoodsNum()) + "");

                } else {
                    isIntegral = false;
                    rbtnIntegral.setVisibility(View.GONE);
                    viewIntegral.setVisibility(View.GONE);
                    tvIntegral.setVisibility(View.GONE);
                }

                // Quota follows the same rule: the option is shown only for a positive AllQuota,
                // and totalAllQuota is AllQuota times the goods count.
                if (!TextUtils.isEmpty(mProBean.getAllQuota()) && NumberUtil.parseDouble(mProBean.getAllQuota()) > 0) {
                    isQuota = true;
                    rbtnQuota.setVisibility(View.VISIBLE);
                    viewQuota.setVisibility(View.VISIBLE);
                    tvQuota.setVisibility(View.VISIBLE);
                    tvQuota.setText(PriceShowUtils.linkTwoColorStrTwoSize("额        度：", mProBean.getAllQuota(), false, Color.parseColor("#EF4028"), 18));
                    totalAllQuota = NumberUtil.subZeroAndDot(NumberUtil.parseDouble(mProBean.getAllQuota())
                            * NumberUtil.parseInt(mRetailSubmitBean.getGoodsNum()) + "");
                } else {
                    isQuota = false;
                    rbtnQuota.setVisibility(View.GONE);
                    viewQuota.setVisibility(View.GONE);
                    tvQuota.setVisibility(View.GONE);
                }

                // Only QuotaAmount decides whether the combined option is shown, yet both
                // totalQuota and totalBalance are derived, with CashAmount as the balance part.
                if (!TextUtils.isEmpty(mProBean.getQuotaAmount()) && NumberUtil.parseDouble(mProBean.getQuotaAmount()) > 0) {
                    isQuotabalance = true;
                    rbtnQuotaBalance.setVisibility(View.VISIBLE);
                    tvQuotaBalance.setVisibility(View.VISIBLE);
                    // The price line shows the unit quota and unit cash joined by "+", not the
                    // totals.
                    tvQuotaBalance.setText(PriceShowUtils.linkTwoColorStrTwoSize("额度+余额：", mProBean.getQuotaAmount() + "+" + mProBean.getCashAmount(), false, Color.parseColor("#EF4028"), 18));
                    totalQuota = NumberUtil.subZeroAndDot(NumberUtil.parseDouble(mProBean.getQuotaAmount())
                            * NumberUtil.parseInt(mRetailSubmitBean.getGoodsNum()) + "");
                    totalBalance = NumberUtil.subZeroAndDot(NumberUtil.parseDouble(mProBean.getCashAmount())
                            * NumberUtil.parseInt(mRetailSubmitBean.getGoodsNum()) + "");
                } else {
                    isQuotabalance = false;
                    rbtnQuotaBalance.setVisibility(View.GONE);
                    tvQuotaBalance.setVisibility(View.GONE);
                }
                break;
            case "2":
                // Type "2" has exactly one payment method, so payTypeId is fixed to 4 and the
                // radio group is hidden instead of being driven by the listener.
                payTypeId=4;
                radioGroup.setVisibility(View.GONE);
                layoutConsumeNeed.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(mProBean.getBalaPay())) {
                    tvIntegral.setVisibility(View.VISIBLE);
                    tvIntegral.setText(PriceShowUtils.linkTwoColorStrTwoSize("消费积分：", mProBean.getBalaPay(), false, Color.parseColor("#EF4028"), 18));
                    // Total is unit consume integral times goods count. Like tvConsumeNeedPay
                    // below, it goes through subZeroAndDot. It stays null
                    // when BalaPay is empty.
                    totalConsumeIntegral = NumberUtil.subZeroAndDot(NumberUtil.parseDouble(mProBean.getBalaPay())
                            * NumberUtil.parseInt(mRetailSubmitBean.getGoodsNum()) + "");
                } else
                    tvIntegral.setVisibility(View.GONE);
                // The amount-to-pay text is recomputed here even when BalaPay is empty, whereas
                // totalConsumeIntegral is then left null.
                tvConsumeNeedPay.setText(NumberUtil.subZeroAndDot(NumberUtil.parseDouble(mProBean.getBalaPay())
                        * NumberUtil.parseInt(mRetailSubmitBean.getGoodsNum()) + ""));

                tvTotleTitle.setText("消费积分：");
                tvTotalPrice.setText(totalConsumeIntegral);
                break;
        }

        // The listener is attached only after the visibilities and totals above are set, because
        // its checks read them.
        addListener();
    }

    @Override
    public void initData() {

        // The wallet response decides the default payment option and whether submit is enabled,
        // and the address response fills the shipping section.
        presenter.getWalletDatas();
        presenter.getDatas();

        // The guard avoids registering twice when initData runs again, because EventBus rejects a
        // second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void showDatas(List<AddressBean> list) {
        // Only the first address in the list is used; an empty list shows the no-address prompt
        // and leaves mAddressBean unchanged.
        if (list.size() > 0) {
            mAddressBean = list.get(0);
            showAddress(mAddressBean);
        } else {
            tvNoAddress.setVisibility(View.VISIBLE);
            layoutShowAddress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWalletDatas(PersWalletBean mPersWalletBean) {
        this.mPersWalletBean = mPersWalletBean;

        // These four wallet strings are what the radio listener and the checks below compare the
        // order totals against.
        replaceIntegral = this.mPersWalletBean.getBalaShop();
        consumeIntegral = this.mPersWalletBean.getBalaPay();
        quota = this.mPersWalletBean.getQuota();
        balance = this.mPersWalletBean.getBala();


        // Submit is enabled first, and each branch below turns it off again when the balance is
        // not enough.
        btnSubmit.setEnabled(true);
        //判断选哪个支付方式按钮
        switch (type) {
            case "1":
                // The button labels show the wallet's available amounts, not the order totals.
                rbtnIntegral.setText(PriceShowUtils.linkTwoColorStrTwoSize("置换积分    ",
                        "(可用置换积分：" + replaceIntegral + ")", false, Color.parseColor("#999999"), 12));
                rbtnQuota.setText(PriceShowUtils.linkTwoColorStrTwoSize("额度    ",
                        "(可用额度：" + quota + ")", false, Color.parseColor("#999999"), 12));
                rbtnQuotaBalance.setText(PriceShowUtils.linkTwoColorStrTwoSize("额度+余额    ",
                        "(可用额度：" + quota + ";可用余额:" + balance + ")", false, Color.parseColor("#999999"), 12));

                // Options are tried in a fixed order: replace integral, then quota, then quota
                // plus balance. performClick checks the radio button, which fires the listener and
                // sets payTypeId. With a total of 25 against an available 30 the first option
                // wins; if none is affordable, submit is disabled and payTypeId stays -1.
                if (isIntegral && NumberUtil.parseDouble(totalReplaceIntegral) <= NumberUtil.parseDouble(replaceIntegral)) {
                    rbtnIntegral.performClick();
                    tvTotleTitle.setText("置换积分：");
                    tvTotalPrice.setText(totalReplaceIntegral);
                } else if (isQuota && NumberUtil.parseDouble(totalAllQuota) <= NumberUtil.parseDouble(quota)) {
                    rbtnQuota.performClick();
                    tvTotleTitle.setText("额度：");
                    tvTotalPrice.setText(totalAllQuota);
                } else if (isQuotabalance && NumberUtil.parseDouble(totalQuota)
                        <= NumberUtil.parseDouble(quota) && NumberUtil.parseDouble(totalBalance) <= NumberUtil.parseDouble(balance)) {
                    rbtnQuotaBalance.performClick();
                    tvTotleTitle.setText("额度+余额：");
                    tvTotalPrice.setText(totalQuota + "+" + totalBalance);
                } else {
                    btnSubmit.setEnabled(false);
                }
                break;
            case "2":
                tvPayType.setText(PriceShowUtils.linkTwoColorStrSameSize("消费积分    ",
                        "(可用消费积分：" + consumeIntegral + ")", Color.parseColor("#999999")));
                // For type "2", the not-enough notice is shown exactly when submit is disabled.
                if (NumberUtil.parseDouble(totalConsumeIntegral) <= NumberUtil.parseDouble(consumeIntegral)) {
                    btnSubmit.setEnabled(true);
                    tvConsumeNotEnough.setVisibility(View.GONE);
                } else {
                    btnSubmit.setEnabled(false);
                    tvConsumeNotEnough.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    private void addListener() {

        // Each case first shows the tapped option's total, then accepts the option only if it is
        // available and affordable. Otherwise it shows a toast and restores the previous choice
        // held in payTypeId. For example, with quota (2) selected, tapping an unaffordable replace
        // integral clicks rbtnQuota again, the listener runs once more, and payTypeId stays 2 with
        // the quota total redisplayed.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.rbtn_integral:
                        tvTotleTitle.setText("置换积分：");
                        tvTotalPrice.setText(totalReplaceIntegral);
                        if (isIntegral && NumberUtil.parseDouble(totalReplaceIntegral)
                                <= NumberUtil.parseDouble(replaceIntegral)) {
                            payTypeId = 1;//1.置换积分
                        } else {
                            ToastWithIconUtil.error("置换积分不足");

                            switch (payTypeId) {
                                case -1:
                                    // With no earlier choice, the tapped button is unchecked, so
                                    // no option stays selected and payTypeId remains -1.
                                    rbtnIntegral.setChecked(false);
                                    break;
                                case 1:
                                    break;
                                case 2:
                                    if (isQuota)
                                        rbtnQuota.performClick();
                                    break;
                                case 3:
                                    if (isQuotabalance)
                                        rbtnQuotaBalance.performClick();
                                    break;
                            }
                        }
                        break;
                    case R.id.rbtn_quota:
                        tvTotleTitle.setText("额度：");
                        tvTotalPrice.setText(totalAllQuota);
                        if (isQuota && NumberUtil.parseDouble(totalAllQuota)
                                <= NumberUtil.parseDouble(quota)) {
                            payTypeId = 2;//2.额度
                        } else {
                            ToastWithIconUtil.error("额度不足");
                            switch (payTypeId) {
                                case -1:
                                    rbtnQuota.setChecked(false);
                                    break;
                                case 1:
                                    if (isIntegral)
                                        rbtnIntegral.performClick();
                                    break;
                                case 2:
                                    break;
                                case 3:
                                    if (isQuotabalance)
                                        rbtnQuotaBalance.performClick();
                                    break;
                            }
                        }
                        break;
                    case R.id.rbtn_quota_balance:
                        tvTotleTitle.setText("额度+余额：");
                        tvTotalPrice.setText(totalQuota + "+" + totalBalance);

                        // Affordability needs both the quota part and the balance part to be
                        // within the wallet values, the same test used in showWalletDatas.
                        if (isQuotabalance && NumberUtil.parseDouble(totalQuota)
                                <= NumberUtil.parseDouble(quota) && NumberUtil.parseDouble(totalBalance) <= NumberUtil.parseDouble(balance)) {
                            payTypeId = 3;//3.额度+余额
                        } else {
                            ToastWithIconUtil.error("额度或余额不足");
                            switch (payTypeId) {
                                case -1:
                                    rbtnQuotaBalance.setChecked(false);
                                    break;
                                case 1:
                                    if (isIntegral)
                                        rbtnIntegral.performClick();
                                    break;
                                case 2:
                                    if (isQuota)
                                        rbtnQuota.performClick();
                                    break;
                                case 3:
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
        // Submit requires an address with a non-empty id, and then a pay password. A user without
        // one is sent to set it up, and nothing is submitted.
        switch (view.getId()) {
            case R.id.btn_submit:
                Log.i("sye_http", "payTypeId：" + payTypeId + "----1.置换积分2.额度3.额度+余额4.消费积分）");
                if (mAddressBean == null || TextUtils.isEmpty(mAddressBean.getId())) {
                    ToastWithIconUtil.error("请选择收货地址");
                    return;
                }
                if (payTypeId == -1) {
                }

                if (UserInfoManager.getUserInfo().isPayPwd()) {
                    // A new dialog is built on each click and kept in the field so that onDestroy
                    // can dismiss it; the password entered there goes to submitOrder with the
                    // current payTypeId.
                    inputPwdDialog = new InputPwdDialog(activity, new InputPwdDialog.OnPayAfter() {
                        @Override
                        public void onPaySucess(String password) {
                            //提交订单
                            if (mAddressBean != null)
                                presenter.submitOrder(mAddressBean.getId(), payTypeId, password, mRetailSubmitBean);
                            else
                                presenter.submitOrder("", payTypeId, password, mRetailSubmitBean);
                        }

                        @Override
                        public void onPayError() {

                        }
                    });
                    inputPwdDialog.show();
                } else
                    startActivity(new Intent(activity, SetPayPwdActivity.class));
                break;
            // With no usable address the user is sent to add one (request 10001); otherwise the
            // address manager opens in select mode and returns the chosen address.
            case R.id.layout_choose_address:
                //选择收货地址
                if (mAddressBean == null || TextUtils.isEmpty(mAddressBean.getId()))
                    startActivityForResult(new Intent(activity, AddOrUpdateAddressActivity.class)
                            .putExtra("flag", "add"), 10001);
                else if (mAddressBean != null && mAddressBean.getId() != null) {
                    //进入地址管理并选择返回
                    startActivityForResult(new Intent(activity, PersAddressActivity.class).
                            putExtra("flag_select_address", true), ConstantValue.REQUEST_CODE_GET_ADDRESS);
                }
                break;
        }
    }

    @Override
    public void submitOrderSuccess(String[] showContents) {

        // Request code 600 matters: onActivityResult treats result 100 from this screen as order
        // completion.
        startActivityForResult(new Intent(activity, RetailBuySuccessActivity.class)
                .putExtra("from", "mallConfirm")
                .putExtra("type", type)
                .putExtra("showContents", showContents), 600);
    }

    @Override
    public void getWXParamsSuccess(WXPayBean data, String[] showContents) {

    }

    @Override
    public void getShandePaySuccess(String paymentId, String resultHtml) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Result 100 from the success screen is passed back to this activity's caller before it
        // finishes. A selected address replaces the current one. A newly added address reloads the
        // list, and showDatas then picks the first entry.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 600 && resultCode == 100) {
            setResult(100);
            finish();
        } else if (requestCode == ConstantValue.REQUEST_CODE_GET_ADDRESS && resultCode == ConstantValue.RESPONSE_CODE_GET_ADDRESS) {
            if (data.getSerializableExtra("flag_address") != null) {
                mAddressBean = (AddressBean) data.getSerializableExtra("flag_address");
                showAddress(mAddressBean);
            }
        } else if (requestCode == 10001 && resultCode == 100) {
            presenter.getDatas();
        }

    }

    private void showAddress(AddressBean bean) {
        // A null bean resets the section to the no-address prompt.
        if (bean == null) {
            tvNoAddress.setVisibility(View.VISIBLE);
            layoutShowAddress.setVisibility(View.GONE);
        } else {
            tvNoAddress.setVisibility(View.GONE);
            layoutShowAddress.setVisibility(View.VISIBLE);
            tvName.setText(bean.getTrueName());
            // The address text is getAddress followed directly by getAreaInfo, with no separator
            // between them.
            tvAddress.setText(bean.getAddress() + bean.getAreaInfo());
            tvPhone.setText(bean.getMobPhone());
        }
    }

    @Override
    protected void onDestroy() {
        // Any showing dialogs are dismissed here so that no dialog window outlives the destroyed
        // activity.
        if (inputPwdDialog != null)
            inputPwdDialog.dismiss();
        if (mRealNameAuthDailog != null)
            mRealNameAuthDailog.dismiss();
        super.onDestroy();


        // Unregistering stops onEvent from being delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXPayResultEvent event) {
        if (!TextUtils.isEmpty(event.prepayId) && event.prepayId.equals(currPayWXId) && event.result) {
            startActivityForResult(new Intent(activity, RetailBuySuccessActivity.class)
                    .putExtra("from", "mallConfirm")
                    .putExtra("type", type)
                    .putExtra("showContents", mWXPaySuccessShowContents), 600);
        }
    }
}
