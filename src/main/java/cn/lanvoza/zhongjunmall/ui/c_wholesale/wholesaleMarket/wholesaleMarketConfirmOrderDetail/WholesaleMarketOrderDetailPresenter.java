/*
 * Loads one wholesale order's detail: getDatas posts the applyId, parses the response's orderVo
 * into a WholesaleMarketOrderBean and passes it to showDatas, or shows the server message as an
 * error toast.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleMarket.wholesaleMarketConfirmOrderDetail;

import cn.lanvoza.zhongjunmall.bean.response.WholesaleMarketOrderBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WholesaleMarketOrderDetailPresenter extends BasePresenter<WholesaleMarketOrderDetailView> {

    /**
     * getView() is dereferenced immediately to supply the callback's activity, so the view must be
     * attached when this is called.
     */
    public void getDatas(final String applyId) {
        Map<String, String> params = new HashMap<>();
        params.put("applyId",applyId);
        HttpUtil.post("https://api.mall.example/mall-api/wholesale/applyOrderDetail", params, new HttpCallBack(getView().getBaseActivity(),true,true) {
            @Override
            public void onSucceed(JSONObject result, String msg) {
                // When isDestory() returns true the result is dropped, and the error path below
                // uses the same guard.
                if (isDestory()) return;
                WholesaleMarketOrderBean bean = JSON.parseObject(result.optString("orderVo"), WholesaleMarketOrderBean.class);
                getView().showDatas(bean);
            }

            @Override
            public void onError(String code, String msg) {
                if (isDestory()) return;
                ToastWithIconUtil.error(msg);
            }
        });
    }
}
