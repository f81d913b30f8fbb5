/*
 * Contract through which the quota presenter hands the loaded quota data to its screen.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWalletQuota;

import cn.lanvoza.zhongjunmall.bean.PlatformBean;

import com.telmevan.develop.base.BaseView;

public interface PersQuotaView extends BaseView {

    void showDatas(PlatformBean data);
}
