/*
 * Presenter for MainActivity; its one method sends a fixed message to the view's onShowView.
 */
package cn.lanvoza.zhongjunmall.ui;

import com.telmevan.develop.base.BasePresenter;

public class MainPresenter extends BasePresenter<MainView> {
    public void getData() {
        // 假装网络请求有结果了,刷新UI
        view.onShowView("网络请求拿到数据");
    }
}
