/*
 * Callbacks through which ResellPresenter delivers resell totals and reports a completed resell.
 */
package cn.lanvoza.zhongjunmall.ui.resell;

import com.telmevan.develop.base.BaseView;

public interface ResellView extends BaseView {
    void showDatas(ResellBean bean);

    void submitSuccess();
}
