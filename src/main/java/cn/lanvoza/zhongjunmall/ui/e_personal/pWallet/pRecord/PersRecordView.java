/*
 * Callbacks the record presenter uses to deliver a page of records or to report a failed refresh
 * or load-more.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pRecord;

import cn.lanvoza.zhongjunmall.bean.RecordBean;

import com.telmevan.develop.base.BaseView;

import java.util.List;

public interface PersRecordView extends BaseView {
    void showDatas(boolean isRefresh, boolean isNoMoreData, List<RecordBean> datas);

    void loadError(boolean isRefresh);
}
