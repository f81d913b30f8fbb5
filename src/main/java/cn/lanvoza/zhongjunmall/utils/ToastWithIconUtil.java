/*
 * Shows short, centered toasts built from custom_layout_toast, each with an icon and a message.
 * Every public entry resolves a string resource if given one, then passes a drawable and the text
 * to showMsg. showMsg inflates a fresh toast on every call. success and info share the finish
 * icon, and error uses the tip icon.
 */
package cn.lanvoza.zhongjunmall.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.lanvoza.zhongjunmall.MyApplication;
import cn.lanvoza.zhongjunmall.R;

import java.lang.reflect.Field;

/**
 * @Description: 自定义Toast
 */
public class ToastWithIconUtil {

    /**
     * Read once when the class loads, so MyApplication must already have its instance before any
     * method here is first used.
     */
    private static Context mContext = MyApplication.getInstance();

    private static Toast getToast(){
        Toast toast = new Toast(mContext);
        // Inflated with no parent. The layout must contain iv_icon and tv_message, which showMsg
        // looks up.
        View view = LayoutInflater.from(mContext).inflate(R.layout.custom_layout_toast, null);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        return toast;
    }

    public static void success(@StringRes int resId){
        showMsg(R.drawable.ic_toast_finish, mContext.getResources().getString(resId));
    }
    public static void info(@StringRes int resId){
        showMsg(R.drawable.ic_toast_finish, mContext.getResources().getString(resId));
    }
    public static void error(@StringRes int resId){
        showMsg(R.drawable.ic_tip, mContext.getResources().getString(resId));
    }

    public static void success(String msg){
        showMsg(R.drawable.ic_toast_finish, msg);
    }
    public static void info(String msg){
        showMsg(R.drawable.ic_toast_finish, msg);
    }
    public static void error(String msg){
        showMsg(R.drawable.ic_tip, msg);
    }

    /**
     * Can also be called directly with any drawable resource.
     */
    public static void showMsg(int drawable,String msg){
        Toast toast  = getToast();
        ImageView imageView = toast.getView().findViewById(R.id.iv_icon);
        imageView.setImageResource(drawable);
        TextView textView = toast.getView().findViewById(R.id.tv_message);
        textView.setText(msg);
        toast.show();
    }

    /**
     * Reads a field declared on the object's own class, not an inherited one, bypassing access
     * checks. A missing field throws NoSuchFieldException to the caller.
     */
    private static Object getField(Object object, String name) throws IllegalAccessException, NoSuchFieldException {
        Field field = object.getClass().getDeclaredField(name);
        if (field != null) {
            field.setAccessible(true);
            return field.get(object);
        }
        return null;
    }
}
