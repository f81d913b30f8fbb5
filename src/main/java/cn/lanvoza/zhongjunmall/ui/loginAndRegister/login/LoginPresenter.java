/*
 * Sends the login and agreement requests for the login screen and turns the replies into LoginView
 * calls. loginCheck makes sure a push registration ID is stored, then posts the credentials with
 * device info. It saves the returned session id and member info through UserInfoManager, then
 * calls loginSucces. agreeAgreement posts with no parameters and calls agreeSucces. Each callback
 * checks isDestory before touching the view, so replies that arrive after the screen is gone
 * change no UI.
 */
package cn.lanvoza.zhongjunmall.ui.loginAndRegister.login;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import cn.lanvoza.zhongjunmall.bean.response.UserInfoBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.SharedPrefrencesUtils;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginView> {


    //登录验证
    public void loginCheck(String phone, String pwd, String brand, String versionName) {
        Map<String, String> params = new HashMap<>();
        // JPush is asked for its registration ID only while the stored "getuiID" value is null or
        // empty. Once a value is stored it is reused, and an empty result is asked for again on
        // the next login.
        if (TextUtils.isEmpty(SharedPrefrencesUtils.getShardPreferenceValue("getuiID", "")))
            SharedPrefrencesUtils.putShardPreferenceValue("getuiID", JPushInterface.getRegistrationID(getView().getBaseActivity()));
        params.put("clientId", SharedPrefrencesUtils.getShardPreferenceValue("getuiID", ""));
        params.put("name", phone);
        params.put("password", pwd);
        params.put("brand", brand);
        params.put("versionNum", versionName);
        HttpUtil.post("https://api.shop.example/mall-api/loginCheck", params, new HttpCallBack(getView().getBaseActivity(), false, true) {
            @Override
            public void onSucceed(JSONObject jsonObject, String msg) {
                // Both saves come before loginSucces, because loginSucces reads
                // UserInfoManager.getUserInfo().isShowAgreement() and would otherwise see the
                // previous user's data.
                UserInfoManager.saveSessionId(jsonObject.optString("sessionId"));
                // The "memberinfo" field arrives as a JSON string and is parsed with fastjson into
                // UserInfoBean.
                UserInfoManager.saveUserInfo(JSON.parseObject(jsonObject.optString("memberinfo"), UserInfoBean.class));
                // The session and user info are saved even when the view is destroyed; only the UI
                // callback is skipped.
                if (!isDestory())
                    getView().loginSucces();
            }

            @Override
            public void onError(String errorCode, String msg) {
                if (!isDestory()) {
                    ToastWithIconUtil.error(msg);
                }
            }

            @Override
            public Fragment getFragment() {
                // Returns null instead of throwing when the view has already detached.
                return getView() != null ? getView().getBaseFragment() : null;
            }
        });

    }


    //同意协议
    public void agreeAgreement() {
        // The request carries no parameters.
        HttpUtil.post("https://api.shop.example/mall-api/account/isAgreement", null, new HttpCallBack(getView().getBaseActivity(), true, false) {
            @Override
            public void onSucceed(JSONObject jsonObject, String msg) {
                if (!isDestory()) {
                    getView().agreeSucces();
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                if (!isDestory()) {
                    ToastWithIconUtil.error(msg);
                }
            }
        });
    }
}
