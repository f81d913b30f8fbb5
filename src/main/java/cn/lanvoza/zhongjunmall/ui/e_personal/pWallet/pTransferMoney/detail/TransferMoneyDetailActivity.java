/*
 * Lets the user send money to an account that has already been verified. It shows the recipient
 * from the TransferMoneyInfoBean passed in the "bean" extra and limits the typed amount to the
 * available balance and the per-transfer range. On confirm it steps through a confirmation dialog,
 * then a payment password dialog, and finally the presenter's submitDatas. The agreement checkbox
 * gates the transfer, and the agreement dialog can also set it. On success the screen returns
 * result code 100 and closes, and on destroy it dismisses any dialog it opened.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pTransferMoney.detail;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.response.TransferMoneyInfoBean;
import cn.lanvoza.zhongjunmall.custom.CircleImageView;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;
import cn.lanvoza.zhongjunmall.dialog.AgreementDiaolg;
import cn.lanvoza.zhongjunmall.dialog.InputPwdDialog;
import cn.lanvoza.zhongjunmall.dialog.TransferMoneyConfirmDialog;
import cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager.SetPayPwdActivity;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.squareup.picasso.Picasso;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NumberUtil;

@Layout(R.layout.activity_transfer_money_detail)
public class TransferMoneyDetailActivity extends BaseActivity<TransferMoneyDetailPresenter> implements TransferMoneyDetailView {

    @BindView(R.id.civ_fans)
    CircleImageView civFans;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_money)
    ClearEditText etMoney;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_agreement_name)
    TextView tvAgreementName;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Holds the recipient and limits from the intent. It also supplies the account and name to the
     * confirmation dialog.
     */
    private TransferMoneyInfoBean mBean;
    /**
     * The transferable balance. Any typed amount above it is overwritten with this value.
     */
    private double amount;
    /**
     * The per-transfer bounds. An amount outside minTrAmount to maxTrAmount keeps btnOk disabled.
     */
    private double maxTrAmount;
    private double minTrAmount;
    private AgreementDiaolg agreementDiaolg;
    private TransferMoneyConfirmDialog transferMoneyConfirmDialog;
    private InputPwdDialog inputPwdDialog;

    @Override
    public TransferMoneyDetailPresenter initPresenter() {
        return new TransferMoneyDetailPresenter();
    }

    @Override
    public void initView() {
        setTitle2("转账给他人", 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);
        tvAgreementName.setText("《委托转账协议书》");
        // Consent starts unchecked, so tapping btnOk with a valid amount shows the agreement toast
        // until the box is ticked.
        cbAgree.setChecked(false);
    }

    @Override
    public void initData() {
        // The extra must be present, because mBean is dereferenced right below and a launch
        // without it fails here.
        mBean = (TransferMoneyInfoBean) getIntent().getSerializableExtra("bean");

        // An empty avatar URL loads the default image directly. Otherwise the default image serves
        // both as the placeholder and as the fallback when the download fails.
        if (!TextUtils.isEmpty(mBean.getAvatar())){
            Picasso.get().load(mBean.getAvatar()).placeholder(R.drawable.default_headpic)
                    .error(R.drawable.default_headpic).into(civFans);
        }else {
            Picasso.get().load(R.drawable.default_headpic).into(civFans);
        }

        tvName.setText(mBean.getName());
        tvPhone.setText(mBean.getAccount());
        amount = mBean.getAmount();
        maxTrAmount = mBean.getMaxTrAmount();
        minTrAmount = mBean.getMinTrAmount();
        // The tip and balance lines are set once from the bean and do not change while the user
        // types.
        tvTip.setText("单笔转账金额：" + NumberUtil.formatDecimal(minTrAmount) + " ~ " + NumberUtil.formatDecimal(maxTrAmount));
        tvBalance.setText("可转账金额：" + NumberUtil.formatDecimal(amount));

        // Starts disabled because the field is empty. The listener below is the only place that
        // enables the button again.
        btnOk.setEnabled(false);
        btnOk.setText("请输入转账金额");
        etMoney.setOnTextChangeListenr(new ClearEditText.TextChangeListenr() {
            @Override
            public void getChangedText(String changedText) {
                if (!TextUtils.isEmpty(changedText)) {
                    //判断是否合理
                    double input = NumberUtil.parseDouble(changedText.trim());
                    // Clamping happens before the range checks, so the range is tested on the
                    // clamped value. Example: with a balance of 0.5 and a minimum of 1, a typed 5
                    // becomes 0.5, which is below the minimum, so the button stays disabled and
                    // shows the minimum message. Text built from a double looks like "0.5" or
                    // "50.0", and the cursor is moved to its end.
                    if (input > amount) {
                        input = amount;
                        etMoney.setText("" + amount);
                        etMoney.setSelection(etMoney.getText().toString().trim().length());
                    }
                    // Only an amount within both bounds enables the button. Example: with a
                    // balance of 100, a minimum of 1 and a maximum of 50, a typed 80 stays 80
                    // because it is under the balance, but it exceeds 50, so the maximum message
                    // shows.
                    if (input > maxTrAmount) {
                        btnOk.setEnabled(false);
                        btnOk.setText("最大转账金额" + NumberUtil.formatDecimal(maxTrAmount));
                    } else if (input < minTrAmount) {
                        btnOk.setEnabled(false);
                        btnOk.setText("最小转账金额" + NumberUtil.formatDecimal(minTrAmount));
                    } else {
                        btnOk.setEnabled(true);
                        btnOk.setText("立即转账");
                    }
                } else {
                    btnOk.setEnabled(false);
                    btnOk.setText("请输入转账金额");
                }
            }
        });

    }

    @OnClick({R.id.btn_ok, R.id.tv_agreement_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                String money = etMoney.getText().toString().trim();
                // Checks run in this order: a non-positive amount first, then NumberUtil.isNumber
                // (a failure there is reported as too many decimal places), then consent. The
                // confirmation dialog is built only when all three pass.
                if (NumberUtil.parseDouble(money) <= 0) {
                    ToastWithIconUtil.error("请输入转账金额");
                } else if (!NumberUtil.isNumber(money)) {
                    ToastWithIconUtil.error("最多只能携带两位小数");
                } else if (!cbAgree.isChecked()) {
                    ToastWithIconUtil.error("请同意委托转账协议书");
                } else {
                    transferMoneyConfirmDialog = new TransferMoneyConfirmDialog(activity, mBean.getAccount(), mBean.getName(), money, new TransferMoneyConfirmDialog.OnButtonClick() {
                        @Override
                        public void onConfirmClick() {
                            //判断是否设置了支付密码
                            if (UserInfoManager.getUserInfo().isPayPwd()){
                                inputPwdDialog = new InputPwdDialog(activity, new InputPwdDialog.OnPayAfter() {
                                    @Override
                                    public void onPaySucess(String payPwd) {
                                        // The amount, phone and name are read from the views again
                                        // at submit time rather than taken from money or mBean.
                                        // The phone and name views were filled from mBean in
                                        // initData.
                                        presenter.submitDatas(payPwd, etMoney.getText().toString().trim(),
                                                tvPhone.getText().toString().trim(), tvName.getText().toString().trim());
                                    }

                                    @Override
                                    public void onPayError() {

                                    }
                                });
                                inputPwdDialog.show();
                            }else {
                                startActivity(new Intent(activity,SetPayPwdActivity.class));
                            }
                        }
                    });
                    transferMoneyConfirmDialog.show();
                }
                break;
            case R.id.tv_agreement_name:
                // The dialog's agree and decline choices set the checkbox, which gives a second
                // way to change consent besides the box itself.
                agreementDiaolg = new AgreementDiaolg(activity, "《委托转账协议书》", "https://cdn.mall.example/html/transAgreement.html", new AgreementDiaolg.onClickAgree() {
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
        // Result code 100 tells the launching screen that the transfer went through.
        setResult(100);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any dialog that is still showing before the activity goes away, so its window
        // is not leaked.
        if (agreementDiaolg != null)
            agreementDiaolg.dismiss();
        if (transferMoneyConfirmDialog != null)
            transferMoneyConfirmDialog.dismiss();
        if (inputPwdDialog != null)
            inputPwdDialog.dismiss();
        super.onDestroy();
    }
}
