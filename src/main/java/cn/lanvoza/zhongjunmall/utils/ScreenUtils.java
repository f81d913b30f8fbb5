/*
 * Reads the screen size in pixels and converts dp to pixels, all from the context's display
 * metrics.
 */
package cn.lanvoza.zhongjunmall.utils;

import android.content.Context;

/**
 * 屏幕尺寸与单位换算
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(float dp, Context context) {
        // Adding 0.5 before the cast rounds positive values to nearest: 10 dp at density 2.75
        // gives 27.5+0.5=28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
