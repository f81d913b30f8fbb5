package cn.lanvoza.zhongjunmall.ui.orderDetailHaveAddress;

import cn.lanvoza.zhongjunmall.bean.WXPayBean;
import cn.lanvoza.zhongjunmall.bean.WXhuifuBean;
import cn.lanvoza.zhongjunmall.bean.YimadaiResultBean;
import cn.lanvoza.zhongjunmall.bean.response.OrderDetailBean;

import com.telmevan.develop.base.BaseView;

/**
 * Success callbacks invoked by the presenter. Errors never reach this interface; the presenter
 * shows them as toasts.
 */
public interface OrderDetailHaveAddressView extends BaseView {
	/**
	 * Also called after a "22" payment and after confirming receipt, since both reload the order.
	 */
	public void showDatas(OrderDetailBean bean);
	
	/**
	 * 取消订单成功
	 */
	public void operateSuccess();
	
	/**
	 * 闪德支付成功
	 *
	 * @param paymentId
	 * @param resultHtml
	 */
	void getShandePaySuccess(String paymentId, String resultHtml);
	
	/**
	 * 获取微信支付参数成功
	 *
	 * @param wxPayBean
	 */
	void getWXParamsSuccess(WXPayBean wxPayBean);
	
	/**
	 * 汇付微信支付参数获取成功
	 *
	 * @param wxhuifuBean
	 */
	void huifuWXPaySuccess(WXhuifuBean wxhuifuBean);
	
	/**
	 * 汇付支付宝支付参数获取成功
	 *
	 * @param paymentId
	 * @param alipayStr
	 */
	void huifuAliPaySuccess(String paymentId, String alipayStr);
	
	/**
	 * Yimadai 支付成功
	 *
	 * @param resultBean
	 */
	void yimadaiPaySuccess(YimadaiResultBean resultBean);
}
