/*
 * Asks the server whether registration is open and passes the answer to the view. Errors only show
 * a toast and leave the view's current flag unchanged.
 */
package cn.lanvoza.zhongjunmall.ui.loginAndRegister;

import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import org.json.JSONObject;

public class LoginAndRegsterPresenter extends BasePresenter<LoginAndRegsterView> {

    /**
     * 获取是否开放注册
     *
     */
    public void getDatas() {
        HttpUtil.post("https://api.mall.example/mall-api/isRegistered", null, new HttpCallBack(getView().getBaseActivity(), false, true) {
            @Override
            public void onSucceed(JSONObject object, String message) {
                if (!isDestory()) {
                    // optBoolean yields false when the field is missing or cannot be read as a
                    // boolean, so such replies keep registration closed.
                    boolean openRegistered =  object.optBoolean("registered");
                    getView().showDatas(openRegistered);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (!isDestory()) {
                    ToastWithIconUtil.error(message);
                }
            }
        });
    }

}
