/*
 * Issues the wallet requests for the transfer screen: it fetches the retailer's details and fee,
 * verifies a recipient account by phone and name, and submits a transfer to the retailer. Each
 * call posts form parameters through HttpUtil. In every callback, isDestory() is checked before
 * the view is touched, so results and error toasts appear only while the presenter is still
 * attached.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pTransferMoney;

import cn.lanvoza.zhongjunmall.bean.ThiridInfoBean;
import cn.lanvoza.zhongjunmall.bean.response.TransferMoneyInfoBean;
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

public class TransferMoneyPresenter extends BasePresenter<TransferMoneyView> {
    /**
     * 获取代理商信息
     */
    public void getRetailersInfo() {
        // No parameters are sent. The response carries the retailer as a JSON string under
        // "thridInfo" and the fee under "fee".
        HttpUtil.post("https://api.mall.example/mall-api/wallet/thiridInfo", null, new HttpCallBack() {
            @Override
            public void onSucceed(JSONObject jsonObject, String msg) {
                if (!isDestory()) {
                    ThiridInfoBean bean = JSON.parseObject(jsonObject.optString("thridInfo"), ThiridInfoBean.class);
                    // optString yields an empty string when "fee" is missing, so showDatas still
                    // runs instead of this line throwing.
                    String fee = jsonObject.optString("fee");
                    getView().showDatas(bean, fee);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (!isDestory()) {
                    ToastWithIconUtil.error(msg);
                }
            }
        });
    }

    /**
     * 校验账户
     *
     * @param phone
     * @param trueName
     */
    public void checkAccount(String phone, String trueName) {
        Map<String, String> params = new HashMap<>();
        params.put("account", phone);
        params.put("name", trueName);
        // getView() is evaluated while the request is being built, so the view must be attached at
        // call time. The callback receives the response already mapped to a TransferMoneyInfoBean
        // and hands it to checkResult.
        HttpUtil.post("https://api.mall.example/mall-api/wallet/verifyInfo", params,
                new HttpCallBackBean<TransferMoneyInfoBean>(getView().getBaseActivity(), true,true) {
                    @Override
                    public void onSucceed(TransferMoneyInfoBean bean) {
                        if (!isDestory()) {
                            getView().checkResult(bean);
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        if (!isDestory()) {
                            ToastWithIconUtil.error(msg);
                        }
                    }
                });

    }

    /**
     * Sends the amount and payment password together with the member number, mobile and name taken
     * from mBean, which must be non-null. The "type" value is fixed at "0" for this request.
     */
    public void retailersConfirmTransfer(String money, String payPwd, ThiridInfoBean mBean) {
        Map<String, String> params = new HashMap<>();
        params.put("money", money);
        params.put("paymentPW", payPwd);
        params.put("memberNo", mBean.getMemberNo());
        params.put("mobile", mBean.getMobile());
        params.put("trueName", mBean.getTrueName());
        params.put("type", "0");
        HttpUtil.post("https://api.mall.example/mall-api/wallet/addTransferComBal", params,
                new HttpCallBack(getView().getBaseActivity(),true,true) {
                    @Override
                    public void onSucceed(JSONObject jsonObject, String msg) {
                        // Runs before the isDestory() check, so the user info request is made
                        // after every successful transfer, even if the view has already gone.
                        UserInfoManager.requestUserInfo();
                        if (!isDestory()) {
                            getView().transferSuccess();
                            ToastWithIconUtil.success(msg);
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        if (!isDestory()) {
                            ToastWithIconUtil.error(msg);
                        }
                    }
                });
    }
}
