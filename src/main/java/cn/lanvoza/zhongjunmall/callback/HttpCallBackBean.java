/*
 * Extends HttpCallBack so a successful reply's "result" object is turned into a typed bean with
 * Gson and passed to onSucceed(T). The bean class is read by reflection from the subclass's
 * declared type argument, so subclasses must name a concrete type such as
 * HttpCallBackBean<UserInfoBean>. Any failure while converting or handling goes to onError with
 * CONVERT_ERROR.
 */
package cn.lanvoza.zhongjunmall.callback;

import com.google.gson.Gson;
import com.telmevan.develop.base.BaseActivity;

import java.lang.reflect.ParameterizedType;

import org.json.JSONObject;

public abstract class HttpCallBackBean<T> extends HttpCallBack {

    public HttpCallBackBean() {

    }

    /**
     * 带有上下文的回掉
     *
     * @param activity
     */
    public HttpCallBackBean(BaseActivity activity, boolean needLogin) {
        super(activity, needLogin);
    }

    /**
     * 带有上下文的回掉
     *
     * @param activity
     */
    public HttpCallBackBean(BaseActivity activity, boolean needLogin, boolean showDialog) {
        super(activity, needLogin, showDialog);
    }


    public abstract void onSucceed(T t);

    @Override
    public final void onSucceed(JSONObject response, String msg) {
        try {
            // Turning the result back into text lets Gson parse it; a null result throws here and
            // is reported as a conversion error.
            T resuslt = new Gson().fromJson(response.toString(), getTClass());
            onSucceed(resuslt);
        } catch (Exception e) {
            e.printStackTrace();
            onError(CONVERT_ERROR, "数据转换错误");
        }
    }

    /**
     * Works only when the direct superclass is HttpCallBackBean with a concrete class as its type
     * argument, as in an anonymous subclass; a type variable or a further subclass makes the casts
     * fail.
     */
    public Class<T> getTClass() {
        return ((Class) (((ParameterizedType) (getClass().getGenericSuperclass()))
                .getActualTypeArguments()[0]));
    }
}
