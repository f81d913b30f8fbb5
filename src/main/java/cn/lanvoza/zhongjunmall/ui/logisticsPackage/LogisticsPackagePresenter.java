/*
 * Loads the packages of one order by POSTing orderNum. On success it reads "expressCount" as a
 * string, parses "resultArray" into LogisticsPackgeBean objects with fastjson and hands both to
 * the view's showDatas. On error, loadError runs before the toast, so the refresh indicator stops
 * even when the request fails. Neither callback acts once isDestory() returns true.
 */
package cn.lanvoza.zhongjunmall.ui.logisticsPackage;

import cn.lanvoza.zhongjunmall.bean.LogisticsPackgeBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LogisticsPackagePresenter extends BasePresenter<LogisticsPackageView> {

    public void getDatas(String orderNum) {

        Map<String, String> params = new HashMap<>();
        params.put("orderNum", orderNum);

        HttpUtil.post("https://api.shop.example/mall-api/order/showorderexpress", params, new HttpCallBack(getView().getBaseActivity(), true, true) {

            @Override
            public void onSucceed(JSONObject jsonRoot, String msg) {
                if (!isDestory()) {
                    // optString gives an empty string, not null, when the key is absent.
                    String expressCount = jsonRoot.optString("expressCount");
                    List<LogisticsPackgeBean> datas = JSON.parseArray(jsonRoot.optString("resultArray"),
                            LogisticsPackgeBean.class);
                    getView().showDatas(expressCount, datas);
                }
            }

            @Override
            public void onError(String errorCode, String msg) {

                if (!isDestory()) {
                    getView().loadError();
                    ToastWithIconUtil.error(msg);
                }
            }

        });
    }

}
