/*
 * Reports device brand, model and Android release from Build, checks external storage state, and
 * asks the package manager whether any activity can open a URI.
 */
package cn.lanvoza.zhongjunmall.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.util.List;

/**
 * 系统信息工具类
 */
public class SystemUtil {

    /**
     * 手机厂商
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 系统版本号
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 是否有SD卡
     */
    public static boolean hasSdcard() {
        // Only a read-write mount counts; MEDIA_MOUNTED_READ_ONLY or any other state gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 是否有应用能打开该scheme
     */
    public static boolean isSchemeValid(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        // True when at least one activity resolves ACTION_VIEW for the parsed URI; a null or empty
        // list gives false.
        return list != null && !list.isEmpty();
    }
}
