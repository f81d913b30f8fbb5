/*
 * Callbacks that WholesaleListPresenter uses to deliver list pages, load failures and
 * per-payment-id results to the screen.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleList;

import cn.lanvoza.zhongjunmall.bean.WXPayBean;
import cn.lanvoza.zhongjunmall.bean.WXhuifuBean;
import cn.lanvoza.zhongjunmall.bean.YimadaiResultBean;
import cn.lanvoza.zhongjunmall.bean.response.WholesaleListBean;

import com.telmevan.develop.base.BaseView;

import java.util.List;

public interface WholesaleListView extends BaseView {

    /**
     * isRefresh is true for page 1, so the list is replaced rather than appended to; noMoreData is
     * true once the page reaches pageTotal.
     */
    void showDatas(boolean isRefresh, boolean noMoreData, List<WholesaleListBean> beanList);

    void loadError(boolean isRefresh);

    //获取微信支付参数
    void getWXParamsSuccess(WXPayBean wxPayBean);

    //获取支付链接成功
    void getShandePaySuccess(String payWay, String resultHtml);

    //获取微信支付参数
    void huifuWXPaySuccess(WXhuifuBean wxPayBean);

    //获取支付链接
    void huifuAliPaySuccess(String payWay, String h5Url);

    //获取银码支付
    void yimadaiPaySuccess(YimadaiResultBean yimadaiResultBean);

}
