/*
 * Fetches the object-order data with one POST and reports back to the view: showDatas on success,
 * and loadError plus an error toast on failure. Each callback checks isDestory first so nothing is
 * pushed to a view that has gone away.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pNewRetail.objectOrder;

import cn.lanvoza.zhongjunmall.callback.HttpCallBackBean;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

public class ObjectOrderPresenter extends BasePresenter<ObjectOrderView> {

    public void getDatas() {
        HttpUtil.post("https://api.mall.example/mall-api/ldworth/ldworthshow",
                new HttpCallBackBean<ObjectOrderBean>(getView().getBaseActivity(), true, true) {
                    @Override
                    public void onSucceed(ObjectOrderBean bean) {
                        if (!isDestory()) {
                            getView().showDatas(bean);
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        if (!isDestory()) {
                            getView().loadError();
                            // The toast shows the error message text after the refresh has been
                            // stopped.
                            ToastWithIconUtil.error(message);
                        }
                    }
                });
    }
}
