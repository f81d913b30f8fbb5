/*
 * Shows one category of messages, chosen by the "type" string extra, as a paged list with
 * pull-to-refresh and load-more. initView reads the type, picks the title, wires the refresh
 * listener and builds the adapter, and initData then asks the presenter for page one with that
 * type. The presenter answers through showDatas or loadError, which edit the shared mDatas list
 * and end the refresh or load-more animation. A successful re-login result reloads from page one.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pMessage.messageContent;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.MessageBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.StatusBarUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_pers_message)
public class PersMessageActivity extends BaseActivity<PersMessagePresenter> implements PersMessageView, OnRefreshLoadMoreListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CommonAdapter<MessageBean> mAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * The adapter is built over this same list object, so rows change only by clearing or adding
     * to it in place; assigning a new list would leave the adapter showing the old one.
     */
    private List<MessageBean> mDatas = new ArrayList<>();

    /**
     * Set once in initView and passed unchanged on every presenter request, so refresh, load-more
     * and re-login reload all stay in the same category.
     */
    private String type;
    private String title;

    @Override
    public PersMessagePresenter initPresenter() {
        return new PersMessagePresenter();
    }

    @Override
    public void initView() {
        StatusBarUtils.setDarkStatusBarText(this, true);
        type = getIntent().getStringExtra("type");
        // Switching on a String throws NullPointerException when the extra is missing, so callers
        // must always pass "type"; a value outside these five cases leaves title null.
        switch (type) {
            case "135":
                title = "系统消息";
                break;
            case "132":
                title = "钱包消息";
                break;
            case "131":
                title = "物流消息";
                break;
            case "134":
                title = "批发消息";
                break;
            case "133":
                title = "寄售消息";
                break;
        }
        setTitle2(title, 18, Color.parseColor("#333333"), Color.parseColor("#ffffff"));
        setLeftIcon(R.drawable.ic_left_black);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        initAdapter();
    }

    @Override
    public void initData() {
        presenter.refreshData(type);

    }

    @Override
    public void showDatas(boolean isRefresh, boolean noMoreData, List<MessageBean> datas) {
        // A refresh replaces the list and a load-more appends to it: with 10 rows shown, a second
        // page of 10 gives 20 rows, while a refresh returning 10 gives 10.
        if (isRefresh) {
            mDatas.clear();
        }
        mDatas.addAll(datas);
        // The wrapper is what the RecyclerView holds, so it is the one notified; it decides
        // whether to show the rows or the empty layout.
        mEmptyWrapper.notifyDataSetChanged();
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }
        // noMoreData comes from the presenter as pageNo >= pageTotal, which stops further
        // load-more requests until the next refresh.
        if (noMoreData) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadError(boolean isRefresh) {
        if (isRefresh) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    private void initAdapter() {
        mAdapter = new CommonAdapter<MessageBean>(activity, R.layout.item_pers_message, mDatas) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, MessageBean s, int position) {
                holder.setText(R.id.tv_msg_title, s.getTitle());
                holder.setText(R.id.tv_msg_time, s.getCreateTime());
                holder.setText(R.id.tv_msg_content, s.getContent());
            }
        };
        // Wrapping lets empty_msg appear in place of rows whenever mDatas is empty, including
        // after a refresh that returns no messages.
        mEmptyWrapper = new EmptyWrapper<>((mAdapter));
        mEmptyWrapper.setEmptyView(R.layout.empty_msg);
        rvList.setAdapter(mEmptyWrapper);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refreshData(type);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMore(type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page one only when the re-login request returns its success code; other results
        // are ignored.
        if (requestCode == ConstantValue.REQUEST_CODE_RELOGIN && resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS) {
            presenter.refreshData(type);
        }
    }

}
