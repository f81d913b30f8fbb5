/*
 * Settings screen. It shows the app version, opens password management, shows the about page in
 * HtmlActivity, and answers a feedback tap with a toast. A logout tap opens a confirmation dialog.
 * Confirming calls presenter.logOut, and the presenter calls logoutSuccess, which opens the login
 * screen and closes this one.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pSetting;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.dialog.DeleteDialog;
import cn.lanvoza.zhongjunmall.ui.HtmlActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager.PwdManagerActivity;
import cn.lanvoza.zhongjunmall.ui.loginAndRegister.LoginAndRegsterActivity;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NetUtils;
import com.telmevan.develop.util.StatusBarUtils;

@Layout(R.layout.activity_pers_setting)
public class PersSettingActivity extends BaseActivity<PersSettingPresenter> implements PersSettingView{

    @BindView(R.id.tv_version_num)
    TextView tvVersionNum;
    /**
     * A new dialog is built on every logout tap and stored here.
     */
    private DeleteDialog deleteDialog;

    @Override
    public PersSettingPresenter initPresenter() {
        return new PersSettingPresenter();
    }

    @Override
    public void initView() {
        setTitle2("设置", 18, Color.parseColor("#333333"), Color.parseColor("#ffffff"));
        setLeftIcon(R.drawable.ic_left_black);
        StatusBarUtils.setDarkStatusBarText(this, true);
    }

    @Override
    public void initData() {
        // The version name gets a "V" in front, so "1.2.0" shows as "V1.2.0".
        tvVersionNum.setText("V" + NetUtils.getAppVersionName(this));
    }

    @OnClick({R.id.ll_pwd_manager, R.id.ll_about_as, R.id.ll_feedback, R.id.tv_login_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_pwd_manager:
                startActivity(new Intent(activity, PwdManagerActivity.class));
                break;
            case R.id.ll_about_as:
                // The page title and address are passed as the "title" and "url" extras.
                startActivity(new Intent(activity, HtmlActivity.class).putExtra("title","关于我们").putExtra("url","https://cdn.mall.example/html/about.html"));
                break;
            case R.id.ll_feedback:
                // Feedback has no screen; the tap only shows a toast.
                ToastWithIconUtil.error("请耐心等待");
                break;
            case R.id.tv_login_out:
                // Only the confirm button triggers logout; cancel just closes the dialog with no
                // further action.
                deleteDialog = new DeleteDialog(activity, "确定退出登录吗？", "", "确定", new DeleteDialog.onBtnDelete() {
                    @Override
                    public void clickDelete() {
                        presenter.logOut();
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                deleteDialog.show();
                break;
        }
    }

    @Override
    public void logoutSuccess() {
        // No clear-task flags are set here, so only this activity finishes and any earlier ones
        // stay on the back stack.
        startActivity(new Intent(activity,LoginAndRegsterActivity.class));
        finish();
    }
}
