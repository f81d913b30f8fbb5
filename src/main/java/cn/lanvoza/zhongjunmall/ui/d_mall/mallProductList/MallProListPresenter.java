/*
 * Fetches the product type list with a bodyless post and passes the parsed goodsTypes array to
 * MallProListView.showDatas. On failure it calls loadError and shows the server message as a
 * toast. Both callbacks return early once isDestory() is true.
 */
package cn.lanvoza.zhongjunmall.ui.d_mall.mallProductList;

import cn.lanvoza.zhongjunmall.bean.MallProTypeBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import org.json.JSONObject;

public class MallProListPresenter extends BasePresenter<MallProListView> {


    public void getType() {
        HttpUtil.post("https://api.store.example/store-api/goods/showGoodsType", new HttpCallBack(getView().getBaseActivity(), true,false) {
            @Override
            public void onSucceed(JSONObject jsonObject, String msg) {
                if (isDestory()) {
                    return;
                }
                getView().showDatas(JSON.parseArray(jsonObject.optString("goodsTypes"),MallProTypeBean.class));
            }

            @Override
            public void onError(String netErr, String msg) {
                if (isDestory()) {
                    return;
                }
                getView().loadError();
                ToastWithIconUtil.error(msg);
            }
        });
    }
}
