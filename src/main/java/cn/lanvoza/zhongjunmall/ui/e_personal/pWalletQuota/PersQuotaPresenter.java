/*
 * Loads the quota figures and platform list for one quotaType and passes the parsed PlatformBean
 * to the view, or shows the error text as a toast.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWalletQuota;

import cn.lanvoza.zhongjunmall.bean.PlatformBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBackBean;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class PersQuotaPresenter extends BasePresenter<PersQuotaView> {

    public void getDatas(String  quotaType) {//quotaType：1可用额度 /3剩余额度
        Map<String, String> params = new HashMap<String, String>();
        params.put("quotaType",quotaType);
        // getView() is read when the request is made, so the view must be attached then; the
        // callbacks check isDestory before using it again.
        HttpUtil.post("https://api.mall.example/mall-api/deposit/quotashow", params, new HttpCallBackBean<PlatformBean>(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(PlatformBean bean) {
                if (!isDestory()) {
                    getView().showDatas(bean);
                }
            }

            @Override
            public void onError(String returnCode, String errorStr) {
                if (!isDestory()) {
                    ToastWithIconUtil.error(errorStr);
                }
            }
        });
    }

}
