/*
 * Same request life cycle as HttpCallBack: a network check and an optional loading dialog before
 * the request, JSON parsing, chunked logging, dispatch on the "code" field, and hiding the dialog
 * afterwards. It differs in that onError also receives the reply's "result" object, so a caller
 * can read details sent with a failure. That argument is null for transport failures and when the
 * reply has no result object.
 */
package cn.lanvoza.zhongjunmall.callback;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Log;

import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.ui.loginAndRegister.LoginAndRegsterActivity;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.network.HttpCallBackHeader;
import com.telmevan.develop.network.NetworkUtils;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回调函数，onError方法额外带回result数据。
 */
public abstract class HttpCallBack2 extends HttpCallBackHeader<JSONObject> {

    /**
     * 请求结果代码，0为成功，-100为网络错误，-200为转换错误
     */
    public static final String NET_RESULE_OK = "0";
    public static final String NET_ERROR = "-100";
    public static final String CONVERT_ERROR = "-200";
    /**
     * Mutable and static, so changing it changes which code starts relogin for every instance of
     * this class.
     */
    public static String CODE_STATUS_UNLOGIN = "401";

    /**
     * Null when built with the no-argument constructor, which turns off toasts, the dialog and the
     * activity-based login redirect.
     */
    private BaseActivity activity;
    private boolean showDialog;
    private boolean needLogin;


    public HttpCallBack2() {

    }

    /**
     * 带有上下文的回掉
     *
     * @param activity
     */
    public HttpCallBack2(BaseActivity activity, boolean needLogin) {
        this.activity = activity;
        this.needLogin = needLogin;
    }

    /**
     * 带有上下文的回掉
     *
     * @param activity
     */
    public HttpCallBack2(BaseActivity activity, boolean needLogin, boolean showDialog) {
        this.activity = activity;
        this.needLogin = needLogin;
        this.showDialog = showDialog;
    }

    @Override
    public JSONObject parseNetworkResponse(Response response, int id) throws JSONException, java.io.IOException {
        // The body is consumed here, and malformed JSON throws before onResponse runs.
        return new JSONObject(response.body().string());
    }

    /**
     * 防止重写微服返回数据之异常返回数据情况，每次解析均为成功解析。
     *
     * @param response
     * @param id
     */
    @Override
    public final void onResponse(JSONObject response, int id) {
        // Slices long replies into 4000-character pieces so logcat does not cut them off; 8500
        // characters log as offsets 0, 4000 and 8000.
        if (response.toString().length() > 4000) {
            for (int i = 0; i < response.toString().length(); i += 4000) {
                if (i + 4000 < response.toString().length())
                    Log.i("sye_httpResponse---" + i, response.toString().substring(i,
                            i + 4000));
                else
                    Log.i("sye_httpResponse---" + i, response.toString().substring(i,
                            response.toString().length()));
            }
        } else {
            Log.i("sye_httpResponse---", response.toString());
        }

        // A missing "code" becomes an empty string and so goes to the error branch.
        String code = response.optString("code");
        if (NET_RESULE_OK.equals(code)) {
            onSucceed(response.optJSONObject("result"), response.optString("message"));
        } else {
            if (needLogin && CODE_STATUS_UNLOGIN.equals(code)) {
                toLogin();
            } else {
                // The third argument is null when "result" is absent or is not a JSON object.
                onError(response.optString("code"), response.optString("message"), response.optJSONObject("result"));
            }
        }
    }

    public abstract void onSucceed(JSONObject response, String msg);

    public abstract void onError(String code, String msg, JSONObject result);


    /**
     * Logs out, toasts if an activity exists, then opens the login screen from the fragment if one
     * is supplied, otherwise from the activity; with neither, only the logout happens.
     */
    public void toLogin() {
        if (activity != null) {
            ToastWithIconUtil.error("登录超时,请重新登录");
        }
        UserInfoManager.logout();
        if (getFragment() != null) {
            getFragment().startActivityForResult(new Intent(getFragment().getContext(), LoginAndRegsterActivity.class).putExtra("flag_relogin", true), ConstantValue.REQUEST_CODE_RELOGIN);
        } else if (activity != null) {
            activity.startActivityForResult(new Intent(activity, LoginAndRegsterActivity.class).putExtra("flag_relogin", true), ConstantValue.REQUEST_CODE_RELOGIN);
        }
    }

    public Fragment getFragment() {
        return null;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        // Being offline only shows a toast; the dialog is skipped but the request is not stopped
        // here.
        if (activity != null && !NetworkUtils.isNetworkAvailable(activity)) {
            ToastWithIconUtil.error("网络不可用");
        } else {
            if (activity != null && showDialog) {
                activity.showLoading("正在加载中");
            }
        }

    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        // Skips hiding when the activity is already destroyed, so late replies cannot touch a dead
        // window.
        if (activity != null && showDialog && !activity.isDestroyed()) {
            activity.hideLoading();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {

        // Expired-session failures are found by the exception message ending in "401"; every other
        // failure passes a null result to onError.
        if (needLogin && e.getMessage() != null && e.getMessage().endsWith(CODE_STATUS_UNLOGIN)) {
            toLogin();
        } else if (e instanceof SocketTimeoutException) {
            onError(NET_ERROR, "正在处理中，请稍后...", null);
        } else {
            onError(NET_ERROR, "响应异常，请稍后重试", null);
        }
    }

    @Override
    public Map<String, String> addHedaer() {
        Map<String, String> header = new HashMap<>();
        header.put("jsessionid", UserInfoManager.getSessionId());
        header.put("source", "2");
        Log.i("sye_httpPost", "请求source=2");
        return header;
    }


    public static String getUUID() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /**
     * Each round adds 32 hex characters; timer 2 yields 64, and 0 or less yields an empty string.
     */
    public static String getUUID(int timer) {
        StringBuilder uuid = new StringBuilder();
        for (int i = 0; i < timer; i++) {
            uuid.append(getUUID());
        }
        return uuid.toString();
    }
}
