/*
 * Fetches resell totals for an order and submits the resell, reporting back to a ResellView. Each
 * method posts a one-entry map through HttpCallBackBean<ResellBean>, whose onSucceed receives a
 * parsed ResellBean. The handlers skip all view work when isDestory() is true and show server
 * errors as toasts.
 */
package cn.lanvoza.zhongjunmall.ui.resell;

import cn.lanvoza.zhongjunmall.callback.HttpCallBackBean;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class ResellPresenter extends BasePresenter<ResellView> {

    public void getDatas(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        HttpUtil.post("https://api.mall.example/mall-api/order/saleGetmoney", params, new HttpCallBackBean<ResellBean>(getView().getBaseActivity(), true, true) {

                    @Override
                    public void onSucceed(ResellBean bean) {
                        if (!isDestory()) {
                            getView().showDatas(bean);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        if (!isDestory()) {
                            ToastWithIconUtil.error(errorMsg);
                        }
                    }
                });
    }

    /**
     * 转卖确认
     *
     * @param productId
     */
    public void submitDatas(String productId) {
        Map<String, String> params = new HashMap<>();
        params.put("productId", productId);
        // The success bean is not read here. Success only tells the view to finish and then shows
        // a fixed success toast.
        HttpUtil.post("https://api.mall.example/mall-api/order/motionGoodsSale", params, new HttpCallBackBean<ResellBean>(getView().getBaseActivity(), true, true) {

            @Override
            public void onSucceed(ResellBean bean) {
                if (!isDestory()) {
                    getView().submitSuccess();
                    ToastWithIconUtil.success("转卖成功");
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (!isDestory()) {
                    ToastWithIconUtil.error(errorMsg);
                }
            }
        });
    }
}
