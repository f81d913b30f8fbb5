/*
 * Holds the signed-in member's profile in a static cache backed by the "userinfo" preference, and
 * the session ID in the "sessionId" preference. getUserInfo loads the cache from JSON on first
 * use, and saveUserInfo replaces both the cache and the stored JSON. requestUserInfo fetches the
 * profile from the server and saves it. Registered listeners hear of profile changes through a
 * SharedPreferences change listener that reacts to the "userinfo" key and passes them the cached
 * object. Login state depends only on a non-empty session ID.
 */
package cn.lanvoza.zhongjunmall.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.lanvoza.zhongjunmall.bean.response.UserInfoBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.network.HttpUtil;
import com.telmevan.develop.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UserInfoManager {

    private static UserInfoBean user;
    private static List<onUserInfoChangeListener> mUserInfoListeners;

    public static UserInfoBean getUserInfo() {
        if (user == null) {
            // With nothing stored, "{}" parses to an empty UserInfoBean.
            String json = SharedPrefrencesUtils.getShardPreferenceValue("userinfo", "{}");
            user = new Gson().fromJson(json, UserInfoBean.class);
        }
        return user;
    }

    public static void saveUserInfo(UserInfoBean u) {
        if (u == null) {
            u = new UserInfoBean();
        }
        // The cache is set before the preference write, so listeners called from that write read
        // the new object through getUserInfo.
        user = u;
        SharedPrefrencesUtils.putShardPreferenceValue("userinfo", new Gson().toJson(u));
    }

    public static void logout() {
        // Clearing the session ID is what makes isLogin false. The new profile keeps only the
        // account.
        saveSessionId("");
        UserInfoBean u = new UserInfoBean();
        if (getUserInfo() != null) {
            u.setAccount(user.getAccount());
        }
        saveUserInfo(u);
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(SharedPrefrencesUtils.getShardPreferenceValue("sessionId", ""));
    }

    public static String getSessionId() {
        return SharedPrefrencesUtils.getShardPreferenceValue("sessionId", "");
    }

    public static void saveSessionId(String sessionId) {
        SharedPrefrencesUtils.putShardPreferenceValue("sessionId", sessionId);
    }

    public static boolean isRealName() {
        // Both real-name authentication and a bound bank card are required.
        return getUserInfo().isRealNameAuth() && getUserInfo().isIsBindBank();
    }

    public static boolean isOnlyRealName() {
        return getUserInfo().isRealNameAuth();
    }

    public static void requestUserInfo() {
        requestUserInfo(null);
    }

    public static void requestUserInfo(final BaseActivity activity) {
        HttpUtil.post("https://api.mall.example/api/account/getmemberinfo", new HttpCallBack(activity, true, activity != null) {
            @Override
            public void onSucceed(JSONObject resultObj, String message) {
                // The profile is read from the "memberinfo" field and saved even when the activity
                // has been destroyed; the destroyed check only ends the callback.
                saveUserInfo(JSON.parseObject(resultObj.optString("memberinfo"), UserInfoBean.class));
                if (activity != null && activity.isDestroyed()) {
                    return;
                }
            }

            @Override
            public void onError(String code, String message) {
                // Without an activity the error toast is always shown; with one, it is shown only
                // while the activity is alive.
                if (activity != null && activity.isDestroyed()) {
                    return;
                }
                ToastWithIconUtil.error(message);
            }
        });
    }

    /**
     * Kept in a static field, since SharedPreferences holds registered listeners only weakly.
     */
    private static SharedPreferences.OnSharedPreferenceChangeListener mOnSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if ("userinfo".equals(key)) {
                if (mUserInfoListeners != null && mUserInfoListeners.size() > 0) {
                    for (onUserInfoChangeListener listener : mUserInfoListeners) {
                        if (listener != null) {
                            // Every listener receives the same cached object.
                            listener.onUserInfoChange(getUserInfo());
                        }
                    }
                }
            }
        }
    };

    /**
     * The preference listener is registered once, when the first listener is added.
     * SharedPrefrencesUtils caches a single instance, so register and unregister act on the same
     * one.
     */
    public static void registerOnPreferenceChangeListener(onUserInfoChangeListener listener) {
        if (mUserInfoListeners == null) {
            mUserInfoListeners = new ArrayList<>();
            SharedPrefrencesUtils.getSharedPreferences(ToastUtils.context).registerOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);
        }
        mUserInfoListeners.add(listener);
    }

    public static void removeOnPreferenceChangeListener(onUserInfoChangeListener listener) {
        if (mUserInfoListeners != null) {
            mUserInfoListeners.remove(listener);
        }
    }

    /**
     * Detaches the preference listener; the list of registered listeners is kept.
     */
    public static void relese() {
        try {
            SharedPrefrencesUtils.getSharedPreferences(ToastUtils.context)
                    .unregisterOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface onUserInfoChangeListener {
        void onUserInfoChange(UserInfoBean userInfoBean);
    }

}
