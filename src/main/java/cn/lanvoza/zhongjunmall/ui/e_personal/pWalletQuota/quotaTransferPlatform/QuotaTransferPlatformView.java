/*
 * Callback the presenter uses to tell the screen the transfer request succeeded.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWalletQuota.quotaTransferPlatform;

import com.telmevan.develop.base.BaseView;

public interface QuotaTransferPlatformView extends BaseView {
    void submitSuccess();
}
