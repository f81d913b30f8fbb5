/*
 * Callback through which the presenter hands the submitted mode and result strings back to the
 * screen.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleLibrary.wholesaleConsign;

import com.telmevan.develop.base.BaseView;

public interface WholesaleConsignView extends BaseView {
    void submitDatasSuccess(String operating, String[] showContents);
}
