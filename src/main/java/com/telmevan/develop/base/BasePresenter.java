/*
 * Holds a view between attachView and detachView; isDestory returns true whenever no view is
 * attached.
 */
package com.telmevan.develop.base;

public class BasePresenter<T extends BaseView> {

    protected T view;

    public T getView() {
        return view;
    }

    public boolean isDestory() {
        return view == null;
    }

    public void attachView(T view) {
        this.view = view;
    }

    public void detachView() {
        if (view != null) {
            this.view = null;
        }
    }

}
