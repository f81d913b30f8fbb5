/*
 * Lets the user release part of a quota. The amounts come from a TransferQuotaBean passed in the
 * intent, and the typed amount is checked on the device before a confirmation dialog and then a
 * pay-password dialog lead to ReleaseQuotaPresenter.submitDatas. When no pay password is set, the
 * flow goes to SetPayPwdActivity and nothing is submitted. The presenter answers through
 * submitSuccess or onError, and both finish the screen with result 100.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pNewRetail.releaseQuota;

import android.content.Intent;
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
import cn.lanvoza.zhongjunmall.dialog.InputPwdDialog;
import cn.lanvoza.zhongjunmall.dialog.ReleaseQuotaConfirmDialog;
import cn.lanvoza.zhongjunmall.ui.e_personal.pNewRetail.transferQuota.TransferQuotaBean;
import cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager.SetPayPwdActivity;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NumberUtil;

@Layout(R.layout.activity_release_quota)
public class ReleaseQuotaActivity extends BaseActivity<ReleaseQuotaPresenter> implements ReleaseQuotaView {
    @BindView(R.id.tv_leave_quota)
    TextView tvLeaveQuota;
    @BindView(R.id.tv_releaseable)
    TextView tvReleaseable;
    @BindView(R.id.et_release_quota)
    ClearEditText etReleaseQuota;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_agreement_name)
    TextView tvAgreementName;
    @BindView(R.id.btn_release)
    CheckEditTextEmptyButton btnRelease;
    /**
     * Set once in initView from the "bean" extra. getSerializableExtra returns null when the extra
     * is missing, so the caller must supply it or initView throws on the first getter.
     */
    private TransferQuotaBean mTransferQuotaBean;
    /**
     * Each dialog field holds only the instance created most recently, replaced on every click, so
     * that onDestroy can dismiss whatever is still showing.
     */
    private AgreementDiaolg agreementDiaolg;
    private ReleaseQuotaConfirmDialog releaseQuotaConfirmDialog;
    private InputPwdDialog inputPwdDialog;
    @Override
    public ReleaseQuotaPresenter initPresenter() {
        return new ReleaseQuotaPresenter();
    }

    @Override
    public void initView() {
        setTitle2("释放额度", 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);
        mTransferQuotaBean= (TransferQuotaBean) getIntent().getSerializableExtra("bean");
        tvLeaveQuota.setText("剩余释放额度    " + NumberUtil.formatDecimal(mTransferQuotaBean.getSurplusRidQuota()));
        tvReleaseable.setText("可释放额度      "+ NumberUtil.formatDecimal(mTransferQuotaBean.getSumQuota()));
        tvAgreementName.setText("《额度释放协议》");
        btnRelease.setEditText(etReleaseQuota);
    }

    /**
     * Nothing is fetched here, because every figure this screen shows arrives with the intent.
     */
    @Override
    public void initData() {

    }
    @OnClick({R.id.tv_agreement_name,R.id.btn_release})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_release:
                // The checks run in this order, and each one shows a toast and returns. The
                // confirmation dialog opens only when the amount is positive, passes
                // NumberUtil.isNumber, fits the releasable quota and the agreement box is ticked.
                if (NumberUtil.parseDouble(etReleaseQuota.getText().toString().trim()) <= 0){
                    ToastWithIconUtil.error("请输入释放额度数量");
                    return;
                }
                if (!NumberUtil.isNumber(etReleaseQuota.getText().toString().trim())){
                    ToastWithIconUtil.error("最多只能携带两位小数");
                    return;
                }
                // The limit is sumQuota, the releasable amount, not surplusRidQuota. With a
                // sumQuota of "50.00", an input of "60" stops here with a toast, while "50"
                // passes.
                if (NumberUtil.parseDouble(etReleaseQuota.getText().toString().trim()) >NumberUtil.parseDouble(mTransferQuotaBean.getSumQuota())){
                    ToastWithIconUtil.error("可释放额度不足");
                    return;
                }
                if (!cbAgree.isChecked()){
                    ToastWithIconUtil.error("请同意额度释放协议");
                    return;
                }
                //释放额度
                releaseQuotaConfirmDialog=new ReleaseQuotaConfirmDialog(activity, etReleaseQuota.getText().toString().trim(),
                        new ReleaseQuotaConfirmDialog.OnButtonClick() {
                    // Without a pay password the user is sent to SetPayPwdActivity and no request
                    // is made, so they must tap release again after returning.
                    @Override
                    public void onConfirmClick() {
                        //判断是否已设置支付密码
                        if (UserInfoManager.getUserInfo().isPayPwd()){
                            //输入支付密码
                            inputPwdDialog=new InputPwdDialog(activity, new InputPwdDialog.OnPayAfter() {
                                @Override
                                public void onPaySucess(String pwd) {
                                    // The field is read again at this moment, so the amount sent
                                    // is whatever the input holds when the password is entered.
                                    presenter.submitDatas(etReleaseQuota.getText().toString().trim(),pwd);
                                }

                                @Override
                                public void onPayError() {

                                }
                            });
                            inputPwdDialog.show();
                        }else {
                            //设置支付密码界面
                            startActivity(new Intent(activity, SetPayPwdActivity.class));
                        }
                    }
                });
                releaseQuotaConfirmDialog.show();
                break;
            case R.id.tv_agreement_name:
                //额度释放协议
                agreementDiaolg=new AgreementDiaolg(activity, "《额度释放协议》", "", new AgreementDiaolg.onClickAgree() {
                    // Agreeing or declining in the dialog sets the checkbox, and the release check
                    // reads that checkbox.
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
        }
    }

    @Override
    public void submitSuccess() {
        // Result 100 under request code 200 makes TransferQuotaActivity reload its figures.
        setResult(100);
        finish();
    }

    @Override
    public void onError() {
        // A failure also returns result 100, so the opener reloads either way. The presenter shows
        // the error toast.
        setResult(100);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The dialogs are dismissed before super.onDestroy so that one still showing does not
        // outlive the activity's window.
        if (agreementDiaolg!=null){
            agreementDiaolg.dismiss();
        }
        if (releaseQuotaConfirmDialog!=null){
            releaseQuotaConfirmDialog.dismiss();
        }
        if (inputPwdDialog!=null){
            inputPwdDialog.dismiss();
        }
        super.onDestroy();
    }
}
