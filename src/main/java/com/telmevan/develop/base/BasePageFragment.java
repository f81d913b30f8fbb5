/*
 * Lazy-loading fragment for paged screens. init runs only once the fragment is visible to the user
 * and its activity is created, and by default only once. onActivityCreated and setUserVisibleHint
 * both try to trigger it, so whichever of the two conditions is met last starts the load.
 */
package com.telmevan.develop.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * 实现功能: 具有懒加载功能的Fragment
 */
public abstract class BasePageFragment<P extends BasePresenter> extends BaseFragment<P> {

    protected boolean isActivityCreated;//Activity是否已经加载
    protected boolean userVisible;//用户对于Fragment是否可见
    protected boolean isDataFetched;//数据是否已经获取过

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isActivityCreated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        prepareFetchData();
    }

    /**
     * 作用: 准备懒加载数据，用户可见且没有加载过数据才加载
     */
    public boolean prepareFetchData() {
        return prepareFetchData(false);
    }


    /**
     * force true runs init again even after an earlier fetch; the return value tells whether init
     * ran.
     */
    public boolean prepareFetchData(boolean force) {
        if (userVisible && isActivityCreated && (!isDataFetched || force)) {
            init();
            isDataFetched = true;
            return true;
        }
        return false;
    }

    /**
     * Final and empty, so subclasses load data in init instead.
     */
    @Override
    public final void initData() {
    }

    //初始化数据
    public abstract void init();


    /**
     * Final: page fragments always hide the title bar and get no initView hook.
     */
    @Override
    public final void initView() {
        hideTitleBar();
    }
}
