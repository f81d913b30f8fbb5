/*
 * Callbacks the presenter uses to deliver the product detail, report a failed detail load and
 * confirm a successful member-info check.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleMarket.wholesaleProDetail;

import cn.lanvoza.zhongjunmall.bean.response.WholesaleMarketDetailBean;

import com.telmevan.develop.base.BaseView;

public interface WholesaleMarketDetailView extends BaseView {
    void showProDetail(WholesaleMarketDetailBean bean);

    void loadError();

    void requestSuccess();
}
