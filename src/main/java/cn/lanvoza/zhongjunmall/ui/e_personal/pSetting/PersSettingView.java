/*
 * Callback the settings presenter invokes after the server confirms logout.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pSetting;

import com.telmevan.develop.base.BaseView;

public interface PersSettingView extends BaseView{
    void logoutSuccess();
}
