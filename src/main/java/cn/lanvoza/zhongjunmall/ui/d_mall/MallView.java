/*
 * Callbacks MallPresenter uses to deliver home data or report a failed load; MallFrag implements
 * them.
 */
package cn.lanvoza.zhongjunmall.ui.d_mall;

import cn.lanvoza.zhongjunmall.bean.response.MallBannerBean;

import com.telmevan.develop.base.BaseView;

public interface MallView extends BaseView {
    void showDatas(MallBannerBean mMallBannerBean);

    public void loadError();
}
