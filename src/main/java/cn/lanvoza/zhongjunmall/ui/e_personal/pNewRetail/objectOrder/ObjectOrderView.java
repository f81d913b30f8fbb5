/*
 * Callbacks the presenter uses to deliver a loaded bean or report a failed load.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pNewRetail.objectOrder;

import com.telmevan.develop.base.BaseView;

public interface ObjectOrderView extends BaseView {
    void showDatas(ObjectOrderBean bean);

    void loadError();
}
