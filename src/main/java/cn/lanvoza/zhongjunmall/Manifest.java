/*
 * Holds the app's custom permission name as a nested Manifest.permission constant.
 */
package cn.lanvoza.zhongjunmall;

public final class Manifest {

    public static final class permission {

        public static final String JPUSH_MESSAGE = "cn.lanvoza.zhongjunmall.permission.JPUSH_MESSAGE";
    }
}
