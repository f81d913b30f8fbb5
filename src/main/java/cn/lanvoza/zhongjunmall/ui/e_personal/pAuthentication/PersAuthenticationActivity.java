/*
 * Collects real name, ID number, phone, bank card, branch, bank and resident area, and submits
 * them through PersAuthenticationPresenter to bind a card. initData asks the presenter for the
 * existing bank info, which comes back through showDatas to prefill and lock fields. Tapping the
 * bank row asks the presenter to look up the bank by card number, and the answer comes back
 * through onBankNameSuccess. Submitting copies the form into mBankInfoBean; onConfirmBindSuccess
 * then either reports back to the caller or opens the bank info screen, depending on the "from"
 * extra.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pAuthentication;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.response.BankInfoBean;
import cn.lanvoza.zhongjunmall.bean.response.BankNameBean;
import cn.lanvoza.zhongjunmall.custom.CheckEditTextEmptyButton;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;
import cn.lanvoza.zhongjunmall.custom.WheelView.WheelEntity;
import cn.lanvoza.zhongjunmall.dialog.OftenAddressDistrictDialog;
import cn.lanvoza.zhongjunmall.ui.e_personal.pBankInfo.PersBankInfoActivity;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.squareup.picasso.Picasso;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.StatusBarUtils;

/**
 * PersAuthenticationActivity
 * <p>
 * 认证绑卡页面
 */
@Layout(R.layout.activity_pers_authentication)
public class PersAuthenticationActivity extends BaseActivity<PersAuthenticationPresenter> implements PersAuthenticationView {

    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_idcard)
    ClearEditText etIdcard;
    @BindView(R.id.et_bank_card)
    ClearEditText etBankCard;
    @BindView(R.id.et_bank_branch)
    ClearEditText etBankBranch;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.btn_authentication)
    CheckEditTextEmptyButton btnAuthentication;
    @BindView(R.id.et_city)
    TextView etCity;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.layout_bank_name_null)
    LinearLayout layoutBankNameNull;
    @BindView(R.id.un_tv_bank_name)
    TextView unTvBankName;
    @BindView(R.id.layout_permanent_area)
    LinearLayout layoutPermanentArea;
    private String from;//数据来源,add：新增，change,更换
    private BankInfoBean mBankInfoBean;
    /**
     * Result of the latest bank lookup; when it is set, its id and name take precedence over the
     * loaded bank info at submit time.
     */
    private BankNameBean mBankNameBean;
    private OftenAddressDistrictDialog oftenAddressDistrictDialog;
    /**
     * Keys picked in the district dialog; only areaId is copied into the submitted data.
     */
    private String proId,cityId,areaId;
    /**
     * Area id that gets submitted: it starts from the loaded bank info and is replaced when the
     * user picks an area in the dialog.
     */
    private String areaIdSubmit;


    @Override
    public PersAuthenticationPresenter initPresenter() {
        return new PersAuthenticationPresenter();
    }

    @Override
    public void initView() {
        // Expected to be "add" or "change". showDatas and onConfirmBindSuccess both branch on it,
        // and a switch or equals on a null String throws, so callers must pass this extra.
        from = getIntent().getStringExtra("from");

        setTitle2("认证绑卡", 18, Color.parseColor("#333333"),Color.parseColor("#ffffff"));
        setLeftIcon(R.drawable.ic_left_black);
        StatusBarUtils.setDarkStatusBarText(this,true);

        // Registers the seven inputs with the submit button.
        btnAuthentication.setEditText(etName, etIdcard, etPhone, etBankCard, etBankBranch, etCity, tvBankName);
    }

    @Override
    public void initData() {
        presenter.getDatas();
    }

    @Override
    public void showDatas(BankInfoBean mBankInfoBean) {
        this.mBankInfoBean = mBankInfoBean;
        if (mBankInfoBean != null) {
            // Taken before the field checks, so a saved area is resubmitted unless the user picks
            // a new one.
            areaIdSubmit=this.mBankInfoBean.getAreaId();
            if (!TextUtils.isEmpty(this.mBankInfoBean.getTrueName())) {
                etName.setText(this.mBankInfoBean.getTrueName());
                // A field that already has a saved value is made non-editable by turning off touch
                // focus; empty fields stay editable.
                etName.setFocusableInTouchMode(false);
            }
            if (!TextUtils.isEmpty(this.mBankInfoBean.getIdCardNo())) {
                etIdcard.setText(this.mBankInfoBean.getIdCardNo());
                etIdcard.setFocusableInTouchMode(false);
            }
            if (!TextUtils.isEmpty(this.mBankInfoBean.getPhone())) {
                etPhone.setText(this.mBankInfoBean.getPhone());
                etPhone.setFocusableInTouchMode(false);
            }
            // The area text comes from the cached user profile, not from the bank info.
            if (!TextUtils.isEmpty(UserInfoManager.getUserInfo().getResidentAddress())) {
                etCity.setText(UserInfoManager.getUserInfo().getResidentAddress());
            }
            if (!TextUtils.isEmpty(this.mBankInfoBean.getBankNo())) {
                etBankCard.setText(this.mBankInfoBean.getBankNo());
            }
            if (!TextUtils.isEmpty(this.mBankInfoBean.getAccountBankName())) {
                tvBankName.setText(this.mBankInfoBean.getAccountBankName());
            }
            if (!TextUtils.isEmpty(this.mBankInfoBean.getBankAddress())) {
                etBankBranch.setText(this.mBankInfoBean.getBankAddress());
            }
            switch (from) {
                // In add mode a saved card, bank and branch are locked as well; change mode leaves
                // them editable so a different card can be entered.
                case "add":
                    if (!TextUtils.isEmpty(this.mBankInfoBean.getBankNo())) {
                        etBankCard.setFocusableInTouchMode(false);
                    }
                    if (!TextUtils.isEmpty(this.mBankInfoBean.getAccountBankName())) {
                        layoutBankNameNull.setClickable(false);
                    }
                    if (!TextUtils.isEmpty(this.mBankInfoBean.getBankAddress())) {
                        etBankBranch.setFocusableInTouchMode(false);
                    }
                    break;
                case "change":
                    break;
            }

            // The watcher is registered only when bank info arrived, so only in that case does
            // clearing the card field reset the bank display.
            etBankCard.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Emptying the card number discards the shown bank: the icon is hidden, the
                    // placeholder row is shown and the name falls back to the "未选择" hint.
                    if (s.length() == 0) {
                        ivBank.setVisibility(View.GONE);
                        unTvBankName.setVisibility(View.VISIBLE);
                        tvBankName.setText("");
                        tvBankName.setHint("未选择");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    @Override
    public void onBankNameSuccess(BankNameBean mBankNameBean) {
        this.mBankNameBean = mBankNameBean;
        // The icon row is shown even without an image URL; Picasso loads into that ImageView and
        // uses the default bank drawable both as placeholder and on error.
        ivBank.setVisibility(View.VISIBLE);
        unTvBankName.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(this.mBankNameBean.getImageUrl())) {
            Picasso.get().load(this.mBankNameBean.getImageUrl()).placeholder(R.drawable.ic_default_bank).error(R.drawable.ic_default_bank).into(ivBank);
        }
        if (!TextUtils.isEmpty(this.mBankNameBean.getBankName())) {
            // Shows the bank name followed by the brand in full-width parentheses, with the brand
            // part in gray #999999; for example, name A and brand B show as "A（B）".
            tvBankName.setText(PriceShowUtils.linkTwoColorStrSameSize(this.mBankNameBean.getBankName(), "（" + this.mBankNameBean.getBrand() + "）", Color.parseColor("#999999")));

        }
    }

    @Override
    public void onConfirmBindSuccess() {
        // Change mode returns result code 100 to the caller, while add mode opens the bank info
        // screen; both then close this screen.
        if (from.equals("change")) {
            setResult(100);
        } else {
            startActivity(new Intent(activity, PersBankInfoActivity.class));
        }
        finish();
    }

    @OnClick({R.id.btn_authentication, R.id.layout_bank_name_null, R.id.layout_permanent_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_authentication:
                // Created empty when showDatas received null, so the submit still has an object to
                // fill.
                if (mBankInfoBean == null) {
                    mBankInfoBean = new BankInfoBean();
                }
                mBankInfoBean.setTrueName(etName.getText().toString().trim());
                mBankInfoBean.setIdCardNo(etIdcard.getText().toString().trim());
                mBankInfoBean.setBankNo(etBankCard.getText().toString().trim());
                mBankInfoBean.setBankAddress(etBankBranch.getText().toString().trim());
                mBankInfoBean.setPhone(etPhone.getText().toString().trim());
                //提交的就是最新获取的
                if (mBankNameBean != null && mBankNameBean.getBankName() != null) {
                    mBankInfoBean.setBankId(mBankNameBean.getBankId() + "");
                    mBankInfoBean.setAccountBankName(mBankNameBean.getBankName());
                } else {
                    mBankInfoBean.setBankId(mBankInfoBean.getBankId() + "");
                    mBankInfoBean.setAccountBankName(tvBankName.getText().toString ().trim());
                }
                mBankInfoBean.setAreaId(areaIdSubmit);
                presenter.confirmBind(mBankInfoBean);
                break;
            case R.id.layout_bank_name_null:
                // The lookup needs a non-empty trimmed card number; otherwise an error toast asks
                // for one.
                if (!TextUtils.isEmpty(etBankCard.getText().toString().trim())) {
                    presenter.getBankName(etBankCard.getText().toString().trim());
                } else {
                    ToastWithIconUtil.error("请输入银行卡号");
                }
                break;
            case R.id.layout_permanent_area:
                // Once a resident address is saved it cannot be changed: a toast is shown and no
                // dialog opens.
                if (!TextUtils.isEmpty(UserInfoManager.getUserInfo().getResidentAddress())) {
                    ToastWithIconUtil.error("常住区域不可更改");
                    return;
                }
                // A new dialog is created on each tap, and the field keeps the latest one so
                // onDestroy can dismiss it.
                oftenAddressDistrictDialog = new OftenAddressDistrictDialog(activity, "", "", "");
                oftenAddressDistrictDialog.show();
                oftenAddressDistrictDialog.setAddressListener(new OftenAddressDistrictDialog.AddressListener() {
                    @Override
                    public void getEntitys(WheelEntity provinceEntity, WheelEntity cityEntity, WheelEntity areaEntity) {
                        // A partial selection (any entity null) is ignored; a full one is shown as
                        // province, city and area separated by spaces, and the area key becomes
                        // areaIdSubmit.
                        if (etCity != null && provinceEntity != null && cityEntity != null && areaEntity != null) {
                            etCity.setText(provinceEntity.value + " " + cityEntity.value + " " + areaEntity.value);
                            proId=provinceEntity.key;
                            cityId=cityEntity.key;
                            areaId=areaEntity.key;
                            areaIdSubmit = areaId ;
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog window from outliving the activity.
        if (oftenAddressDistrictDialog != null) {
            oftenAddressDistrictDialog.dismiss();
        }
        super.onDestroy();
    }
}
