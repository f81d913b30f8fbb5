/*
 * Loads wholesale market goods page by page for a WholesaleMarketView, ten per request, parsing
 * the resaleGoodsList array into beans. refreshData asks for page 1 and loadMore for pageIndex +
 * 1. pageIndex moves only after a page arrives, so a failed load-more asks for the same page
 * again.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleMarket;

import android.support.v4.app.Fragment;

import cn.lanvoza.zhongjunmall.bean.response.WholesaleMarketBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WholesaleMarketPresenter extends BasePresenter<WholesaleMarketView> {
    private int pageIndex = 1;


    public void refreshData() {
        getDatas(1);
    }

    public void loadMore() {
        getDatas(pageIndex + 1);
    }

    public void getDatas(final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", page + "");
        map.put("pageSize", "10");

        HttpUtil.post("https://api.mall.example/mall-api/wholesale/wholesaleshow", map, new HttpCallBack(getView().getBaseActivity(), true, page == 1) {
            @Override
            public void onSucceed(JSONObject result, String msg) {
                if (isDestory()) {
                    return;
                }
                if (result.optString("resaleGoodsList") != null) {
                    // optInt returns 0 when pageTotal is missing, which makes page 1 the last
                    // page; for example, page 3 with pageTotal 3 ends paging.
                    int pageTotal = result.optInt("pageTotal");

                    List<WholesaleMarketBean> list = JSON.parseArray(result.optString("resaleGoodsList"), WholesaleMarketBean.class);
                    getView().showDatas(1 == page, list, page >= pageTotal);
                    pageIndex = page;
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                // Skips the view once it is destroyed; otherwise reports whether a refresh (page
                // 1) or a load-more failed, then shows the server message in a toast.
                if (isDestory()) {
                    return;
                }
                getView().loadError(1 == page);
                ToastWithIconUtil.error(msg);
            }

            @Override
            public Fragment getFragment() {
                return getView() != null ? getView().getBaseFragment() : null;
            }
        });
    }


}
