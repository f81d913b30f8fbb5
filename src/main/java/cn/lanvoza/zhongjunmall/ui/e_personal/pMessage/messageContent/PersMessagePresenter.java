/*
 * Fetches message pages of one category from the server and hands them to PersMessageView.
 * refreshData and loadMore both go through getDatas, differing only in the page they ask for, and
 * pageIndex records the last page that loaded successfully.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pMessage.messageContent;

import cn.lanvoza.zhongjunmall.bean.MessageBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PersMessagePresenter extends BasePresenter<PersMessageView> {

    /**
     * Updated only on success, so a failed load-more leaves it unchanged and the next loadMore
     * asks for the same page again: with pageIndex 2, loadMore requests page 3; if that fails, it
     * requests 3 once more.
     */
    private int pageIndex = 1;

    public void refreshData(String type) {
        getDatas(1, type);
    }

    public void loadMore(String type) {
        getDatas(pageIndex + 1, type);
    }

    public void getDatas(final int pageNo, String type) {
        String url = "https://api.mall.example/mall-api/account/msgshow";
        Map<String, String> param = new HashMap<>();
        param.put("pageNo", (pageNo + ""));
        param.put("pageSize", 10 + "");
        param.put("parentType", type);
        param.put("type", "");
        HttpUtil.post(url, param, new HttpCallBack(getView().getBaseActivity(), true, pageNo == 1) {
            @Override
            public void onSucceed(JSONObject jb, String returnMsg) {
                // The callback may arrive after the screen is gone, so the view is touched only
                // while the presenter is not destroyed.
                if (!isDestory()) {
                    int pageTotal = jb.optInt("pageTotal");
                    List<MessageBean> messageBeans = JSON.parseArray(jb.optString("resultArray"), MessageBean.class);
                    // With pageTotal 3, pages 1 and 2 allow more loading and page 3 reports no
                    // more data; a missing pageTotal makes optInt return 0, so any page counts as
                    // the last.
                    getView().showDatas(1 == pageNo, pageNo >= pageTotal, messageBeans);
                    pageIndex = pageNo;
                }
            }

            @Override
            public void onError(String err, String errCode) {
                if (!isDestory()) {
                    // Page one failing ends the refresh, and any later page failing ends the
                    // load-more.
                    getView().loadError(1 == pageNo ? true : false);
                    ToastWithIconUtil.error(errCode);
                }
            }
        });
    }
}
