/*
 * Callback the presenter uses to tell the transfer screen that the request succeeded.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWalletQuota.quotaTransfer;

import com.telmevan.develop.base.BaseView;

public interface QuotaTransferView extends BaseView {
    void transferSuccess();
}
