/*
 * Callbacks the release presenter uses to report how a submission ended.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pNewRetail.releaseQuota;

import com.telmevan.develop.base.BaseView;

public interface ReleaseQuotaView extends BaseView {
    void submitSuccess();
    void onError();
}
