/*
 * Lets the presenter report whether registration is open.
 */
package cn.lanvoza.zhongjunmall.ui.loginAndRegister;

import com.telmevan.develop.base.BaseView;

public interface LoginAndRegsterView extends BaseView {
    void showDatas(boolean openRegistered);
}
