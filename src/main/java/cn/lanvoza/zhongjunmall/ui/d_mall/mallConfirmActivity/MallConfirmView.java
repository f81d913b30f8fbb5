/*
 * Callbacks the confirmation screen implements. The presenter shown calls showDatas,
 * showWalletDatas and submitOrderSuccess, which receives an array of order number, pay name and
 * pay value, in that order.
 */
package cn.lanvoza.zhongjunmall.ui.d_mall.mallConfirmActivity;

import cn.lanvoza.zhongjunmall.bean.AddressBean;
import cn.lanvoza.zhongjunmall.bean.WXPayBean;
import cn.lanvoza.zhongjunmall.bean.response.PersWalletBean;

import com.telmevan.develop.base.BaseView;

import java.util.List;

public interface MallConfirmView extends BaseView {

    void showDatas(List<AddressBean> datas);

    void submitOrderSuccess(String[] payParam);

    void getShandePaySuccess(String paymentId, String resultHtml);

    void getWXParamsSuccess(WXPayBean wxParams, String[] result);

    void showWalletDatas(PersWalletBean walletBean);
}
