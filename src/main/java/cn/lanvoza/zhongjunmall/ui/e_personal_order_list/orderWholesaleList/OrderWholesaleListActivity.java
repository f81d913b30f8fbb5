/*
 * Shows a paged list of wholesale records in a pull-to-refresh list and acts as the view for
 * OrderWholesaleListPresenter. Setup wraps the adapter in an EmptyWrapper, and initData then asks
 * for page 1. Pull-down and load-more gestures call refreshData or loadMore, and the presenter
 * answers through showDatas or loadError, which add rows and close the matching animation. A
 * successful re-login result also reloads page 1.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal_order_list.orderWholesaleList;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.response.OrderWholesaleListBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.List;

@Layout(R.layout.activity_order_wholesale_list)
public class OrderWholesaleListActivity extends BaseActivity<OrderWholesaleListPresenter>
        implements OrderWholesaleListView, OnRefreshLoadMoreListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private OrderWholesaleListAdapter mAdapter;
    private EmptyWrapper mEmptyWrapper;
    @Override
    public OrderWholesaleListPresenter initPresenter() {
        return new OrderWholesaleListPresenter();
    }

    @Override
    public void initView() {
        setTitle2("批发记录", 18,
                Color.parseColor("#ffffff"),
                Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        initAdapter();
    }

    @Override
    public void initData() {
        presenter.refreshData();
    }

    @Override
    public void showDatas(boolean isRefresh, boolean isLastPage, List<OrderWholesaleListBean> list) {
        // A refresh replaces the list, so old rows are dropped before page 1 is added, while
        // load-more pages are appended to what is already there.
        if(isRefresh){
            mAdapter.clear();
        }
        mAdapter.addShow(list);
        // The wrapper, not the inner adapter, is attached to the RecyclerView, so it is the one
        // notified; it shows the empty layout when the adapter has no rows.
        mEmptyWrapper.notifyDataSetChanged();
        if(isRefresh){
            refreshLayout.finishRefresh();
        }
        // The presenter's flag decides whether the footer ends in its no-more-data state or stays
        // ready for another page.
        if(isLastPage){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }else {
            refreshLayout.finishLoadMore();
        }
    }

    private void initAdapter(){
        mAdapter = new OrderWholesaleListAdapter(activity);
        mEmptyWrapper = new EmptyWrapper(mAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_order);
        rvList.setAdapter(mEmptyWrapper);
    }

    @Override
    public void loadError(boolean isRefresh) {
        // The flag tells which animation is running, and false marks that refresh or load-more as
        // failed.
        if (isRefresh) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refreshData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMore();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful re-login result reloads from page 1; other results just go to the
        // superclass.
        if(requestCode == ConstantValue.REQUEST_CODE_RELOGIN && resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS){
            presenter.refreshData();
        }
    }
}
