/*
 * Resets a forgotten login or pay password using a phone number and an SMS code. initView reads
 * pwdType from the intent and uses it to choose the endpoint path, the hint, the length cap and
 * the keyboard type. The get-code button checks the phone length and then asks the presenter for a
 * code. The presenter reports back through the view callbacks, which start or reset a 60-second
 * countdown on the button. The submit button checks the length and the match, then hands pwdType,
 * path, phone, new password and code to the presenter. A successful submit closes the screen.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager.forgetPwd;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.CheckEditTextEmptyButton;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.StatusBarUtils;

/**
 * 忘记登录密码 / 支付密码
 */

@Layout(R.layout.activity_forget_pwd)
public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdView {


    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_code)
    ClearEditText etCode;
    @BindView(R.id.btn_getCode)
    CheckEditTextEmptyButton btnGetCode;
    @BindView(R.id.et_pwd)
    ClearEditText etPwd;
    @BindView(R.id.et_pwd_confirm)
    ClearEditText etPwdConfirm;
    @BindView(R.id.btn_submit)
    CheckEditTextEmptyButton btnSubmit;

    /**
     * pwdType is 1 for the login password and 2 for the pay password. For any other value, path
     * stays null and the title is empty.
     */
    private int pwdType;
    private String path;

    @Override
    public ForgetPwdPresenter initPresenter() {
        return new ForgetPwdPresenter();
    }

    @Override
    public void initView() {
        // The login-password flow (1) is used when the extra is missing.
        pwdType = getIntent().getIntExtra("pwdType", 1);


        String title = "";
        switch (pwdType) {
            case 1:
                title = "忘记登录密码";
                path = "https://api.mall.example/app-api/account/forgotThePwd";
                etPwd.setHint("设置登录密码，长度为6~16");
                // Only the upper bound of 16 is enforced while typing, and the lower bound of 6 is
                // checked at submit.
                etPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                etPwdConfirm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                etPwdConfirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                break;
            case 2:
                title = "忘记支付密码";
                path = "https://api.mall.example/app-api/account/forgetPayPassword";
                etPwd.setHint("设置交易密码，长度为6");
                // The input is capped at 6 characters and submit rejects fewer than 6, so a pay
                // password must be exactly six digits.
                etPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                etPwdConfirm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                etPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                etPwdConfirm.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
        }

        setTitle2(title, 18, Color.parseColor("#333333"), Color.parseColor("#ffffff"));
        setLeftIcon(R.drawable.ic_left_black);
        StatusBarUtils.setDarkStatusBarText(this, true);

        btnGetCode.setEditText(etPhone);
        btnSubmit.setEditText(etPhone, etCode, etPwd, etPwdConfirm);

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_getCode, R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_getCode:
                // Only the length is checked here. For example, "13800000000" passes, and so would
                // any other 11 characters.
                if (etPhone.getText().toString().trim().length() == 11) {
                    presenter.getMsgCode(etPhone.getText().toString().trim());
                } else {
                    ToastWithIconUtil.error("请输入有效的电话号码");
                }
                break;
            case R.id.btn_submit:
                // The length check runs on trimmed text, matching the value submitted below.
                if (etPwd.getText().toString().trim().length() < 6) {
                    ToastWithIconUtil.error("密码长度不能小于6");
                    return;
                }
                // The comparison is untrimmed, so "abc123 " and "abc123" count as different.
                if (!etPwdConfirm.getText().toString().equals(etPwd.getText().toString())) {
                    ToastWithIconUtil.error("两次输入的密码不一致");
                    return;
                }
                // The password is sent trimmed, and the presenter is given the endpoint chosen in
                // initView.
                presenter.submitPwd(pwdType, path, etPhone.getText().toString().trim(), etPwd.getText().toString().trim(), etCode.getText().toString().trim());

                break;
        }
    }


    @Override
    public void onSubmitSuccess() {
        finish();
    }

    /**
     * The presenter already shows the error toast, so the screen simply stays open for a retry.
     */
    @Override
    public void onSubmitError() {

    }

    @Override
    public void onGetMsgCodeBegin() {
        // The countdown starts when the request is sent, before any response arrives.
        msgCodeTimer.start();
    }

    @Override
    public void onGetMsgCodeError() {
        // Calling onFinish directly restores the button text and makes it clickable again at once.
        // cancel then stops any further ticks.
        msgCodeTimer.onFinish();
        msgCodeTimer.cancel();
    }

    /**
     * The countdown lasts 60000 ms and ticks every 1000 ms. For example, 59000 ms remaining shows
     * "59(S)", and the button is made unclickable on each tick.
     */
    CountDownTimer msgCodeTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            btnGetCode.setText(millisUntilFinished / 1000 + "(S)");
            btnGetCode.setClickable(false);
        }

        @Override
        public void onFinish() {
            btnGetCode.setText("获取验证码");
            btnGetCode.setClickable(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating the button after the activity is destroyed.
        msgCodeTimer.cancel();
    }
}
