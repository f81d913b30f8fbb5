/*
 * Runs the two network calls for the wholesale detail screen and passes the results to its view.
 * Each request posts through HttpUtil with an HttpCallBack bound to the view's activity. Each
 * callback first checks isDestory, so nothing reaches a view that has gone away.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleMarket.wholesaleProDetail;

import cn.lanvoza.zhongjunmall.bean.response.WholesaleMarketDetailBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WholesaleMarketDetailPresenter extends BasePresenter<WholesaleMarketDetailView> {
    /**
     * 批发市场商品详情
     */
    public void getProductDetail(String goodsId) {

        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);

        HttpUtil.post("https://api.mall.example/mall-api/wholesale/wholesaledetails", params, new HttpCallBack(getView().getBaseActivity(), true) {
            @Override
            public void onSucceed(JSONObject resultObject, String content) {
                if (!WholesaleMarketDetailPresenter.this.isDestory()) {
                    // The detail object sits under the resaleDetailsList key of the result and is
                    // parsed into the bean with fastjson.
                    WholesaleMarketDetailBean bean = JSON.parseObject(resultObject.optString("resaleDetailsList"), WholesaleMarketDetailBean.class);
                    WholesaleMarketDetailPresenter.this.getView().showProDetail(bean);
                }
            }

            @Override
            public void onError(String s, String msg) {
                if (!WholesaleMarketDetailPresenter.this.isDestory()) {
                    // loadError ends the refresh before the server message is shown.
                    WholesaleMarketDetailPresenter.this.getView().loadError();
                    ToastWithIconUtil.error(msg);
                }
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void requestUserInfo() {
        HttpUtil.post("https://api.mall.example/mall-api/account/getmemberinfo", new HttpCallBack(getView().getBaseActivity(), true,false) {
            @Override
            public void onSucceed(JSONObject object, String results) {
                if (!WholesaleMarketDetailPresenter.this.isDestory()) {
                    // The member info itself is not read; success only signals the view to open
                    // the order screen.
                    WholesaleMarketDetailPresenter.this.getView().requestSuccess();
                }
            }

            @Override
            public void onError(String error_code, String message) {
                if (!WholesaleMarketDetailPresenter.this.isDestory()) {
                    ToastWithIconUtil.error(message);
                }
            }
        });
    }
}
