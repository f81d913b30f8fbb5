/*
 * Runs the server calls behind the Yimadai payment screen and sends each result back to a
 * YimadaiView. Each method builds a string map, posts it through HttpUtil with an HttpCallBack
 * tied to the view's activity, and checks isDestory() in every handler before it touches the view
 * or shows a toast. getBankList and getBankName supply the card data. getMsgCode asks the server
 * to send an SMS code. submitYimadaiOrder then sends that code as msgCode, so the code request has
 * to come before the submit.
 */
package cn.lanvoza.zhongjunmall.ui.payments.yimadai;

import cn.lanvoza.zhongjunmall.bean.YimadaiBankBean;
import cn.lanvoza.zhongjunmall.bean.YimadaiResultBean;
import cn.lanvoza.zhongjunmall.bean.response.BankNameBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONObject;

public class YimadaiPresenter extends BasePresenter<YimadaiView> {


    /**
     * Sends the order number, amount and pay type, plus the chosen card's bank number, bank name,
     * holder name, ID number and phone. onGetMsgCodeBegin is called before the post, so the view
     * hears of the request before any response arrives. A null dataBean throws at the first
     * getter, before onGetMsgCodeBegin runs. Success only shows the server message in a toast;
     * only the error path calls the view again, through onGetMsgCodeError.
     */
    public void getMsgCode(String orderNo, String money, String payType, YimadaiBankBean dataBean) {
        Map<String, String> maps = new HashMap<>();
        maps.put("payOrderNo", orderNo);
        maps.put("payGenAmount", money);
        maps.put("payType", payType);
        maps.put("bankNo", dataBean.getBankNo());
        maps.put("bankName", dataBean.getBankName());
        maps.put("trueName", dataBean.getTrueName());
        maps.put("idCardNo", dataBean.getIdCardNo());
        maps.put("phone", dataBean.getPhone());
        getView().onGetMsgCodeBegin();
        HttpUtil.post("https://api.mall.example/mall-api/ymdpay/ymdSendMsgCode", maps,
                new HttpCallBack(getView().getBaseActivity(), true, false) {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onSucceed(JSONObject resultObj, String resultMsg) {
                        if (!isDestory()) {
                            ToastWithIconUtil.success(resultMsg);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        if (!isDestory()) {
                            ToastWithIconUtil.error(errorMsg);
                            getView().onGetMsgCodeError();
                        }
                    }
                });
    }

    /**
     * Posts with no parameters. On success, the "bankList" field is parsed as a JSON array of
     * YimadaiBankBean and given to showDatas. optString returns an empty string when that key is
     * absent rather than throwing.
     */
    public void getBankList() {
        HttpUtil.post("https://api.mall.example/mall-api/deposit/getPayMemberBankList", null,
                new HttpCallBack(getView().getBaseActivity(), true, true) {


                    @Override
                    public void onSucceed(JSONObject resultObj, String resultMsg) {
                        if (!isDestory()) {
                            List<YimadaiBankBean> bankBeans = JSON.parseArray(resultObj.optString("bankList"), YimadaiBankBean.class);
                            getView().showDatas(bankBeans);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        if (!isDestory()) {
                            ToastWithIconUtil.error(errorMsg);
                        }
                    }
                });
    }

    /**
     * 获取银行名称
     *
     * @param cardNo
     */
    public void getBankName(String cardNo) {
        // Looks up the bank for a card number. The answer is a JSON string nested under
        // "resultJson", which is parsed a second time into a BankNameBean.
        Map<String, String> params = new HashMap<>();
        params.put("cardNo", cardNo);
        HttpUtil.post("https://api.mall.example/mall-api/account/showreqbank", params, new HttpCallBack(getView().getBaseActivity(), true, true) {

            @Override
            public void onSucceed(JSONObject resultObj, String resultMsg) {
                if (!isDestory()) {
                    BankNameBean bankNameBean = JSON.parseObject(resultObj.optString("resultJson"), BankNameBean.class);
                    getView().onBankNameSuccess(bankNameBean);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (!isDestory()) {
                    // On failure the view is told through onBankNameFail before the error toast
                    // appears.
                    getView().onBankNameFail();
                    ToastWithIconUtil.error(errorMsg);
                }
            }
        });
    }

    /**
     * 提交易麻袋订单接口
     *
     * @param yimadaiResultBean
     * @param vcode
     */
    public void submitYimadaiOrder(YimadaiResultBean yimadaiResultBean, String vcode) {
        // Amount, order number and pay type come from the prepared result bean rather than from
        // user input; only the SMS code is new here.
        Map<String, String> map = new HashMap<>();
        map.put("payOrderNo", yimadaiResultBean.getPayOrderNo());
        map.put("payGenAmount", yimadaiResultBean.getPayGenAmount());
        map.put("payType", yimadaiResultBean.getPayType());
        map.put("msgCode", vcode);
        HttpUtil.post("https://api.mall.example/mall-api/ymdpay/ymdSubmitPayOrderNo", map,
                new HttpCallBack(getView().getBaseActivity(), true, true) {

                    @Override
                    public void onSucceed(JSONObject resultObj, String resultMsg) {
                        // This runs before the isDestory() check, so user info is requested again
                        // after every successful payment, even when the view callback is skipped.
                        UserInfoManager.requestUserInfo();
                        if (!isDestory()) {
                            getView().yimadaiPayResult();
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        if (!isDestory()) {
                            ToastWithIconUtil.error(errorMsg);
                        }
                    }
                });
    }
}
