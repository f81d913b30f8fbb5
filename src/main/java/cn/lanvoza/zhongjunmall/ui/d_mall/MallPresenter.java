/*
 * Loads the mall home data with one POST and passes the result to the MallView. Success goes to
 * showDatas; an error goes to loadError along with an error toast of the server message. Both
 * callbacks are dropped once isDestory reports true.
 */
package cn.lanvoza.zhongjunmall.ui.d_mall;

import android.support.v4.app.Fragment;

import cn.lanvoza.zhongjunmall.bean.response.MallBannerBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBackBean;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

public class MallPresenter extends BasePresenter<MallView> {
    public void getDatas() {
        // getView() is dereferenced here before the request starts, so getDatas needs an attached
        // view. The request has no parameters, and the true and false flags are passed to
        // HttpCallBackBean as they stand.
        HttpUtil.post("https://api.shop.example/shop-api/goods/showShopHome", null, new HttpCallBackBean<MallBannerBean>(this.getView().getBaseActivity(), true, false) {
            @Override
            public void onSucceed(MallBannerBean mallBannerBean) {
                if (!MallPresenter.this.isDestory()) {
                    MallPresenter.this.getView().showDatas(mallBannerBean);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (!MallPresenter.this.isDestory()) {
                    MallPresenter.this.getView().loadError();
                    ToastWithIconUtil.error(msg);
                }
            }

            @Override
            public Fragment getFragment() {
                // Returns the view's fragment, or null once no view is attached.
                return MallPresenter.this.getView() != null ? MallPresenter.this.getView().getBaseFragment() : null;
            }
        });
    }
}
