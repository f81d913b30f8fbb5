/*
 * Runs the phone-and-password login screen. A login tap checks the phone field and hands the
 * trimmed inputs, a device description and the app version to LoginPresenter. The presenter
 * reports back through loginSucces or agreeSucces. On login success, if the saved user info says
 * isShowAgreement, the fragment leaves right away. Otherwise it shows a membership agreement
 * dialog whose agree button asks the presenter to record agreement, which leads to agreeSucces and
 * the same exit. The exit either returns a result to the launching activity, when it was started
 * with the "flag_relogin" extra, or opens MainActivity.
 */
package cn.lanvoza.zhongjunmall.ui.loginAndRegister.login;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.custom.CheckEditTextEmptyButton;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;
import cn.lanvoza.zhongjunmall.dialog.LoginAgreementDiaolg;
import cn.lanvoza.zhongjunmall.ui.MainActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager.forgetPwd.ForgetPwdActivity;
import cn.lanvoza.zhongjunmall.utils.SystemUtil;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.telmevan.develop.base.BaseFragment;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NetUtils;

@Layout(R.layout.frag_login)
public class LoginFrag extends BaseFragment<LoginPresenter> implements LoginView {
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_pwd)
    ClearEditText etPwd;
    @BindView(R.id.btn_login)
    CheckEditTextEmptyButton btnLogin;
    @BindView(R.id.tv_forgetPwd)
    TextView tvForgetPwd;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    /**
     * Stays null until a login reply arrives with isShowAgreement false; it is kept as a field so
     * onDestroyView can dismiss it.
     */
    private LoginAgreementDiaolg loginAgreementDiaolg;
    /**
     * Both values are computed once in initView and reused on every login attempt. For example,
     * brand may be "brandX,modelY,10", joined with commas from the SystemUtil getters.
     */
    private String brand, appVersionName;

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void initView() {
        hideTitleBar();
        // Hands both input fields to the login button; what the button does with them is defined
        // in CheckEditTextEmptyButton.
        btnLogin.setEditText(etPhone, etPwd);
        brand = SystemUtil.getDeviceBrand() + "," + SystemUtil.getSystemModel() + "," + SystemUtil.getSystemVersion();
        appVersionName = NetUtils.getAppVersionName(activity);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_login, R.id.tv_forgetPwd, R.id.iv_qq, R.id.iv_wechat, R.id.iv_null})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Only the length is checked: exactly 11 characters after trimming. A 7-character
                // entry shows an error toast and sends nothing. The password is not checked here.
                if (etPhone.getText().toString().trim().length() != 11) {
                    ToastWithIconUtil.error("请输入有效的手机号码");
                } else {
                    presenter.loginCheck(etPhone.getText().toString().trim(), etPwd.getText().toString().trim(), brand, appVersionName);
                }
                break;
            case R.id.tv_forgetPwd:
                // The pwdType value of 1 is read by ForgetPwdActivity, which decides what it
                // means.
                startActivity(new Intent(activity, ForgetPwdActivity.class).putExtra("pwdType", 1));
                break;
            case R.id.iv_qq:
                break;
            case R.id.iv_wechat:
                break;
            case R.id.iv_null:
                break;
        }
    }

    @Override
    public void loginSucces() {
        if (UserInfoManager.getUserInfo().isShowAgreement()) {
            // A missing extra reads as false, so a normal launch opens MainActivity and only a
            // re-login launch finishes with a result.
            if (getActivity().getIntent().getBooleanExtra("flag_relogin", false)) {
                // The result code tells the activity that asked for re-login that it succeeded,
                // and finishing returns control to it instead of opening MainActivity.
                getActivity().setResult(ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS);
                getActivity().finish();
            } else
                startActivity(new Intent(activity, MainActivity.class));
        } else {
            // The dialog's agree callback sends the agreement request; the screen moves on only
            // when agreeSucces arrives, not when the button is pressed.
            loginAgreementDiaolg = new LoginAgreementDiaolg(activity, "会员服务协议", "https://cdn.shop.example/html/reg.html", new LoginAgreementDiaolg.onClickAgree() {
                @Override
                public void clickAgree() {
                    presenter.agreeAgreement();
                }
            });
            // Non-cancelable, so the back key and outside taps do not close the dialog.
            loginAgreementDiaolg.setCancelable(false);
            loginAgreementDiaolg.show();
        }
    }

    @Override
    public void agreeSucces() {
        // Same exit as the agreement-already-shown branch of loginSucces, reached once the server
        // accepts the agreement.
        if (getActivity().getIntent().getBooleanExtra("flag_relogin", false)) {
            getActivity().setResult(ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS);
            getActivity().finish();
        } else
            startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    public void onDestroyView() {
        // Dismissing before super.onDestroyView keeps the dialog from staying attached to a window
        // whose fragment view is gone.
        if (loginAgreementDiaolg != null)
            loginAgreementDiaolg.dismiss();
        super.onDestroyView();
    }

}
