/*
 * Callback the transfer presenter uses to tell its screen that a transfer succeeded.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pTransferMoney.detail;

import com.telmevan.develop.base.BaseView;

public interface TransferMoneyDetailView extends BaseView{
    void submitSuccess();
}
