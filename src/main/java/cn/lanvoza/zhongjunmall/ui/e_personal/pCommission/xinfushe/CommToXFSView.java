/*
 * Callbacks the presenter uses to return results to the commission-transfer screen; applyType
 * echoes the destination given to the withdraw call.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pCommission.xinfushe;

import cn.lanvoza.zhongjunmall.bean.CommissionBean;

import com.telmevan.develop.base.BaseView;

public interface CommToXFSView extends BaseView {

    void showDatas(CommissionBean data);

    void getDatasError();

    void uploadIdCardSuccess();

    void applySuccess();

    void onTurnSuccess(String applyType);

    void onTurnError();
}
