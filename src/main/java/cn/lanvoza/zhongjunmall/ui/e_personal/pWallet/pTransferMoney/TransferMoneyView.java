/*
 * Callbacks the transfer presenter uses to hand the screen retailer details with the fee, the
 * account check result and transfer success.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pTransferMoney;

import cn.lanvoza.zhongjunmall.bean.ThiridInfoBean;
import cn.lanvoza.zhongjunmall.bean.response.TransferMoneyInfoBean;

import com.telmevan.develop.base.BaseView;

public interface TransferMoneyView extends BaseView {
    void showDatas(ThiridInfoBean bean, String fee);

    void checkResult(TransferMoneyInfoBean bean);

    void transferSuccess();
}
