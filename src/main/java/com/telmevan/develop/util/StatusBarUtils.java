package com.telmevan.develop.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 实现功能: 状态栏文字颜色
 */
public class StatusBarUtils {

    /**
     * dark true gives dark status bar icons and text (for light backgrounds), false light ones.
     */
    public static void setDarkStatusBarText(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
