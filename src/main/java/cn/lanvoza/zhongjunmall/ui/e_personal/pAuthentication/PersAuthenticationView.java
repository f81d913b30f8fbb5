/*
 * Callbacks through which the authentication presenter delivers the bound card, a looked-up bank
 * name and bind success to the screen.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pAuthentication;

import cn.lanvoza.zhongjunmall.bean.response.BankInfoBean;
import cn.lanvoza.zhongjunmall.bean.response.BankNameBean;

import com.telmevan.develop.base.BaseView;

public interface PersAuthenticationView extends BaseView {
    void showDatas(BankInfoBean bean);

    void onBankNameSuccess(BankNameBean bean);

    void onConfirmBindSuccess();
}
