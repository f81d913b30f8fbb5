/*
 * Shows the user's consignment applications as a paged list with pull-to-refresh and load-more.
 * Setup is lazy. prepareFetchData builds the list and adapter once, when the page is visible and
 * the activity exists, then refreshes on every such pass. The presenter sends pages back through
 * showDatas, which either replaces or extends listItems. listItems is the same list the adapter
 * renders. A row's cancel button confirms in a dialog and then asks the presenter to cancel, which
 * reloads page 1.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleConsignList;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.response.WholesaleListBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.custom.CircleTransformation;
import cn.lanvoza.zhongjunmall.dialog.DeleteDialog;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;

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

@Layout(R.layout.frag_wholesale_consign_list)
public class WholesaleConsignListFrag extends BasePageFragment<WholesaleConsignListPresenter> implements WholesaleConsignListView, OnRefreshLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private DeleteDialog deleteDialog;

    /**
     * Owned by this fragment and shared by reference with mAdapter, so changes here become visible
     * once the wrapper is notified.
     */
    List<WholesaleListBean> listItems = new ArrayList<>();

    /**
     * Wrapped by mEmptyWrapper, which is the adapter actually set on the RecyclerView.
     */
    private CommonAdapter<WholesaleListBean> mAdapter;

    private EmptyWrapper mEmptyWrapper;


    @Override
    public WholesaleConsignListPresenter initPresenter() {
        return new WholesaleConsignListPresenter();
    }

    /**
     * Returns false, doing nothing, until the page is both visible and its activity created.
     */
    @Override
    public boolean prepareFetchData() {
        if (userVisible && isActivityCreated) {
            if (!isDataFetched) {
                // Done only once. Running it again would attach a new adapter and listener.
                init();
                isDataFetched = true;
            }
            // Runs on every visible pass, not just the first, so returning to this tab reloads
            // page 1.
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

    @Override
    public void showDatas(boolean isRefresh, boolean noMoreData, List<WholesaleListBean> datas) {
        // A refresh replaces the rows and a load-more appends. For example, 10 rows followed by a
        // second page of 10 gives 20.
        if (isRefresh) {
            listItems.clear();
        }
        listItems.addAll(datas);
        // Notifies the wrapper rather than mAdapter so the empty view is shown or hidden with the
        // list.
        mEmptyWrapper.notifyDataSetChanged();
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }
        // When the last page has arrived, the footer switches to its no-more-data state and
        // further load-more is stopped.
        if (noMoreData) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadError(boolean isRefresh) {
        // Closes only the indicator that was running, marked as failed. Rows already shown stay as
        // they are.
        if (isRefresh) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    public void initAdapter() {
        mAdapter = new CommonAdapter<WholesaleListBean>(activity, R.layout.item_wholesale_consign_list, listItems) {
            @Override
            protected void convert(ViewHolder holder, final WholesaleListBean item, int position) {
                // Consignment rows never show the pay button.
                holder.setVisible(R.id.btn_pay, false);
                holder.setText(R.id.tv_time, item.getCreateTime());
                holder.setText(R.id.tv_state, item.getIsQueue());
                holder.setText(R.id.tv_pro_name, item.getGoodsName());
                ((TextView) holder.getView(R.id.tv_price)).setText(PriceShowUtils.priceWithIcon(item.getPrice() + "", "", 15));
                holder.setVisible(R.id.tv_size, true);
                holder.setText(R.id.tv_size, item.getCountMsg());
                holder.setText(R.id.tv_total_count, item.getSumMs());
                ((TextView) holder.getView(R.id.tv_total_price)).setText(PriceShowUtils.linkTwoColorStrTwoSize("合计：", item.getPayAmount() + "", true, Color.parseColor("#333333"), 16));
                ImageView img = holder.getView(R.id.iv_img);
                // Rows with no image get the default drawable with the same transformation, so
                // both cases look alike.
                if (!TextUtils.isEmpty(item.getGoodsImage())) {
                    Picasso.get().load(item.getGoodsImage()).placeholder(R.drawable.ic_default_pro).error(R.drawable.ic_default_pro).transform(new CircleTransformation(img, 10, CircleTransformation.HalfType.ALL)).into(img);
                } else {
                    Picasso.get().load(R.drawable.ic_default_pro).transform(new CircleTransformation(img, 10, CircleTransformation.HalfType.ALL)).into(img);
                }
                holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Kept in a field so onDestroyView can dismiss it. Each click replaces the
                        // reference.
                        deleteDialog = new DeleteDialog(mContext, "确定取消寄售吗？", "", "确定", new DeleteDialog.onBtnDelete() {
                            @Override
                            public void clickDelete() {
                                // Uses the row's ids captured when this row was bound.
                                presenter.cancelOneList(item.getId(), item.getGoodsId());
                            }

                            @Override
                            public void clickCancel() {

                            }
                        });
                        deleteDialog.show();
                    }
                });
            }
        };
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        // The empty_msg layout is shown while listItems is empty.
        mEmptyWrapper.setEmptyView(R.layout.empty_msg);
        rvList.setAdapter(mEmptyWrapper);
    }

    @Override
    public void onDestroyView() {
        // Dismisses any open dialog before the view goes away.
        if (deleteDialog != null) deleteDialog.dismiss();
        super.onDestroyView();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Pull-to-refresh always reloads from page 1.
        presenter.refreshData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Asks the presenter for the page after the last one it loaded.
        presenter.loadMore();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful re-login, reload from page 1.
        if (requestCode == ConstantValue.REQUEST_CODE_RELOGIN && resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS) {//刷新
            presenter.refreshData();
        }
    }
}
