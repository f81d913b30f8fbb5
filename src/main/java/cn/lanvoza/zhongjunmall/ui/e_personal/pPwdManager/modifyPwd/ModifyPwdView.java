/*
 * Callbacks the password-change presenter uses to report failure and each kind of success.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager.modifyPwd;

import com.telmevan.develop.base.BaseView;

public interface ModifyPwdView extends BaseView{
    void onError();

    void onModifyLoginSuccess();

    void onModifyPaySuccess();
}
