/*
 * The single callback through which the presenter delivers the loaded quota summary.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pNewRetail.transferQuota;

import com.telmevan.develop.base.BaseView;

public interface TransferQuotaView extends BaseView {
    void showDatas(TransferQuotaBean mTransferQuotaBean);
}
