/*
 * Submits a wholesale-market order and hands the server's reply to the confirm-order view in a
 * shape that depends on the chosen payment id. submitOrder posts first, goodsId, goodsCount and
 * paymentId, plus payPwd when the id is "22", then on success refreshes the stored user info and
 * picks one view callback by the same paymentId. Most branches pass applyId, sumPrice and sumQuota
 * as a three-element array in that order; the branch for "26", "28" and "29" passes the raw
 * resultHtml instead. Errors are shown as an error toast. Both outcomes are ignored once the
 * presenter reports it is destroyed, except the user-info refresh.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleMarket.wholesaleMarketConfirmOrder;

import cn.lanvoza.zhongjunmall.bean.WXPayBean;
import cn.lanvoza.zhongjunmall.bean.WXhuifuBean;
import cn.lanvoza.zhongjunmall.bean.YimadaiResultBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.ui.OrderStatusPresenter;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WholesaleMarketConfirmOrderPresenter extends OrderStatusPresenter<WholesaleMarketConfirmOrderView> {

    /**
     * paymentId must not be null, since both switch statements on it would throw a
     * NullPointerException. first is sent as the text "true" or "false".
     */
    public void submitOrder(boolean first, String goodsId, String goodsCount, String paymentId, String payPwd) {
        Map<String, String> params = new HashMap<>();
        params.put("first", first + "");
        params.put("goodsId", goodsId);
        params.put("goodsCount", goodsCount);
        params.put("paymentId", paymentId);

        // Only payment id "22" sends the payment password; for every other id payPwd is left out
        // of the request.
        switch (paymentId) {
            case "22": {
                params.put("payPwd", payPwd);
                break;
            }
        }

        HttpUtil.post("https://api.mall.example/mall-api/whole/wholeOrderSubmit", params, new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(JSONObject o, String s) {
                // Runs before the destroyed check, so the account data is refreshed even if the
                // screen has already closed.
                UserInfoManager.requestUserInfo();//请求用户信息
                if (isDestory()) return;
                // optString yields an empty string for a missing key, so absent fields reach the
                // view as "" rather than null. Ids with no matching case, and "24", get no
                // callback at all.
                switch (paymentId) {
                    case "22": {
                        String applyId = o.optString("applyId");
                        String sumPrice = o.optString("sumPrice");
                        String sumQuota = o.optString("sumQuota");
                        getView().submitOrderSuccess(new String[]{applyId, sumPrice, sumQuota});
                        break;
                    }
                    case "25": {//微信
                        // resultPay holds a JSON string that fastjson turns into the bean passed
                        // to getWXParamsSuccess.
                        WXPayBean wxPayBean = JSON.parseObject(o.optString("resultPay"), WXPayBean.class);
                        String applyId = o.optString("applyId");
                        String sumPrice = o.optString("sumPrice");
                        String sumQuota = o.optString("sumQuota");
                        getView().getWXParamsSuccess(wxPayBean, new String[]{applyId, sumPrice, sumQuota});
                        break;
                    }
                    case "26":
                    case "28":
                    case "29": {
                        String resultHtml = o.optString("resultHtml");
                        getView().getShandePaySuccess(paymentId, resultHtml);
                        break;
                    }

                    case "34": {//汇付微信
                        WXhuifuBean wxPayBean = JSON.parseObject(o.optString("resultPay"), WXhuifuBean.class);
                        String applyId = o.optString("applyId");
                        String sumPrice = o.optString("sumPrice");
                        String sumQuota = o.optString("sumQuota");
                        getView().huifuWXPaySuccess(wxPayBean, new String[]{applyId, sumPrice, sumQuota});
                        break;
                    }
                    case "24": {
                        break;
                    }
                    case "35": {// 汇付支付宝
                        // Here resultPay is passed on as a plain string rather than parsed,
                        // together with the payment id.
                        String h5Url = o.optString("resultPay");
                        String applyId = o.optString("applyId");
                        String sumPrice = o.optString("sumPrice");
                        String sumQuota = o.optString("sumQuota");
                        getView().huifuAliPaySuccess(paymentId, h5Url, new String[]{applyId, sumPrice, sumQuota});
                        break;
                    }
                    case "36": {//亿码代
                        YimadaiResultBean yimadaiResultBean = JSON.parseObject(o.optString("resultPay"), YimadaiResultBean.class);
                        String applyId = o.optString("applyId");
                        String sumPrice = o.optString("sumPrice");
                        String sumQuota = o.optString("sumQuota");
                        getView().yimadaiPaySuccess(yimadaiResultBean, new String[]{applyId, sumPrice, sumQuota});
                        break;
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                if (isDestory()) return;
                // The server's message is shown as it is; no view callback runs on failure.
                ToastWithIconUtil.error(message);
            }
        });
    }


}
