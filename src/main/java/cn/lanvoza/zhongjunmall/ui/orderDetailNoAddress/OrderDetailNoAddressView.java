/*
 * Callbacks the order-detail presenter uses to hand results to its screen: order data, a finished
 * operation, and one method per payment route chosen in toPay.
 */
package cn.lanvoza.zhongjunmall.ui.orderDetailNoAddress;

import cn.lanvoza.zhongjunmall.bean.WXPayBean;
import cn.lanvoza.zhongjunmall.bean.WXhuifuBean;
import cn.lanvoza.zhongjunmall.bean.YimadaiResultBean;
import cn.lanvoza.zhongjunmall.bean.response.OrderDetailBean;

import com.telmevan.develop.base.BaseView;

public interface OrderDetailNoAddressView extends BaseView {
    void showDatas(OrderDetailBean bean);

    void operateSuccess();

    void getWXParamsSuccess(WXPayBean wxPayBean);

    /**
     * paymentId is one of "26", "28" or "29", so one method serves all three.
     */
    void getShandePaySuccess(String paymentId, String resultHtml);

    void huifuWXPaySuccess(WXhuifuBean xhuifuBean);

    /**
     * paymentId is always "35" from the presenter.
     */
    void huifuAliPaySuccess(String paymentId, String resultPay);

    void yimadaiPaySuccess(YimadaiResultBean resultBean);
}
