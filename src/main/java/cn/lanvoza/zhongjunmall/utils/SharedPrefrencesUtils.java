/*
 * Keeps one SharedPreferences file ("shared_prefrence", private mode) cached in a static field and
 * reads or writes typed values in it by key. The getter and the putter pick the typed accessor
 * from the runtime class of the default or value. String, Boolean, Integer and Long are handled.
 */
package cn.lanvoza.zhongjunmall.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.lanvoza.zhongjunmall.MyApplication;

public class SharedPrefrencesUtils {
	private static SharedPreferences sharedPreferences;
	/**
	 * The first call creates the cached instance, and later calls return it whatever context they
	 * pass. A null context falls back to the application context.
	 */
	public static SharedPreferences getSharedPreferences(Context mContext){
		if(mContext == null){
			mContext = MyApplication.getInstance().getApplicationContext();
		}
		if(sharedPreferences == null){
			sharedPreferences = mContext.getSharedPreferences("shared_prefrence", Context.MODE_PRIVATE);
		}
		return sharedPreferences;
		
	}
	public static  <T>  T getShardPreferenceValue(String key, T defValue) {
		SharedPreferences preferences = getSharedPreferences(MyApplication.getInstance());
		Object obj = null;
		if(defValue instanceof String){
			obj = preferences.getString(key, (String)defValue);
		} else if(defValue instanceof Boolean){
			obj = preferences.getBoolean(key, (Boolean)defValue);
		} else if(defValue instanceof Integer){
			obj = preferences.getInt(key, (Integer)defValue);
		} else  if(defValue instanceof Long){
			obj = preferences.getLong(key, (Long)defValue);
		}
		// A default of any other type, or null, matches no branch, and the method returns null.
		return (T)obj;
	}

	public static void putShardPreferenceValue(String key, Object value) {
		SharedPreferences preferences = getSharedPreferences(MyApplication.getInstance());
		SharedPreferences.Editor editor = preferences.edit();
		if(value instanceof String){
			editor.putString(key, (String)value) ;
		} else if(value instanceof Boolean){
			editor.putBoolean(key, (Boolean)value);
		} else if(value instanceof Integer){
			editor.putInt(key, (Integer)value);
		} else  if(value instanceof Long){
			editor.putLong(key, (Long)value);
		}
		// commit writes synchronously. For an unsupported value type nothing is put, but commit
		// still runs. Its boolean result is not checked.
		editor.commit();
	}

}
