/*
 * Turns an image file into a Uri that a camera or crop app can write to: a FileProvider content
 * Uri from API 24 on, and a plain file Uri before that.
 */
package cn.lanvoza.zhongjunmall.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import cn.lanvoza.zhongjunmall.MyApplication;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtil {

    /**
     * 图片文件的 content Uri，交给相机、裁剪写入（7.0 起经应用的 FileProvider，与 MainActivity 安装包同一 authority）
     */
    public static Uri getImageContentUri(File imageFile) {
        Context context = MyApplication.getInstance();
        if (Build.VERSION.SDK_INT >= 24) {
            // The authority must match a FileProvider declared in the manifest, and the file must
            // lie under its configured paths, or this throws IllegalArgumentException.
            return FileProvider.getUriForFile(context, "cn.lanvoza.zhongjunmall.fileprovider", imageFile);
        } else {
            return Uri.fromFile(imageFile);
        }
    }
}
