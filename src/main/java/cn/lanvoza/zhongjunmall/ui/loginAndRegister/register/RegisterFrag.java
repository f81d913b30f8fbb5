/*
 * Runs the registration form, which takes a phone number, an SMS code, a password and a referee
 * code. The membership agreement dialog is shown as soon as the view is set up, and declining it
 * switches the host LoginAndRegsterActivity to its login screen. A get-code tap with an
 * 11-character phone asks RegisterPresenter for a code, and the presenter starts a 60-second
 * countdown on the button through onGetMsgCodeBegin. A failed request resets the button. A
 * register tap checks the password length and sends the trimmed fields with device info; success
 * returns the user to login.
 */
package cn.lanvoza.zhongjunmall.ui.loginAndRegister.register;

import android.os.CountDownTimer;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.CheckEditTextEmptyButton;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;
import cn.lanvoza.zhongjunmall.dialog.AgreementDiaolg;
import cn.lanvoza.zhongjunmall.ui.loginAndRegister.LoginAndRegsterActivity;
import cn.lanvoza.zhongjunmall.utils.SystemUtil;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.base.BaseFragment;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NetUtils;

@Layout(R.layout.frag_register)
public class RegisterFrag extends BaseFragment<RegisterPresenter> implements RegisterView {
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_code)
    ClearEditText etCode;
    @BindView(R.id.btn_getCode)
    CheckEditTextEmptyButton btnGetCode;
    @BindView(R.id.et_pwd)
    ClearEditText etPwd;
    @BindView(R.id.et_referee)
    ClearEditText etReferee;
    @BindView(R.id.btn_register)
    CheckEditTextEmptyButton btnRegister;
    /**
     * Built and shown in initView, then dismissed in onDestroyView.
     */
    private AgreementDiaolg dialog;

    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void initView() {

        hideTitleBar();

        // The get-code button is tied to the phone field only. The register button is tied to
        // phone, code and password; the referee field is left out.
        btnGetCode.setEditText(etPhone);
        btnRegister.setEditText(etPhone, etCode, etPwd);

        // The dialog is rebuilt and shown each time initView runs.
        dialog = new AgreementDiaolg(activity, "会员服务协议", "https://cdn.shop.example/html/reg.html", new AgreementDiaolg.onClickAgree() {
            @Override
            public void clickNoAgree() {
                BaseActivity baseActivity = getBaseActivity();
                // The decline switches to login only when the host is LoginAndRegsterActivity; in
                // any other host it does nothing.
                if (baseActivity != null && baseActivity instanceof LoginAndRegsterActivity) {
                    ((LoginAndRegsterActivity) baseActivity).toLogin();
                }
            }

            @Override
            public void clickAgree() {

            }
        });
        dialog.show();
    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.btn_getCode, R.id.btn_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_getCode:
                // Same rule as login: exactly 11 characters after trimming, with no other format
                // check.
                if (etPhone.getText().toString().trim().length() == 11) {
                    // The presenter starts the countdown before posting, so the button locks as
                    // soon as a valid number is submitted.
                    presenter.getMsgCode(etPhone.getText().toString().trim());
                } else ToastWithIconUtil.error("请输入有效的电话号码");
                break;
            case R.id.btn_register:
                // Minimum of 6 characters, counted on the trimmed password. The value sent is
                // trimmed.
                if (etPwd.getText().toString().trim().length() < 6) {
                    ToastWithIconUtil.error("密码长度不能小于6");
                    return;
                }
                // The device description is rebuilt on every register tap in the same
                // "brand,model,version" form that login uses.
                String brand = SystemUtil.getDeviceBrand() + "," + SystemUtil.getSystemModel() + "," + SystemUtil.getSystemVersion();
                String appVersionName = NetUtils.getAppVersionName(activity);
                // All four fields are trimmed, so a blank referee field is sent as an empty
                // string.
                presenter.register(etPhone.getText().toString().trim(), etCode.getText().toString().trim(), etPwd.getText().toString().trim(), etReferee.getText().toString().trim(), brand, appVersionName);
                break;
        }
    }

    @Override
    public void onSubmitSuccess() {
        BaseActivity baseActivity = getBaseActivity();
        // After registering, the user is sent to the login screen to sign in with the new account.
        if (baseActivity != null && baseActivity instanceof LoginAndRegsterActivity) {
            ((LoginAndRegsterActivity) baseActivity).toLogin();
        }
    }

    @Override
    public void onSubmitError() {

    }

    /**
     * The timer runs for 60000 ms and ticks every 1000 ms. onTick shows whole seconds left by
     * integer division, so l = 45300 shows "45(S)".
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            btnGetCode.setText(l / 1000 + "(S)");
            // The button is made unclickable on every tick and made clickable again only in
            // onFinish.
            btnGetCode.setClickable(false);
        }

        @Override
        public void onFinish() {
            btnGetCode.setText("获取验证码");
            btnGetCode.setClickable(true);
        }
    };

    @Override
    public void onGetMsgCodeBegin() {
        // Called by the presenter before the request goes out.
        countDownTimer.start();
    }

    @Override
    public void onGetMsgCodeError() {
        // onFinish is called directly to restore the label and clickability at once, and cancel
        // then stops any further ticks.
        countDownTimer.onFinish();
        countDownTimer.cancel();
    }

    @Override
    public void onDestroyView() {
        if (dialog != null)
            dialog.dismiss();
        super.onDestroyView();
        // Stops the countdown once the view is gone, since onTick and onFinish both write to
        // btnGetCode.
        countDownTimer.cancel();
    }
}
