/*
 * Callbacks the bound-card presenter uses to deliver the card and confirm a deletion.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pBankInfo;

import cn.lanvoza.zhongjunmall.bean.response.BankInfoBean;

import com.telmevan.develop.base.BaseView;

public interface PersBankInfoView extends BaseView {
    void showDatas(BankInfoBean bean);

    void deleteBankBindSuccess();
}
