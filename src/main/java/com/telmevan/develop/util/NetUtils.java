/*
 * Exposes the network check of NetworkUtils from this class, and reads the app's own version name
 * from the package manager.
 */
package com.telmevan.develop.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.telmevan.develop.network.NetworkUtils;

/**
 * 实现功能: 网络状态与应用版本名
 */
public class NetUtils {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup gives an empty version name instead of an exception.
            return "";
        }
    }
}
