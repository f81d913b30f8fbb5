/*
 * Loads the quota summary in one POST and passes the parsed bean to TransferQuotaView.showDatas.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pNewRetail.transferQuota;

import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import org.json.JSONObject;

public class TransferQuotaPresenter extends BasePresenter<TransferQuotaView> {
    public void getDatas() {
        HttpUtil.post("https://api.mall.example/mall-api/laquota/ldquotaShow", new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(JSONObject object, String msg) {
                if (!isDestory()){
                    // Only the "ldMemberQuota" member of the reply is mapped onto
                    // TransferQuotaBean, with JSON keys matched to the bean's property names.
                    TransferQuotaBean mTransferQuotaBean = JSON.parseObject(object.optString("ldMemberQuota"), TransferQuotaBean.class);
                    getView().showDatas(mTransferQuotaBean);
                }
            }
            @Override
            public void onError(String code, String errorMsg) {
                // A failure only shows a toast, and the labels keep their previous values.
                if (!isDestory()){
                    ToastWithIconUtil.error(errorMsg);
                }
            }
        });
    }
}
