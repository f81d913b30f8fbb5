package com.zhy.adapter.recyclerview.base;

/**
 * Stand-in for base-rvadapter's ItemViewDelegate: one row type of a MultiItemTypeAdapter, with
 * its layout, the test for which items it shows, and the binding of an item to its views.
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
