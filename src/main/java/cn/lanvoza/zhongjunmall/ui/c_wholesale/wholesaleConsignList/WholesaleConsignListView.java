/*
 * Callbacks the consignment-list presenter uses to deliver a page of rows or report a failed load.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleConsignList;

import cn.lanvoza.zhongjunmall.bean.response.WholesaleListBean;

import com.telmevan.develop.base.BaseView;

import java.util.List;

public interface WholesaleConsignListView extends BaseView {
    /**
     * isClear is true for page 1, so the list is replaced instead of extended.
     */
    void showDatas(boolean isClear, boolean noMoreData, List<WholesaleListBean> list);

    void loadError(boolean isClear);
}
