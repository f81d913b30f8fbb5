/*
 * Callbacks the order-confirm presenter uses to deliver a submitted order's result, one per
 * payment path; each showContents array holds applyId, sumPrice and sumQuota in that order.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleMarket.wholesaleMarketConfirmOrder;

import cn.lanvoza.zhongjunmall.bean.WXPayBean;
import cn.lanvoza.zhongjunmall.bean.WXhuifuBean;
import cn.lanvoza.zhongjunmall.bean.YimadaiResultBean;
import cn.lanvoza.zhongjunmall.ui.OrderStatusView;

/**
 * 确认订单页面
 */
public interface WholesaleMarketConfirmOrderView extends OrderStatusView {

    /**
     * 提交订单成功
     *
     * @param showContents applyId，sumPrice，sumQuota
     */
    void submitOrderSuccess(String[] showContents);

    /**
     * The bean is parsed from the reply's resultPay field.
     */
    void getWXParamsSuccess(WXPayBean wxPayBean, String[] showContents);

    /**
     * The presenter calls this for payment ids "26", "28" and "29", passing resultHtml unparsed.
     */
    void getShandePaySuccess(String paymentId, String resultHtml);

    void huifuWXPaySuccess(WXhuifuBean wXhuifuBean, String[] showContents);

    /**
     * The bean is parsed from resultPay, like the other payment beans.
     */
    void yimadaiPaySuccess(YimadaiResultBean yimadaiResultBean, String[] showContents);

    /**
     * showContents follows the order applyId, sumPrice, sumQuota.
     */
    void huifuAliPaySuccess(String paymentId, String resultPay, String[] showContents);

}
