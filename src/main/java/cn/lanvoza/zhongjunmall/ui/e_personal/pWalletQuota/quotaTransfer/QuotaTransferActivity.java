/*
 * Transfers part of the user's available quota to another person, identified by phone and name,
 * and passes result code 100 back to the caller when done. The available quota comes in as the
 * "quota" Intent extra. Pressing next runs the checks in order and then shows a confirmation
 * dialog. Confirming opens a pay-password dialog if the user has a pay password, or sends them to
 * set one if not. The password and the field values go to presenter.transferToOther. On success
 * the presenter calls transferSuccess, which opens a result screen under request 200. A result of
 * 100 from that screen makes this activity return 100 and finish.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWalletQuota.quotaTransfer;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.CheckEditTextEmptyButton;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;
import cn.lanvoza.zhongjunmall.dialog.AgreementDiaolg;
import cn.lanvoza.zhongjunmall.dialog.InputPwdDialog;
import cn.lanvoza.zhongjunmall.dialog.QuotaTransferConfirmDialog;
import cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager.SetPayPwdActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pRecharge.RechargeSuccessActivity;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NumberUtil;
import com.telmevan.develop.util.StatusBarUtils;

/**
 * des： 额度转让
 */

@Layout(R.layout.activity_quota_transfer)
public class QuotaTransferActivity extends BaseActivity<QuotaTransferPresenter> implements QuotaTransferView {

    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_count)
    ClearEditText etCount;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_agreement_name)
    TextView tvAgreementName;
    @BindView(R.id.btn_next)
    CheckEditTextEmptyButton btnNext;

    private AgreementDiaolg agreementDiaolg;
    private QuotaTransferConfirmDialog quotaTransferConfirmDialog;
    private InputPwdDialog inputPwdDialog;
    /**
     * Read once in initView; getStringExtra gives null when the caller did not supply the extra.
     */
    private String quota;//可用额度


    @Override
    public QuotaTransferPresenter initPresenter() {
        // The presenter is given to the base class, which holds it as the presenter field used in
        // the password callback.
        return new QuotaTransferPresenter();
    }

    @Override
    public void initView() {
        setTitle2("额度转让", 18, Color.parseColor("#333333"), Color.parseColor("#ffffff"));
        setLeftIcon(R.drawable.ic_left_black);
        StatusBarUtils.setDarkStatusBarText(this, true);

        quota = getIntent().getStringExtra("quota");
        tvAgreementName.setText("《额度转让协议》");
        // Passes the three input fields to the next button; the agreement box is checked
        // separately in onClick.
        btnNext.setEditText(etPhone, etName, etCount);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_agreement_name, R.id.btn_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agreement_name:
                agreementDiaolg = new AgreementDiaolg(activity, "《额度转让协议》", "", new AgreementDiaolg.onClickAgree() {
                    @Override
                    public void clickNoAgree() {
                        cbAgree.setChecked(false);
                    }

                    @Override
                    public void clickAgree() {
                        cbAgree.setChecked(true);
                    }
                });
                agreementDiaolg.show();
                break;
            case R.id.btn_next:
                // Only the trimmed length is checked, so any 11-character entry passes this test.
                if (etPhone.getText().toString().trim().length() != 11) {
                    ToastWithIconUtil.error("请输入有效的电话号码");
                } else if (NumberUtil.parseDouble(etCount.getText().toString().trim()) <= 0) {
                    ToastWithIconUtil.error("请输入转让额度");
                } else if (!NumberUtil.isNumber(etCount.getText().toString().trim())) {
                    ToastWithIconUtil.error("最多只能携带两位小数");
                } else if (NumberUtil.parseDouble(etCount.getText().toString().trim()) > NumberUtil.parseDouble(quota)) {
                    ToastWithIconUtil.error("可用额度不足");
                } else if (!cbAgree.isChecked()) {
                    ToastWithIconUtil.error("请同意额度转让协议");
                } else {
                    quotaTransferConfirmDialog = new QuotaTransferConfirmDialog
                            (activity,
                                    etName.getText().toString().trim(),
                                    etPhone.getText().toString().trim(),
                                    etCount.getText().toString().trim(),
                                    new QuotaTransferConfirmDialog.OnButtonClick() {
                                        @Override
                                        public void onConfirmClick() {
                                            // Uses the cached user info; without a pay password
                                            // the user is sent to SetPayPwdActivity, nothing is
                                            // sent, and they must press next again afterwards.
                                            if (UserInfoManager.getUserInfo().isPayPwd()) {
                                                inputPwdDialog = new InputPwdDialog(activity, new InputPwdDialog.OnPayAfter() {
                                                    @Override
                                                    public void onPaySucess(String s) {
                                                        // The fields are read again here, when the password
                                                        // is entered, rather than taken from the
                                                        // confirmation dialog.
                                                        presenter.transferToOther(etPhone.getText().toString().trim(),
                                                                etName.getText().toString().trim(),
                                                                etCount.getText().toString().trim(),
                                                                s);
                                                    }

                                                    @Override
                                                    public void onPayError() {
                                                    }
                                                });
                                                inputPwdDialog.show();
                                            } else {
                                                startActivity(new Intent(activity, SetPayPwdActivity.class));
                                            }
                                        }
                                    });
                    quotaTransferConfirmDialog.show();
                }
                break;
        }
    }

    @Override
    public void transferSuccess() {
        // Request code 200 is matched in onActivityResult; the "flag" extra tells the shared
        // result screen which case it is showing.
        startActivityForResult(new Intent(activity, RechargeSuccessActivity.class).putExtra("flag", "quota_transfer_people"), 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 200 and 100 closes this screen; any other pair, including a cancelled
        // result, leaves it open.
        if (requestCode == 200 && resultCode == 100) {
            setResult(100);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing any of the three dialogs still showing keeps them from outliving the
        // activity's window.
        if (agreementDiaolg != null) agreementDiaolg.dismiss();
        if (quotaTransferConfirmDialog != null) quotaTransferConfirmDialog.dismiss();
        if (inputPwdDialog != null) inputPwdDialog.dismiss();
        super.onDestroy();
    }
}
