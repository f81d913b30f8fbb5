/*
 * Shows wholesale market goods as a two-column staggered grid with pull-to-refresh and load-more,
 * backed by WholesaleMarketPresenter. The first time the page is both visible and its activity is
 * created, init wires up the grid, the listener and the adapter, and each such time a page-1
 * refresh is requested. The presenter answers through showDatas or loadError, which update mDatas
 * and settle the refresh layout's indicators. Pull and load-more gestures, and a successful
 * re-login result, also go back to the presenter.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleMarket;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.response.WholesaleMarketBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.custom.CircleTransformation;
import cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleMarket.wholesaleProDetail.WholesaleMarketDetailActivity;
import cn.lanvoza.zhongjunmall.utils.GridSpacingItemDecoration;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.squareup.picasso.Picasso;
import com.telmevan.develop.base.BasePageFragment;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NumberUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 分销市场
 */
@Layout(R.layout.frag_wholesale_market)

public class WholesaleMarketFrag extends BasePageFragment<WholesaleMarketPresenter> implements WholesaleMarketView, OnRefreshLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * mAdapter renders mDatas; mEmptyWrapper wraps it to show empty_data when the list is empty,
     * and the wrapper is what the RecyclerView holds.
     */
    private CommonAdapter<WholesaleMarketBean> mAdapter;
    private EmptyWrapper mEmptyWrapper;


    /**
     * The adapter reads this list directly, so showDatas clears and appends it in place instead of
     * replacing it.
     */
    private List<WholesaleMarketBean> mDatas = new ArrayList<>();

    private GridSpacingItemDecoration gridSpacingItemDecoration;

    @Override
    public WholesaleMarketPresenter initPresenter() {
        return new WholesaleMarketPresenter();
    }

    @Override
    public boolean prepareFetchData() {
        // Returns false while either flag is unset; init runs once, guarded by isDataFetched, but
        // refreshData runs on every qualifying call.
        if (userVisible && isActivityCreated) {
            if (!isDataFetched) {
                init();
                isDataFetched = true;

            }
            presenter.refreshData();
            return true;
        }

        return false;
    }

    @Override
    public void init() {
        hideTitleBar();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        // Guarded so that repeated init calls don't add a second spacing decoration to the same
        // RecyclerView.
        if (gridSpacingItemDecoration == null) {
            gridSpacingItemDecoration = new GridSpacingItemDecoration(2, 20, true);
            rvList.addItemDecoration(gridSpacingItemDecoration);
        }

        refreshLayout.setOnRefreshLoadMoreListener(this);

        initAdapter();
    }

    @Override
    public void showDatas(boolean isRefresh, List<WholesaleMarketBean> beanList, boolean noMoreData) {
        if (isRefresh) {
            mDatas.clear();
        }
        mDatas.addAll(beanList);
        // The wrapper is notified, not mAdapter, because the wrapper is attached to the
        // RecyclerView and decides whether to show the empty view.
        mEmptyWrapper.notifyDataSetChanged();

        if (isRefresh) {
            refreshLayout.finishRefresh();
        }
        // On the last page (page >= pageTotal) further load-more is disabled; otherwise the footer
        // is reset for the next pull.
        if (noMoreData) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadError(boolean isRefresh) {
        if (isRefresh) {
            // Passing false marks the refresh or load-more as failed.
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    public void initAdapter() {
        mAdapter = new CommonAdapter<WholesaleMarketBean>(activity, R.layout.item_wholesale_market_list, mDatas) {
            @Override
            protected void convert(ViewHolder viewHolder, final WholesaleMarketBean bean, int i) {
                final ImageView ivImg = viewHolder.getView(R.id.iv_img);
                // Sets the default image first, replacing whatever a recycled holder still shows,
                // before either branch below runs.
                Picasso.get().load(R.drawable.ic_default_pro).into(ivImg);
                if(!TextUtils.isEmpty(bean.getGoodsImg())){
                    // With an image URL, the default drawable serves as both placeholder and error
                    // image; both branches apply the same CircleTransformation, so every item is
                    // drawn alike.
                    Picasso.get()
                            .load(bean.getGoodsImg())
                            .placeholder(R.drawable.ic_default_pro)
                            .error(R.drawable.ic_default_pro)
                            .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.TOP))
                            .into(ivImg);
                }else{
                    Picasso.get().load(R.drawable.ic_default_pro).transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.TOP)).into(ivImg);
                }
                viewHolder.setText(R.id.tv_name, bean.getGoodsName());
                TextView tvPrice = viewHolder.getView(R.id.tv_price);
                // Numeric price and quota become strings by concatenation; the quota gets a
                // leading plus sign after NumberUtil formatting.
                tvPrice.setText(PriceShowUtils.priceWithIcon(bean.getGoodsPrice() + "", "", 18));
                viewHolder.setText(R.id.tv_quota, "+" + NumberUtil.formatDecimal(bean.getGoodsQuota() + ""));

                viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail activity needs goodsId; an empty id shows an error toast
                        // instead of opening it.
                        if(!TextUtils.isEmpty(bean.getGoodsId())){
                            startActivity(new Intent(activity, WholesaleMarketDetailActivity.class).putExtra("goodsId", bean.getGoodsId()));
                        }else{
                            ToastWithIconUtil.error("产品ID为空");
                        }
                    }
                });
            }

        };

        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_data);
        rvList.setAdapter(mEmptyWrapper);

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
        // Only a successful re-login result triggers a page-1 reload; any other result is ignored
        // here.
        if (requestCode == ConstantValue.REQUEST_CODE_RELOGIN && resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS) {
            presenter.refreshData();
        }
    }

}
