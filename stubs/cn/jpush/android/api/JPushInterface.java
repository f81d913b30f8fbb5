package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush push service. No push service registers this device here, so there is
 * no registration id.
 */
public class JPushInterface {

    public static String getRegistrationID(Context context) {
        return "";
    }
}
