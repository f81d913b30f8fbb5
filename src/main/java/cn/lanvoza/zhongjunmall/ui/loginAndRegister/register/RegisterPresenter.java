/*
 * Posts the send-code and registration requests for the register screen and reports the results to
 * RegisterView. getMsgCode tells the view to start its countdown before posting; on error it shows
 * the server message and asks the view to reset the button. register posts every form field with
 * device info, shows the server message, and calls onSubmitSuccess or onSubmitError. Callbacks
 * leave the view alone once isDestory reports the presenter destroyed.
 */
package cn.lanvoza.zhongjunmall.ui.loginAndRegister.register;

import android.support.v4.app.Fragment;

import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    public void getMsgCode(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        // The countdown starts before the network call, so it runs even on failure until onError
        // resets it.
        getView().onGetMsgCodeBegin();
        // Uses the no-argument HttpCallBack constructor, unlike register and the login requests.
        HttpUtil.post("https://api.shop.example/mall-api/account/signMobileCode", params, new HttpCallBack() {
            @Override
            public void onSucceed(JSONObject jsonObject, String msg) {
                if (!isDestory()) {
                    ToastWithIconUtil.success(msg);
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                if (!isDestory()) {
                    ToastWithIconUtil.error(msg);
                    // The timer is reset only on error; after a successful send it runs its full
                    // 60 seconds.
                    getView().onGetMsgCodeError();
                }
            }

            @Override
            public Fragment getFragment() {
                return getView() != null ? getView().getBaseFragment() : null;
            }
        });
    }

    /**
     * sCode carries the referee field from the fragment.
     */
    public void register(String phone, String code, String pwd, String sCode, String brand, String versionName) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("mobileCode", code);
        // The password goes to the server under the key "loginPWD".
        params.put("loginPWD", pwd);
        params.put("sCode", sCode);
        params.put("brand", brand);
        params.put("versionNum", versionName);
        HttpUtil.post("https://api.shop.example/mall-api/memberregistered", params, new HttpCallBack(getView().getBaseActivity(), false, true) {
            @Override
            public void onSucceed(JSONObject jsonObject, String msg) {
                if (!isDestory()) {
                    ToastWithIconUtil.success(msg);
                    getView().onSubmitSuccess();
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                if (!isDestory()) {
                    ToastWithIconUtil.error(msg);
                    getView().onSubmitError();
                }
            }

            @Override
            public Fragment getFragment() {
                return getView().getBaseFragment();
            }
        });
    }
}
