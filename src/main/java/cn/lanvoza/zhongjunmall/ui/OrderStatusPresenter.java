/*
 * Queries the payment status of an order and reports it to any view that implements
 * OrderStatusView. The HTTP response is checked against presenter teardown before it reaches the
 * view.
 */
package cn.lanvoza.zhongjunmall.ui;

import android.util.ArrayMap;

import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * Generic in V so that presenters for more specific views can reuse this query.
 */
public class OrderStatusPresenter<V extends OrderStatusView> extends BasePresenter<V> {

    /**
     * 查询订单状态(刷新时提示错误)
     *
     * @param monadType
     * @param monadOrderNum
     * @param isManualRefresh
     */
    public void searchOrderStatus(String monadType, String monadOrderNum, boolean isManualRefresh) {
        Map<String, String> params = new ArrayMap<>();
        params.put("monadType", monadType);
        params.put("monadOrderNum", monadOrderNum);
        HttpUtil.post("https://api.shop.example/shop-api/pay/queryAdapayPayOrder", params, new HttpCallBack(getView().getBaseActivity(), true, isManualRefresh) {
            @Override
            public void onSucceed(JSONObject json, String msg) {
                // Drops the response if the presenter was torn down while the request was in
                // flight.
                if (OrderStatusPresenter.this.isDestory()) {
                    return;
                }
                // optString gives an empty value rather than throwing when the status field is
                // absent.
                String status = json.optString("status");
                OrderStatusPresenter.this.getView().onSearchOrderStatus(isManualRefresh, status);
                ToastWithIconUtil.success(msg);
            }

            @Override
            public void onError(String code, String msg) {
                if (OrderStatusPresenter.this.isDestory()) {
                    return;
                }
                // Errors are shown only for manual refreshes, so background polling fails
                // silently.
                if (isManualRefresh) {
                    ToastWithIconUtil.error(msg);
                }
            }
        });
    }
}
