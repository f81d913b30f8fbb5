/*
 * Contract the withdrawal result presenter uses to deliver the parsed timeline entries to its
 * screen.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pWithdrawResult;

import cn.lanvoza.zhongjunmall.bean.response.WithdrawResultBean;

import com.telmevan.develop.base.BaseView;

import java.util.List;

public interface WithdrawResultView extends BaseView {

    void showDatas(List<WithdrawResultBean> list);
}
