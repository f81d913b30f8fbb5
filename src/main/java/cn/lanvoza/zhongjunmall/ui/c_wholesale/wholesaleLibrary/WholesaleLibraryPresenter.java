/*
 * Loads the member's wholesale stock one page of 10 at a time over a POST and hands rows and fee
 * strings to the view. pageIndex keeps the last page that loaded successfully, so loadMore asks
 * for the next page; a failed request leaves it unchanged and a retry asks for the same page
 * again. refreshData always starts over at page 1.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleLibrary;

import android.support.v4.app.Fragment;

import cn.lanvoza.zhongjunmall.bean.response.WholesaleLibraryBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WholesaleLibraryPresenter extends BasePresenter<WholesaleLibraryView> {

    /**
     * Updated only after a successful response.
     */
    private int pageIndex = 1;//第几页

    public void refreshData() {
        getDatas(1);
    }

    public void loadMore() {
        getDatas(pageIndex + 1);
    }

    public void getDatas(final int pageNum) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", pageNum + "");//页码
        map.put("pageSize", 10 + "");//每页数据量
        // Reads the activity from the view, so the view must be attached when a request starts.
        HttpUtil.post("https://api.mall.example/api/wholesale/memberStockGoodsList", map, new HttpCallBack(getView().getBaseActivity(), true, pageNum == 1) {
            @Override
            public void onSucceed(JSONObject data, String msg) {
                if (!isDestory()) {
                    if (data.optString("goodsVos") == null) return;//无数据

                    // optInt gives 0 when pageTotal is absent, so any page then counts as last;
                    // with pageTotal 3, page 3 is last.
                    int pageTotal = data.optInt("pageTotal");//总页数
                    List<WholesaleLibraryBean> datas = JSON.parseArray(data.optString("goodsVos"), WholesaleLibraryBean.class);
                    String profitFee = data.optString("profitfee");
                    String saleFee = data.optString("salefee");
                    String ylFee = data.optString("ylFee");

                    getView().showDatas(1 == pageNum, pageNum >= pageTotal, datas, profitFee, saleFee, ylFee);
                    // Set after the view has shown the rows, so the next loadMore asks for pageNum
                    // + 1.
                    pageIndex = pageNum;
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Skips the view callbacks once the presenter is destroyed.
                if (!isDestory()) {
                    getView().loadError(1 == pageNum);
                    ToastWithIconUtil.error(msg);
                }
            }

            @Override
            public Fragment getFragment() {
                // Returns null when no view is attached.
                return getView() == null ? null : getView().getBaseFragment();
            }
        });
    }
}
