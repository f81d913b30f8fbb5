/*
 * Callbacks from MallProListPresenter: showDatas receives the product types, and loadError reports
 * a failed request.
 */
package cn.lanvoza.zhongjunmall.ui.d_mall.mallProductList;

import cn.lanvoza.zhongjunmall.bean.MallProTypeBean;

import com.telmevan.develop.base.BaseView;

import java.util.List;

public interface MallProListView extends BaseView {
    void showDatas(List<MallProTypeBean> data);
    void loadError();
}
