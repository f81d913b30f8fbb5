/*
 * Sends the release amount and pay password as a key-value map in one POST, then reports the
 * outcome to ReleaseQuotaView.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pNewRetail.releaseQuota;

import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ReleaseQuotaPresenter extends BasePresenter<ReleaseQuotaView> {
    public void submitDatas(String quota,String payPwd){
        Map<String, String> map = new HashMap<String, String>();
        map.put("quota",quota);
        map.put("payPwd",payPwd);
        // Both callbacks touch the view only while isDestory() is false, so a reply that arrives
        // after the screen has closed is dropped.
        HttpUtil.post("https://api.mall.example/mall-api/laquota/ldTransferQuota", map, new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(JSONObject object, String msg) {
                if (!isDestory()){
                    getView().submitSuccess();
                }
            }
            @Override
            public void onError(String code, String errorMsg) {
                if (!isDestory()){
                    // The activity is finished first, and then the server's message is shown as a
                    // toast.
                    getView().onError();
                    ToastWithIconUtil.error(errorMsg);
                }
            }
        });
    }
}
