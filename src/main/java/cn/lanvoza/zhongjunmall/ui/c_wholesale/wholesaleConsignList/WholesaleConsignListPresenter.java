/*
 * Fetches the consignment list ten rows at a time and tracks the last page that loaded, so
 * load-more asks for the next one. A successful cancel of one application reloads page 1. Failures
 * close the view's loading indicator and show the server message.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleConsignList;

import android.support.v4.app.Fragment;

import cn.lanvoza.zhongjunmall.bean.response.WholesaleListBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WholesaleConsignListPresenter extends BasePresenter<WholesaleConsignListView> {

    /**
     * The last page that loaded successfully. It changes only on success, so a failed load-more is
     * retried with the same page number.
     */
    private int pageIndex = 1;

    public void refreshData() {
        getDatas(1);
    }

    public void loadMore() {
        getDatas(pageIndex + 1);
    }

    public void getDatas(final int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", pageNumber + "");
        map.put("pageSize", "10");
        // Requests pages of 10 rows. The third callback argument is true only for page 1.
        HttpUtil.post("https://api.mall.example/mall-api/wholesale/saleApplyShow", map, new HttpCallBack(getView().getBaseActivity(), true, pageNumber == 1) {
            @Override
            public void onSucceed(JSONObject object, String msg) {
                if (!isDestory()) {
                    if (object.optString("memberVos") != null) {
                        int pagetotal = object.optInt("pageTotal");
                        List<WholesaleListBean> listBeans = JSON.parseArray(object.optString("memberVos"), WholesaleListBean.class);
                        // noMoreData is true once pageNumber >= pageTotal. For example, with
                        // pageTotal 3, page 2 gives false and page 3 gives true. A pageTotal of 0
                        // gives true on page 1.
                        getView().showDatas(1 == pageNumber, pageNumber < pagetotal ? false : true, listBeans);
                        // Set after the view has been updated. A failed request never reaches this
                        // line.
                        pageIndex = pageNumber;
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (!isDestory()) {
                    getView().loadError(1 == pageNumber);
                    ToastWithIconUtil.error(msg);
                }
            }

            @Override
            public Fragment getFragment() {
                // Returns null instead of failing when the view is already detached.
                return getView() != null ? getView().getBaseFragment() : null;
            }
        });
    }

    public void cancelOneList(String saleId, String goodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("saleId", saleId);
        map.put("goodsId", goodsId);
        HttpUtil.post("https://api.mall.example/mall-api/sale/cancelSaleApply", map, new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(JSONObject object, String msg) {
                if (!isDestory()) {
                    // Reloads from page 1, so the cancelled row's new state is shown and the page
                    // count is reset.
                    refreshData();
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (!isDestory()) {
                    ToastWithIconUtil.error(msg);
                }
            }

            @Override
            public Fragment getFragment() {
                return getView().getBaseFragment();
            }
        });
    }

}
