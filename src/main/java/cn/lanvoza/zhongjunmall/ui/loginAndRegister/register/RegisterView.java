/*
 * Callbacks RegisterPresenter uses to report the registration result and to start or reset the
 * SMS-code countdown.
 */
package cn.lanvoza.zhongjunmall.ui.loginAndRegister.register;

import com.telmevan.develop.base.BaseView;

public interface RegisterView extends BaseView {
    void onSubmitSuccess();

    void onSubmitError();

    void onGetMsgCodeBegin();

    void onGetMsgCodeError();

}
