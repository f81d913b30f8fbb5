/*
 * Sends the two network requests for the forgot-password screen: one asks for an SMS code for a
 * phone number, and the other posts the new password with that code to the endpoint the view
 * chose. Outcomes go back to the view through ForgetPwdView callbacks, together with toasts. Every
 * response handler first checks isDestory, so nothing is shown or called on the view after the
 * presenter is torn down.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager.forgetPwd;

import android.util.Log;

import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONObject;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdView> {


    public void getMsgCode(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);

        // The view is told before the post, so its countdown starts immediately. onError undoes it
        // if the request fails.
        getView().onGetMsgCodeBegin();
        HttpUtil.post("https://api.mall.example/app-api/account/getMobileCode", params, new HttpCallBack() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onSucceed(JSONObject jsonObject, String message) {
                if (!ForgetPwdPresenter.this.isDestory()) {
                    ToastWithIconUtil.success(message);
                }
            }

            @Override
            public void onError(String code, String message) {

                if (!ForgetPwdPresenter.this.isDestory()) {
                    ToastWithIconUtil.error(message);
                    // A failed request resets the countdown, so the user can ask for a code again
                    // right away.
                    ForgetPwdPresenter.this.getView().onGetMsgCodeError();

                }
            }
        });
    }

    public void submitPwd(int pwdType, String path, String phone, String pwd, String code) {
        Map<String, String> params = new HashMap<>();

        params.put("mobile", phone);
        params.put("newPwd", pwd);
        // The same value fills both newPwd and confirmPwd, because the activity has already
        // checked that the two entries match.
        params.put("confirmPwd", pwd);
        params.put("mobileCode", code);

        // Only pwdType 2 sets the flag to true, and it is passed as HttpCallBack's second
        // constructor argument.
        boolean needLogin = false;
        switch (pwdType) {
            case 1:
                needLogin = false;
                break;
            case 2:
                needLogin = true;
                break;
        }

        Log.i("app_http", "需要登录吗：" + needLogin);
        HttpUtil.post(path, params, new HttpCallBack(getView().getBaseActivity(), needLogin, true) {
            @Override
            public void onSucceed(JSONObject jsonObject, String message) {
                if (!ForgetPwdPresenter.this.isDestory()) {
                    ToastWithIconUtil.success(message);
                    ForgetPwdPresenter.this.getView().onSubmitSuccess();
                }
            }

            @Override
            public void onError(String code, String message) {
                if (!ForgetPwdPresenter.this.isDestory()) {
                    // The view is notified before the error toast is shown.
                    ForgetPwdPresenter.this.getView().onSubmitError();
                    ToastWithIconUtil.error(message);


                }
            }
        });


    }
}
