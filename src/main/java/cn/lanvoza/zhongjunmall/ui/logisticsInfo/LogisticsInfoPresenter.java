/*
 * Fetches the tracking entries for one express id by POSTing expressId. On success it turns the
 * "data" field of the reply into LogisticsInfoBean objects with fastjson and passes them to the
 * view's showDatas. A failure shows the server message as an error toast. Neither callback acts
 * once isDestory() returns true.
 */
package cn.lanvoza.zhongjunmall.ui.logisticsInfo;

import cn.lanvoza.zhongjunmall.bean.LogisticsInfoBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LogisticsInfoPresenter extends BasePresenter<LogisticsInfoView> {

    public void getDatas(String expressId) {

        Map<String, String> params = new HashMap<>();
        params.put("expressId", expressId);

        // getView() is dereferenced as soon as the request is built, so getDatas needs an attached
        // view.
        HttpUtil.post("https://api.shop.example/mall-api/order/orderExpress", params, new HttpCallBack(getView().getBaseActivity(), true, true) {

            @Override
            public void onSucceed(JSONObject jsonRoot, String msg) {
                if (!isDestory()) {
                    List<LogisticsInfoBean> datas = JSON.parseArray(jsonRoot.optString("data"),
                            LogisticsInfoBean.class);
                    getView().showDatas(datas);
                }
            }

            @Override
            public void onError(String errorCode, String msg) {

                if (!isDestory()) {
                    ToastWithIconUtil.error(msg);
                }
            }

        });
    }

}
