/*
 * Shows a two-column staggered grid of resale products with pull-to-refresh and load-more, fed by
 * RetailPresenter through the RetailView callbacks. initData, the refresh gesture and a successful
 * re-login ask the presenter for page 1, and load-more asks for the next page. The presenter
 * answers through showDatas or loadError, which update the shared mDatas list and end the refresh
 * layout's spinners. The list is shown through an EmptyWrapper around a CommonAdapter, so an empty
 * list shows an empty-data layout. Tapping a product opens its detail screen with the goods id.
 */
package cn.lanvoza.zhongjunmall.ui.b_retail;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.CommProductBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.custom.CircleTransformation;
import cn.lanvoza.zhongjunmall.ui.b_retail.retailProDetail.RetailProDetailActivity;
import cn.lanvoza.zhongjunmall.ui.shoppingCart.ShoppingCartActivity;
import cn.lanvoza.zhongjunmall.utils.GridSpacingItemDecoration;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.squareup.picasso.Picasso;
import com.telmevan.develop.base.BaseFragment;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NumberUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.frag_retail)
public class RetailFrag extends BaseFragment<RetailPresenter> implements RetailView, OnRefreshLoadMoreListener{


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * One list shared with the adapter; showDatas changes it in place, so the adapter sees the new
     * items without being rebuilt.
     */
    private List<CommProductBean> mDatas = new ArrayList<>();
    private CommonAdapter<CommProductBean> mAdapter;
    /**
     * This wrapper, not mAdapter, is the RecyclerView's adapter, so change notifications go
     * through it.
     */
    private EmptyWrapper mEmptyWrapper;

    @Override
    public RetailPresenter initPresenter() {
        return new RetailPresenter();
    }

    @Override
    protected void onContentInflated( View view ) {
        super.onContentInflated( view );
        // Looks the list up again from the inflated content and attaches the grid spacing
        // decoration to it.
        rvList = view.findViewById( R.id.rv_list );
        rvList.addItemDecoration( new GridSpacingItemDecoration( 2, 20, true ) );
    }

    @Override
    public void initView() {
        setStatusSpace( true, Color.parseColor( "#FB7D34" ) );

        ImageView view = new ImageView( activity );
        view.setImageResource( R.drawable.ic_retail_title );
        getTitleBar().setCustomTitle( view );
        // The right title icon opens the shopping cart.
        setRightIcon( R.drawable.ic_car, new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                startActivity( new Intent( activity, ShoppingCartActivity.class ) );

            }
        } );

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager( 2, StaggeredGridLayoutManager
                .VERTICAL );
        rvList.setLayoutManager( manager );

        // Builds and attaches the adapter before the refresh and load-more listener is registered.
        initAdapter();
        refreshLayout.setOnRefreshLoadMoreListener( this );
    }

    @Override
    public void initData() {
        presenter.refreshData();
    }

    /**
     * 加载成功
     *
     * @param isRefresh 是否是刷新
     * @param list      商品列表
     * @param isAllLoad 是否完全加载完成
     */
    @Override
    public void showDatas( boolean isRefresh, List<CommProductBean> list, boolean isAllLoad ) {
        // A refresh replaces the list and a load-more appends to it: with 10 items shown, a
        // 10-item page-2 result gives 20, while a 10-item refresh result gives 10.
        if ( isRefresh ) {
            mDatas.clear();
        }
        mDatas.addAll( list );
        mEmptyWrapper.notifyDataSetChanged();

        // Only a refresh has a pull spinner to end, but the load-more state is finished on every
        // call; isAllLoad true finishes it as having no more data.
        if ( isRefresh ) {
            refreshLayout.finishRefresh();
        }
        if ( isAllLoad ) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void initAdapter() {
        mAdapter = new CommonAdapter<CommProductBean>( activity, R.layout.item_retail_list, mDatas ) {
            @Override
            protected void convert( ViewHolder holder, final CommProductBean item, int position ) {
                ImageView imageView = holder.getView( R.id.iv_img );
                // A product with an image URL loads it, with the default drawable as placeholder
                // and error image; without one, the default drawable itself is loaded. Both paths
                // apply the same CircleTransformation so the cells match.
                if (item.getGoodsImg() != null && !TextUtils.isEmpty(item.getGoodsImg())){
                    Picasso.get()
                            .load( item.getGoodsImg() )
                            .placeholder( R.drawable.ic_default_pro )
                            .error( R.drawable.ic_default_pro )
                            .transform( new CircleTransformation( imageView, 10, CircleTransformation.HalfType.TOP ) )
                            .into( imageView );
                }else {
                    Picasso.get()
                            .load( R.drawable.ic_default_pro )
                            .transform( new CircleTransformation( imageView, 10, CircleTransformation.HalfType.TOP ) )
                            .into( imageView );
                }
                holder.setText(R.id.tv_name,item.getGoodsName());

                TextView textView = holder.getView(R.id.tv_price);
                textView.setText( PriceShowUtils.priceWithIcon(item.getGoodsPrice(),"",18) );

                // With a quota, the unit text is blanked and the formatted quota shown; otherwise
                // the quota view is hidden and the unit shown. Each branch sets both views, which
                // matters because holders are reused across products.
                if (!TextUtils.isEmpty( item.getShowQuota() )){
                    holder.setVisible(R.id.tv_quota,true);
                    holder.setText(R.id.tv_unit,"");
                    holder.setText(R.id.tv_quota, NumberUtil.formatDecimal( item.getShowQuota() ) );
                }else {
                    holder.setVisible(R.id.tv_quota,false);
                    holder.setText(R.id.tv_unit,item.getGoodsUnit());
                }
                // A new listener is set on each bind so it captures the current item, not the one
                // a recycled holder showed before.
                holder.getConvertView().setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        if (!TextUtils.isEmpty( item.getGoodsId()+"" )) {
                            // The goods id is passed as a string extra named goodsId.
                            startActivity( new Intent( mContext, RetailProDetailActivity.class ).putExtra("goodsId",
                                    item.getGoodsId()+""));
                        }
                    }
                } );
            }
        };
        // Wrapping lets the grid show the empty_data layout when mDatas has no items.
        mEmptyWrapper = new EmptyWrapper<>( mAdapter );
        mEmptyWrapper.setEmptyView( R.layout.empty_data );
        rvList.setAdapter( mEmptyWrapper );
    }

    /**
     * 刷新或加载失败,结束刷新
     */
    @Override
    public void loadError( boolean isRefresh ) {
        // Passing false ends the matching spinner as failed; the items already shown stay as they
        // were.
        if ( isRefresh ) {
            refreshLayout.finishRefresh( false );
        } else {
            refreshLayout.finishLoadMore( false );
        }
    }

    @Override
    public void onRefresh( @NonNull RefreshLayout refreshLayout ) {
        presenter.refreshData();
    }

    @Override
    public void onLoadMore( @NonNull RefreshLayout refreshLayout ) {
        presenter.loadMore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful re-login reloads the first page; other results are ignored.
        if (requestCode == ConstantValue.REQUEST_CODE_RELOGIN && resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS) {
            presenter.refreshData();
        }
    }
}
