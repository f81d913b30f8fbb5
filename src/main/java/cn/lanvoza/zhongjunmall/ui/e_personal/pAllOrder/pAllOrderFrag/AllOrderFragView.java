/*
 * Callbacks the order-list presenter uses to hand paged orders, operation results and per-provider
 * payment payloads to the screen that shows them.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pAllOrder.pAllOrderFrag;

import cn.lanvoza.zhongjunmall.bean.OrderShowBean;
import cn.lanvoza.zhongjunmall.bean.WXPayBean;
import cn.lanvoza.zhongjunmall.bean.WXhuifuBean;
import cn.lanvoza.zhongjunmall.bean.YimadaiResultBean;

import com.telmevan.develop.base.BaseView;

import java.util.List;

public interface AllOrderFragView extends BaseView{
    /**
     * isRefresh is true for page 1; isLastPage is true when the loaded page is at or past the
     * server's page total.
     */
    void showData( boolean isRefresh , boolean isLastPage , List<OrderShowBean> datas);
    void operateSuccess();
    void loadError(boolean isRefresh);

    void getWXParamsSuccess(WXPayBean wXPayBean);

    void yimadaiPaySuccess(YimadaiResultBean mYimadaiResultBean);

    void huifuWXPaySuccess(WXhuifuBean mWXhuifuBean);

    void huifuAliPaySuccess(String paymentId,String aliParamsStr);

    void getShandePaySuccess(String paymentId,String resultHtml);
}
