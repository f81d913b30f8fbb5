/*
 * Shows the wallet withdrawal screen. On start the presenter fetches a PersWithdrawBean, and
 * showDatas fills the bank card, balance and fee labels, stores the limits in fields, and attaches
 * a text listener that keeps btnNext and the fee label in step with the typed amount. Pressing
 * next checks the amount, asks for the payment password in an InputPwdDialog, and hands amount,
 * bankId and password to the presenter. The presenter's success callback then closes the screen
 * with result 100.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pWithdraw.old;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.response.PersWithdrawBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;
import cn.lanvoza.zhongjunmall.dialog.InputPwdDialog;
import cn.lanvoza.zhongjunmall.ui.e_personal.pAuthentication.PersAuthenticationActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager.SetPayPwdActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pRecord.PersRecordActivity;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.squareup.picasso.Picasso;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NumberUtil;
import com.telmevan.develop.util.StatusBarUtils;

/**
 * @description: 提现
 */
@Layout(R.layout.activity_pers_withdraw)
public class PersWithdrawOldActivity extends BaseActivity<PersWithdrawOldPresenter> implements PersWithdrawOldView {
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_can_withdraw)
    TextView tvCanWithdraw;
    @BindView(R.id.et_withdraw)
    ClearEditText etWithdraw;
    @BindView(R.id.tv_fee)
    TextView tvFee;

    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Balance and limits are copied from the bean in showDatas; until that callback runs they stay
     * 0.
     */
    private double balance;
    private double minAmount;
    private double maxAmount;
    private double minFree;
    private double maxFree;
    /**
     * Server flag saying whether withdrawal is allowed now; when false, btnNext stays disabled and
     * shows the server's message instead.
     */
    private boolean isWithDraw = false;
    private String bankId;
    /**
     * A new dialog is created on each valid next click, and it is dismissed on error, on relogin
     * or on destroy.
     */
    private InputPwdDialog inputPwdDialog;
    private PersWithdrawBean mPersWithdrawBean;

    @BindView(R.id.tv_withdraw_time)
    TextView tvWithdrawTime;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Amount parsed on the last next click; it is used only for the balance check there.
     */
    private double withdrawNum;

    @Override
    public PersWithdrawOldPresenter initPresenter() {
        return new PersWithdrawOldPresenter();
    }

    @Override
    public void initView() {
        setTitle2("提现", 18, Color.parseColor("#333333"), Color.parseColor("#ffffff"));
        setLeftIcon(R.drawable.ic_left_black);
        StatusBarUtils.setDarkStatusBarText(this, true);
        setRightText("记录", Color.parseColor("#333333"), 16.0F, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record list is opened with the extra from=withdraw.
                startActivity(new Intent(activity, PersRecordActivity.class).putExtra("from", "withdraw"));
            }
        });
    }

    @Override
    public void initData() {
        // Loads the bank and limit data; labels, limits and the input listener stay unset until
        // showDatas is called.
        presenter.getDatas();
    }

    @Override
    public void showDatas(PersWithdrawBean data) {
        mPersWithdrawBean = data;

        if (mPersWithdrawBean != null) {
            // The bank id is turned into a string before the emptiness check; if it is empty, the
            // user is sent to bind a card and nothing else is filled in.
            if (TextUtils.isEmpty(mPersWithdrawBean.getBankId() + "")) {
                //没有绑定银行卡，请绑定
                activity.startActivity(new Intent(activity, PersAuthenticationActivity.class)
                        .putExtra("from", "add"));
                return;
            }
        }

        bankId = mPersWithdrawBean.getBankId() + "";
        if (!TextUtils.isEmpty(mPersWithdrawBean.getBankImg())) {
            // Picasso shows the default bank icon while loading and when the URL fails.
            Picasso.get().load(mPersWithdrawBean.getBankImg()).placeholder(R.drawable.ic_default_bank).error(R.drawable.ic_default_bank).into(ivBank);
        } else {
            Picasso.get().load(R.drawable.ic_default_bank).into(ivBank);
        }
        tvBankName.setText(mPersWithdrawBean.getBankName());
        tvCardType.setText(mPersWithdrawBean.getBankNo());
        tvCanWithdraw.setText("可提现金额：" + mPersWithdrawBean.getWithdraw() + "元");

        tvWithdrawTime.setText(mPersWithdrawBean.getIsWithdrawMsg());

        tvTips.setText("手续费收取比例：" + mPersWithdrawBean.getFree());
        // The fee shows 0 until a valid amount is typed.
        tvFee.setText("手续费：" + "0" + "元");

        // The balance arrives as a string and is parsed; the limits and fee bounds are numeric on
        // the bean.
        balance = NumberUtil.parseDouble(mPersWithdrawBean.getWithdraw());
        maxAmount = mPersWithdrawBean.getMaxAmount();
        minAmount = mPersWithdrawBean.getMinAmount();
        maxFree = mPersWithdrawBean.getMaxfree();
        minFree = mPersWithdrawBean.getMinfree();
        isWithDraw = mPersWithdrawBean.isWithdraw();

        // The button starts disabled on every data load; only the text listener enables it, and
        // only for an amount that passes every check.
        btnNext.setEnabled(false);

        if (isWithDraw) {
            //允许提现
            btnNext.setText("请输入提现金额");
        } else {
            //不允许提现
            btnNext.setText(mPersWithdrawBean.getIsWithdrawMsg());
        }

        // Runs on each text change. Checks go in order: cap to balance, then maximum, then
        // minimum, then the allow flag, and only then the fee. Example: balance 500, maxAmount
        // 1000, minAmount 100; typing 800 rewrites the field to 500, which passes both bounds and
        // enables the button, while typing 50 disables it with the minimum message.
        etWithdraw.setOnTextChangeListenr(new ClearEditText.TextChangeListenr() {
            @Override
            public void getChangedText(String s) {
                double value = 0;
                if (!TextUtils.isEmpty(s)) {
                    value = NumberUtil.parseDouble(s);

                    //输入金额不能超过可提现金额
                    if (value > balance) {
                        value = balance;
                        // Replacing the text with the balance and moving the cursor to its end
                        // lets typing continue after the capped value.
                        etWithdraw.setText(NumberUtil.formatDecimal(balance));
                        etWithdraw.setSelection(etWithdraw.getText().toString().trim().length());
                    }

                    // These early returns leave the fee at 0 for out-of-range amounts.
                    if (value > maxAmount) {
                        btnNext.setEnabled(false);
                        btnNext.setText("最高提现" + NumberUtil.formatDecimal(maxAmount));
                        tvFee.setText("手续费:" + "0" + "元");
                        return;
                    }

                    if (value < minAmount) {
                        btnNext.setEnabled(false);
                        btnNext.setText("单笔" + NumberUtil.formatDecimal(minAmount) + "起");
                        tvFee.setText("手续费:" + "0" + "元");
                        return;
                    }


                    if (isWithDraw) {
                        //允许提现
                        btnNext.setEnabled(true);
                        btnNext.setText("下一步");
                    } else {
                        //不允许提现
                        btnNext.setEnabled(false);
                        btnNext.setText(mPersWithdrawBean.getIsWithdrawMsg());
                    }


                    // The fee is amount times rate, passed through formatDecimal and parsed back,
                    // then clamped into minFree..maxFree. Example: amount 200 at rate 0.01 gives
                    // 2; with minFree 3 the label shows 3.
                    double fee = NumberUtil.parseDouble(NumberUtil.formatDecimal(NumberUtil.formatDecimal(value * mPersWithdrawBean.getFree())));

                    if (fee > maxFree) {
                        fee = maxFree;
                    } else if (fee < minFree) {
                        fee = minFree;
                    }

                    tvFee.setText("手续费:" + NumberUtil.formatDecimal(fee) + "元");

                } else {
                    // An empty field never enables the button and restores the prompt text.
                    btnNext.setEnabled(false);

                    btnNext.setEnabled(false);
                    if (isWithDraw) {
                        //允许提现
                        btnNext.setText("请输入提现金额");
                    } else {
                        //不允许提现
                        btnNext.setText(mPersWithdrawBean.getIsWithdrawMsg());
                    }

                }
            }
        });
    }

    @Override
    public void onWithdrawSuccess() {
        // Result code 100 tells the caller that the withdrawal went through.
        setResult(100);
        finish();
    }

    @Override
    public void onWithdrawError() {
        // The dialog exists only after a next click, hence the null check.
        if (inputPwdDialog != null) {
            inputPwdDialog.dismiss();
        }
    }

    @OnClick({R.id.btn_withdraw_all, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_withdraw_all:
                etWithdraw.setText("");

                if (mPersWithdrawBean != null) {
                    // Fills the field with the withdrawable amount as the server sent it, or 0 if
                    // no data has loaded, then puts the cursor at the end.
                    etWithdraw.setText(mPersWithdrawBean.getWithdraw());
                } else {
                    etWithdraw.setText("0");
                }

                etWithdraw.setSelection(etWithdraw.getText().toString().trim().length());
                break;

            case R.id.btn_next:
                // Checks run in this order: number format (the toast names a two-decimal limit),
                // then the balance, then whether a payment password is set.
                withdrawNum = NumberUtil.parseDouble(etWithdraw.getText().toString().trim());
                if (!NumberUtil.isNumber(etWithdraw.getText().toString().trim())) {
                    ToastWithIconUtil.error("最多只能携带两位小数");
                } else if (withdrawNum > balance) {
                    ToastWithIconUtil.error("可提现金额不足");
                } else {
                    if (UserInfoManager.getUserInfo().isPayPwd()) {
                        inputPwdDialog = new InputPwdDialog(activity, new InputPwdDialog.OnPayAfter() {
                            @Override
                            public void onPaySucess(String pwd) {
                                // The trimmed field text, read when the password is confirmed, is
                                // sent as the amount rather than withdrawNum.
                                presenter.confirmWithdraw(etWithdraw.getText().toString().trim(), bankId, pwd);
                            }

                            @Override
                            public void onPayError() {

                            }
                        });
                        inputPwdDialog.show();
                    } else {
                        // Without a payment password the user is sent to set one; the withdrawal
                        // does not resume by itself afterwards.
                        startActivity(new Intent(activity, SetPayPwdActivity.class));
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful relogin the open password dialog is dismissed; a child that returns
        // 100 for request 100 also closes this screen.
        if (requestCode == ConstantValue.REQUEST_CODE_RELOGIN && resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS) {
            if (inputPwdDialog != null) {
                inputPwdDialog.dismiss();
            }
        } else if (requestCode == 100 && resultCode == 100) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super keeps the dialog from staying attached to the window of a
        // destroyed activity.
        if (inputPwdDialog != null) {
            inputPwdDialog.dismiss();
        }
        super.onDestroy();
    }
}
