/*
 * Loads one page of records at a time for PersRecordView and remembers the last page that loaded,
 * so refresh asks for page 1 and load-more asks for the page after that one. Each request writes
 * pageNo and a pageSize of 10 into the caller's params map before posting it. The reply goes to
 * showDatas or loadError, and neither is called once the presenter is destroyed.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pRecord;

import cn.lanvoza.zhongjunmall.bean.RecordBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PersRecordPresenter extends BasePresenter<PersRecordView> {
    /**
     * Last page number confirmed by a successful reply; a failed request leaves it unchanged, so
     * the next load-more retries the same page.
     */
    private int pageIndex = 1;

    public void refreshData(String requestUrl, Map<String, String> params) {
        getDatas(1, requestUrl, params);
    }

    public void loadMore(String requestUrl, Map<String, String> params) {
        getDatas(pageIndex + 1, requestUrl, params);
    }

    /**
     * pageNo == 1 is what marks a request as a refresh, both for the HttpCallBack flag and for the
     * showDatas and loadError calls.
     */
    public void getDatas(final int pageNo, String requestUrl, Map<String, String> params) {
        params.put("pageNo", pageNo + "");
        params.put("pageSize", "10");
        getView().showLoading();
        HttpUtil.post(requestUrl, params, new HttpCallBack(getView().getBaseActivity(), true, pageNo == 1) {
            @Override
            public void onSucceed(JSONObject jsonObject, String msg) {
                if (!isDestory()) {
                    getView().hideLoading();
                    int pageCount = jsonObject.optInt("pageTotal");
                    List<RecordBean> datas = JSON.parseArray(jsonObject.optString("resultArry"), RecordBean.class);
                    // Reaching pageTotal ends paging: with pageTotal 3, page 3 reports no more
                    // data. A reply without pageTotal reads as 0, so even page 1 counts as the
                    // last.
                    getView().showDatas(pageNo == 1, pageNo >= pageCount, datas);
                    pageIndex = pageNo;
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                if (!isDestory()) {
                    getView().hideLoading();
                    getView().loadError(pageNo == 1);
                    ToastWithIconUtil.error(msg);
                }
            }
        });
    }

}
