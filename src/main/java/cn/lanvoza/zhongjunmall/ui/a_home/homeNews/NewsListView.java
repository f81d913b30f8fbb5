/*
 * Callbacks NewsListPresenter drives: showDatas delivers a page with refresh and last-page flags;
 * loadError reports which kind of load failed.
 */
package cn.lanvoza.zhongjunmall.ui.a_home.homeNews;

import cn.lanvoza.zhongjunmall.bean.NewsBean;

import com.telmevan.develop.base.BaseView;

import java.util.List;

public interface NewsListView extends BaseView {

    void showDatas(boolean isRefresh, boolean lastPage, List<NewsBean> list);

    void loadError(boolean isRefresh);
}
