package com.zhy.adapter.recyclerview.wrapper;

/**
 * Stand-in for base-rvadapter's LoadMoreWrapper. The app only implements its listener
 * interface (and never builds the wrapper), so that interface is all this holds.
 */
public class LoadMoreWrapper {

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }
}
