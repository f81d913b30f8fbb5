/*
 * Callbacks the presenter uses to hand a loaded page to the screen or to report that a refresh or
 * load-more failed.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal_order_list.orderWholesaleList;

import cn.lanvoza.zhongjunmall.bean.response.OrderWholesaleListBean;

import com.telmevan.develop.base.BaseView;

import java.util.List;

public interface OrderWholesaleListView extends BaseView {
    void loadError(boolean isRefresh);

    void showDatas(boolean isRefresh, boolean isLastPage, List<OrderWholesaleListBean> list);
}
