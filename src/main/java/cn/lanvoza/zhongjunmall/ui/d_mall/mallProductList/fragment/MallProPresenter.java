/*
 * Fetches one type's goods a page at a time, 10 per page, for MallProFragment. refreshData asks
 * for page 1 and loadMore asks for pageIndex + 1. pageIndex changes only after a successful
 * response, so a failed load-more asks for the same page again next time.
 */
package cn.lanvoza.zhongjunmall.ui.d_mall.mallProductList.fragment;

import cn.lanvoza.zhongjunmall.bean.MallProListBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MallProPresenter extends BasePresenter<MallProView> {

    /**
     * Last page loaded successfully. It starts at 1, so a loadMore before any refresh requests
     * page 2.
     */
    private int pageIndex = 1;

    public void refreshData(int typeId,String showType){
        getDatas(1,typeId,showType);
    }

    public void loadMore(int typeId,String showType){
        getDatas(pageIndex + 1,typeId,showType);
    }

    public void getDatas(final int pNo,int typeId,String showType){
        // The section string "1" is sent as "501" and "2" as "502"; any other value, including
        // null, is sent unchanged.
        if (showType != null) {
            switch (showType){
                case "1":
                    showType = "501";
                    break;
                case "2":
                    showType = "502";
                    break;
                default:
                    break;
            }
        }

        Map<String,String> params = new HashMap<>();
        params.put("pageNo",pNo+"");
        params.put("pageSize",10+"");
        params.put("typeID",typeId+"");
        params.put("showType",showType);
        // The last constructor flag is true only for the first page.
        HttpUtil.post("https://api.store.example/store-api/goods/showTypeGoods",params, new HttpCallBack(getView().getBaseActivity(),true,pNo==1) {
            @Override
            public void onSucceed(JSONObject jsonObject, String msg) {
                if (isDestory()) {
                    return;
                }
                // Example: with pageTotal 4, page 4 reports isOver. A missing pageTotal gives 0
                // through optInt, so every page counts as the last.
                int pageTotal = jsonObject.optInt("pageTotal");
                List<MallProListBean> list = JSON.parseArray(jsonObject.optString("goodsList"), MallProListBean.class);
                getView().showDatas(1 == pNo, pNo >= pageTotal, list);
                pageIndex = pNo;
            }

            @Override
            public void onError(String netErr, String msg) {
                if (isDestory()) {
                    return;
                }
                getView().loadError(1 == pNo);
                ToastWithIconUtil.error(msg);
            }
        });
    }
}
