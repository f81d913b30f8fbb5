/*
 * Screen for moving wallet quota to an outside platform. initView reads the quota type and the two
 * platform beans from the launching Intent. initData fills the labels and previews the credited
 * amount as the typed amount times the platform ratio. The confirm button runs local checks and
 * then shows a confirmation dialog, which either opens the payment-password dialog, whose password
 * goes to the presenter's submitApply, or sends the user to set a password if none exists. On
 * submitSuccess a result screen opens, and its result code 100 is passed back to this screen's
 * caller before it finishes.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWalletQuota.quotaTransferPlatform;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.PlatformBean;
import cn.lanvoza.zhongjunmall.custom.CheckEditTextEmptyButton;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;
import cn.lanvoza.zhongjunmall.dialog.AgreementDiaolg;
import cn.lanvoza.zhongjunmall.dialog.InputPwdDialog;
import cn.lanvoza.zhongjunmall.dialog.QuotaTransferPlatformConfirmDialog;
import cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager.SetPayPwdActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pRecharge.RechargeSuccessActivity;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NumberUtil;
import com.telmevan.develop.util.StatusBarUtils;

@Layout(R.layout.activity_quota_transfer_platform)
public class QuotaTransferPlatformActivity extends BaseActivity<QuotaTransferPlatformPresenter> implements QuotaTransferPlatformView{

    @BindView(R.id.tv_platform_name)
    TextView tvPlatformName;
    @BindView(R.id.tv_account_num)
    TextView tvAccountNum;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_transfer_proportion)
    TextView tvTransferProportion;

    @BindView(R.id.et_transfer_num)
    ClearEditText etTransferNum;
    @BindView(R.id.tv_after)
    TextView tvAfter;

    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_agreement_name)
    TextView tvAgreementName;

    @BindView(R.id.btn_confirm)
    CheckEditTextEmptyButton btnConfirm;

    @BindView(R.id.tv_radio)
    TextView tvRadio;

    private InputPwdDialog inputPwdDialog;

    private AgreementDiaolg agreementDiaolg;

    private QuotaTransferPlatformConfirmDialog quotaTransferPlatformConfirmDialog;

    /**
     * Intent value "1", "2" or "3". It picks the title and the available-quota label, and it is
     * sent unchanged as the quotaType request field.
     */
    private String quotaType;
    private String title;
    
    /**
     * Read from the "platformBean" extra and needed on every path: its quota, ratio, third-party
     * id and phone are read directly in initData, in the text listener and in the confirm checks.
     */
    private PlatformBean mPlatformBean;
    /**
     * Read from the optional "platBean" extra. When it is null, the platform name, account, phone
     * and ratio rows are left unset.
     */
    private PlatformBean.QuotaPaltBean mQuotaPaltBean;
    /**
     * Credited amount computed by the text listener and handed to the confirmation dialog. It
     * stays null until a positive amount is first typed, and it changes only on positive input.
     */
    private String afterQuota;

    @Override
    public QuotaTransferPlatformPresenter initPresenter() {
        return new QuotaTransferPlatformPresenter();
    }

    @Override
    public void initView() {
        quotaType = getIntent().getStringExtra("quotaType");
        // A value outside "1" to "3" matches no case and leaves title null when setTitle2 runs.
        switch (quotaType) {
            case "1":
                title = "可用额度转移";
                break;
            case "2":
                title = "消费额度转移";
                break;
            case "3":
                title = "剩余额度转移";
                break;
        }
        setTitle2(title, 18, Color.parseColor("#333333"), Color.parseColor("#ffffff"));
        setLeftIcon(R.drawable.ic_left_black);
        StatusBarUtils.setDarkStatusBarText(this, true);

        tvAgreementName.setText("《额度转移协议》");

        btnConfirm.setEditText(etTransferNum);

        mPlatformBean = (PlatformBean) getIntent().getSerializableExtra("platformBean");
        mQuotaPaltBean = (PlatformBean.QuotaPaltBean) getIntent().getSerializableExtra("platBean");
    }

    @Override
    public void initData() {
        // The same mPlatformBean quota is shown for every type; only the label wording changes
        // with quotaType.
        switch (quotaType) {
            case "1":
                tvTransferProportion.setText("转移额度数量（可用可用额度："+mPlatformBean.getQuota()+"）");
                break;
            case "2":
                tvTransferProportion.setText("转移额度数量（可用消费额度："+mPlatformBean.getQuota()+"）");
                break;
            case "3":
                tvTransferProportion.setText("转移额度数量（可用剩余额度："+mPlatformBean.getQuota()+"）");
                break;
        }
        tvAfter.setText("到账额度数量：");

        if (mQuotaPaltBean != null) {
            tvPlatformName.setText(mQuotaPaltBean.getPlatformName());
            tvAccountNum.setText(mPlatformBean.getThirdId());
            tvPhone.setText(mPlatformBean.getPhone());
            // Shown as "1:" followed by the ratio, which is the factor the preview below
            // multiplies by.
            tvRadio.setText("1:"+mPlatformBean.getRatio());
        }

        etTransferNum.setOnTextChangeListenr(new ClearEditText.TextChangeListenr() {
            @Override
            public void getChangedText(String s) {
                // Runs on each text change, and only a non-empty, positive amount updates the
                // preview. For example, typing 1.5 with ratio "2" gives 1.5 * 2 = 3.0, which
                // subZeroAndDot formats before it is both stored in afterQuota and shown.
                if (!TextUtils.isEmpty(s) && NumberUtil.parseDouble(s) > 0) {
                    afterQuota =  NumberUtil.subZeroAndDot(NumberUtil.parseDouble(s) * NumberUtil.parseDouble(mPlatformBean.getRatio())+"");
                    tvAfter.setText("到账额度数量："+NumberUtil.subZeroAndDot(NumberUtil.parseDouble(s)*NumberUtil.parseDouble(mPlatformBean.getRatio())+""));
                }
            }
        });
    }

    /**
     * Both clickable views share this handler and are told apart by view id.
     */
    @OnClick({R.id.tv_agreement_name,R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement_name:
                // The agreement dialog drives the checkbox: declining unticks it and agreeing
                // ticks it, so the later cbAgree check reflects the last choice made here or by
                // tapping the box.
                agreementDiaolg = new AgreementDiaolg(activity, "《额度转移协议》", "", new AgreementDiaolg.onClickAgree() {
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
                // Checks run in order: a positive amount, then the format check (at most two
                // decimals, per the message), then not above the available quota, then the
                // agreement is ticked. The first failure shows a toast and stops.
                if (NumberUtil.parseDouble(etTransferNum.getText().toString().trim()) <= 0) {
                    ToastWithIconUtil.error("请输入转移额度数量");
                    return;
                }
                if (!NumberUtil.isNumber(etTransferNum.getText().toString().trim()))
                {
                    ToastWithIconUtil.error("最多只能携带两位小数");
                    return;
                }
                if (NumberUtil.parseDouble(etTransferNum.getText().toString().trim()) > NumberUtil.parseDouble(mPlatformBean.getQuota()))
                {
                    ToastWithIconUtil.error("额度不足");
                    return;
                }
                if (!cbAgree.isChecked()) {
                    ToastWithIconUtil.error("请同意额度转移协议");
                    return;
                }
                // The dialog receives the trimmed amount string and afterQuota. Nothing is sent to
                // the server until the user confirms in it.
                quotaTransferPlatformConfirmDialog = new QuotaTransferPlatformConfirmDialog(activity, mPlatformBean, mQuotaPaltBean, etTransferNum.getText().toString().trim(), afterQuota, new QuotaTransferPlatformConfirmDialog.OnButtonClick() {
                    @Override
                    public void onConfirmClick() {
                        // The cached user info decides the path. If a payment password is set, the
                        // password dialog opens; otherwise the set-password screen starts and this
                        // attempt ends there.
                        if (UserInfoManager.getUserInfo().isPayPwd()) {
                            inputPwdDialog = new InputPwdDialog(activity, new InputPwdDialog.OnPayAfter() {
                                @Override
                                public void onPaySucess(String pwd) {
                                    // The amount is read again from the field at submit time
                                    // rather than captured when the dialog opened.
                                    presenter.submitApply(quotaType,etTransferNum.getText().toString().trim(),pwd);
                                }
                                @Override
                                public void onPayError() {
                                }
                            });
                            inputPwdDialog.show();
                        }else {
                            startActivity(new Intent(activity, SetPayPwdActivity.class));
                        }

                    }
                });
                quotaTransferPlatformConfirmDialog.show();

                break;
        }
    }

    @Override
    public void submitSuccess() {
        // Request code 500 pairs with the check in onActivityResult. The submitted amount travels
        // as "detail", together with the flag "quota_transfer_platform".
        startActivityForResult(new Intent(activity, RechargeSuccessActivity.class).putExtra("flag", "quota_transfer_platform").putExtra("detail", etTransferNum.getText().toString().trim()), 500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 100 under request 500 closes this screen, passing 100 on to whoever started
        // it; any other result leaves it open.
        if (requestCode == 500 && resultCode == 100) {
            setResult(100);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before super.onDestroy so their windows do not outlive the
        // activity. Each field is null if that dialog was never opened.
        if (agreementDiaolg != null)
            agreementDiaolg.dismiss();
        if (quotaTransferPlatformConfirmDialog != null)
            quotaTransferPlatformConfirmDialog.dismiss();
        if (inputPwdDialog != null)
            inputPwdDialog.dismiss();
        super.onDestroy();
    }
}
