/*
 * Callback through which OrderStatusPresenter delivers the queried status together with the
 * refresh mode.
 */
package cn.lanvoza.zhongjunmall.ui;

import com.telmevan.develop.base.BaseView;

public interface OrderStatusView extends BaseView {
    void onSearchOrderStatus(boolean isManualRefresh, String status);
}
