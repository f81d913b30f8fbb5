/*
 * Callbacks that CommissionRecordPresenter uses to hand the screen pages of records, load failures
 * and a successful revoke; b is true when the call concerned page 1.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pCommission.record;

import cn.lanvoza.zhongjunmall.bean.CommissionRecordBean;

import com.telmevan.develop.base.BaseView;

import java.util.List;

public interface CommissionRecordView extends BaseView{
    void showDatas(boolean b, boolean isLast, List<CommissionRecordBean> list);

    void loadError(boolean b);
    void cancelSuccess();
}
