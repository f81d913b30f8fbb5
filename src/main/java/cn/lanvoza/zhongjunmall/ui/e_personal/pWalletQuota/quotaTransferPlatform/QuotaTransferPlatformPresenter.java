/*
 * Sends the transfer request and reports the outcome to the view. submitApply posts the quota
 * type, amount and payment password as form fields. On success it refreshes user info and then
 * calls submitSuccess; on error it shows the server message.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWalletQuota.quotaTransferPlatform;

import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class QuotaTransferPlatformPresenter extends BasePresenter<QuotaTransferPlatformView> {
    public void submitApply(String quotaType, String quota, String payPwd) {
        Map<String,String> map = new HashMap<>();

        map.put("quotaType", quotaType);
        map.put("quota", quota);
        map.put("payPwd", payPwd);

        HttpUtil.post("https://api.mall.example/mall-api/deposit/quotaToPlatform", map, new HttpCallBack(getView().getBaseActivity(),
                true, true) {
            @Override
            public void onSucceed(JSONObject data, String message) {
                // User info is reloaded even if the screen has closed, so the cached user data
                // reflects the transfer.
                UserInfoManager.requestUserInfo();
                // isDestory guards against calling into a view destroyed while the request was in
                // flight.
                if (!isDestory())
                    getView().submitSuccess();
            }

            @Override
            public void onError(String code, String message) {
                if (!isDestory())
                    ToastWithIconUtil.error(message);
            }
        });
    }
}
