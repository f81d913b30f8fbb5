/*
 * Presenter for the card-binding form: it fetches the currently bound card to prefill the view,
 * looks up the bank name for a typed card number, and posts the completed form to bind the card.
 * Each method sends one POST through HttpUtil and handles the reply in an anonymous HttpCallBack.
 * Results reach the screen only through the PersAuthenticationView callbacks and only while
 * isDestory() is false, so a response that arrives after the screen closes touches no view.
 * Failures show the server message as an error toast.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pAuthentication;

import cn.lanvoza.zhongjunmall.bean.response.BankInfoBean;
import cn.lanvoza.zhongjunmall.bean.response.BankNameBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PersAuthenticationPresenter extends BasePresenter<PersAuthenticationView> {
    public void getDatas() {
        // The bound card arrives as a JSON string under the showbank key, and fastjson parses it
        // into a BankInfoBean.
        HttpUtil.post("https://api.store.example/store-api/account/showbank", new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(JSONObject json, String msg) {
                if (!isDestory()) {
                    BankInfoBean bean = JSON.parseObject(json.optString("showbank"), BankInfoBean.class);
                    getView().showDatas(bean);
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

    public void getBankName(String cardNo) {
        Map<String, String> map = new HashMap<>();
        map.put("cardNo", cardNo);
        // The card number goes out as cardNo, and the string under resultJson in the reply becomes
        // the BankNameBean passed to onBankNameSuccess.
        HttpUtil.post("https://api.store.example/store-api/account/showreqbank", map, new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(JSONObject json, String msg) {
                if (!isDestory()) {
                    BankNameBean bean = JSON.parseObject(json.optString("resultJson"), BankNameBean.class);
                    getView().onBankNameSuccess(bean);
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

    public void confirmBind(BankInfoBean mBankInfoBean) {
        // Every field is read straight from the bean, so the caller must have filled it before
        // confirming. The area id is sent under the key areId.
        Map<String, String> map = new HashMap<>();
        map.put("trueName", mBankInfoBean.getTrueName());
        map.put("idCardNo", mBankInfoBean.getIdCardNo());
        map.put("phone", mBankInfoBean.getPhone());
        map.put("bankNo", mBankInfoBean.getBankNo());
        map.put("accountBankName", mBankInfoBean.getAccountBankName());
        map.put("bankAddress", mBankInfoBean.getBankAddress());
        map.put("bankId", mBankInfoBean.getBankId());
        map.put("areId", mBankInfoBean.getAreaId());
        HttpUtil.post("https://api.store.example/store-api/account/bindbank", map, new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(JSONObject json, String msg) {
                // The cached user flags and the profile refresh run before the isDestory check, so
                // the local profile is marked authenticated and bound even if the screen has
                // already closed.
                UserInfoManager.getUserInfo().setRealNameAuth(true);
                UserInfoManager.getUserInfo().setBindBank(true);
                UserInfoManager.requestUserInfo();
                if (!isDestory()) {
                    ToastWithIconUtil.success(msg);
                    getView().onConfirmBindSuccess();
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
