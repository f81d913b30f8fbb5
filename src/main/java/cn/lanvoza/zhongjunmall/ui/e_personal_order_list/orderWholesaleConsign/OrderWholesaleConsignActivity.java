/*
 * Lists wholesale consignment orders with pull-to-refresh and load-more, fed by
 * OrderWholesaleConsignPresenter through the OrderWholesaleConsignView callbacks. mDatas is shared
 * with the adapter, which reads it directly, so showDatas only edits the list and notifies.
 * loadError just ends the pending refresh or load-more animation with a failed state. The initData
 * call, a pull down and a successful re-login each restart from page 1, while a pull up asks the
 * presenter for the next page.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal_order_list.orderWholesaleConsign;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.response.OrderWholesaleConsignBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.custom.CircleTransformation;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.squareup.picasso.Picasso;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NumberUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：批发寄售
 */
@Layout(R.layout.activity_order_wholesale_consign)
public class OrderWholesaleConsignActivity extends BaseActivity<OrderWholesaleConsignPresenter> implements OrderWholesaleConsignView, OnRefreshLoadMoreListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private CommonAdapter<OrderWholesaleConsignBean> mAdapter;
    private EmptyWrapper mEmptyWrapper;
    private List<OrderWholesaleConsignBean> mDatas = new ArrayList<>();

    @Override
    public OrderWholesaleConsignPresenter initPresenter() {
        return new OrderWholesaleConsignPresenter();
    }

    @Override
    public void initView() {
        setTitle2("批发寄售", 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Creates mEmptyWrapper, which showDatas notifies, so the adapter must exist before any
        // data arrives.
        initAdapter();
    }

    @Override
    public void initData() {
        presenter.refreshData();
    }

    /**
     * 显示商品列表
     *
     * @param isRefresh 刷新true  加载false
     * @param noMore    是否没有更多数据
     * @param newsList  数据
     */
    @Override
    public void showDatas(boolean isRefresh, boolean noMore, List<OrderWholesaleConsignBean> newsList) {
        // A refresh replaces the rows and a load-more appends them: after pages 1 and 2 of ten
        // rows each, mDatas holds 20, and the next refresh brings it back to page 1's rows.
        if (isRefresh)
            mDatas.clear();
        mDatas.addAll(newsList);
        // Notifies the wrapper because it is the adapter rvList holds; the wrapper and mAdapter
        // read the same mDatas list.
        mEmptyWrapper.notifyDataSetChanged();

        if (isRefresh)
            refreshLayout.finishRefresh();
        // noMore switches the footer to its no-more-data state; otherwise finishLoadMore lets the
        // user pull up again.
        if (noMore) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else
            refreshLayout.finishLoadMore();
    }

    private void initAdapter() {
        mAdapter = new CommonAdapter<OrderWholesaleConsignBean>(activity, R.layout.item_order_wholesale_consign, mDatas) {
            @Override
            protected void convert(ViewHolder holder, OrderWholesaleConsignBean o, int position) {
                holder.setText(R.id.tv_time, o.getCreateTime());
                holder.setText(R.id.tv_pro_name, o.getGoodsName());
                TextView tvPrice = holder.getView(R.id.tv_price);
                tvPrice.setText(PriceShowUtils.priceWithIcon(o.getPrice(), "", 15));
                holder.setText(R.id.tv_count, "×" + o.getSaleCount());
                TextView tvYY = holder.getView(R.id.tv_income);
                tvYY.setText(PriceShowUtils.linkTwoColorStrTwoSize("余额收入：", o.getSalePrice(), true, Color.parseColor("#FB7D34"), 16));
                holder.setText(R.id.tv_total_sales, NumberUtil.formatDecimal(o.getSumPrice()));
                holder.setText(R.id.tv_poundage, NumberUtil.formatDecimal(o.getFee()));
                holder.setText(R.id.tv_integral, NumberUtil.formatDecimal(o.getProfitPay()));
                TextView tvYJ = holder.getView(R.id.tv_yj);
                tvYJ.setText(PriceShowUtils.linkTwoColorStrTwoSize("佣金盈利收入：", o.getBrokerage(), true, Color.parseColor("#FB7D34"), 16));
                ImageView ivIC = holder.getView(R.id.iv_img);
                // An empty or null image URL loads the default drawable instead of a network
                // image. Both paths apply the same CircleTransformation so the rows look alike,
                // and placeholder and error cover slow or failed loads.
                if (!TextUtils.isEmpty(o.getGoodsImage())) {
                    Picasso.get().load(o.getGoodsImage()).placeholder(R.drawable.ic_default_pro).error(R.drawable.ic_default_pro).
                            transform(new CircleTransformation(ivIC, 10, CircleTransformation.HalfType.ALL)).into(ivIC);
                } else
                    Picasso.get().load(R.drawable.ic_default_pro).transform(new CircleTransformation(ivIC, 10, CircleTransformation.HalfType.ALL)).into(ivIC);
            }
        };
        // Wrapping lets an empty result show the empty_order layout instead of a blank list.
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_order);
        rvList.setAdapter(mEmptyWrapper);
    }

    @Override
    public void loadError(boolean isRefresh) {
        if (isRefresh) {
            // false marks the refresh as failed; mDatas is left unchanged, so the previous rows
            // stay visible.
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * 下拉刷加载最新数据
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts from page 1; the presenter resets its pageIndex only once that page arrives.
        presenter.refreshData();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 after returning from a successful re-login started with
        // REQUEST_CODE_RELOGIN; other results are ignored.
        if (requestCode == ConstantValue.REQUEST_CODE_RELOGIN && resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS) {
            presenter.refreshData();
        }
    }
}
