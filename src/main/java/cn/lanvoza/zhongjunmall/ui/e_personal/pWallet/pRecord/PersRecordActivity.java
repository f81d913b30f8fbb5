/*
 * Shows one paged list of wallet or quota records, chosen by the "from" intent extra. initView
 * maps that key to a title, a row layout, a request endpoint and, for most keys, a parentType
 * filter, then builds the list adapter. The presenter fills the list through showDatas or reports
 * a failure through loadError. Pull-to-refresh and load-more ask it for page 1 or for the next
 * page, using the same endpoint and params map. The presenter writes pageNo and pageSize into that
 * shared map on each request, so the parentType set here stays in it for every page.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pRecord;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.RecordBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pWithdrawResult.WithdrawResultActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.StatusBarUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Layout(R.layout.activity_pers_record)
public class PersRecordActivity extends BaseActivity<PersRecordPresenter> implements PersRecordView, OnRefreshLoadMoreListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Backing list that mAdapter holds by reference; showDatas changes it in place rather than
     * replacing it, so the adapter always sees the current rows.
     */
    private List<RecordBean> mDatas = new ArrayList<>();
    private CommonAdapter<RecordBean> mAdapter;
    /**
     * Wraps mAdapter so the empty_record layout appears when mDatas has no rows; change
     * notifications go to this wrapper, which is the adapter attached to rvList.
     */
    private EmptyWrapper mEmptyWrapper;
    /**
     * Intent key read in initView; it is read again each time a row is bound, to choose state
     * colouring and click handling.
     */
    private String from;

    //请求接口
    private String requestURL;
    //数据
    private Map<String, String> params;
    //布局
    private int layout;
    //标题
    private String title;

    @Override
    public PersRecordPresenter initPresenter() {
        return new PersRecordPresenter();
    }

    @Override
    public void initView() {
        // from has to be read before the switch and before initAdapter, because the row layout and
        // per-row behaviour both depend on it.
        from = getIntent().getStringExtra("from");
        // Built fresh on each initView; recharge and withdraw add nothing to it, so their requests
        // carry only the paging keys the presenter adds.
        params = new HashMap<>();
        // Each case sets the title, row layout and endpoint. Balance, frozen and commission
        // records share one endpoint and differ only by parentType, and the quota-based keys share
        // another endpoint in the same way.
        switch (from) {
            //余额
            case "recordBalance":
                title = "余额明细";
                layout = R.layout.item_pers_record_right_have_two_text;
                requestURL = "https://api.mall.example/mall-api/wallet/balancerecord";// 余额记录
                params.put("parentType", "300");//余额
                break;
            //冻结金额
            case "frozenBalance":
                title = "冻结金额明细";
                layout = R.layout.item_pers_record_right_have_one_text;
                requestURL = "https://api.mall.example/mall-api/wallet/balancerecord";// 余额记录
                params.put("parentType", "301");//冻结金额
                break;
            //充值记录
            case "recharge":
                title = "充值记录";
                layout = R.layout.item_pers_record_recharge_withdraw;
                requestURL = "https://api.mall.example/mall-api/wallet/payshow";//充值记录
                break;
            //提现记录
            case "withdraw":
                title = "提现记录";
                layout = R.layout.item_pers_record_recharge_withdraw;
                requestURL = "https://api.mall.example/mall-api/wallet/withdrawshow";//提现记录
                break;
            //佣金记录
            case "commission":
                title = "佣金明细";
                layout = R.layout.item_pers_record_right_have_two_text;
                requestURL = "https://api.mall.example/mall-api/wallet/balancerecord";//余额记录
                params.put("parentType", "302");//佣金
                break;
            //可用额度
            case "quota":
                title = "可用额度明细";
                layout = R.layout.item_pers_record_right_have_two_text;
                requestURL = "https://api.mall.example/mall-api/quota/quotadetail";//额度记录
                params.put("parentType", "400");//可用额度
                break;
            //冻结额度
            case "冻结额度":
                title = "冻结额度明细";
                layout = R.layout.item_pers_record_right_have_one_text;
                requestURL = "https://api.mall.example/mall-api/quota/quotadetail";//额度记录
                params.put("parentType", "402");//冻结额度
                break;
            //剩余额度
            case "transfer_quota":
                title = "剩余额度明细";
                layout = R.layout.item_pers_record_right_have_two_text;
                requestURL = "https://api.mall.example/mall-api/quota/quotadetail";//额度记录
                params.put("parentType", "403");//剩余额度
                break;
            //已消费额度
            case "consume_quota":
            // Falls through from consume_quota, so both keys give the same consumed-quota list
            // with parentType 406.
            case "exchange_quota":
                title = "消费额度明细";
                //布局跟消费积分一样
                layout = R.layout.item_pers_record_right_have_two_text;
                requestURL = "https://api.mall.example/mall-api/quota/quotadetail";//额度记录
                params.put("parentType", "406");//已消费额度
                break;
            case "consume":
                title = "消费积分明细";
                layout = R.layout.item_pers_record_right_have_two_text;
                requestURL = "https://api.mall.example/mall-api/quota/quotadetail";//额度记录
                params.put("parentType", "404");//消费积分
                break;
            //置换积分
            case "replace":
                title = "置换积分明细";
                layout = R.layout.item_pers_record_right_have_two_text;
                requestURL = "https://api.mall.example/mall-api/quota/quotadetail";//额度记录
                params.put("parentType", "405");//置换积分
                break;

        }
        // Applied after the switch so the chosen title exists when it is set.
        setTitle2(title, 18, Color.parseColor("#333333"), Color.parseColor("#ffffff"));
        setLeftIcon(R.drawable.ic_left_black);
        StatusBarUtils.setDarkStatusBarText(this, true);
        // Layout manager and listener are set before initAdapter attaches the adapter; initAdapter
        // uses layout, so it has to run after the switch.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        initAdapter();
    }

    @Override
    public void initData() {
        // First load when the screen opens; it takes the same path as pull-to-refresh and asks for
        // page 1.
        presenter.refreshData(requestURL, params);
    }


    /**
     * On a refresh the old rows are cleared before the new ones are added, so page 1 replaces the
     * list; on load-more the page is appended. Only a refresh closes the refresh header, while the
     * footer is always closed, and it is locked once the presenter reports the last page. Example:
     * a page-2 result with pageTotal 2 appends its rows and stops further loading.
     */
    @Override
    public void showDatas(boolean isRefresh, boolean isNoMoreData, List<RecordBean> list) {
        if (isRefresh) {
            mDatas.clear();
        }
        mDatas.addAll(list);
        // Notifies the wrapper so it can switch between the empty view and the rows.
        mEmptyWrapper.notifyDataSetChanged();
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }
        if (isNoMoreData) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Closes whichever indicator started the failed request, marking it as failed, and leaves the
     * current rows as they are.
     */
    @Override
    public void loadError(boolean isRefresh) {
        if (isRefresh) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Builds the row adapter over mDatas with the layout chosen in initView and binds the same
     * four view ids whatever that layout is. It then wraps the adapter so that an empty list shows
     * the empty_record layout.
     */
    private void initAdapter() {
        mAdapter = new CommonAdapter<RecordBean>(activity, layout, mDatas) {
            @Override
            protected void convert(ViewHolder holder, final RecordBean item, int position) {
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_time, item.getTime());
                holder.setText(R.id.tv_content, item.getContent());
                // tv_state shows the record's state, and is cleared when the record has none.
                if (!TextUtils.isEmpty(item.getState())) {
                    holder.setText(R.id.tv_state, item.getState());
                } else {
                    holder.setText(R.id.tv_state, "");
                }
                // Only the recharge and withdraw branches below change this view's colour; other
                // record types keep the text colour set in their layout.
                TextView tvState = holder.getView(R.id.tv_state);

                // Switching on from inside convert means every row on this screen takes the same
                // branch.
                switch (from) {
                    //充值记录
                    case "recharge":
                        if ("18".equals(item.getState())) {
                            //失败，红色
                            tvState.setTextColor(Color.parseColor("#FF3D3D"));
                        } else if ("19".equals(item.getState())) {
                            //成功，绿色
                            tvState.setTextColor(Color.parseColor("#78C720"));
                        }
                        break;
                    //提现记录
                    case "withdraw":
                        if ("28".equals(item.getState())) {
                            //失败，红色
                            tvState.setTextColor(Color.parseColor("#FF3D3D"));
                        } else if ("29".equals(item.getState())) {
                            //成功，绿色
                            tvState.setTextColor(Color.parseColor("#78C720"));
                        }
                        // Only withdrawal rows get a click listener; it opens the withdrawal
                        // result screen with the row's detailId, which it reaches through the
                        // final item parameter.
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(activity, WithdrawResultActivity.class).putExtra("id", item.getDetailId()));
                            }
                        });
                        break;
                }
            }

        };
        // Raw EmptyWrapper type; this wrapper, not mAdapter, is what rvList displays.
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_record);
        rvList.setAdapter(mEmptyWrapper);
    }

    /**
     * Pull-to-refresh asks the presenter for page 1, and showDatas then treats the reply as a
     * replacement.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refreshData(requestURL, params);
    }

    /**
     * Load-more lets the presenter pick the page after the last one that loaded successfully.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMore(requestURL, params);
    }

    /**
     * Reloads page 1 only when the relogin request code comes back with its success result; any
     * other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ConstantValue.REQUEST_CODE_RELOGIN && resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS) {
            //提现成功
            presenter.refreshData(requestURL, params);
        }
    }
}
