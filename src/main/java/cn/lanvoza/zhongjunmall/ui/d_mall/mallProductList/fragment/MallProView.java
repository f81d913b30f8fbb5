/*
 * Callbacks from MallProPresenter: showDatas gets one page plus refresh and last-page flags, and
 * loadError says whether page 1 failed.
 */
package cn.lanvoza.zhongjunmall.ui.d_mall.mallProductList.fragment;

import cn.lanvoza.zhongjunmall.bean.MallProListBean;

import com.telmevan.develop.base.BaseView;

import java.util.List;

public interface MallProView extends BaseView {
    void showDatas(boolean isRefresh,boolean isOver,List<MallProListBean> list);
    void loadError(boolean isInitPage);
}
