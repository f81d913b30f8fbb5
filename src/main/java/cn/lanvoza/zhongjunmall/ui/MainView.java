/*
 * View contract for MainActivity: a single callback that receives a message string from the
 * presenter.
 */
package cn.lanvoza.zhongjunmall.ui;

import com.telmevan.develop.base.BaseView;

public interface MainView extends BaseView {
    void onShowView(String s);
}
