/*
 * Drives the wholesale apply list screen by requesting pages of apply records from the server,
 * cancelling a single apply, and submitting payment for an unpaid apply, then handing each result
 * to a WholesaleListView. Paging state lives in pageIndex: refreshData resets it by asking for
 * page 1, and loadMore moves one page past it. It is written only after a page arrives, so a
 * failed load-more leaves it unchanged. Every callback checks isDestory() before touching the
 * view, and a cancel or an id-22 payment ends with refreshData so the list reloads from page 1.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleList;

import android.support.v4.app.Fragment;

import cn.lanvoza.zhongjunmall.bean.WXPayBean;
import cn.lanvoza.zhongjunmall.bean.WXhuifuBean;
import cn.lanvoza.zhongjunmall.bean.YimadaiResultBean;
import cn.lanvoza.zhongjunmall.bean.response.WholesaleListBean;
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

public class WholesaleListPresenter extends BasePresenter<WholesaleListView> {
    /**
     * Last page shown successfully; it starts at 1 and is set only in the success path of
     * getDatas.
     */
    private int pageIndex = 1;


    public void refreshData() {
        getDatas(1);
    }

    public void loadMore() {
        // Example: with pages 1 and 2 shown, pageIndex is 2 and this asks for page 3; if that
        // request fails, pageIndex stays 2, so the next call asks for page 3 again.
        getDatas(pageIndex + 1);
    }

    public void getDatas(final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", page + "");
        map.put("pageSize", "10");

        // The third constructor flag is true only for page 1.
        HttpUtil.post("https://api.mall.example/mall-api/wholesale/wholesaleAppplyShow", map, new HttpCallBack(getView().getBaseActivity(), true, page == 1) {
            @Override
            public void onSucceed(JSONObject result, String msg) {
                if (isDestory()) {
                    return;
                }
                if (result.optString("memberVos") != null) {
                    // optInt yields 0 when pageTotal is absent, so page 1 then counts as the last
                    // page.
                    int pageTotal = result.optInt("pageTotal");
                    List<WholesaleListBean> list = JSON.parseArray(result.optString("memberVos"), WholesaleListBean.class);
                    // noMoreData example: page 2 with pageTotal 2 gives 2 >= 2, which is true;
                    // page 1 of 3 gives false.
                    getView().showDatas(1 == page, page >= pageTotal, list);
                    pageIndex = page;
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                if (isDestory()) {
                    return;
                }
                // Tells the view whether the refresh or the load-more failed, so it can stop the
                // matching indicator.
                getView().loadError(1 == page);
                ToastWithIconUtil.error(msg);
            }

            @Override
            public Fragment getFragment() {
                return getView() != null ? getView().getBaseFragment() : null;
            }
        });
    }

    /*取消申请*/
    public void cancelOneList(String applyId) {
        Map<String, String> map = new HashMap<>();
        map.put("applyId", applyId);

        HttpUtil.post("https://api.mall.example/mall-api/whole/cancelWholeApplyOrder", map, new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(JSONObject result, String msg) {
                if (!isDestory()) {
                    refreshData();
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                if (isDestory()) {
                    return;
                }
                ToastWithIconUtil.error(msg);
            }

            @Override
            public Fragment getFragment() {
                return getView() != null ? getView().getBaseFragment() : null;
            }
        });

    }

    /**
     * paymentId must not be null, because a switch on a null String throws NullPointerException;
     * only id 22 sends payPwd.
     */
    public void toPay(String applyId, String paymentId, String payPwd) {
        Map<String, String> map = new HashMap<>();

        map.put("applyId", applyId);
        map.put("paymentId", paymentId);

        switch (paymentId) {
            case "22":
                map.put("payPwd", payPwd);
                break;
        }

        HttpUtil.post("https://api.mall.example/mall-api/whole/unpaidApply", map, new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(JSONObject result, String msg) {
                switch (paymentId) {
                    case "22":
                        // Runs before the isDestory check, so for id 22 user info is requested
                        // even after the view is gone.
                        UserInfoManager.requestUserInfo();
                        break;
                }

                if (isDestory()) {
                    return;
                }

                // "24" and unknown payment ids need no further handling
                switch (paymentId) {
                    case "22":
                        refreshData();
                        break;
                    // Ids 35 and 26/28/29 pass a raw string from resultPay or resultHtml; ids 34,
                    // 25 and 36 first parse resultPay as JSON into a bean.
                    case "35":
                        String resultPay = result.optString("resultPay");
                        getView().huifuAliPaySuccess(paymentId, resultPay);
                        break;
                    case "34":
                        WXhuifuBean wxhuifuBean = JSON.parseObject(result.optString("resultPay"), WXhuifuBean.class);
                        getView().huifuWXPaySuccess(wxhuifuBean);
                        break;
                    case "26":
                    case "28":
                    case "29":
                        String resultHtml = result.optString("resultHtml");
                        getView().getShandePaySuccess(paymentId, resultHtml);
                        break;

                    case "25":
                        WXPayBean wxPayBean = JSON.parseObject(result.optString("resultPay"), WXPayBean.class);
                        getView().getWXParamsSuccess(wxPayBean);

                        break;

                    case "36":
                        YimadaiResultBean yimadaiResultBean = JSON.parseObject(result.optString("resultPay"), YimadaiResultBean.class);
                        getView().yimadaiPaySuccess(yimadaiResultBean);
                        break;
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                if (isDestory()) {
                    return;
                }
                ToastWithIconUtil.error(msg);
            }

            @Override
            public Fragment getFragment() {
                return getView().getBaseFragment();
            }
        });
    }

}
