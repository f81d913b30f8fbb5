/*
 * Fetches quota and platform data for a quota type by posting it as the "quotaType" parameter, and
 * hands the parsed PlatformBean to the view. The callback is built with the view's activity and
 * two true flags. Both the success path and the error path check isDestory first, so a reply that
 * arrives late never touches a view that has already been torn down. Errors appear only as a
 * toast.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pExchangeQuota;

import cn.lanvoza.zhongjunmall.bean.PlatformBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBackBean;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class ExchangeQuotaPresenter extends BasePresenter<ExchangeQuotaView> {


    public void getDatas(String quotaType) {
        Map<String, String> param = new HashMap<>();
        param.put("quotaType", quotaType);
        HttpUtil.post("https://api.mall.example/mall-api/deposit/quotashow", param, new HttpCallBackBean<PlatformBean>(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(PlatformBean platformBean) {
                if (!ExchangeQuotaPresenter.this.isDestory()) {
                    ExchangeQuotaPresenter.this.getView().showDatas(platformBean);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (!ExchangeQuotaPresenter.this.isDestory()) {
                    ToastWithIconUtil.error(message);
                }
            }
        });
    }
}
