/*
 * Transfers commission balance, passed in as the "bala" extra, either to a goods-payment account
 * or to a retailer, with two tabs switching which input section is shown. The account tab checks
 * that the phone has 11 characters, has the presenter verify the phone and name, and opens a
 * detail screen for result 100. The retailer tab needs the retailer info that arrives in
 * showDatas. It checks the amount, shows a confirmation dialog, collects the pay password and has
 * the presenter transfer. Both paths end by returning result 100 and finishing.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pTransferMoney;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.ThiridInfoBean;
import cn.lanvoza.zhongjunmall.bean.response.TransferMoneyInfoBean;
import cn.lanvoza.zhongjunmall.custom.CheckEditTextEmptyButton;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;
import cn.lanvoza.zhongjunmall.dialog.InputPwdDialog;
import cn.lanvoza.zhongjunmall.dialog.TransferCommissionConfirmDialog;
import cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager.SetPayPwdActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pTransferMoney.detail.TransferMoneyDetailActivity;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NumberUtil;

@Layout(R.layout.activity_transfer_money)
public class TransferMoneyActivity extends BaseActivity<TransferMoneyPresenter> implements TransferMoneyView {
    @BindView(R.id.tv_bala)
    TextView tvBala;
    @BindView(R.id.view_transfer_account)
    View viewTransferAccount;
    @BindView(R.id.layout_transfer_account)
    LinearLayout layoutTransferAccount;
    @BindView(R.id.view_transfer_retailers)
    View viewTransferRetailers;
    @BindView(R.id.layout_transfer_retailers)
    LinearLayout layoutTransferRetailers;
    @BindView(R.id.tv_transfer_account)
    TextView tvTransferAccount;
    @BindView(R.id.tv_transfer_retailers)
    TextView tvTransferRetailers;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.btn_next)
    CheckEditTextEmptyButton btnNext;
    @BindView(R.id.tv_retailers_free)
    TextView tvRetailersFree;
    @BindView(R.id.tv_retailers_income)
    TextView tvRetailersIncome;
    @BindView(R.id.et_input)
    ClearEditText etInput;
    @BindView(R.id.btn_transfer_now)
    CheckEditTextEmptyButton btnTransferNow;
    @BindView(R.id.tv_retailers_no)
    TextView tvRetailersNo;
    @BindView(R.id.tv_retailers_phone)
    TextView tvRetailersPhone;
    @BindView(R.id.tv_retailers_name)
    TextView tvRetailersName;
    /**
     * Fee rate from showDatas, kept as a fraction; it is multiplied by 100 for display and by the
     * typed amount to get the fee.
     */
    private double fee;
    /**
     * Null until showDatas delivers the retailer; while it is null the transfer button stops and
     * requests it again.
     */
    private ThiridInfoBean thiridInfoBean;
    //佣金可转账金额
    private String bala;
    //转账给商户的手续费与实际到账金额
    private double retailersFree, retailersIncome;
    /**
     * Tab selection flags set by the two tab clicks; their starting values match the account tab
     * that initView shows.
     */
    private boolean isChooseAccount = true, isChooseRetailers = false;
    /**
     * Each dialog field holds at most one instance: the old one is dismissed and dropped before a
     * new one is made, and onDestroy dismisses whatever is left.
     */
    private TransferCommissionConfirmDialog transferCommissionConfirmDialog;
    private InputPwdDialog inputPwdDialog;
    //账户校验结果
    private TransferMoneyInfoBean mBean;

    @Override
    public TransferMoneyPresenter initPresenter() {
        return new TransferMoneyPresenter();
    }

    @Override
    public void initView() {
        setTitle2("转账", 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);
        bala = getIntent().getStringExtra("bala");
        // bala stays a string; it is formatted here for display and parsed again when the amount
        // is checked.
        tvBala.setText("可转账金额：" + NumberUtil.formatDecimal(bala));
        // Each button is linked to the fields it depends on: the next button to phone and name,
        // the transfer button to the amount.
        btnNext.setEditText(etPhone, etName);
        btnTransferNow.setEditText(etInput);
        // Starts on the account tab, the same state a click on tv_transfer_account restores.
        viewTransferAccount.setVisibility(View.VISIBLE);
        viewTransferRetailers.setVisibility(View.GONE);
        layoutTransferAccount.setVisibility(View.VISIBLE);
        layoutTransferRetailers.setVisibility(View.GONE);
        tvTransferAccount.setTypeface(Typeface.DEFAULT_BOLD);
        tvTransferRetailers.setTypeface(Typeface.DEFAULT);

    }

    @Override
    public void initData() {
        // Fetches the retailer info and rate at startup so the retailer tab is ready; the result
        // arrives in showDatas.
        presenter.getRetailersInfo();
    }

    @OnClick({R.id.btn_next, R.id.tv_transfer_account, R.id.tv_transfer_retailers, R.id.btn_transfer_now})
    public void onClick(View view) {
        switch (view.getId()) {
            // 下一步
            case R.id.btn_next:
                // Only the length is checked: a trimmed 11-character entry goes to the presenter
                // together with the trimmed name.
                if (etPhone.getText().toString().trim().length() == 11) {
                    presenter.checkAccount(etPhone.getText().toString().trim(), etName.getText().toString().trim());
                } else {
                    ToastWithIconUtil.error("请输入有效的手机号码");
                }

                break;
            // 立即转账
            case R.id.btn_transfer_now:
                // Checks run in order: number format first, as the message about two decimals
                // says, then the balance, then whether retailer info is present.
                if (!NumberUtil.isNumber(etInput.getText().toString().trim())) {
                    ToastWithIconUtil.error("最多只能携带两位小数");
                } else {
                    //判断金额是否足够
                    if (NumberUtil.parseDouble(etInput.getText().toString().trim()) > NumberUtil.parseDouble(bala)) {
                        ToastWithIconUtil.error("可转账余额不足");
                    } else if (thiridInfoBean == null) {
                        ToastWithIconUtil.error("商户信息加载中，请稍后重试");
                        // Asks for the retailer info again so a later tap can go through; this tap
                        // stops here.
                        presenter.getRetailersInfo();
                    } else {
                        //给商户转账
                        if (transferCommissionConfirmDialog != null) {
                            transferCommissionConfirmDialog.dismiss();
                            transferCommissionConfirmDialog = null;
                        }
                        // thiridInfoBean is set only in showDatas; while it is missing, the
                        // branch above asks for it again instead.
                        transferCommissionConfirmDialog = new TransferCommissionConfirmDialog(activity, "2", etInput.getText().toString().trim(), thiridInfoBean.getMemberNo(), thiridInfoBean.getMobile(),
                                thiridInfoBean.getTrueName(), new TransferCommissionConfirmDialog.OnButtonClick() {
                            // On confirm, a user with a pay password is asked for it; a user
                            // without one is sent to the screen for setting it, and no transfer is
                            // made.
                            @Override
                            public void onConfirmClick() {
                                //先验证支付密码
                                if (UserInfoManager.getUserInfo().isPayPwd()) {
                                    if (inputPwdDialog != null) {
                                        inputPwdDialog.dismiss();
                                        inputPwdDialog = null;
                                    }
                                    inputPwdDialog = new InputPwdDialog(activity, new InputPwdDialog.OnPayAfter() {
                                        @Override
                                        public void onPaySucess(String s) {
                                            // The amount is read from the field again when the
                                            // password is entered and sent with the password s and
                                            // the retailer.
                                            presenter.retailersConfirmTransfer(etInput.getText().toString().trim(), s, thiridInfoBean);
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
                        transferCommissionConfirmDialog.show();
                    }

                }

                break;

            // Tab switches set the flags, show the matching indicator and section, and bold the
            // chosen tab label; no data is reloaded.
            case R.id.tv_transfer_account:
                //转货款账户
                isChooseAccount = true;
                isChooseRetailers = false;
                viewTransferAccount.setVisibility(View.VISIBLE);
                viewTransferRetailers.setVisibility(View.GONE);
                layoutTransferAccount.setVisibility(View.VISIBLE);
                layoutTransferRetailers.setVisibility(View.GONE);
                tvTransferAccount.setTypeface(Typeface.DEFAULT_BOLD);
                tvTransferRetailers.setTypeface(Typeface.DEFAULT);
                break;
            case R.id.tv_transfer_retailers:
                //转零售商
                isChooseAccount = false;
                isChooseRetailers = true;
                viewTransferAccount.setVisibility(View.GONE);
                viewTransferRetailers.setVisibility(View.VISIBLE);
                layoutTransferAccount.setVisibility(View.GONE);
                layoutTransferRetailers.setVisibility(View.VISIBLE);
                tvTransferAccount.setTypeface(Typeface.DEFAULT);
                tvTransferRetailers.setTypeface(Typeface.DEFAULT_BOLD);
                break;
        }
    }

    /**
     * Stores the retailer, parses the rate and fills the retailer fields, and only then installs
     * the amount listener, so fee previews work only after the info arrives. Example: with rate
     * "0.01" and an amount of 200, the fee is 2 and the amount received is 198, each shown through
     * formatDecimal, with the rate shown as 1.0%.
     */
    @Override
    public void showDatas(ThiridInfoBean thiridInfoBean, String rate) {
        this.thiridInfoBean = thiridInfoBean;
        this.fee = NumberUtil.parseDouble(rate);
        tvRetailersNo.setText(this.thiridInfoBean.getMemberNo());
        tvRetailersPhone.setText(this.thiridInfoBean.getMobile());
        tvRetailersName.setText(this.thiridInfoBean.getTrueName());
        tvRetailersFree.setText("手续费：0.00" + "（费率：" + fee * 100 + "%）");
        tvRetailersIncome.setText("实际到账：0.00");

        etInput.setOnTextChangeListenr(new ClearEditText.TextChangeListenr() {
            @Override
            public void getChangedText(String text) {
                // Clearing the field resets both previews to 0.00 but still shows the rate.
                if (!TextUtils.isEmpty(text)) {
                    double value = NumberUtil.parseDouble(text);
                    // Fee is rate times amount and the amount received is the rest; both are kept
                    // in fields as well as shown.
                    retailersFree = fee * value;
                    retailersIncome = value - retailersFree;
                    tvRetailersFree.setText("手续费：" + NumberUtil.formatDecimal(retailersFree) + "（费率：" + fee * 100 + "%）");
                    tvRetailersIncome.setText("实际到账：" + NumberUtil.formatDecimal(retailersIncome));
                } else {
                    tvRetailersFree.setText("手续费：0.00" + "（费率：" + fee * 100 + "%）");
                    tvRetailersIncome.setText("实际到账：0.00");
                }

            }
        });


    }


    /**
     * Request code 100 pairs with onActivityResult below, which finishes this screen when the
     * detail screen returns 100.
     */
    @Override
    public void checkResult(TransferMoneyInfoBean resultBean) {
        mBean = resultBean;
        startActivityForResult(new Intent(activity, TransferMoneyDetailActivity.class).putExtra("bean", mBean), 100);
    }

    /**
     * Retailer transfer done: result 100 tells the caller, the same value the account path passes
     * on.
     */
    @Override
    public void transferSuccess() {
        //转账成功
        setResult(100);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of 100 from the detail screen closes this one; leaving the detail screen
        // any other way keeps the form open.
        if (requestCode == 100 && resultCode == 100) {
            setResult(100);
            finish();
        }
    }

    /**
     * Dismisses any dialog that is still showing before the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (transferCommissionConfirmDialog != null) {
            transferCommissionConfirmDialog.dismiss();
        }
        if (inputPwdDialog != null) {
            inputPwdDialog.dismiss();
        }
        super.onDestroy();
    }
}
