/*
 * Callbacks the presenter invokes after each successful account update.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pPersInfo;

import com.telmevan.develop.base.BaseView;

public interface PersInfoView extends BaseView {
    void uploadSuccess();
    void submitNickNameSuccess();
}
