/*
 * Checks whether a package is installed by asking the application's package manager for its info.
 */
package cn.lanvoza.zhongjunmall.utils;

import android.content.pm.PackageManager;

import cn.lanvoza.zhongjunmall.MyApplication;

/**
 * 通用工具类
 */
public class CommonUtils {

    /**
     * 是否安装了该包名的应用
     */
    public static boolean isAPKInstall1(String packageName) {
        try {
            MyApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // getPackageInfo throws NameNotFoundException for an unknown package, which is read as
            // not installed.
            return false;
        }
    }
}
