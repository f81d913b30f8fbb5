/*
 * Shows one product type's goods in a two-column staggered grid with pull-to-refresh and
 * load-more. initData reads the "type" string and the MallProTypeBean argument and asks
 * MallProPresenter for page 1. onRefresh and onLoadMore request the first page or the next page
 * for the same pair. The presenter answers through showDatas, which appends rows to mDatas or
 * replaces them and closes the SmartRefreshLayout indicators, or through loadError. The adapter is
 * wrapped in an EmptyWrapper, and tapping a row opens MallProDetailActivity with the type and
 * goods id.
 */
package cn.lanvoza.zhongjunmall.ui.d_mall.mallProductList.fragment;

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
import cn.lanvoza.zhongjunmall.bean.MallProListBean;
import cn.lanvoza.zhongjunmall.bean.MallProTypeBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.custom.CircleTransformation;
import cn.lanvoza.zhongjunmall.ui.d_mall.mallProductDetail.MallProDetailActivity;
import cn.lanvoza.zhongjunmall.utils.GridSpacingItemDecoration;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.squareup.picasso.Picasso;
import com.telmevan.develop.base.BaseFragment;
import com.telmevan.develop.util.Layout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.frag_mall_pro)
public class MallProFragment extends BaseFragment<MallProPresenter> implements MallProView,OnRefreshLoadMoreListener {



    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list for mAdapter; showDatas changes it only in place.
     */
    private List<MallProListBean> mDatas = new ArrayList<>();
    private CommonAdapter<MallProListBean> mAdapter;
    /**
     * Wraps mAdapter and is the adapter set on the RecyclerView, so change notifications go
     * through it.
     */
    private EmptyWrapper mEmptyWrapper;
    /**
     * Section string from the arguments; it is sent with every page request and with each detail
     * tap.
     */
    String type;
    MallProTypeBean typeBean;

    @Override
    public MallProPresenter initPresenter() {
        return new MallProPresenter();
    }

    @Override
    public void initView() {
        hideTitleBar();
        StaggeredGridLayoutManager layoutManager=new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        // The decoration gets the same column count as the layout manager, 2, so the 20-pixel
        // spacing lines up with the grid.
        rvList.addItemDecoration(new GridSpacingItemDecoration(2, 20, true));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        initAdapter();
    }

    @Override
    public void initData() {
        type = getArguments().getString("type");
        typeBean = (MallProTypeBean)getArguments().getSerializable("MallProTypeBean");
        // Without both a type bean and a non-empty type string, no request is made and the list
        // stays empty.
        if (typeBean!=null&&!TextUtils.isEmpty(type))
            presenter.refreshData(typeBean.getId(),type);
    }

    @Override
    public void showDatas(boolean isRefresh,boolean isOver, List<MallProListBean> datas) {
        // On refresh, old rows are cleared before the new page is added; on load-more, the page is
        // appended.
        if (isRefresh)
            mDatas.clear();
        mDatas.addAll(datas);
        mEmptyWrapper.notifyDataSetChanged();
        if (isRefresh)
            refreshLayout.finishRefresh();
        // isOver comes from the presenter when the page number reaches pageTotal, and it turns off
        // further load-more.
        if (isOver){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }else {
            refreshLayout.finishLoadMore();
        }
    }

    public void initAdapter(){
        mAdapter = new CommonAdapter<MallProListBean>( activity, R.layout.item_mall_list, mDatas) {
            @Override
            protected void convert(ViewHolder holder, final MallProListBean item, int position) {
                holder.setText(R.id.tv_name,item.getGoodsName());
                ImageView ivImg = holder.getView(R.id.iv_img);
                TextView tvPrice = holder.getView(R.id.tv_price);
                // The price line is set only when both the view name and the view value are
                // non-empty; it is drawn in #EF4028 at size 18.
                if (!TextUtils.isEmpty(item.getViewName())&&!TextUtils.isEmpty(item.getViewValue())){
                    tvPrice.setText(PriceShowUtils.linkTwoColorStrTwoSize(item.getViewName(),item.getViewValue(),false, Color.parseColor("#EF4028"),18));
                }

                // Both branches apply the same CircleTransformation, so rows look alike with or
                // without an image URL; a failed load also falls back to ic_default_pro.
                if (!TextUtils.isEmpty(item.getGoodsImg())){
                    Picasso.get().load(item.getGoodsImg()).placeholder(R.drawable.ic_default_pro).error(R.drawable.ic_default_pro)
                            .transform(new CircleTransformation(ivImg,10, CircleTransformation.HalfType.TOP))
                            .into(ivImg);
                }else {
                    Picasso.get().load(R.drawable.ic_default_pro).transform(new CircleTransformation(ivImg,10, CircleTransformation.HalfType.TOP))
                            .into(ivImg);
                }
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The detail screen receives the section type and the goods id.
                        activity.startActivity(new Intent(activity, MallProDetailActivity.class)
                                .putExtra("type",type)
                                .putExtra("goodsId",item.getGoodsId())
                        );
                    }
                });
            }
        };
        mEmptyWrapper = new EmptyWrapper(mAdapter);
        // The wrapper shows R.layout.empty_data when mDatas has no items.
        mEmptyWrapper.setEmptyView(R.layout.empty_data);
        rvList.setAdapter(mEmptyWrapper);
    }

    @Override
    public void loadError(boolean init) {
        // Closes only the indicator that was running, marking it failed: refresh for page 1,
        // load-more otherwise.
        if (init){
            refreshLayout.finishRefresh(false);
        }else {
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (typeBean!=null&&!TextUtils.isEmpty(type))
            presenter.refreshData(typeBean.getId(),type);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (typeBean!=null&&!TextUtils.isEmpty(type))
            presenter.loadMore(typeBean.getId(),type);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After this relogin request and success code, it asks for the next page rather than page
        // 1.
        if (requestCode==ConstantValue.REQUEST_CODE_RELOGIN&&resultCode==ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS){
            if (typeBean!=null&&!TextUtils.isEmpty(type))
                presenter.loadMore(typeBean.getId(),type);
        }
    }
}
