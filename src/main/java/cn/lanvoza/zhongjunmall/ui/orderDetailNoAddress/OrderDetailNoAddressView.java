package cn.lanvoza.zhongjunmall.ui.orderDetailNoAddress;

import cn.lanvoza.zhongjunmall.bean.WXPayBean;
import cn.lanvoza.zhongjunmall.bean.WXhuifuBean;
import cn.lanvoza.zhongjunmall.bean.YimadaiResultBean;
import cn.lanvoza.zhongjunmall.bean.response.OrderDetailBean;

import com.telmevan.develop.base.BaseView;

/**
 * Callbacks through which the presenter delivers order details and payment results.
 */
public interface OrderDetailNoAddressView extends BaseView {
    void showDatas(OrderDetailBean bean);

    void operateSuccess();

    void getWXParamsSuccess(WXPayBean wxPayBean);

    /**
     * tag is the payment id that produced data.
     */
    void getShandePaySuccess(String tag, String data);

    void huifuWXPaySuccess(WXhuifuBean xhuifuBean);

    /**
     * tag is the payment id, always "35" from the presenter.
     */
    void huifuAliPaySuccess(String tag, String data);

    void yimadaiPaySuccess(YimadaiResultBean resultBean);
}
