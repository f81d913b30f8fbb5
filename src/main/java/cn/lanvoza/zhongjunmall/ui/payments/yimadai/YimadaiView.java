/*
 * Callbacks through which YimadaiPresenter returns bank lists, SMS-code request state, bank-name
 * lookups and the payment outcome to the screen.
 */
package cn.lanvoza.zhongjunmall.ui.payments.yimadai;

import cn.lanvoza.zhongjunmall.bean.YimadaiBankBean;
import cn.lanvoza.zhongjunmall.bean.response.BankNameBean;

import com.telmevan.develop.base.BaseView;

import java.util.List;

public interface YimadaiView extends BaseView {
    void showDatas(List<YimadaiBankBean> bankBeans);

    void onGetMsgCodeBegin();

    void onGetMsgCodeError();

    void onBankNameSuccess(BankNameBean bankNameBean);

    void onBankNameFail();

    void yimadaiPayResult();
}
