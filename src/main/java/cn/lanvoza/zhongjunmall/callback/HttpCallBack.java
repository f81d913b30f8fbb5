/*
 * Base callback for JSON requests made through the HttpCallBackHeader base class; each reply
 * carries a code, a message and a result object. Before a request it checks the network and may
 * show a loading dialog, and after the request it hides the dialog. In between, the body is parsed
 * into a JSONObject, logged, and sent to onSucceed when the code is "0" or to onError otherwise. A
 * 401 reply or failure goes to the login screen instead, but only when needLogin is set. Each
 * request also gets a session header and a source header.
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

public abstract class HttpCallBack extends HttpCallBackHeader<JSONObject> {

    /**
     * 请求结果代码，0为成功，-100为网络错误，-200为转换错误
     */
    public static final String NET_RESULE_OK = "0";
    public static final String NET_ERROR = "-100";
    public static final String CONVERT_ERROR = "-200";
    /**
     * Not final, so any code can change the status that triggers relogin, and the change affects
     * every instance.
     */
    public static String CODE_STATUS_UNLOGIN = "401";

    /**
     * When the no-argument constructor is used this stays null, so no toast, loading dialog or
     * activity-based relogin happens, and needLogin stays false.
     */
    private BaseActivity activity;
    private boolean showDialog;
    private boolean needLogin;


    public HttpCallBack() {

    }


    /**
     * 带有上下文的回掉
     *
     * @param activity
     */
    public HttpCallBack(BaseActivity activity, boolean needLogin) {
        this.activity = activity;
        this.needLogin = needLogin;
    }

    /**
     * 带有上下文的回掉
     *
     * @param activity
     */
    public HttpCallBack(BaseActivity activity, boolean needLogin, boolean showDialog) {
        this.activity = activity;
        this.needLogin = needLogin;
        this.showDialog = showDialog;
    }

    @Override
    public JSONObject parseNetworkResponse(Response response, int id) throws JSONException, java.io.IOException {
        // Reads the whole body as one string, which an OkHttp body allows only once; a non-JSON
        // body throws JSONException out of this method instead of reaching onResponse.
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
        // Android logcat cuts long lines near 4000 characters, so the text is logged in slices: a
        // 9000-character reply logs 0–4000, 4000–8000 and 8000–9000, each tagged with its start
        // offset.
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
        // optString yields an empty string when "code" is missing, so such a reply falls through
        // to onError with an empty code.
        String code = response.optString("code");
        if (NET_RESULE_OK.equals(code)) {
            // optJSONObject returns null if "result" is absent or not an object, so onSucceed
            // implementations may receive null.
            onSucceed(response.optJSONObject("result"), response.optString("message"));
        } else {
            // A 401 reply with needLogin false is passed on to onError like any other error code.
            if (needLogin && CODE_STATUS_UNLOGIN.equals(code)) {
                toLogin();
            } else {
                onError(response.optString("code"), response.optString("message"));
            }
        }
    }

    public abstract void onSucceed(JSONObject response, String msg);

    public abstract void onError(String code, String msg);


    /**
     * Clears the stored login every time, shows the timeout toast only when an activity is known,
     * and opens the login screen with the relogin flag, preferring a fragment so the result
     * returns to it.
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

    /**
     * Returns null here; a subclass overrides it to have the relogin result delivered to a
     * fragment instead of the activity.
     */
    public Fragment getFragment() {
        return null;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        // When offline the user only gets a toast; no dialog is shown, and nothing here cancels
        // the request.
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
        // The isDestroyed check keeps the loading dialog from being touched on an activity that
        // has already been torn down when the reply arrives.
        if (activity != null && showDialog && !activity.isDestroyed()) {
            activity.hideLoading();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {

        // Transport failures whose message ends in "401", e.g. "Unexpected code 401", are taken as
        // an expired login; timeouts and any other failure become NET_ERROR with different
        // messages.
        if (needLogin && e.getMessage() != null && e.getMessage().endsWith(CODE_STATUS_UNLOGIN)) {
            toLogin();
        } else if (e instanceof SocketTimeoutException) {
            onError(NET_ERROR, "正在处理中，请稍后...");
        } else {
            onError(NET_ERROR, "响应异常，请稍后重试");
        }
    }

    @Override
    public Map<String, String> addHedaer() {
        Map<String, String> header = new HashMap<>();
        // The stored session ID goes out on every request, so after logout this sends whatever
        // UserInfoManager then returns.
        header.put("jsessionid", UserInfoManager.getSessionId());
        header.put("source", "2");
        Log.i("sye_httpPost", "请求source=2");
        return header;
    }


    /**
     * Removing the hyphens from a random UUID leaves 32 hexadecimal characters.
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /**
     * Joins that many UUIDs, e.g. 3 gives 96 characters; 0 or a negative count gives an empty
     * string.
     */
    public static String getUUID(int timer) {
        StringBuilder uuid = new StringBuilder();
        for (int i = 0; i < timer; i++) {
            uuid.append(getUUID());
        }
        return uuid.toString();
    }
}
