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
     * @param s applyId，sumPrice，sumQuota
     */
    void submitOrderSuccess(String[] s);

    /**
     * The array uses the same order as submitOrderSuccess: applyId, sumPrice, sumQuota.
     */
    void getWXParamsSuccess(WXPayBean wxPayBean, String[] s);

    /**
     * s is the raw resultHtml from the server.
     */
    void getShandePaySuccess(String paymentId, String s);

    void huifuWXPaySuccess(WXhuifuBean wXhuifuBean, String[] s);

    void yimadaiPaySuccess(YimadaiResultBean yimadaiResultBean, String[] s);

    /**
     * s is the unparsed resultPay value. strings follows the order applyId, sumPrice, sumQuota.
     */
    void huifuAliPaySuccess(String paymentId, String s, String[] strings);

}
