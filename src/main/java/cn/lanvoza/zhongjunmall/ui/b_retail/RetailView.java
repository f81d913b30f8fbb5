/*
 * Callbacks RetailPresenter uses to deliver a product page or to report that a refresh or
 * load-more failed.
 */
package cn.lanvoza.zhongjunmall.ui.b_retail;

import cn.lanvoza.zhongjunmall.bean.CommProductBean;

import com.telmevan.develop.base.BaseView;

import java.util.List;

public interface RetailView extends BaseView {
    void showDatas( boolean isRefresh, List<CommProductBean> list, boolean isAllLoad );

    void loadError( boolean isRefresh );
}
