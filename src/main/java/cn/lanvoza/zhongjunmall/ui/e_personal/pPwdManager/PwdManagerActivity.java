/*
 * Shows the password-management screen, where the label of the pay-password row says whether a pay
 * password is already set, based on the flag in the cached user info. Taps on the two rows are
 * routed by view id. The login-password row opens ModifyPwdActivity with pwdType 1. The
 * pay-password row opens ModifyPwdActivity with pwdType 2 when the flag is true, and
 * SetPayPwdActivity otherwise. No presenter is used, so all decisions read the cached user info
 * directly.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager.modifyPwd.ModifyPwdActivity;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.StatusBarUtils;

/**
 * 密码管理
 */

@Layout(R.layout.activity_pwd_manager)
public class PwdManagerActivity extends BaseActivity {
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitle2("密码管理", 18, Color.parseColor("#333333"), Color.parseColor("#ffffff"));
        setLeftIcon(R.drawable.ic_left_black);
        StatusBarUtils.setDarkStatusBarText(this, true);

        // The tip is read here and again in onResume from the cached flag that SetPayPwdActivity sets
        // to true after a successful save.
        if (UserInfoManager.getUserInfo().isPayPwd()) {
            tvTip.setText("已设置");
        } else {
            tvTip.setText("未设置");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeating the check on resume makes the label current after returning from another
        // screen that changed the flag.
        if (UserInfoManager.getUserInfo().isPayPwd()) {
            tvTip.setText("已设置");
        } else {
            tvTip.setText("未设置");
        }
    }

    @OnClick({R.id.ll_login_pwd, R.id.ll_pay_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_login_pwd:
                startActivity(new Intent(activity, ModifyPwdActivity.class).putExtra("pwdType", 1));
                break;
            case R.id.ll_pay_pwd:
                // Branching on the same flag as the label keeps the tapped action consistent with
                // what the row displays.
                if (UserInfoManager.getUserInfo().isPayPwd()) {
                    startActivity(new Intent(activity, ModifyPwdActivity.class).putExtra("pwdType", 2));
                } else {
                    startActivity(new Intent(activity, SetPayPwdActivity.class).putExtra("from", "设置支付密码"));
                }

                break;
        }
    }
}
