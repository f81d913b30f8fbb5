/*
 * Loads the consignment order list page by page over HTTP and hands each result to the view.
 * pageIndex holds the last page that loaded successfully, so loadMore always asks for the page
 * after it, and a failed request leaves that position unchanged.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal_order_list.orderWholesaleConsign;

import cn.lanvoza.zhongjunmall.bean.response.OrderWholesaleConsignBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OrderWholesaleConsignPresenter extends BasePresenter<OrderWholesaleConsignView> {

    private int pageIndex = 1;


    /**
     * 刷新最新数据
     */
    public void refreshData() {
        getDatas(1);
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        getDatas(pageIndex + 1);
    }

    public void getDatas(final int page) {
        Map params = new HashMap();
        params.put("pageNo", page + "");
        params.put("pageSize", "10");

        getView().showLoading();
        HttpUtil.post("https://api.shop.example/mall-api/sale/saleOrderList", params, new HttpCallBack(getView().getBaseActivity(), true, page == 1) {
            @Override
            public void onSucceed(JSONObject response, String success_msg) {
                // Drops the response if the view has been destroyed, so no callback reaches a
                // finished activity.
                if (isDestory())
                    return;
                getView().hideLoading();
                int pageNum = response.optInt("pageTotal");
                List<OrderWholesaleConsignBean> datas = JSON.parseArray(response.optString("orderVo"), OrderWholesaleConsignBean.class);
                // noMore is page >= pageTotal: page 3 of 3 ends paging and page 2 of 3 does not. A
                // missing pageTotal reads as 0 and also ends paging.
                getView().showDatas(1 == page, page < pageNum ? false : true, datas);
                pageIndex = page;

            }

            @Override
            public void onError(String error_code, String error_msg) {
                if (isDestory())
                    return;
                getView().hideLoading();
                // Only tells the view which animation to close; pageIndex is not advanced, so the
                // next loadMore retries the same page.
                getView().loadError(1 == page);
                ToastWithIconUtil.error(error_msg);
            }
        });
    }


}
