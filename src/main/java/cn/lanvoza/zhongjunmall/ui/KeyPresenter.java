/*
 * Asks the server for an AES key and IV tied to a mobile number and security type, then passes
 * them to the attached KeyView through getKeySuccess.
 */
package cn.lanvoza.zhongjunmall.ui;

import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class KeyPresenter<V extends KeyView> extends BasePresenter<V> {
    public void getKey(String mobile, int securityType){
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mobile", mobile);
        // securityType is sent as a decimal string, so 2 becomes "2".
        paramsMap.put("securityType", ""+securityType);
        HttpUtil.post("https://api.mall.example/mall-api/getAesKeyIv", paramsMap, new HttpCallBack(getView().getBaseActivity(),false,false) {
            @Override
            public void onSucceed(JSONObject data, String message) {
                // Both callbacks do nothing once the presenter is destroyed, so a late response
                // never reaches a released view.
                if (!KeyPresenter.this.isDestory()){
                    // optString returns an empty string when a field is absent, so getKeySuccess
                    // may receive empty values but not null.
                    String aesKey = data.optString("aesKey");
                    String aesIv = data.optString("aesIv");
                    KeyPresenter.this.getView().getKeySuccess(aesKey,aesIv);

                }
            }

            @Override
            public void onError(String code, String msg) {
                if (!KeyPresenter.this.isDestory()){
                    // On error only the server message is shown as a toast; the view is not
                    // called.
                    ToastWithIconUtil.error(msg);
                }
            }
        });
    }
}
