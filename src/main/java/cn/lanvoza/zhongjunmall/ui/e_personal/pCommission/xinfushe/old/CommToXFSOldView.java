/*
 * Callbacks the commission presenter uses to report results back to the screen; the tag given to
 * onTurnSuccess is the one passed to the transfer request.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pCommission.xinfushe.old;

import cn.lanvoza.zhongjunmall.bean.CommissionBean;

import com.telmevan.develop.base.BaseView;

public interface CommToXFSOldView extends BaseView {
    /**
     * 查询佣金成功
     */
    void showDatas(CommissionBean bean);

    /**
     * 查询佣金出错
     */
    void getDatasError();

    /**
     * 上传身份证成功
     */
    void uploadIdCardSuccess();

    /**
     * 转账成功
     */
    void onTurnSuccess(String tag);

    /**
     * 转账失败
     */
    void onTurnError();
}
