/*
 * Decodes Bitmaps from an app resource id or from base64 text.
 */
package com.telmevan.develop.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * 实现功能: 位图工具
 */
public class BitmapUtil {

    public static Bitmap getBitmapFormResources(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * Decodes a base64 image, with or without a "data:image/...;base64," prefix.
     */
    public static Bitmap base64ToBitmap(String base64) {
        // Without a comma indexOf gives -1, so decoding starts at index 0; otherwise it starts
        // just after the first comma.
        byte[] bytes = Base64.decode(base64.substring(base64.indexOf(",") + 1), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
