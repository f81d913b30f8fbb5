/*
 * Builds the paged order-list request for this list and reports each result to the view. pageIndex
 * remembers the last page that loaded successfully; refreshData requests page 1 and loadMore
 * requests the page after it.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal_order_list.orderWholesaleReplace;

import android.util.ArrayMap;

import cn.lanvoza.zhongjunmall.bean.response.OrderListShowBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBackBean;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.Map;

public class OrderWholesaleReplacePresenter extends BasePresenter<OrderWholesaleReplaceView> {
    /**
     * Updated only in onSucceed, so a failed load-more leaves it unchanged and the next attempt
     * asks for the same page again. For example, after pages 1 and 2 it is 2, and a failing
     * request for page 3 keeps it at 2.
     */
    private int pageIndex = 1;

    /**
     * 刷新列表
     *
     */
    public void refreshData() {
        getDatas(1);
    }

    /**
     * 加载更多
     *
     */
    public void loadMore() {
        getDatas(pageIndex + 1);
    }

    /**
     * 获取列表数据请求
     *
     * @param pageNo 页码
     */
    public void getDatas(int pageNo) {
        Map<String, String> params = new ArrayMap<>();
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "" + 10);
        params.put("orderType", "605");
        params.put("orderState", "");

        HttpUtil.post("https://api.mall.example/mall-api/order/orderlistshow", params, new HttpCallBackBean<OrderListShowBean>(getView().getBaseActivity(), true, pageNo == 1) {

            @Override
            public void onSucceed(OrderListShowBean orderListShowBean) {
                if (!isDestory()) {
                    int pageTotal = orderListShowBean.getPageTotal();
                    // Page 1 is reported as a refresh; reaching or passing pageTotal (for example
                    // page 4 of 4) sets the second flag.
                    getView().showData(1 == pageNo, pageNo >= pageTotal, orderListShowBean.getOrderArray());
                    pageIndex = pageNo;
                }
            }

            @Override
            public void onError(String code, String message) {
                if (!isDestory()) {
                    ToastWithIconUtil.error(message);
                    getView().loadError(1 == pageNo ? true : false);
                }
            }
        });
    }

}
