/*
 * Contract through which PersWalletPresenter delivers a fetched wallet to the screen that displays
 * it.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet;

import cn.lanvoza.zhongjunmall.bean.response.PersWalletBean;

import com.telmevan.develop.base.BaseView;

public interface PersWalletView extends BaseView {
    /**
     * 显示我的钱包数据
     */
    void showDatas(PersWalletBean data);
}
