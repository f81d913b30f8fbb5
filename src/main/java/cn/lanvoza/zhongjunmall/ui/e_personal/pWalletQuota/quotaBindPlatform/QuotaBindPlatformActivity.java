/*
 * Shows a form for an account number and a phone number with an agreement checkbox, and returns
 * result code 100 to the caller once the user confirms. Tapping the agreement name opens an
 * agreement dialog whose agree and decline buttons tick or clear the checkbox. Pressing confirm
 * opens a confirmation dialog showing the trimmed inputs, but only when the box is ticked. That
 * dialog's confirm callback shows a success toast, sets the result and finishes. Both dialogs are
 * kept in fields so onDestroy can dismiss them.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWalletQuota.quotaBindPlatform;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.CheckEditTextEmptyButton;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;
import cn.lanvoza.zhongjunmall.dialog.AgreementDiaolg;
import cn.lanvoza.zhongjunmall.dialog.QuotaBindPlatformConfirmDialog;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.StatusBarUtils;

/**
 * des： 额度绑定平台账户
 */

@Layout(R.layout.activity_quota_bind_platform)
public class QuotaBindPlatformActivity extends BaseActivity {

    @BindView(R.id.et_account_num)
    ClearEditText etAccountNum;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_agreement_name)
    TextView tvAgreementName;
    @BindView(R.id.btn_confirm)
    CheckEditTextEmptyButton btnConfirm;

    /**
     * A new dialog is built on every tap of the agreement name, and this field holds only the
     * latest one.
     */
    private AgreementDiaolg agreementDiaolg;
    private QuotaBindPlatformConfirmDialog quotaBindPlatformConfirmDialog;

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created, so this screen sends no requests of its own.
        return null;
    }

    @Override
    public void initView() {
        setTitle2("绑定账户信息", 18, Color.parseColor("#333333"), Color.parseColor("#ffffff"));
        setLeftIcon(R.drawable.ic_left_black);
        StatusBarUtils.setDarkStatusBarText(this, true);
        tvAgreementName.setText("《额度绑定协议》");
        // Passes both input fields to the confirm button; the click handler below checks only the
        // agreement box, not the field contents.
        btnConfirm.setEditText(etAccountNum, etPhone);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_agreement_name, R.id.btn_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agreement_name:
                // Both callbacks only set the checkbox, so agreeing in the dialog and ticking the
                // box directly have the same effect.
                agreementDiaolg = new AgreementDiaolg(activity, "《额度绑定协议》", "", new AgreementDiaolg.onClickAgree() {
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
            case R.id.btn_confirm:
                // The agreement box is the only check here; the trimmed values go to the dialog
                // unvalidated.
                if (cbAgree.isChecked()) {
                    quotaBindPlatformConfirmDialog =
                            new QuotaBindPlatformConfirmDialog(activity,
                                    etAccountNum.getText().toString().trim(),
                                    etPhone.getText().toString().trim(),
                                    new QuotaBindPlatformConfirmDialog.OnButtonClick() {
                                        @Override
                                        public void onConfirmClick() {
                                            ToastWithIconUtil.success("绑定成功");
                                            // The caller receives result code 100 with no Intent
                                            // data attached.
                                            setResult(100);
                                            finish();
                                        }
                                    });
                    quotaBindPlatformConfirmDialog.show();
                } else {
                    ToastWithIconUtil.error("请同意额度绑定协议");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing any dialog still showing before super.onDestroy() keeps Android from
        // reporting a leaked window for it.
        if (agreementDiaolg != null) agreementDiaolg.dismiss();
        if (quotaBindPlatformConfirmDialog != null) quotaBindPlatformConfirmDialog.dismiss();
        super.onDestroy();
    }
}
