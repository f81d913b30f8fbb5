/*
 * Shows a paged news list with pull-to-refresh and load-more, and opens a tapped item in
 * HtmlActivity. initView sets up the recycler and registers this activity as the refresh listener
 * before initData asks the presenter for page one. The presenter later calls showDatas or
 * loadError, which update the shared mDatas list read by the adapter and stop the refresh-layout
 * indicators. Swipe gestures go back to the presenter through onRefresh and onLoadMore.
 */
package cn.lanvoza.zhongjunmall.ui.a_home.homeNews;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.NewsBean;
import cn.lanvoza.zhongjunmall.ui.HtmlActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.squareup.picasso.Picasso;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_news_list)
public class NewsListActivity extends BaseActivity<NewsListPresenter> implements NewsListView, OnRefreshLoadMoreListener {
    
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backing list of the adapter. It is changed in place and never replaced, so the adapter
     * always reads the current rows.
     */
    private List<NewsBean> mDatas=new ArrayList<>();

    private CommonAdapter<NewsBean> mAdapter;

    @Override
    public NewsListPresenter initPresenter() {
        return new NewsListPresenter();
    }

    @Override
    public void initView() {
        setLeftIcon(R.drawable.ic_left_square);
        setTitle2("新闻公告",18,Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));

        rvList.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // The layout manager is set first so the recycler can lay out rows as soon as the adapter
        // is attached.
        initAdapter();
    }

    @Override
    public void initData() {
        presenter.refreshData();
    }

    @Override
    public void showDatas(boolean isRefresh, boolean lastPage, List<NewsBean> list) {
        // A refresh replaces the rows and a load-more appends them: page 1 with 10 items, then
        // page 2 with 10 items, gives 20 rows.
        if(isRefresh){
            mDatas.clear();
        }
        mDatas.addAll(list);
        mAdapter.notifyDataSetChanged();

        // After a refresh the header stops; the footer is then set from lastPage, so a result that
        // fits on one page shows no-more-data at once.
        if(isRefresh){
            refreshLayout.finishRefresh();
        }
        if(lastPage){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }else{
            refreshLayout.finishLoadMore();
        }
    }

    public void initAdapter(){
        mAdapter=new CommonAdapter<NewsBean>(activity,R.layout.item_home_news, mDatas) {
            @Override
            protected void convert(ViewHolder holder, NewsBean bean, int position) {
                holder.setText(R.id.tv_time,bean.getAddtime());
                holder.setText(R.id.tv_title,bean.getTitle());
                ImageView ivImg=holder.getView(R.id.iv_img);
                // A null or empty banner loads the default drawable directly; otherwise the same
                // drawable is shown while loading and on failure, and a recycled row never keeps
                // an old picture.
                if(!TextUtils.isEmpty(bean.getBanner())) {
                    Picasso.get().load(bean.getBanner()).placeholder(R.drawable.ic_default_news).error(R.drawable.ic_default_news).into(ivImg);
                }else{
                    Picasso.get().load(R.drawable.ic_default_news).into(ivImg);
                }

                // bean is the row's own item, so each click opens that item's title and link.
                holder.setOnClickListener(R.id.ll_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(mContext,HtmlActivity.class)
                                .putExtra("title",bean.getTitle())
                                .putExtra("url",bean.getLink()));
                    }
                });
            }
        };
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void loadError(boolean isRefresh) {
        // false marks the finish as failed; isRefresh, set by the presenter from pageNo == 1,
        // picks header or footer.
        if(isRefresh){
            refreshLayout.finishRefresh(false);
        }else{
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
}
