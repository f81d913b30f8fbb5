/*
 * Shows the member's wholesale stock as a paged list with pull-to-refresh and load-more, leaving
 * fetching to WholesaleLibraryPresenter and getting results back through the WholesaleLibraryView
 * callbacks. prepareFetchData runs init only the first time the page is both visible and its
 * activity is created, and asks for page 1 on each such call. showDatas keeps the three fee
 * strings, merges rows into the list the adapter shares and settles the refresh layout. Each row
 * can open consign, pickup or replace screens for a result, and a matching result reloads from
 * page 1.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleLibrary;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.response.WholesaleLibraryBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.custom.CircleTransformation;
import cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleLibrary.wholesaleConsign.WholesaleConsignActivity;
import cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleLibrary.wholesalePickup.WholesalePickupActivity;
import cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleLibrary.wholesaleReplace.WholesaleReplaceActivity;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.squareup.picasso.Picasso;
import com.telmevan.develop.base.BasePageFragment;
import com.telmevan.develop.util.Layout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 批发仓库
 */
@Layout(R.layout.frag_wholesale_library)
public class WholesaleLibraryFrag extends BasePageFragment<WholesaleLibraryPresenter> implements WholesaleLibraryView, OnRefreshLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Built once in initAdapter and only reached through mEmptyWrapper, which the RecyclerView
     * holds.
     */
    private CommonAdapter<WholesaleLibraryBean> mAdapter;
    /**
     * Wraps mAdapter so the empty_data layout shows when there are no rows, which is why showDatas
     * notifies the wrapper and not mAdapter.
     */
    private EmptyWrapper mEmptyWrapper;
    /**
     * The adapter holds this same list, so it must be changed in place (clear/addAll) and never
     * reassigned.
     */
    private List<WholesaleLibraryBean> mDatas = new ArrayList<>();//集合

    @Override
    public WholesaleLibraryPresenter initPresenter() {
        return new WholesaleLibraryPresenter();
    }

    @Override
    public boolean prepareFetchData() {
        // Both flags come from the base page fragment, so the fetch waits until the page is
        // visible and its activity exists.
        boolean isPrepared = userVisible && isActivityCreated;
        if (isPrepared) {
            // Guards init so the adapter and listener are set up only once; after that, each time
            // the page becomes ready it just reloads page 1.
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
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        initAdapter();
    }


    /**
     * Fee strings from the latest successful response, forwarded to the consign screen; they stay
     * empty until the first load succeeds.
     */
    private String mProfitfee = "";
    private String mSalefee = "";
    private String mYlFee = "";

    @Override
    public void showDatas(boolean isRefresh, boolean isLastPage, List<WholesaleLibraryBean> datas, String profitFee, String saleFee, String ylFee) {
        this.mProfitfee = profitFee;
        this.mSalefee = saleFee;
        this.mYlFee = ylFee;
        if (isRefresh) mDatas.clear();
        mDatas.addAll(datas);
        mEmptyWrapper.notifyDataSetChanged();

        // isLastPage comes from the presenter as pageNum >= pageTotal, so even a first-page load
        // can end with the no-more-data state.
        if (isRefresh) refreshLayout.finishRefresh();
        if (isLastPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadError(boolean isRefresh) {
        // Passing false marks the refresh or load-more as failed, so the layout can be pulled
        // again.
        if (isRefresh) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    public void initAdapter() {
        mAdapter = new CommonAdapter<WholesaleLibraryBean>(activity, R.layout.item_wholesale_library, mDatas) {
            @Override
            protected void convert(ViewHolder holder, final WholesaleLibraryBean item, int position) {
                holder.setVisible(R.id.tv_size, false);// 隐藏规格
                holder.setText(R.id.tv_pro_name, item.getGoodsName());// 商品名称
                TextView tvPrice = holder.getView(R.id.tv_price);// 商品单价
                // The price is turned into a string by concatenation before formatting.
                tvPrice.setText(PriceShowUtils.priceWithIcon(item.getPrice() + "", "", 15));

                // A stock of 3, for example, shows "×3" here and "共3件商品" in the total line.
                holder.setText(R.id.tv_count, "×" + item.getStock());// 库存
                holder.setText(R.id.tv_total_count, "共" + item.getStock() + "件商品");//共{1}件商品

                TextView tvTotalPrice = holder.getView(R.id.tv_total_price);// 合计：￥0.00
                tvTotalPrice.setText(PriceShowUtils.linkTwoColorStrTwoSize("合计：","" + item.getSumAmount(), true, Color.parseColor("#333333"), 16));

                // 商品图片
                final ImageView iv = holder.getView(R.id.iv_img);
                // With no image URL the default drawable is loaded directly; both branches apply
                // the same rounded-corner transformation with radius 10.
                if (!TextUtils.isEmpty(item.getGoodsImage())) {
                    Picasso.get().load(item.getGoodsImage()).placeholder(R.drawable.ic_default_pro).error(R.drawable.ic_default_pro).transform(new CircleTransformation(iv, 10, CircleTransformation.HalfType.ALL)).into(iv);
                } else {
                    Picasso.get().load(R.drawable.ic_default_pro).transform(new CircleTransformation(iv, 10, CircleTransformation.HalfType.ALL)).into(iv);
                }

                // 寄卖：true可用，false不可用
                Button btnConsign = holder.getView(R.id.btn_consign);
                // The consign button is hidden when the logged-in user's ThirdId is empty or is
                // "暂无".
                if (TextUtils.isEmpty(UserInfoManager.getUserInfo().getThirdId()) || UserInfoManager.getUserInfo().getThirdId().equals("暂无")) {
                    //没有ThirdId 不显示寄卖
                    btnConsign.setVisibility(View.GONE);
                } else {
                    //有ThirdId 显示寄卖
                    btnConsign.setVisibility(View.VISIBLE);
                    // The click listener is only attached while the row is sellable; otherwise the
                    // button is disabled.
                    if (item.isIsSale()) {
                        btnConsign.setEnabled(true);
                        holder.setOnClickListener(R.id.btn_consign, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Request code 100; the consign screen gets the row plus the fee
                                // strings from the last load.
                                startActivityForResult(new Intent(mContext, WholesaleConsignActivity.class)
                                        .putExtra("operating", "1")
                                        .putExtra("WholesaleLibraryBean", item)
                                        .putExtra("profitfee", mProfitfee)
                                        .putExtra("salefee", mSalefee)
                                        .putExtra("ylFee", mYlFee), 100);
                            }
                        });
                    } else {
                        btnConsign.setEnabled(false);
                    }
                }

                // 提货：true可用，false不可用
                Button btnPickup = holder.getView(R.id.btn_pickup);
                if (item.isIsTake()) {
                    btnPickup.setEnabled(true);
                    holder.setOnClickListener(R.id.btn_pickup, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Request code 200; onActivityResult reloads when this returns result
                            // code 100.
                            startActivityForResult(new Intent(mContext, WholesalePickupActivity.class)
                                    .putExtra("operating", "1")
                                    .putExtra("WholesaleLibraryBean", item)
                            , 200);
                        }
                    });
                } else {
                    btnPickup.setEnabled(false);
                }

                // 立即换货：true可用，false不可用
                Button btnReplace = holder.getView(R.id.btn_replace);
                if (item.isIsBarter()) {
                    btnReplace.setEnabled(true);
                    holder.setOnClickListener(R.id.btn_replace, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Request code 300; only the row itself is passed.
                            startActivityForResult(new Intent(mContext, WholesaleReplaceActivity.class)
                                    .putExtra("WholesaleLibraryBean", item), 300);
                        }
                    });
                } else {
                    btnReplace.setEnabled(false);
                }
            }
        };
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_data);
        // The RecyclerView gets the wrapper, not the raw adapter, so the empty view can appear.
        rvList.setAdapter(mEmptyWrapper);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refreshData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The presenter picks the page number, one past the last page that loaded successfully.
        presenter.loadMore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch reloads from page 1: after a successful re-login, or when any of the three
        // operation screens returns result code 100.
        if (requestCode == ConstantValue.REQUEST_CODE_RELOGIN && resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS) {
            presenter.refreshData();
        } else if (requestCode == 100 && resultCode == 100) {
            presenter.refreshData();
        } else if (requestCode == 200 && resultCode == 100) {
            presenter.refreshData();
        } else if (requestCode == 300 && resultCode == 100) {
            presenter.refreshData();
        }
    }
}
