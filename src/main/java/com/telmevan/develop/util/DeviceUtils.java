/*
 * Compares the running platform level with KitKat and Lollipop, and reads the system status bar
 * height in pixels.
 */
package com.telmevan.develop.util;

import android.content.Context;
import android.os.Build;

/**
 * 实现功能: 设备版本与状态栏高度
 */
public class DeviceUtils {

    public static boolean hasKITKAT() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLOLLIPOP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the framework has no such dimen, and the height is then 0.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
