/*
 * Fetches withdrawal records ten per page and revokes a withdrawal, reporting results to a
 * CommissionRecordView. pageIndex holds the last page that loaded; refreshData asks for page 1 and
 * loadMore for pageIndex + 1. A failed load leaves pageIndex unchanged, so the next load-more asks
 * for the same page again. Callbacks check isDestory before touching the view.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pCommission.record;

import cn.lanvoza.zhongjunmall.bean.CommissionRecordBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CommissionRecordPresenter extends BasePresenter<CommissionRecordView> {

    /**
     * Starts at 1 and changes only after a page loads.
     */
    private int pageIndex = 1;


    public void refreshData(String applyType) {
        getDatas(1,applyType);
    }


    public void loadMore(String applyType) {
        getDatas(pageIndex + 1,applyType);
    }

    /**
     * @param page    请求第几面数据
     * @param applyType 提现类型
     */
    public void getDatas(final int page,String applyType) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", page + "");
        map.put("pageSize", "10");
        map.put("applyType",applyType);
        getView().showLoading();
        HttpUtil.post("https://api.mall.example/mall-api/withdrawList", map, new HttpCallBack(getView().getBaseActivity(),true, page == 1) {

            @Override
            public void onSucceed(JSONObject obj, String msg) {
                if (!CommissionRecordPresenter.this.isDestory()) {
                    getView().hideLoading();
                    int pageTotal = obj.optInt("pageTotal");
                    String datas = obj.optString("resultTaxs");
                    List<CommissionRecordBean> records = JSON.parseArray(datas, CommissionRecordBean.class);
                    // isLast is page >= pageTotal: for example pageTotal 3 and page 3 means no
                    // more data. A missing pageTotal reads as 0 through optInt, which makes page 1
                    // the last.
                    getView().showDatas(1 == page, page >= pageTotal, records);
                    // Set after the rows are shown, so a refresh resets it to 1 and each load-more
                    // moves it on by one.
                    pageIndex = page;
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (!CommissionRecordPresenter.this.isDestory()) {
                    getView().hideLoading();
                    getView().loadError(1 == page);
                    ToastWithIconUtil.error(msg);
                }
            }
        });
    }

    public void cancelApplay(String taxId,String applyType){
        Map<String, String> map = new HashMap<>();
        map.put("taxId", taxId);
        map.put("applyType",applyType);
        HttpUtil.post("https://api.mall.example/mall-api/withdrawRevoke",map,new HttpCallBack(getView().getBaseActivity(),true,true) {
            @Override
            public void onSucceed(JSONObject obj, String msg) {
                // The user info reload sits outside the isDestory check, so cached balances are
                // reloaded even if the screen has closed.
                UserInfoManager.requestUserInfo();
                if (!CommissionRecordPresenter.this.isDestory()) {
                    getView().cancelSuccess();
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (!CommissionRecordPresenter.this.isDestory()) {
                    ToastWithIconUtil.error(msg);
                }
            }
        });
    }
}
