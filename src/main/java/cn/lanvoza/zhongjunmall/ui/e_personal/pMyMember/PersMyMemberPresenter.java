/*
 * Fetches pages of subordinate members from the server and hands each one to PersMyMemberView as a
 * single bean. refreshData and loadMore both call getDatas, and pageIndex records the last page
 * that loaded successfully.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pMyMember;

import cn.lanvoza.zhongjunmall.bean.MyMemberBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBackBean;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class PersMyMemberPresenter extends BasePresenter<PersMyMemberView> {

    /**
     * Set only after a page succeeds, so a failed load-more is retried with the same page number:
     * with pageIndex 1, loadMore asks for page 2 until one request for it succeeds.
     */
    private int pageIndex = 1;

    public void refreshData() {
        getDatas(1);
    }

    public void loadMore() {
        getDatas(pageIndex + 1);
    }

    public void getDatas(final int pageNo) {
        Map<String, String> param = new HashMap<>();
        param.put("pageNo", (pageNo + ""));
        param.put("pageSize", 10 + "");
        HttpUtil.post("https://api.mall.example/mall-api/account/subordinatemember", param, new HttpCallBackBean<MyMemberBean>(getView().getBaseActivity(), true, pageNo == 1) {
            @Override
            public void onSucceed(MyMemberBean bean) {
                // The response may arrive after the screen is gone, so the view is used only while
                // the presenter is not destroyed.
                if (!isDestory()) {
                    int pageTotal = bean.getPageTotal();
                    // Page 1 is treated as a refresh; with pageTotal 2, page 2 reports no more
                    // data.
                    getView().showDatas(1 == pageNo, pageNo >= pageTotal, bean);
                    pageIndex = pageNo;
                }
            }

            @Override
            public void onError(String err, String errCode) {
                if (!isDestory()) {
                    getView().loadError(1 == pageNo ? true : false);
                    ToastWithIconUtil.error(errCode);
                }
            }
        });
    }
}
