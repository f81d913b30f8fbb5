package cn.lanvoza.zhongjunmall.ui.shoppingCart.shoppingCartConfirm;

import cn.lanvoza.zhongjunmall.bean.AddressBean;
import cn.lanvoza.zhongjunmall.bean.WXPayBean;
import cn.lanvoza.zhongjunmall.bean.WXhuifuBean;
import cn.lanvoza.zhongjunmall.bean.YimadaiResultBean;
import cn.lanvoza.zhongjunmall.ui.OrderStatusView;

import java.util.List;

/**
 * Callbacks for the confirm screen. Each order array holds order number, paid amount and then the
 * multiples: three entries for modes 1 and 3, four for mode 2.
 */
public interface ShoppingCartConfirmView extends OrderStatusView {
    /**
     * Called with the address list parsed in getDatas, and only while the view is still alive.
     */
    void showDatas(List<AddressBean> list);

    /**
     * 提交订单完成调用
     *
     * @param data '订单号' '实际支付的金额' 及额度倍数
     */
    void submitOrderSuccess(String[] data);

    /**
     * 获取微信支付参数成功
     *
     * @param bean 参数
     * @param data '订单号' '实际支付的金额' 及额度倍数
     */
    void getWXParamsSuccess(WXPayBean bean, String[] data);

    /**
     * 汇付微信支付下单成功
     *
     * @param bean       参数
     * @param orderPrice '订单号' '实际支付的金额' 及额度倍数
     */
    void huifuWXPaySuccess(WXhuifuBean bean, String[] orderPrice);

    /**
     * 汇付支付宝支付下单成功
     *
     * @param payId      支付方式
     * @param resultPay  汇付支付返回的数据
     * @param orderPrice '订单号' '实际支付的金额' 及额度倍数
     */
    void huifuAliPaySuccess(String payId, String resultPay, String[] orderPrice);

    /**
     * e麻袋支付下单成功
     *
     * @param bean       参数
     * @param orderPrice '订单号' '实际支付的金额' 及额度倍数
     */
    void yimadaiPaySuccess(YimadaiResultBean bean, String[] orderPrice);

    /**
     * 获取支付页面成功
     */
    void getShandePaySuccess(String paymentId, String resultHtml);
}
