/*
 * Shows a pull-to-refresh, paged list of orders of one type. The presenter fetches pages and hands
 * each result back through showData or loadError, and this activity fills the shared OrderAdapter,
 * which is wrapped in an EmptyWrapper. Refresh gestures and initData ask for page 1, load-more
 * asks for the next page, and a successful re-login result starts another page-1 fetch. initView
 * must run before any data arrives, since showData relies on the adapter and wrapper built in
 * initAdapter.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal_order_list.orderWholesaleReplace;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.OrderShowBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.ui.e_personal.pAllOrder.OrderAdapter;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 批发置换订单列表页面
 *
 */
@Layout(R.layout.activity_order_wholesale_replace)
public class OrderWholesaleReplaceActivity extends BaseActivity<OrderWholesaleReplacePresenter> implements OrderWholesaleReplaceView, OnRefreshLoadMoreListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;//展示列表
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private List<OrderShowBean> mDatas = new ArrayList<>();
    private OrderAdapter mAdapter;//订单列表适配器
    private EmptyWrapper mEmptyWrapper;//空数据适配器

    @Override
    public OrderWholesaleReplacePresenter initPresenter() {
        return new OrderWholesaleReplacePresenter();
    }

    @Override
    public void initView() {
        setTitle2("批发置换", 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshLoadMoreListener(this);

        initAdapter();
    }

    @Override
    public void initData() {
        presenter.refreshData();
    }

    /**
     * canRefresh marks a page-1 result, which replaces the list instead of appending to it. The
     * second flag is true when the returned page is at or past the page total, and then the footer
     * is closed in no-more-data state. Example: with pageTotal 3, page 3 arrives with canRefresh
     * false and canLoadMore true, so its rows are appended and loading stops.
     */
    @Override
    public void showData(boolean canRefresh, boolean canLoadMore, List<OrderShowBean> datas) {
        if (mAdapter != null) {
            if (canRefresh) {
                mAdapter.clear();
            }
            mAdapter.addShow(datas);
            // The wrapper, not the inner adapter, is notified because the RecyclerView holds the
            // wrapper, and the wrapper decides whether to show the empty layout.
            mEmptyWrapper.notifyDataSetChanged();
        }
        if (canRefresh) {
            refreshLayout.finishRefresh();
        }
        if (canLoadMore) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }

    }

    /**
     * 初始化列表适配器
     *
     */
    private void initAdapter() {
        // 605 is the same order type the presenter sends in its request; only the remind action
        // gives feedback here.
        mAdapter = new OrderAdapter(activity, null, 605, new OrderAdapter.OnButtonClick() {
            @Override
            public void remindClick(String orderId) {
                ToastWithIconUtil.success("提醒成功");
            }

            @Override
            public void logisticClick(String orderId) {

            }

            @Override
            public void confirmClick(String orderId) {

            }

            @Override
            public void resellClick( OrderShowBean orderShowBean) {

            }

            @Override
            public void payClick( String orderId,  String actionCode) {

            }

            @Override
            public void cancelClick(String orderId) {

            }
        });
        // Wrapping lets the empty_order layout appear when the adapter has no rows.
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_order);
        rvList.setAdapter(mEmptyWrapper);
    }

    @Override
    public void loadError(boolean canRefresh) {

        // The flag tells which gesture failed, so only that indicator is closed in failed state.
        if (canRefresh) {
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
        // A re-login success reloads from page 1, so the list is fetched again after the user
        // signs back in.
        if (requestCode == ConstantValue.REQUEST_CODE_RELOGIN && resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS) {
            presenter.refreshData();
        }
    }
}
