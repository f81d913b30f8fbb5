/*
 * Sends order actions for one order number to the server and passes the results to the
 * order-detail view. Every request takes its context from the view when it starts, so the view
 * must be attached at that moment. Every callback checks isDestory() before touching the view,
 * because a reply can arrive after the screen has gone. toPay is the branching path: the payment
 * id chooses the extra request field and decides which part of the reply goes to which view
 * method. Payment id "22" and confirmReceived both end by calling getDatas again, so the screen
 * reloads from the server.
 */
package cn.lanvoza.zhongjunmall.ui.orderDetailHaveAddress;

import cn.lanvoza.zhongjunmall.bean.WXPayBean;
import cn.lanvoza.zhongjunmall.bean.WXhuifuBean;
import cn.lanvoza.zhongjunmall.bean.YimadaiResultBean;
import cn.lanvoza.zhongjunmall.bean.response.OrderDetailBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.callback.HttpCallBackBean;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OrderDetailHaveAddressPresenter extends BasePresenter<OrderDetailHaveAddressView> {
	/**
	 * 获取数据
	 * @param orderNum
	 */
	public void getDatas(String orderNum) {
		Map<String, String> params = new HashMap<>();
		params.put("orderNum", orderNum);
		
		// The callback parses the reply into OrderDetailBean. On success the whole bean goes to
		// showDatas; on failure only the server's message is shown.
		HttpUtil.post("https://api.shop.example/api/order/orderdetail", params, new HttpCallBackBean<OrderDetailBean>(getView().getBaseActivity(), true, true) {
			@Override
			public void onSucceed(OrderDetailBean data) {
				if (!isDestory()) {
					getView().showDatas(data);
				}
			}
			
			@Override
			public void onError(String error, String msg) {
				if (!isDestory()) {
					ToastWithIconUtil.error(msg);
				}
			}
		});
	}
	
	/**
	 * 提醒订单
	 * @param orderNum
	 */
	public void remindOrder(String orderNum) {
		Map<String, String> params = new HashMap<>();
		params.put("orderNum", orderNum);
		
		// Success shows only the server's message; nothing on the screen is reloaded.
		HttpUtil.post("https://api.shop.example/api/", params, new HttpCallBack(getView().getBaseActivity(), true, true) {
			@Override
			public void onSucceed(JSONObject data, String msg) {
				if (!isDestory()) {
					ToastWithIconUtil.success(msg);
				}
			}
			
			@Override
			public void onError(String error, String msg) {
				if (!isDestory()) {
					ToastWithIconUtil.error(msg);
				}
			}
		});
	}
	
	/**
	 * 取消订单
	 * @param orderNum
	 */
	public void cancelOrder(String orderNum) {
		Map<String, String> params = new HashMap<>();
		params.put("orderNum", orderNum);
		
		HttpUtil.post("https://api.shop.example/api/order/cancelorder", params, new HttpCallBack(getView().getBaseActivity(), true, true) {
			@Override
			public void onSucceed(JSONObject data, String msg) {
				if (!isDestory()) {
					// Success is reported through operateSuccess, which leaves the reaction to the
					// view rather than reloading the details here.
					getView().operateSuccess();
				}
			}
			
			@Override
			public void onError(final String error, final String msg) {
				if (!isDestory()) {
					ToastWithIconUtil.error(msg);
				}
			}
		});
	}
	
	/**
	 * 去支付
	 * @param orderNum
	 * @param paymentId
	 * @param payPwd
	 */
	public void toPay(final String orderNum, final String paymentId, String payPwd) {
		Map<String, String> params = new HashMap<>();
		params.put("orderNum", orderNum);
		params.put("paymentId", paymentId);
		
		// paymentId must be non-null, since a switch on a null String throws NullPointerException;
		// any id other than "22" sends just the order number and the id.
		switch (paymentId) {
		case "22":
			// Only id "22" carries the pay password, so payPwd is ignored, and may be null, for
			// every other id.
			params.put("payPwd", payPwd);
			break;
		}
		
		HttpUtil.post("https://api.shop.example/api/whole/unpaidApply", params, new HttpCallBack(getView().getBaseActivity(), true, true) {
			@Override
			public void onSucceed(JSONObject data, String msg) {
				
				switch (paymentId) {
				case "22":
					// This runs before the isDestory() check, so the user info refresh happens
					// even when the screen has already closed.
					UserInfoManager.requestUserInfo();
					break;
				}
				
				if (!isDestory()) {
					switch (paymentId) {
					case "22":
					{
						// Id "22" has no further client step; the order is read again to show its
						// new state.
						getDatas(orderNum);
					}
					break;
					case "25":
					{
						// For "25", "34" and "36", the resultPay string is parsed with fastjson
						// into the matching bean, while "35" passes it on raw. An id with no case,
						// such as "30", produces no view call on success.
						String result = data.optString("resultPay");
						WXPayBean wxPayBean = JSON.parseObject(result, WXPayBean.class);
						getView().getWXParamsSuccess(wxPayBean);
					}
					break;
					case "26":
					case "28":
					case "29":
					{
						// Ids "26", "28" and "29" share one handler that receives the id back, so
						// the view can tell them apart; for example, "28" calls
						// getShandePaySuccess("28", resultHtml). optString returns an empty string
						// when the field is absent.
						String resultHtml = data.optString("resultHtml");
						
						getView().getShandePaySuccess(paymentId, resultHtml);
					}
					break;
					case "34":
					{
						String result = data.optString("resultPay");
						WXhuifuBean wxhuifuBean = JSON.parseObject(result, WXhuifuBean.class);
						getView().huifuWXPaySuccess(wxhuifuBean);
					}
					break;
					case "35":
					{
						String alipayStr = data.optString("resultPay");
						getView().huifuAliPaySuccess(paymentId, alipayStr);
					}
					break;
					case "36":
					{
						String result =data.optString("resultPay");
						YimadaiResultBean yimadaiResultBean = JSON.parseObject(result, YimadaiResultBean.class);
						getView().yimadaiPaySuccess(yimadaiResultBean);
					}
					break;
					}
				}
			}
			
			@Override
			public void onError(final String error, final String msg) {
				if (!isDestory()) {
					ToastWithIconUtil.error(msg);
				}
			}
		});
	}
	
	/**
	 * 确认收货
	 * @param orderNum
	 */
	public void confirmReceived(final String orderNum) {
		Map<String, String> params = new HashMap<>();
		params.put("orderNum", orderNum);
		
		HttpUtil.post("https://api.shop.example/api/order/confirmReceipt", params, new HttpCallBack(getView().getBaseActivity(), true, true) {
			@Override
			public void onSucceed(JSONObject data, String msg) {
				if (!isDestory()) {
					// After receipt is confirmed, the details are fetched again, so the view is
					// updated through getDatas' own callback rather than from this reply.
					getDatas(orderNum);
				}
			}
			
			@Override
			public void onError(final String error, final String msg) {
				if (!isDestory()) {
					ToastWithIconUtil.error(msg);
				}
			}
		});
	}
}
