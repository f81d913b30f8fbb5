package cn.lanvoza.zhongjunmall.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import cn.lanvoza.zhongjunmall.MyApplication;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtil {

    /**
     * 图片文件对应的媒体库 content Uri（拍照、裁剪的输出位置），库中没有时先登记
     */
    public static Uri getImageContentUri(File imageFile) {
        ContentResolver resolver = MyApplication.getInstance().getContentResolver();
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, filePath);
        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
