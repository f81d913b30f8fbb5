/*
 * Loads the user's saved addresses and submits a resale order for the confirm screen, and reports
 * the results through the ShoppingCartConfirmView returned by getView(). Both requests go through
 * HttpUtil.post with an HttpCallBack built on the view's activity. The success and error handlers
 * check isDestory() before touching the view, so a response that arrives after the screen is gone
 * is dropped. A successful submission is split first by payment id and then by modeType. Each
 * branch packs the order number, paid amount and multiplier strings into an array and passes it to
 * the matching view callback.
 */
package cn.lanvoza.zhongjunmall.ui.shoppingCart.shoppingCartConfirm;

import cn.lanvoza.zhongjunmall.bean.AddressBean;
import cn.lanvoza.zhongjunmall.bean.WXPayBean;
import cn.lanvoza.zhongjunmall.bean.WXhuifuBean;
import cn.lanvoza.zhongjunmall.bean.YimadaiResultBean;
import cn.lanvoza.zhongjunmall.bean.custom.RetailSubmitBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.ui.OrderStatusPresenter;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The type parameter ties getView() to ShoppingCartConfirmView, so every callback used below is a
 * method of that interface.
 */
public class ShoppingCartConfirmPresenter extends OrderStatusPresenter<ShoppingCartConfirmView> {

    /**
     * Nothing is set up here; both request methods call getView() at once to build their callback,
     * so a view must be attached before either is called.
     */
    public ShoppingCartConfirmPresenter() {

    }

    /**
     * 加载数据
     */
    public void getDatas(final boolean showDialog) {
        // The third HttpCallBack argument follows showDialog, while the second is fixed to true,
        // the same as in submitOrder.
        HttpUtil.post("https://api.mall.example/shop-api/account/showaddress", new HttpCallBack(getView().getBaseActivity(), true, showDialog) {
            @Override
            public void onSucceed(JSONObject dataObject, String msg) {
                if (!isDestory()) {
                    // The address list is parsed with fastjson from the string held under the
                    // addresses key of the response data.
                    List<AddressBean> list = JSON.parseArray(dataObject.optString("addresses"), AddressBean.class);
                    getView().showDatas(list);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (!isDestory()) {
                    // A failure only shows the server message; showDatas is not called, so the
                    // address area keeps what it showed before.
                    ToastWithIconUtil.error(errorMsg);
                }
            }
        });

    }

    /**
     * 提交订单
     */
    public void submitOrder(String addressID, final int modeType, final String paymentId, String payPwd,
                            List<RetailSubmitBean> list) {
        // Every parameter is sent as a string: modeType 2 is sent as "2", and the item list
        // becomes a JSON array under confirmArray.
        Map<String, String> params = new HashMap<>();
        params.put("addressID", addressID);
        params.put("modeType", modeType + "");
        params.put("paymentId", paymentId);
        params.put("payPwd", payPwd);
        // Gson serializes the whole list; a null list is sent as the text null.
        params.put("confirmArray", new Gson().toJson(list));
        // Both HttpCallBack flags are true here, so this request always passes true where getDatas
        // passes showDialog.
        HttpUtil.post("https://api.mall.example/shop-api/goodsResale/resaleOrderSubmit", params, new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(JSONObject dataObject, String msg) {
                // The user-info refresh runs before the isDestory check, so for payment id 22 it
                // happens even if the screen closed while the request was running.
                switch (paymentId) {
                    case "22":
                        //重新获取更新当前用户信息
                        UserInfoManager.requestUserInfo();
                        break;
                }

                if (!isDestory()) {
                    // The payment id chooses the view callback; id 24 and any id not listed here
                    // lead to no callback at all.
                    switch (paymentId) {
                        case "22":
                            // modeType sets the shape of the array: 1 gives orderNum, payPrice and
                            // quotaMultiple; 2 adds barterMultiple as a fourth entry; 3 puts
                            // convertMultiple third. Any other mode leads to no callback.
                            switch (modeType) {
                                case 1:
                                    //订单号
                                    final String order_num = dataObject.optString("orderNum");
                                    //实际支付的金额
                                    final String payPrice = dataObject.optString("payPrice");
                                    // optString returns an empty string for a missing key instead
                                    // of throwing, so each array always has its full length even
                                    // when the server leaves out a multiplier.
                                    final String quotaMultiple = dataObject.optString("quotaMultiple");
                                    getView().submitOrderSuccess(new String[]{order_num, payPrice, quotaMultiple});
                                    break;
                                case 2:
                                    //订单号
                                    final String order_num2 = dataObject.optString("orderNum");
                                    //实际支付的金额
                                    final String payPrice2 = dataObject.optString("payPrice");
                                    final String quotaMultiple2 = dataObject.optString("quotaMultiple");
                                    // The mode 2 array has four entries, e.g. {orderNum, payPrice,
                                    // quotaMultiple, barterMultiple}, so a reader must not assume
                                    // a length of three.
                                    final String barterMultiple2 = dataObject.optString("barterMultiple");
                                    getView().submitOrderSuccess(new String[]{order_num2, payPrice2, quotaMultiple2, barterMultiple2});
                                    break;
                                case 3:
                                    //订单号
                                    final String order_num4 = dataObject.optString("orderNum");
                                    //实际支付的金额
                                    final String payPrice4 = dataObject.optString("payPrice");
                                    // Mode 3 puts convertMultiple at index 2, where modes 1 and 2
                                    // put quotaMultiple, so anyone reading index 2 must also know
                                    // the mode.
                                    final String convertMultiple4 = dataObject.optString("convertMultiple");
                                    getView().submitOrderSuccess(new String[]{order_num4, payPrice4, convertMultiple4});
                                    break;
                            }

                            break;
                        case "24":
                            break;
                        case "25"://微信支付
                            // resultPay is parsed into WXPayBean once, before the mode switch, so
                            // every mode passes the same bean along with its own array.
                            WXPayBean bean = JSON.parseObject(dataObject.optString("resultPay"), WXPayBean.class);
                            switch (modeType) {
                                case 1:
                                    //订单号
                                    final String order_num = dataObject.optString("orderNum");
                                    //实际支付的金额
                                    final String payPrice = dataObject.optString("payPrice");
                                    final String quotaMultiple = dataObject.optString("quotaMultiple");
                                    getView().getWXParamsSuccess(bean, new String[]{order_num, payPrice, quotaMultiple});
                                    break;
                                case 2:
                                    //订单号
                                    final String order_num2 = dataObject.optString("orderNum");
                                    //实际支付的金额
                                    final String payPrice2 = dataObject.optString("payPrice");
                                    final String quotaMultiple2 = dataObject.optString("quotaMultiple");
                                    final String barterMultiple2 = dataObject.optString("barterMultiple");
                                    getView().getWXParamsSuccess(bean, new String[]{order_num2, payPrice2, quotaMultiple2, barterMultiple2});
                                    break;
                                case 3:
                                    //订单号
                                    final String order_num4 = dataObject.optString("orderNum");
                                    //实际支付的金额
                                    final String payPrice4 = dataObject.optString("payPrice");
                                    final String convertMultiple4 = dataObject.optString("convertMultiple");
                                    getView().getWXParamsSuccess(bean, new String[]{order_num4, payPrice4, convertMultiple4});
                                    break;
                            }
                            break;
                        case "26":
                        case "28":
                        case "29":
                            // Ids 26, 28 and 29 share this branch: only the resultHtml string and
                            // the payment id are passed on, and modeType plays no part.
                            String resultHtml = dataObject.optString("resultHtml");
                            getView().getShandePaySuccess(paymentId, resultHtml);
                            break;
                        case "34"://汇付微信支付
                            // Same per-mode arrays as the id 25 branch, but resultPay is parsed as
                            // WXhuifuBean and goes to huifuWXPaySuccess.
                            WXhuifuBean wxhuifuBean = JSON.parseObject(dataObject.optString("resultPay"), WXhuifuBean.class);
                            switch (modeType) {
                                case 1:
                                    //订单号
                                    final String order_num = dataObject.optString("orderNum");
                                    //实际支付的金额
                                    final String payPrice = dataObject.optString("payPrice");
                                    final String quotaMultiple = dataObject.optString("quotaMultiple");
                                    getView().huifuWXPaySuccess(wxhuifuBean, new String[]{order_num, payPrice, quotaMultiple});
                                    break;
                                case 2:
                                    //订单号
                                    final String order_num2 = dataObject.optString("orderNum");
                                    //实际支付的金额
                                    final String payPrice2 = dataObject.optString("payPrice");
                                    final String quotaMultiple2 = dataObject.optString("quotaMultiple");
                                    final String barterMultiple2 = dataObject.optString("barterMultiple");
                                    getView().huifuWXPaySuccess(wxhuifuBean, new String[]{order_num2, payPrice2, quotaMultiple2, barterMultiple2});
                                    break;
                                case 3:
                                    //订单号
                                    final String order_num4 = dataObject.optString("orderNum");
                                    //实际支付的金额
                                    final String payPrice4 = dataObject.optString("payPrice");
                                    final String convertMultiple4 = dataObject.optString("convertMultiple");
                                    getView().huifuWXPaySuccess(wxhuifuBean, new String[]{order_num4, payPrice4, convertMultiple4});
                                    break;
                            }

                            break;
                        case "35"://汇付支付宝支付
                            // resultPay is passed on as the raw string without parsing, together
                            // with the payment id, so the view decides how to read it.
                            String resultPay = dataObject.optString("resultPay");
                            switch (modeType) {
                                case 1:
                                    //订单号
                                    final String order_num = dataObject.optString("orderNum");
                                    //实际支付的金额
                                    final String payPrice = dataObject.optString("payPrice");
                                    final String quotaMultiple = dataObject.optString("quotaMultiple");
                                    // The payment id goes first, followed by the raw resultPay and
                                    // the same per-mode array that the other branches build.
                                    getView().huifuAliPaySuccess(paymentId, resultPay, new String[]{order_num, payPrice, quotaMultiple});
                                    break;
                                case 2:
                                    //订单号
                                    final String order_num2 = dataObject.optString("orderNum");
                                    //实际支付的金额
                                    final String payPrice2 = dataObject.optString("payPrice");
                                    final String quotaMultiple2 = dataObject.optString("quotaMultiple");
                                    final String barterMultiple2 = dataObject.optString("barterMultiple");
                                    getView().huifuAliPaySuccess(paymentId, resultPay, new String[]{order_num2, payPrice2, quotaMultiple2, barterMultiple2});
                                    break;
                                case 3:
                                    //订单号
                                    final String order_num4 = dataObject.optString("orderNum");
                                    //实际支付的金额
                                    final String payPrice4 = dataObject.optString("payPrice");
                                    final String convertMultiple4 = dataObject.optString("convertMultiple");
                                    getView().huifuAliPaySuccess(paymentId, resultPay, new String[]{order_num4, payPrice4, convertMultiple4});
                                    break;
                            }
                            break;
                        case "36"://e麻袋支付
                            // resultPay is parsed into YimadaiResultBean before the mode switch;
                            // the array for each mode is built the same way as in the other
                            // branches.
                            YimadaiResultBean yimadaiResultBean = JSON.parseObject(dataObject.optString("resultPay"),YimadaiResultBean.class);
                            switch (modeType) {
                                case 1:
                                    //订单号
                                    final String order_num = dataObject.optString("orderNum");
                                    //实际支付的金额
                                    final String payPrice = dataObject.optString("payPrice");
                                    final String quotaMultiple = dataObject.optString("quotaMultiple");
                                    // The bean and the array go to yimadaiPaySuccess; modes 2 and
                                    // 3 below differ only in the array contents, as described at
                                    // the first mode switch.
                                    getView().yimadaiPaySuccess(yimadaiResultBean, new String[]{order_num, payPrice, quotaMultiple});
                                    break;
                                case 2:
                                    //订单号
                                    final String order_num2 = dataObject.optString("orderNum");
                                    //实际支付的金额
                                    final String payPrice2 = dataObject.optString("payPrice");
                                    final String quotaMultiple2 = dataObject.optString("quotaMultiple");
                                    final String barterMultiple2 = dataObject.optString("barterMultiple");
                                    getView().yimadaiPaySuccess(yimadaiResultBean, new String[]{order_num2, payPrice2, quotaMultiple2, barterMultiple2});
                                    break;
                                case 3:
                                    //订单号
                                    final String order_num4 = dataObject.optString("orderNum");
                                    //实际支付的金额
                                    final String payPrice4 = dataObject.optString("payPrice");
                                    final String convertMultiple4 = dataObject.optString("convertMultiple");
                                    getView().yimadaiPaySuccess(yimadaiResultBean, new String[]{order_num4, payPrice4, convertMultiple4});
                                    break;
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // A failed submission only shows the server message; no view method is called, so
                // the view gets no order data for a failed submit.
                if (!isDestory()) {
                    ToastWithIconUtil.error(errorMsg);
                }
            }
        });

    }

}
