/*
 * Issues the two network requests of the retail confirm-order screen and hands the parsed results
 * to RetailConfirmOrderView. getDatas loads the saved addresses. submitOrder posts the order, then
 * picks a view callback by paymentId and, within that, picks by modetype how many strings go with
 * it. Success and error handlers check isDestory() before touching getView(), so responses that
 * arrive after the screen is gone are dropped. The one exception is the user-info refresh for
 * paymentId "22", which runs before that check. Errors from either request show the server message
 * as an error toast.
 */
package cn.lanvoza.zhongjunmall.ui.b_retail.retailConfirmOrder;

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

public class RetailConfirmOrderPersenter extends OrderStatusPresenter<RetailConfirmOrderView> {

    /**
     * Posts with no parameters and passes showProgress to HttpCallBack along with the activity
     * from getView(), so getView() must be non-null when this is called.
     */
    public void getDatas(final boolean showProgress) {
        String url = "https://api.store.example/app-api/account/showaddress";
        HttpUtil.post(url, new HttpCallBack(getView().getBaseActivity(), true, showProgress) {
            @Override
            public void onSucceed(JSONObject responseObject, String msg) {
                if (isDestory())
                    return;

                // optString yields an empty string when the addresses key is absent, and that
                // string is handed to fastjson's parseArray as is.
                String addressJO = responseObject.optString("addresses");
                List<AddressBean> beans = JSON.parseArray(addressJO, AddressBean.class);
                // The parsed list goes straight to showDatas, with no filtering or default
                // selection done here.
                getView().showDatas(beans);
            }

            @Override
            public void onError(String code, String msg) {
                if (isDestory())
                    return;

                ToastWithIconUtil.error(msg);
            }
        });
    }

    /**
     * All parameters travel as strings in a form map. For example, modetype 2 becomes "2", and
     * benns is serialized by Gson into one JSON array string under confirmArray.
     */
    public void submitOrder(String addressId, int modetype, final String paymentId, String payPassword, List<RetailSubmitBean> benns) {
        Map<String, String> params = new HashMap<>();
        params.put("addressID", addressId);
        params.put("modeType", "" + modetype);
        params.put("paymentId", paymentId);
        params.put("payPwd", payPassword);
        params.put("confirmArray", new Gson().toJson(benns));
        String url = "https://api.store.example/app-api/goodsResale/resaleOrderSubmit";

        // The third HttpCallBack flag is fixed to true here, whereas getDatas lets its caller
        // choose.
        HttpUtil.post(url, params, new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(JSONObject responseObject, String msg) {
                // Runs before the isDestory() check, so for paymentId "22" the user info is
                // re-requested even when the view has already gone.
                switch (paymentId) {
                    case "22":
                        UserInfoManager.requestUserInfo();
                        break;
                    default:
                        break;
                }
                if (isDestory())
                    return;

                // Dispatch has two levels: paymentId picks the view callback and the payload
                // parsed from resultPay, and modetype picks which multiplier fields fill the
                // string array. In every branch, index 0 is orderNum and index 1 is payPrice.
                // Modetype 1 adds quotaMultiple at index 2, modetype 2 adds quotaMultiple and
                // barterMultiple at indexes 2 and 3, and modetype 3 adds convertMultiple at index
                // 2.
                switch (paymentId) {
                    case "22":
                        // A modetype outside 1 to 3 matches no case, so no view callback is made
                        // for that response.
                        switch (modetype) {
                            case 1:
                                // optString returns an empty string for a missing key, so the
                                // array always has its full length even when the server omits a
                                // field.
                                String orderNum = responseObject.optString("orderNum");
                                String payPrice = responseObject.optString("payPrice");
                                String quota = responseObject.optString("quotaMultiple");

                                getView().submitOrderSuccess(new String[]{orderNum, payPrice, quota});
                                break;
                            case 2:
                                String orderNum2 = responseObject.optString("orderNum");
                                String payPrice2 = responseObject.optString("payPrice");
                                String quota2 = responseObject.optString("quotaMultiple");
                                String replace2 = responseObject.optString("barterMultiple");

                                getView().submitOrderSuccess(new String[]{orderNum2, payPrice2, quota2, replace2});
                                break;
                            case 3:
                                String orderNum3 = responseObject.optString("orderNum");
                                String payPrice3 = responseObject.optString("payPrice");
                                String convert3 = responseObject.optString("convertMultiple");

                                getView().submitOrderSuccess(new String[]{orderNum3, payPrice3, convert3});

                                break;
                        }
                        break;


                    case "36":  //yimadai
                        // resultPay is parsed once before the modetype switch, so the same bean is
                        // passed whichever mode applies.
                        YimadaiResultBean yimadaiBean = JSON.parseObject(responseObject.optString("resultPay"), YimadaiResultBean.class);
                        switch (modetype) {
                            case 1:
                                String orderNum = responseObject.optString("orderNum");
                                String payPrice = responseObject.optString("payPrice");
                                String quota = responseObject.optString("quotaMultiple");

                                getView().yimadaiPaySuccess(yimadaiBean ,new String[]{orderNum, payPrice, quota});
                                break;
                            case 2:
                                String orderNum2 = responseObject.optString("orderNum");
                                String payPrice2 = responseObject.optString("payPrice");
                                String quota2 = responseObject.optString("quotaMultiple");
                                String replace2 = responseObject.optString("barterMultiple");

                                getView().yimadaiPaySuccess(yimadaiBean,new String[]{orderNum2, payPrice2, quota2, replace2});
                                break;
                            case 3:
                                String orderNum3 = responseObject.optString("orderNum");
                                String payPrice3 = responseObject.optString("payPrice");
                                String convert3 = responseObject.optString("convertMultiple");

                                getView().yimadaiPaySuccess(yimadaiBean,new String[]{orderNum3, payPrice3, convert3});

                                break;
                        }
                        break;
                    case "25":
                        // Same shape as the branch above, with the payload parsed as WXPayBean and
                        // delivered through getWXParamsSuccess.
                        WXPayBean wxBean = JSON.parseObject(responseObject.optString("resultPay"), WXPayBean.class);
                        switch (modetype) {
                            case 1:
                                String orderNum = responseObject.optString("orderNum");
                                String payPrice = responseObject.optString("payPrice");
                                String quota = responseObject.optString("quotaMultiple");

                                getView().getWXParamsSuccess(wxBean, new String[]{orderNum, payPrice, quota});
                                break;
                            case 2:
                                String orderNum2 = responseObject.optString("orderNum");
                                String payPrice2 = responseObject.optString("payPrice");
                                String quota2 = responseObject.optString("quotaMultiple");
                                String replace2 = responseObject.optString("barterMultiple");

                                getView().getWXParamsSuccess(wxBean, new String[]{orderNum2, payPrice2, quota2, replace2});
                                break;
                            case 3:
                                String orderNum3 = responseObject.optString("orderNum");
                                String payPrice3 = responseObject.optString("payPrice");
                                String convert3 = responseObject.optString("convertMultiple");

                                getView().getWXParamsSuccess(wxBean, new String[]{orderNum3, payPrice3, convert3});

                                break;
                        }
                        break;
                    case "34": //汇付微信
                        // Same shape again, with the payload parsed as WXhuifuBean and delivered
                        // through huifuWXPaySuccess.
                        WXhuifuBean huifuBean = JSON.parseObject(responseObject.optString("resultPay"), WXhuifuBean.class);
                        switch (modetype) {
                            case 1:
                                String orderNum = responseObject.optString("orderNum");
                                String payPrice = responseObject.optString("payPrice");
                                String quota = responseObject.optString("quotaMultiple");

                                getView().huifuWXPaySuccess(huifuBean, new String[]{orderNum, payPrice, quota});
                                break;
                            case 2:
                                String orderNum2 = responseObject.optString("orderNum");
                                String payPrice2 = responseObject.optString("payPrice");
                                String quota2 = responseObject.optString("quotaMultiple");
                                String replace2 = responseObject.optString("barterMultiple");

                                getView().huifuWXPaySuccess(huifuBean, new String[]{orderNum2, payPrice2, quota2, replace2});
                                break;
                            case 3:
                                String orderNum3 = responseObject.optString("orderNum");
                                String payPrice3 = responseObject.optString("payPrice");
                                String convert3 = responseObject.optString("convertMultiple");

                                getView().huifuWXPaySuccess(huifuBean, new String[]{orderNum3, payPrice3, convert3});
                                break;
                        }

                        break;

                    case "35":
                        // Unlike the other payment branches, resultPay is passed on as a raw
                        // string together with paymentId instead of being parsed into a bean.
                        String aliObject = responseObject.optString("resultPay");
                        switch (modetype) {
                            case 1:
                                String orderNum = responseObject.optString("orderNum");
                                String payPrice = responseObject.optString("payPrice");
                                String quota = responseObject.optString("quotaMultiple");
                                getView().huifuAliPaySuccess(paymentId, aliObject, new String[]{orderNum, payPrice, quota});
                                break;
                            case 2:
                                String orderNum2 = responseObject.optString("orderNum");
                                String payPrice2 = responseObject.optString("payPrice");
                                String quota2 = responseObject.optString("quotaMultiple");
                                String replace2 = responseObject.optString("barterMultiple");
                                getView().huifuAliPaySuccess(paymentId, aliObject, new String[]{orderNum2, payPrice2, quota2, replace2});
                                break;
                            case 3:
                                String orderNum3 = responseObject.optString("orderNum");
                                String payPrice3 = responseObject.optString("payPrice");
                                String convert3 = responseObject.optString("convertMultiple");
                                getView().huifuAliPaySuccess(paymentId, aliObject, new String[]{orderNum3, payPrice3, convert3});

                                break;

                        }
                        break;


                    // These three ids share one path that reads only the resultHtml field and
                    // builds no order array, so modetype plays no part.
                    case "26":
                    case "28":
                    case "29":
                        String url = responseObject.optString("resultHtml");
                        getView().getShandePaySuccess(paymentId, url);
                        break;
                    // Matches but calls nothing on the view. Any paymentId not listed here
                    // likewise ends the handler without a callback.
                    case "24":
                        break;
                }


            }

            @Override
            public void onError(String code, String msg) {
                // Same handling as in getDatas: ignored after destroy, otherwise the server
                // message is shown as an error toast.
                if (isDestory())
                    return;

                ToastWithIconUtil.error(msg);
            }
        });
    }
}
