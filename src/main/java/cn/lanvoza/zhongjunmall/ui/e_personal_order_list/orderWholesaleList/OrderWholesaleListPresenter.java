/*
 * Loads wholesale record pages ten at a time and feeds them to OrderWholesaleListView. refreshData
 * requests page 1 and loadMore requests the page after pageIndex. The page total in the response
 * decides whether more pages remain.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal_order_list.orderWholesaleList;

import cn.lanvoza.zhongjunmall.bean.response.OrderWholesaleListBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OrderWholesaleListPresenter extends BasePresenter<OrderWholesaleListView> {
    /**
     * The last page that loaded successfully; it moves only on success, so a failed load-more asks
     * for the same page number the next time.
     */
    private int pageIndex = 1;

    public void refreshData(){
        getDatas(1);
    }

    public void loadMore(){
        getDatas(pageIndex+1);
    }

    public void getDatas(final int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "10");

        getView().showLoading();
        HttpUtil.post("https://api.mall.example/mall-api/whole/wholelRecord", params,
                new HttpCallBack(getView().getBaseActivity(), true, pageNo == 1) {
                    @Override
                    public void onSucceed(JSONObject data, String msg) {
                        // View calls are skipped once isDestory reports true, since the response
                        // can arrive after the screen is gone.
                        if(!isDestory()){
                            getView().hideLoading();
                            //分页相关
                            int total = data.optInt("pageTotal");
                            List<OrderWholesaleListBean> list = JSON.parseArray(data.optString("resultArry"), OrderWholesaleListBean.class);
                            // Example: with pageTotal 3, a request for page 3 reports the last
                            // page; if pageTotal is absent, optInt gives 0, so any page counts as
                            // last.
                            getView().showDatas(1 == pageNo, pageNo >= total, list);
                            pageIndex = pageNo;
                        }
                    }
                    @Override
                    public void onError(String errCode, String msg) {
                        if(!isDestory()){
                            getView().hideLoading();
                            getView().loadError(1 == pageNo);
                            ToastWithIconUtil.error(msg);
                        }
                    }
                });
    }
}
