/*
 * Fetches the list of message types for the personal message screen and passes it to its view, or
 * signals failure.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pMessage;

import cn.lanvoza.zhongjunmall.bean.response.MessageTypeBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.List;

import org.json.JSONObject;

public class PersMessageTypePresenter extends BasePresenter<PersMessageTypeView> {
    public void getDatas() {
        HttpCallBack httpCallBack = new HttpCallBack(getView().getBaseActivity(), true) {//请求成功
            @Override
            public void onSucceed(JSONObject object, String message) {
                if (!isDestory()) {
                    // The msgArray field is read as a string and parsed by fastjson into a list of
                    // MessageTypeBean.
                    List<MessageTypeBean> list = JSON.parseArray(object.optString("msgArray"), MessageTypeBean.class);
                    getView().showDatas(list);
                }
            }

            //请求错误
            @Override
            public void onError(String code, String msg) {
                // On failure the view is told through loadError first, then the server's message
                // is shown as a toast; both are skipped once the view is destroyed.
                if (!isDestory()) {
                    getView().loadError();

                    ToastWithIconUtil.error(msg);
                }
            }
        };

        //请求消息
        HttpUtil.post("https://api.mall.example/shop-api/account/mallmsglist", httpCallBack);
    }
}
