/*
 * Sends the withdraw screen's two network requests and passes results back to the view. One loads
 * the bank and limit data; the other submits amount, bank id and payment password.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pWithdraw.old;

import cn.lanvoza.zhongjunmall.bean.response.PersWithdrawBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.callback.HttpCallBackBean;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PersWithdrawOldPresenter extends BasePresenter<PersWithdrawOldView> {

    public void getDatas() {
        HttpUtil.post("https://api.shop.example/api/withdrawshow",
                new HttpCallBackBean<PersWithdrawBean>(getView().getBaseActivity(), true, true) {
                    @Override
                    public void onSucceed(PersWithdrawBean data) {
                        // Results that arrive after the view is destroyed are dropped.
                        if (isDestory()) {
                            return;
                        }
                        getView().showDatas(data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        if (isDestory()) {
                            return;
                        }
                        ToastWithIconUtil.error(msg);

                    }
                });
    }


    public void confirmWithdraw(String amo, String bankId, String pwd) {
        // Keys are the form fields sent to the confirm endpoint; the amount stays the raw string
        // from the input.
        Map<String, String> map = new HashMap<>();
        map.put("amount", amo);
        map.put("bankId", bankId);
        map.put("paymentPW", pwd);
        HttpUtil.post("https://api.shop.example/api/confrimWithdraw", map, new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(JSONObject data, String msg) {
                // User info is refreshed before the destroy check, so the refresh happens even
                // when the screen is already gone.
                UserInfoManager.requestUserInfo();
                if (isDestory()) {
                    return;
                }
                // The view is told to finish before the success toast is shown.
                getView().onWithdrawSuccess();
                ToastWithIconUtil.success(msg);
            }

            @Override
            public void onError(String code, String msg) {
                if (isDestory()) {
                    return;
                }
                // A failure shows the server's message as a toast.
                ToastWithIconUtil.error(msg);
            }
        });
    }
}
