/*
 * Sends the wallet screen's two recharge requests and hands their results to the attached
 * PersRechargeView. getPaymentList posts fixed parameters and passes the parsed list of payment
 * methods to showDatas. toRecharge posts the chosen method id and amount, then uses that id to
 * pick which JSON field of the reply to read and which view callback receives it. Both callbacks
 * do nothing when isDestory() returns true, and they report errors as an error toast. getView() is
 * called while each request is built, so a view must already be attached before either method
 * runs.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pRecharge;

import cn.lanvoza.zhongjunmall.bean.WXPayBean;
import cn.lanvoza.zhongjunmall.bean.YimadaiResultBean;
import cn.lanvoza.zhongjunmall.bean.response.PersRechargeBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PersRechargePresenter extends BasePresenter <PersRechargeView> {
    /**
     * 获取充值方式列表
     */
    public void getPaymentList(){
        final Map <String, String> map = new HashMap <>();
        map.put ("isNewest", "true");
        map.put ("type", "310");
        HttpUtil.post ("https://api.mall.example/mall-api/deposit/paymentlist", map, new HttpCallBack (getView ().getBaseActivity (), true, true) {
            @Override
            public void onSucceed(JSONObject data, String msg) {
                if (!isDestory ()){
                    // The paymentlist field is read as a JSON array string, and fastjson maps each
                    // element to a PersRechargeBean before the list reaches the view.
                    List <PersRechargeBean> list = JSON.parseArray (data.optString ("paymentlist"), PersRechargeBean.class);
                    getView ().showDatas (list);
                }
            }

            @Override
            public void onError(String code, String errorMsg) {
                if (!isDestory ()){
                    ToastWithIconUtil.error (errorMsg);
                }
            }
        });
    }

    /**
     *  充值去支付
     * @param payId 支付方式id
     * @param amount 充值金额
     */
    public void toRecharge(final String payId, String amount){
        Map <String, String> map = new HashMap <>();
        map.put ("payId", payId);//支付方式id
        map.put ("amount", amount);//充值金额
        HttpUtil.post ("https://api.mall.example/mall-api/pay/payment", map, new HttpCallBack (getView ().getBaseActivity (), true, true) {
            @Override
            public void onSucceed(JSONObject data, String msg) {
                if (!isDestory ()){
                    // An id outside the listed cases matches no branch, so a successful reply for
                    // it reaches no view method and is silently dropped.
                    switch (payId){
                        // 微信
                        case "25":
                            WXPayBean wxPayBean = JSON.parseObject (data.optString ("resultPay"), WXPayBean.class);
                            getView ().getWXParamsSuccess (wxPayBean);
                            break;
                        // Ids 26, 28 and 29 read resultHtml, while 30, 31 and 33 read respDate.
                        // Both groups call getShandePaySuccess and pass the id along, which lets
                        // the view tell the channels apart.
                        case "26":
                        case "28":
                        case "29":
                            getView ().getShandePaySuccess (payId, data.optString ("resultHtml"));
                            break;
                        case "33":
                        case "31":
                        case "30":
                            getView ().getShandePaySuccess (payId, data.optString ("respDate"));
                            break;
                        // 汇付
                        case "34" :
                        case "35":
                            getView ().huifuAliPaySuccess ( payId,data.optString ("resultPay"));
                            break;

                        case "36":
                            // The resultPay field is parsed into a bean here, whereas ids 34 and
                            // 35 pass the same field on as a raw string.
                            YimadaiResultBean yimadaiBean = JSON.parseObject (data.optString ("resultPay"), YimadaiResultBean.class);
                            getView ().yimadaiPaySuccess (yimadaiBean);
                            break;
                    }
                }
            }

            @Override
            public void onError(String code, String errorMsg) {
                if (!isDestory ()){
                    ToastWithIconUtil.error (errorMsg);
                }
            }
        });
    }

}
