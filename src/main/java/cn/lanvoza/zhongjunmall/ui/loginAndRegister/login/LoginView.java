/*
 * Callbacks LoginPresenter uses to tell the login screen that login or agreement succeeded.
 */
package cn.lanvoza.zhongjunmall.ui.loginAndRegister.login;

import com.telmevan.develop.base.BaseView;

public interface LoginView extends BaseView {
    //登录成功
    void loginSucces();

    //同意协议
    void agreeSucces();
}
