/*
 * Sends the order-detail screen's network requests and routes each reply either to the view or to
 * a toast. Every method builds a form map with the order number and posts it through HttpUtil,
 * with a callback tied to the view's activity. On reply, each callback first checks isDestory so
 * nothing is pushed to a view that has gone. A successful cancel reports through operateSuccess,
 * while confirming receipt and payment id "22" reload the order through getDatas. toPay also picks
 * the view callback for the payment result from the payment id.
 */
package cn.lanvoza.zhongjunmall.ui.orderDetailNoAddress;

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

public class OrderDetailNoAddressPressenter extends BasePresenter<OrderDetailNoAddressView> {

    /**
     * Fetches the order and passes the parsed OrderDetailBean to showDatas; other methods here
     * call it again to refresh the screen after a change.
     */
    public void getDatas(String orderNum) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNum", orderNum);
        // getView() is dereferenced while building the request, so the view must still be attached
        // when this is called; only the reply is guarded by isDestory.
        HttpUtil.post("https://api.shop.example/mall-api/order/orderdetail", params, new HttpCallBackBean<OrderDetailBean>(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(OrderDetailBean bean) {
                if (!OrderDetailNoAddressPressenter.this.isDestory())
                    OrderDetailNoAddressPressenter.this.getView().showDatas(bean);
            }

            @Override
            public void onError(String code, String msg) {
                if (!OrderDetailNoAddressPressenter.this.isDestory())
                    ToastWithIconUtil.error(msg);
            }
        });
    }

    public void remindOrder(String orderNum) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNum", orderNum);
        // Success only shows the server's message as a toast; the screen is not reloaded.
        HttpUtil.post("https://api.shop.example/mall-api/", params, new HttpCallBack(getView().getBaseActivity(), true, true) {

            @Override
            public void onSucceed(JSONObject jsonObject, String msg) {
                if (!OrderDetailNoAddressPressenter.this.isDestory())
                    ToastWithIconUtil.success(msg);
            }

            @Override
            public void onError(String code, String msg) {
                if (!OrderDetailNoAddressPressenter.this.isDestory())
                    ToastWithIconUtil.error(msg);
            }
        });
    }

    public void cancelOrder(String orderNum) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNum", orderNum);
        HttpUtil.post("https://api.shop.example/mall-api/order/cancelorder", params, new HttpCallBack(getView().getBaseActivity(), true, true) {

            @Override
            public void onSucceed(JSONObject jsonObject, String msg) {
                // The view decides what follows a cancel through operateSuccess rather than a
                // reload here.
                if (!OrderDetailNoAddressPressenter.this.isDestory())
                    OrderDetailNoAddressPressenter.this.getView().operateSuccess();
            }

            @Override
            public void onError(String code, String msg) {
                if (!OrderDetailNoAddressPressenter.this.isDestory())
                    ToastWithIconUtil.error(msg);
            }
        });
    }

    /**
     * paymentId must be non-null, since switching on a null String throws NullPointerException.
     * payPwd is read only for id "22" and is otherwise ignored, so it may be null.
     */
    public void toPay(String orderNum, String paymentId, String payPwd) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNum", orderNum);
        params.put("paymentId", paymentId);
        switch (paymentId) {
            case "22":
                params.put("payPwd", payPwd);
                break;
        }
        HttpUtil.post("https://api.shop.example/mall-api/whole/unpaidApply", params, new HttpCallBack(getView().getBaseActivity(), true, true) {

            @Override
            public void onSucceed(JSONObject jsonObject, String msg) {
                // The user info refresh for "22" runs before the isDestory check, so it happens
                // even after the screen has gone.
                switch (paymentId) {
                    case "22":
                        UserInfoManager.requestUserInfo();
                        break;
                }
                // Ids not listed in the switch below match no case, so after a successful apply
                // the view hears nothing.
                if (OrderDetailNoAddressPressenter.this.isDestory())
                    return;
                // each payment id hands its result to the matching view callback
                switch (paymentId) {
                    // For "22" the response body is not read; the order is fetched again so the
                    // screen shows its new state.
                    case "22":
                        OrderDetailNoAddressPressenter.this.getDatas(orderNum);
                        break;
                    // For "25", "34" and "36" the resultPay string is parsed by fastjson into the
                    // bean type that the matching view method takes.
                    case "25":
                        OrderDetailNoAddressPressenter.this.getView().getWXParamsSuccess(JSON.parseObject(jsonObject.optString("resultPay"), WXPayBean.class));
                        break;
                    // "26", "28" and "29" share one callback and pass their own id with the
                    // resultHtml string, so the view can tell them apart.
                    case "26":
                    case "28":
                    case "29":
                        OrderDetailNoAddressPressenter.this.getView().getShandePaySuccess(paymentId, jsonObject.optString("resultHtml"));
                        break;
                    case "34":
                        OrderDetailNoAddressPressenter.this.getView().huifuWXPaySuccess(JSON.parseObject(jsonObject.optString("resultPay"), WXhuifuBean.class));
                        break;
                    case "35":
                        // Passes resultPay as a raw string, unlike the parsed beans sent for "25",
                        // "34" and "36".
                        OrderDetailNoAddressPressenter.this.getView().huifuAliPaySuccess(paymentId, jsonObject.optString("resultPay"));
                        break;
                    case "36":
                        OrderDetailNoAddressPressenter.this.getView().yimadaiPaySuccess(JSON.parseObject(jsonObject.optString("resultPay"), YimadaiResultBean.class));
                        break;
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (!OrderDetailNoAddressPressenter.this.isDestory())
                    ToastWithIconUtil.error(msg);
            }
        });
    }

    public void confirmReceived(String orderNum) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNum", orderNum);
        // On success the order is reloaded with getDatas instead of notifying the view directly,
        // so the new state arrives through showDatas.
        HttpUtil.post("https://api.shop.example/mall-api/order/confirmReceipt", params, new HttpCallBack(getView().getBaseActivity(), true, true) {

            @Override
            public void onSucceed(JSONObject jsonObject, String msg) {
                if (!OrderDetailNoAddressPressenter.this.isDestory())
                    OrderDetailNoAddressPressenter.this.getDatas(orderNum);
            }

            @Override
            public void onError(String code, String msg) {
                if (!OrderDetailNoAddressPressenter.this.isDestory())
                    ToastWithIconUtil.error(msg);
            }
        });
    }
}
