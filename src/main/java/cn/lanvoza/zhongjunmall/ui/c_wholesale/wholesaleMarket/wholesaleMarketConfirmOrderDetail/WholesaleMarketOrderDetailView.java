/*
 * Contract through which the presenter hands a parsed order bean to the screen.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleMarket.wholesaleMarketConfirmOrderDetail;

import cn.lanvoza.zhongjunmall.bean.response.WholesaleMarketOrderBean;

import com.telmevan.develop.base.BaseView;

public interface WholesaleMarketOrderDetailView extends BaseView {

    void showDatas(WholesaleMarketOrderBean bean);
}
