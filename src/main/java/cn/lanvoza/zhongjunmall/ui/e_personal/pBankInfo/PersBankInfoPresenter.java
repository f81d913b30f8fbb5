/*
 * Presenter for the bound-card screen. getDatas fetches the card from the showbank endpoint and
 * hands the parsed bean to showDatas, and deleteBankBind posts the card id for removal. Both
 * callbacks check isDestory before touching the view, and failures show the server message as an
 * error toast.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pBankInfo;

import cn.lanvoza.zhongjunmall.bean.response.BankInfoBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PersBankInfoPresenter extends BasePresenter<PersBankInfoView> {
    public void getDatas() {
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


    public void deleteBankBind(String id) {
        Map<String, String> map = new HashMap<>();
        // The card id obtained from showDatas is sent under the key bankId.
        map.put("bankId", id);
        HttpUtil.post("https://api.store.example/store-api/account/deletebank", map, new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(JSONObject json, String msg) {
                // The user profile is re-requested before the isDestory check, so it runs even
                // when the screen has already finished, as it has right after a delete.
                UserInfoManager.requestUserInfo(getView().getBaseActivity());
                if (!isDestory()) {
                    ToastWithIconUtil.success(msg);
                    getView().deleteBankBindSuccess();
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
