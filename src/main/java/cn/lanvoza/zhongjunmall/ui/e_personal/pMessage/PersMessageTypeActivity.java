package cn.lanvoza.zhongjunmall.ui.e_personal.pMessage;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.response.MessageTypeBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.ui.e_personal.pMessage.messageContent.PersMessageActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.StatusBarUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:消息类型
 */

@Layout(R.layout.activity_pers_message_type)
public class PersMessageTypeActivity extends BaseActivity<PersMessageTypePresenter> implements
        PersMessageTypeView, OnRefreshListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter is built over this list. Refill it in place; reassigning the field would leave
     * the adapter showing the old list.
     */
    private List<MessageTypeBean> mDatas = new ArrayList<>();
    private CommonAdapter<MessageTypeBean> mAdapter;

    @Override
    public PersMessageTypePresenter initPresenter() {
        return new PersMessageTypePresenter();
    }

    @Override
    public void initView() {
        StatusBarUtils.setDarkStatusBarText(this, true);

        setTitle2("消息中心", 18, Color.parseColor("#333333"), Color.parseColor("#ffffff"));
        setLeftIcon(R.drawable.ic_left_black);

        rvList.setLayoutManager(new LinearLayoutManager(this));

        //初始化刷新控件
        refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used, because the whole list comes back in one request.
        refreshLayout.setEnableLoadMore(false);

        //初始化适配器
        initAdapter();
    }

    @Override
    public void initData() {
    }

    @Override
    public void showDatas(List<MessageTypeBean> list) {
        mDatas.clear();
        mDatas.addAll(list);
        mAdapter.notifyDataSetChanged();

        // Any exception from finishRefresh is only logged, so a late result cannot crash the
        // screen.
        try {
            refreshLayout.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on every resume, so read states are current after returning from a
        // message list. initData leaves loading to this method.
        presenter.getDatas();
    }

    /**
     * 数据加载失败
     */
    @Override
    public void loadError() {
        try {
            refreshLayout.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        rvList.setAdapter(mAdapter = new CommonAdapter<MessageTypeBean>(activity, R.layout.item_message_type,
                mDatas) {
            @Override
            protected void convert(ViewHolder holder, final MessageTypeBean bean, int position) {
                // Rows without a bean or parent type are skipped, so a recycled row keeps its
                // previous content. The null check also protects the string switches below.
                if (bean == null || bean.getParentType() == null) return;
                // An unknown parent type leaves index at -1. No icon is set then, and the recycled
                // view keeps its old image.
                int index = -1;
                // Unread types get the "_dot" variant of the same icon.
                if (!bean.isIsRead()) {// 小红点
                    // Mapping: 131→2, 132→1, 133→3, 134→4, 135→0. The read branch repeats this
                    // mapping and must stay in step with it.
                    switch (bean.getParentType()) {
                        case "131"://物流消息
                            index = 2;
                            break;
                        case "132"://交易推送
                            index = 1;
                            break;
                        case "133"://平台寄卖
                            index = 3;
                            break;
                        case "134"://企业采购
                            index = 4;
                            break;
                        case "135"://系统公告
                            index = 0;
                            break;
                    }
                    switch (index) {
                        case 0:
                            holder.setImageResource(R.id.iv_img, R.drawable.ic_type_system_dot);
                            break;
                        case 1:
                            holder.setImageResource(R.id.iv_img, R.drawable.ic_type_wallet_dot);
                            break;
                        case 2:
                            holder.setImageResource(R.id.iv_img, R.drawable.ic_type_logistic_dot);
                            break;
                        case 3:
                            holder.setImageResource(R.id.iv_img, R.drawable.ic_type_consign_dot);
                            break;
                        case 4:
                            holder.setImageResource(R.id.iv_img, R.drawable.ic_type_wholesale_dot);
                            break;
                    }
                } else {// 正常类型
                    String parentType = bean.getParentType();
                    switch (parentType) {
                        case "131"://物流消息
                            index = 2;
                            break;
                        case "132"://交易推送
                            index = 1;
                            break;
                        case "133"://平台寄卖
                            index = 3;
                            break;
                        case "134"://企业采购
                            index = 4;
                            break;
                        case "135"://系统公告
                            index = 0;
                            break;
                    }
                    switch (index) {
                        case 0:
                            holder.setImageResource(R.id.iv_img, R.drawable.ic_type_system);
                            break;
                        case 1:
                            holder.setImageResource(R.id.iv_img, R.drawable.ic_type_wallet);
                            break;
                        case 2:
                            holder.setImageResource(R.id.iv_img, R.drawable.ic_type_logistic);
                            break;
                        case 3:
                            holder.setImageResource(R.id.iv_img, R.drawable.ic_type_consign);
                            break;
                        case 4:
                            holder.setImageResource(R.id.iv_img, R.drawable.ic_type_wholesale);
                            break;
                    }
                }

                holder.setText(R.id.tv_type_name, bean.getAlertMesg());
                // Description and time are set only when content is non-empty. Otherwise a
                // recycled row keeps its earlier text.
                if (!TextUtils.isEmpty(bean.getContent())) {
                    holder.setText(R.id.tv_type_des, bean.getContent());
                    holder.setText(R.id.tv_time, bean.getTime());
                }

                holder.setOnClickListener(R.id.layout_type, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the message list for this parent type, passed under the extra
                        // "type".
                        startActivity(new Intent(mContext, PersMessageActivity.class)
                                .putExtra("type", bean.getParentType()));
                    }
                });
            }
        });
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.getDatas();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request 1000 with result 2000. onResume runs right after this and loads
        // again as well.
        if (requestCode == ConstantValue.REQUEST_CODE_RELOGIN && resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS) {
            presenter.getDatas();
        }
    }
}
