/*
 * Callbacks the retail confirm-order presenter uses to deliver addresses and order-submit results.
 * The String[] parameters hold orderNum and payPrice first, followed by one or two multiplier
 * values depending on modetype, as built by submitOrder.
 */
package cn.lanvoza.zhongjunmall.ui.b_retail.retailConfirmOrder;

import cn.lanvoza.zhongjunmall.bean.AddressBean;
import cn.lanvoza.zhongjunmall.bean.WXPayBean;
import cn.lanvoza.zhongjunmall.bean.WXhuifuBean;
import cn.lanvoza.zhongjunmall.bean.YimadaiResultBean;
import cn.lanvoza.zhongjunmall.ui.OrderStatusView;

import java.util.List;

public interface RetailConfirmOrderView extends OrderStatusView {


    void showDatas(List<AddressBean> beans);



    void submitOrderSuccess(String[] sucessParms);

    void getWXParamsSuccess(WXPayBean bean, String[] parms);

    void getShandePaySuccess(String paymentId, String url);

    void huifuWXPaySuccess(WXhuifuBean huifuBean, String[] parms);

    void huifuAliPaySuccess(String paymentId, String result, String[] parms);

    void yimadaiPaySuccess(YimadaiResultBean bean ,String[] strings);

}
