/*
 * Callbacks ForgetPwdPresenter invokes to report code-request and submit outcomes to its screen.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager.forgetPwd;

import com.telmevan.develop.base.BaseView;

public interface ForgetPwdView extends BaseView {
    public void onSubmitSuccess();

    public void onSubmitError();

    public void onGetMsgCodeBegin();

    public void onGetMsgCodeError();
}
