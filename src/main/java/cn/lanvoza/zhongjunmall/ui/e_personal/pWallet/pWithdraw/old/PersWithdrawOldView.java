/*
 * Callbacks that the withdraw presenter uses to hand loaded data and withdrawal outcomes back to
 * the screen.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pWithdraw.old;

import cn.lanvoza.zhongjunmall.bean.response.PersWithdrawBean;

import com.telmevan.develop.base.BaseView;

public interface PersWithdrawOldView extends BaseView {
    void showDatas(PersWithdrawBean data);

    void onWithdrawSuccess();

    void onWithdrawError();
}
