package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout's refresh listener: called when the user pulls the content down
 * far enough and lets go.
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
