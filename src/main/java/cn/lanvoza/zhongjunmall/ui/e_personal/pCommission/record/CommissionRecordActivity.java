/*
 * Shows a paged list of withdrawal records for the applyType passed in the intent.
 * CommissionRecordPresenter fetches the pages, and pull-to-refresh and load-more ask it for the
 * first or the next page. The presenter calls back showDatas or loadError, which update the shared
 * mDatas list and end the refresh layout's current gesture. Each row may offer a cancel button,
 * and confirming in a DeleteDialog asks the presenter to revoke that record. After a revoke the
 * list reloads and the result is set to 100, and a relogin result also reloads it.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pCommission.record;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.CommissionRecordBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.dialog.DeleteDialog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NumberUtil;
import com.telmevan.develop.util.StatusBarUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_commission_record)
public class CommissionRecordActivity extends BaseActivity<CommissionRecordPresenter> implements CommissionRecordView, OnRefreshLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private List<CommissionRecordBean> mDatas = new ArrayList<>();
    private CommonAdapter<CommissionRecordBean> mAdapter;
    private EmptyWrapper mEmptyWrapper;
    private DeleteDialog deleteDialog;
    private String applyType;

    @Override
    public CommissionRecordPresenter initPresenter() {
        return new CommissionRecordPresenter();
    }

    @Override
    public void initView() {
        setTitle2("提现记录", 18, Color.parseColor("#333333"), Color.parseColor("#ffffff"));
        setLeftIcon(R.drawable.ic_left_black);
        StatusBarUtils.setDarkStatusBarText(this,true);
        // applyType is read once and reused for every refresh, load-more and reload; if the extra
        // is absent it stays null and is passed to the presenter as null.
        applyType = getIntent().getStringExtra("applyType");

        rvList.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        initAdapter();
    }

    @Override
    public void initData() {
        // The first load takes the same path as pull-to-refresh, so page 1 replaces whatever the
        // list holds.
        presenter.refreshData(applyType);
    }

    @Override
    public void showDatas(boolean b, boolean isLast, List<CommissionRecordBean> list){
        // b is true for page 1, and then the old rows are dropped before the new ones are added;
        // later pages are appended. Example: 10 rows shown and page 2 brings 10 more gives 20
        // rows.
        if (b){
            mDatas.clear();
        }
        mDatas.addAll(list);
        // The wrapper is notified rather than mAdapter because the RecyclerView holds the wrapper,
        // and the wrapper shows the empty layout when mDatas is empty.
        mEmptyWrapper.notifyDataSetChanged();
        if (b) {
            refreshLayout.finishRefresh();
        }
        // On the last page, load-more ends in the no-more-data state so pulling up stops asking;
        // otherwise load-more simply finishes.
        if (isLast) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }else{
            refreshLayout.finishLoadMore();
        }
    }


    @Override
    public void loadError(boolean b) {
        // A failed page 1 ends the refresh gesture as failed, and a failed later page ends the
        // load-more gesture as failed.
        if (b) {
            refreshLayout.finishRefresh(false);
        }else{
            refreshLayout.finishLoadMore(false);
        }
    }

    private void initAdapter() {
        // The adapter is built on mDatas itself, so changes to that list show after a notify.
        mAdapter = new CommonAdapter<CommissionRecordBean>(activity, R.layout.item_pers_record_commission, mDatas) {

            @Override
            protected void convert(ViewHolder holder, final CommissionRecordBean bean, int position) {
                holder.setText(R.id.tv_title, bean.getTaxMsg());
                holder.setText(R.id.tv_time, bean.getCreateTime());
                holder.setText(R.id.tv_state, bean.getTaxName());
                holder.setText(R.id.tv_account1, NumberUtil.formatDecimal(bean.getApplyAmount()));
                holder.setText(R.id.tv_account2, NumberUtil.formatDecimal(bean.getTaxAmount()));
                holder.setText(R.id.tv_account3, NumberUtil.formatDecimal(bean.getActualAmount()));
                String types = bean.getApplyType();
                // Apply types "0" and "1" show the fee row and "2" and "3" hide it. Any other
                // value leaves the row as the recycled view last had it.
                switch (types) {
                    case "0":
                    case "1": {
                        //显示服务费
                        holder.setVisible(R.id.layout_fee, true);
                        break;
                    }
                    case "2":
                    case "3": {
                        //不显示服务费
                        holder.setVisible(R.id.layout_fee, false);
                        break;
                    }
                    default:break;
                }
                LinearLayout view=holder.getView(R.id.layout_cancel);
                // Only status 0 shows the cancel area; -1, 1, -2, -3, 2 and 3 hide it, and other
                // values leave it as the recycled view had it.
                switch (bean.getTaxStutas()){
                    case -1:
                    case 1:
                        view.setVisibility(View.GONE);
                        break;
                    case 0:
                        view.setVisibility(View.VISIBLE);
                        break;
                    case -2:
                    case -3:
                        view.setVisibility(View.GONE);
                        break;
                    case 2:
                        view.setVisibility(View.GONE);
                        break;
                    case 3:
                        view.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                Button btnCancle = holder.getView(R.id.btn_cancle);
                btnCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any dialog still open is dismissed before it is replaced, so only one
                        // confirm dialog exists at a time.
                        if (null != deleteDialog) {
                            deleteDialog.dismiss();
                            deleteDialog = null;
                        }
                        deleteDialog = new DeleteDialog(activity, "确定要撤销申请吗？", "", "确定", new DeleteDialog.onBtnDelete() {
                            @Override
                            public void clickDelete() {
                                // The listener captures this row's bean, so the revoke request
                                // uses that record's taxId and applyType.
                                presenter.cancelApplay(bean.getTaxId(),bean.getApplyType());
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
        mEmptyWrapper.setEmptyView(R.layout.empty_record);
        rvList.setAdapter(mEmptyWrapper);
    }


    @Override
    public void cancelSuccess() {
        // Reloads from page 1 after a revoke and sets result 100, so the screen that opened this
        // one can tell a record was cancelled.
        presenter.refreshData(applyType);
        setResult(100);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refreshData(applyType);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMore(applyType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // After a successful relogin the list is fetched again from page 1.
            case ConstantValue.REQUEST_CODE_RELOGIN: {
                if (resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS) {
                    presenter.refreshData(applyType);
                }
                break;
            }
            default: {
                break;
            }
        }

    }


    @Override
    protected void onDestroy() {
        // Closes a confirm dialog that is still open before the activity goes away.
        if (null!=deleteDialog){
            deleteDialog.dismiss();
        }
        super.onDestroy();
    }
}
