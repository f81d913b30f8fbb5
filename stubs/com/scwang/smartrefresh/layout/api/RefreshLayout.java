package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout's RefreshLayout interface: the layout as its refresh and
 * load-more listeners receive it, with the calls that close or limit those actions.
 */
public interface RefreshLayout {

    void finishRefresh();

    void finishRefresh(boolean success);

    void finishLoadMore();

    void finishLoadMore(boolean success);

    void finishLoadMoreWithNoMoreData();

    void setEnableLoadMore(boolean enabled);
}
