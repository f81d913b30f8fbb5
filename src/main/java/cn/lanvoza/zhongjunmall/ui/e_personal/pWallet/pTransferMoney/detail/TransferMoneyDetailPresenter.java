/*
 * Sends a wallet transfer request and reports the outcome to the transfer detail screen.
 * submitDatas packs the payment password, amount, account and name into a form map and posts it.
 * On success it refreshes the user info, then, unless isDestory() is true, calls submitSuccess on
 * the view and toasts the server message. On error it only toasts the message.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pTransferMoney.detail;

import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TransferMoneyDetailPresenter extends BasePresenter<TransferMoneyDetailView>{


    /**
     * desc:提交数据
     * params: [paymentPW, money, account, name]
     */
    public void submitDatas(String paymentPW,String money,String account,String name){
        Map<String,String> map=new HashMap<>();
        map.put("paymentPW",paymentPW);
        map.put("money",money);
        map.put("account",account);
        map.put("name",name);
        HttpUtil.post("https://api.mall.example/api/wallet/walletTransfer", map, new HttpCallBack() {
            @Override
            public void onSucceed(JSONObject object, String message) {
                //刷新用户信息
                UserInfoManager.requestUserInfo();
                // The user info refresh runs before this check, so it is requested even when the
                // screen is already gone.
                if(isDestory()){
                    return;
                }
                getView().submitSuccess();
                ToastWithIconUtil.success(message);
            }

            @Override
            public void onError(String statusCode, String message) {
                if(isDestory()){
                    return;
                }
                ToastWithIconUtil.error(message);
            }
        });
    }
}
