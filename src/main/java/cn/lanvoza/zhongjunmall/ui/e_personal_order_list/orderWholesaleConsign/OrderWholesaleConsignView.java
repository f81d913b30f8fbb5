/*
 * Callbacks the presenter uses: showDatas delivers a page and loadError reports a failure;
 * isRefresh is true only when page 1 was requested.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal_order_list.orderWholesaleConsign;

import cn.lanvoza.zhongjunmall.bean.response.OrderWholesaleConsignBean;

import com.telmevan.develop.base.BaseView;

import java.util.List;

public interface OrderWholesaleConsignView extends BaseView {
    /**
     * 显示数据
     */
    void showDatas(boolean isRefresh, boolean noMore, List<OrderWholesaleConsignBean> newsList);


    void loadError(boolean isRefresh);
}
