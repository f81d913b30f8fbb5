/*
 * Sends the quota transfer as a POST of phone, name, amount and pay password. On success it
 * refreshes the user info and tells the view; on error it shows the server message.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWalletQuota.quotaTransfer;

import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class QuotaTransferPresenter extends BasePresenter<QuotaTransferView> {
    //转赠额度
    public void transferToOther(String memberPhone, String memberName, String amount, String payPwd) {
        Map<String, String> map = new HashMap<>();
        map.put("memberPhone", memberPhone);
        map.put("memberName", memberName);
        map.put("amount", amount);
        map.put("payPwd", payPwd);
        // The callback is bound to the view's activity; what its two boolean flags control is
        // defined in HttpCallBack.
        HttpUtil.post("https://api.shop.example/mall-api/quota/handselQuota", map, new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(JSONObject data, String msg) {
                // The user info is refreshed even if the screen is gone, so the cached quota still
                // updates.
                UserInfoManager.requestUserInfo();
                // isDestory guards each view call, so a response that arrives after the screen
                // closes touches no views.
                if (!isDestory()) getView().transferSuccess();
            }

            @Override
            public void onError(String code, String msg) {
                if (!isDestory()) ToastWithIconUtil.error(msg);
            }
        });
    }
}
