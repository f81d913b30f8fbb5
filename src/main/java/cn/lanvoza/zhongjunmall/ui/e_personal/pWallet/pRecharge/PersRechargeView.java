/*
 * Callbacks the recharge presenter drives: one delivers the list of payment methods, and the rest
 * deliver a payment channel's request result, either as a parsed bean or as a raw string paired
 * with the payment id.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pRecharge;

import cn.lanvoza.zhongjunmall.bean.WXPayBean;
import cn.lanvoza.zhongjunmall.bean.WXhuifuBean;
import cn.lanvoza.zhongjunmall.bean.YimadaiResultBean;
import cn.lanvoza.zhongjunmall.bean.response.PersRechargeBean;

import com.telmevan.develop.base.BaseView;

import java.util.List;

public interface PersRechargeView extends BaseView {
    void showDatas(List <PersRechargeBean> list);

    void getWXParamsSuccess(WXPayBean wxPayBean);

    void getShandePaySuccess(String payId, String result);

    void yimadaiPaySuccess(YimadaiResultBean result);

    void huifuAliPaySuccess(String payId,String result);

    void huifuWXPaySuccess(WXhuifuBean result);
}
