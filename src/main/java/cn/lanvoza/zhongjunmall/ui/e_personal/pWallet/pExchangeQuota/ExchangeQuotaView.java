/*
 * Contract through which the presenter hands the fetched quota data to the screen.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pExchangeQuota;

import cn.lanvoza.zhongjunmall.bean.PlatformBean;

import com.telmevan.develop.base.BaseView;

public interface ExchangeQuotaView extends BaseView {
    void showDatas(PlatformBean datas);
}
