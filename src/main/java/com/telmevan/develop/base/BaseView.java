/*
 * Callbacks a presenter uses to drive its screen: loading dialogs, toasts, swapping the content,
 * loading and error views, and looking up the host.
 */
package com.telmevan.develop.base;

/**
 * 实现功能: 视图接入
 */
public interface BaseView {

    void showLoading();

    void showLoading(String msg);

    void hideLoading();

    void showSuccess(String msg);

    void showFailed(String msg);

    void showNoNet();

    void onRetry();

    void showErrorView();

    void showLoadingView();

    void showContentView();

    BaseActivity getBaseActivity();

    BaseFragment getBaseFragment();
}
