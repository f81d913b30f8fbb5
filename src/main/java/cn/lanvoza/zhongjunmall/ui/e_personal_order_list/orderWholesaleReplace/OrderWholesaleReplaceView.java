/*
 * Callbacks the presenter uses to push a fetched page, or a failed load, into the list screen.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal_order_list.orderWholesaleReplace;

import cn.lanvoza.zhongjunmall.bean.OrderShowBean;

import com.telmevan.develop.base.BaseView;

import java.util.List;

public interface OrderWholesaleReplaceView extends BaseView {

    void showData(boolean canRefresh,boolean canLoadMore,List<OrderShowBean> datas);

    void loadError(boolean canRefresh);
}
