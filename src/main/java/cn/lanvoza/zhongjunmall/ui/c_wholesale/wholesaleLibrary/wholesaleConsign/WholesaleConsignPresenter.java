/*
 * Sends the consignment request and reports the outcome to the view. submitDatas posts the mode,
 * goods id and count. On success it refreshes user info, then, if the view is still alive, passes
 * four result strings to submitDatasSuccess and shows the message. On error it shows the error
 * text.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleLibrary.wholesaleConsign;

import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WholesaleConsignPresenter extends BasePresenter<WholesaleConsignView> {

    public void submitDatas(String operating, String goodsId, String count){
        Map<String,String> params = new HashMap<>();
        params.put("operating",operating);
        params.put("goodsId",goodsId);
        params.put("goodsCount",count);
        params.put("goodsCount",count);


        HttpUtil.post("https://api.store.example/api/sale/consignSale", params, new HttpCallBack(getView().getBaseActivity(),true,true) {
            @Override
            public void onSucceed(JSONObject result, String message) {

                // This runs before the destroyed check, so account info refreshes even after the
                // screen has gone.
                UserInfoManager.requestUserInfo();

                if(isDestory()){
                    return;
                }


               // The order matters, because the result screen reads indexes 0 to 3 in this order;
               // optString yields an empty string for a missing key.
               String[] showContents = new String[]{"","","",""};
                showContents[0] = result.optString("babaPay");
                showContents[1] = result.optString("balaSr");
                showContents[2] = result.optString("saleFee");
                showContents[3] = result.optString("ylPrice");
                getView().submitDatasSuccess(operating,showContents);
                ToastWithIconUtil.success(message);


            }

            @Override
            public void onError(String code, String error) {
                if(isDestory()){
                    return;
                }
                ToastWithIconUtil.error(error);
            }
        });
    }
}
