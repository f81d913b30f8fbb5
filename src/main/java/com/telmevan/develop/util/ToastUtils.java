/*
 * Holds the application context given to init and shows short toasts with it; showShort does
 * nothing until init has run.
 */
package com.telmevan.develop.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * 实现功能: 全局 Toast，init 时保存应用上下文
 */
public class ToastUtils {

    @SuppressLint("StaticFieldLeak")
    public static Context context;

    public static void init(Context ctx) {
        // Storing the application context rather than ctx itself keeps an Activity out of this
        // static field.
        context = ctx.getApplicationContext();
    }

    public static void showShort(String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
