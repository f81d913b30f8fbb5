/*
 * Callbacks HomePresenter uses to deliver home content or report a failed load.
 */
package cn.lanvoza.zhongjunmall.ui.a_home;

import cn.lanvoza.zhongjunmall.bean.response.HomeBean;

import com.telmevan.develop.base.BaseView;

public interface HomeView extends BaseView{

    void loadError();

    void showDatas(HomeBean bean);

}
