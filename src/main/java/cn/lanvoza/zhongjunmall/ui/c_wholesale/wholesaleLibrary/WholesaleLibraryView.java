/*
 * Callbacks the presenter uses for a loaded page of rows with fee strings and first/last-page
 * flags, and for a failed load.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleLibrary;

import cn.lanvoza.zhongjunmall.bean.response.WholesaleLibraryBean;

import com.telmevan.develop.base.BaseView;

import java.util.List;

public interface WholesaleLibraryView extends BaseView {

    void showDatas(boolean isRefresh, boolean isLastPage, List<WholesaleLibraryBean> datas, String profitFee, String saleFee, String ylFee);

    void loadError(boolean isRefresh);
}
