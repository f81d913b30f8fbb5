/*
 * Lets the user change either the login password or the payment password on one screen. The
 * "pwdType" intent extra (1 for login, 2 for payment) is read in initView. It selects the endpoint
 * URL, the hint, the length limit and the keyboard type for all three fields. A save tap checks
 * the lengths and that the two new entries match, then passes pwdType, path and the trimmed
 * passwords to ModifyPwdPresenter. The presenter reports back through onModifyLoginSuccess, which
 * sends the user to the login screen, or through onModifyPaySuccess, which just closes the screen.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager.modifyPwd;

import android.content.Intent;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.CheckEditTextEmptyButton;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;
import cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager.forgetPwd.ForgetPwdActivity;
import cn.lanvoza.zhongjunmall.ui.loginAndRegister.LoginAndRegsterActivity;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.StatusBarUtils;

@Layout(R.layout.activity_modify_pwd)
public class ModifyPwdActivity extends BaseActivity<ModifyPwdPresenter> implements ModifyPwdView {

    @BindView(R.id.cet_old_password)
    ClearEditText cetOldPassword;
    @BindView(R.id.cet_new_paw)
    ClearEditText cetNewPaw;
    @BindView(R.id.cet_surenew_paw)
    ClearEditText cetSurenewPaw;
    @BindView(R.id.btn_save)
    CheckEditTextEmptyButton btSave;
    /**
     * Holds 1 for a login password and 2 for a payment password. It is forwarded both to
     * ForgetPwdActivity and to the presenter, where it selects which success callback runs.
     */
    private int pwdType = 1;
    /**
     * Endpoint URL picked in initView; it stays null when pwdType is neither 1 nor 2.
     */
    private String path;

    @Override
    public ModifyPwdPresenter initPresenter() {
        return new ModifyPwdPresenter();
    }

    @Override
    public void initView() {
        // A missing extra falls back to 1, so the screen then opens as a login-password change.
        pwdType = getIntent().getIntExtra("pwdType", 1);
        String title = "";
        switch (pwdType) {
            case 1:
                title = "修改登录密码";
                path = "https://api.mall.example/shop-api/account/updateLoginPassword";
                cetNewPaw.setHint("请输入新密码，长度为6~16");
                // Typing stops at 16 characters, and the minimum of 6 is enforced only in onClick,
                // which gives the 6–16 range shown in the hint.
                cetNewPaw.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                cetSurenewPaw.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                cetOldPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                // Text class combined with the password variation masks the characters as they are
                // typed.
                cetNewPaw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                cetSurenewPaw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                cetOldPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case 2:
                title = "修改支付密码";
                path = "https://api.mall.example/shop-api/account/updatePayPassword";
                cetNewPaw.setHint("请输入新密码，长度为6");
                // Capped at 6 with a numeric keypad, and combined with the minimum of 6 in
                // onClick, a payment password must be exactly 6 digits.
                cetNewPaw.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                cetSurenewPaw.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                cetOldPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                cetNewPaw.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                cetSurenewPaw.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                cetOldPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
        }
        setTitle2(title, 18, Color.parseColor("#333333"), Color.parseColor("#ffffff"));
        setLeftIcon(R.drawable.ic_left_black);
        StatusBarUtils.setDarkStatusBarText(this, true);
        btSave.setEditText(cetOldPassword, cetNewPaw, cetSurenewPaw);
    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.tv_forget_pasword, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            // Passes the same pwdType on, so the forgot-password screen deals with the same kind
            // of password.
            case R.id.tv_forget_pasword://忘记密码
                startActivity(new Intent(activity, ForgetPwdActivity.class).putExtra("pwdType", pwdType));
                break;
            case R.id.btn_save://保存
                // Lengths are measured after trim, so "  12345 " counts as 5 and is rejected. The
                // old and new fields are checked one after the other, and the first failure stops
                // the save.
                if (cetOldPassword.getText().toString().trim().length() < 6) {
                    ToastWithIconUtil.error("密码长度不能小于6");
                    return;
                }
                if (cetNewPaw.getText().toString().trim().length() < 6) {
                    ToastWithIconUtil.error("密码长度不能小于6");
                    return;
                }
                // This comparison uses the untrimmed text, so "abcdef " and "abcdef" count as
                // different even though both trim to the same value.
                if (!cetSurenewPaw.getText().toString().equals(cetNewPaw.getText().toString())) {
                    ToastWithIconUtil.error("两次输入的密码不一致");
                    return;
                }
                // Only the old and new values are sent, both trimmed; the presenter reuses the new
                // value as the confirmation.
                presenter.modifyPwd(pwdType,path,cetOldPassword.getText().toString().trim(),cetNewPaw.getText().toString().trim());
                break;
        }
    }

    /**
     * The presenter has already shown the error toast, so nothing more is done here.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onModifyLoginSuccess() {
        // The presenter has already logged the user out. NEW_TASK together with CLEAR_TASK empties
        // the whole task, so Back cannot return to screens that were open while logged in.
        Intent intent = new Intent(activity,LoginAndRegsterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onModifyPaySuccess() {
        finish();
    }
}
