/*
 * Shows the user's own member count and superior account above a paged list of subordinate
 * members, with pull-to-refresh and load-more. initView sets the title, wires the refresh listener
 * and builds the adapter, and initData asks the presenter for page one. Each page arrives as one
 * MyMemberBean through showDatas, which updates the header and the shared mDatas list; loadError
 * only ends the animation. A successful re-login result reloads from page one.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pMyMember;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.MyMemberBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.ui.e_personal.pMyMember.pMyMemberTransferProduct.PersTransferProductActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_pers_my_member)
public class PersMyMemberActivity extends BaseActivity<PersMyMemberPresenter> implements PersMyMemberView, OnRefreshLoadMoreListener {

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter is built over this same list object, so rows change only by clearing or adding
     * to it in place.
     */
    private List<MyMemberBean.MemberArrayBean> mDatas = new ArrayList<>();
    private CommonAdapter<MyMemberBean.MemberArrayBean> mAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Holds the most recent page's bean; it is overwritten by each successful page, whether from
     * refresh or load-more.
     */
    private MyMemberBean mMyMemberBean;

    @Override
    public PersMyMemberPresenter initPresenter() {
        return new PersMyMemberPresenter();
    }

    @Override
    public void initView() {
        setTitle2("我的会员", 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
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
    public void showDatas(boolean isRefresh, boolean noMoreData, MyMemberBean bean) {
        // The header is rewritten from every page, so it reflects the server's latest totals
        // rather than only the first response.
        mMyMemberBean = bean;
        tvCount.setText(mMyMemberBean.getTotal());
        tvCode.setText(mMyMemberBean.getSuperiorAccount());

        // A refresh replaces the rows and a load-more appends them, as in the message list.
        if (isRefresh) {
            mDatas.clear();
        }
        mDatas.addAll(bean.getResultArray());
        mEmptyWrapper.notifyDataSetChanged();
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }
        // noMoreData is pageNo >= pageTotal from the presenter, which stops load-more until the
        // next refresh.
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
        mAdapter = new CommonAdapter<MyMemberBean.MemberArrayBean>(activity, R.layout.item_pers_my_member, mDatas) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, MyMemberBean.MemberArrayBean s, int position) {
                holder.setText(R.id.tv_name, s.getTrueName());
                holder.setText(R.id.tv_phone, s.getAccount());
                // A listener is set on each bind, so a recycled row never keeps an older one; the
                // intent carries no extras, so the same screen opens for whichever row is tapped.
                holder.setOnClickListener(R.id.tv_transfer, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, PersTransferProductActivity.class);
                        startActivity(intent);
                    }
                });
            }
        };
        mEmptyWrapper = new EmptyWrapper<>((mAdapter));
        // The wrapper shows empty_data in place of rows when mDatas is empty.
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page one only when the re-login request returns its success code.
        if (requestCode == ConstantValue.REQUEST_CODE_RELOGIN && resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS) {
            presenter.refreshData();
        }
    }
}
