/*
 * Shows the user's shipping addresses in a paged, pull-to-refresh list, and lets the user add,
 * edit or delete them, or pick one. initView builds the toolbar and the adapter, and initData
 * requests page 1. The presenter answers through showDatas or loadError, which merge pages into
 * mDatas and close the refresh indicators. Add and edit open AddOrUpdateAddressActivity; a
 * matching result reloads the list from page 1. When the launching intent sets
 * flag_select_address, tapping a row returns that address to the caller.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pAddress;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.AddressBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.custom.RoundBackgroundColorSpan;
import cn.lanvoza.zhongjunmall.dialog.DeleteDialog;
import cn.lanvoza.zhongjunmall.ui.e_personal.pAddress.pAddOrUpdateAddress.AddOrUpdateAddressActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.StatusBarUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_pers_address)
public class PersAddressActivity extends BaseActivity<PersAddressPresenter> implements PersAddressView, OnRefreshLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * mAdapter renders mDatas; mEmptyWrapper wraps it and is the adapter actually set on the
     * RecyclerView, so change notifications must go through the wrapper.
     */
    private CommonAdapter<AddressBean> mAdapter;
    private EmptyWrapper mEmptyWrapper;

    /**
     * The adapter holds this same list reference, so the list is only ever changed in place with
     * clear and addAll, never reassigned.
     */
    private List<AddressBean> mDatas = new ArrayList<>();
    /**
     * Holds only the most recently opened delete dialog, so that onDestroy can dismiss it.
     */
    private DeleteDialog dialog;

    //标记是否选择地址
    private boolean isSelectAddress = false;

    @Override
    public PersAddressPresenter initPresenter() {
        return new PersAddressPresenter();
    }


    @Override
    public void initView() {
        setTitle2("收货地址", 18, Color.parseColor("#333333"), Color.parseColor("#ffffff"));
        setLeftIcon(R.drawable.ic_left_black);
        StatusBarUtils.setDarkStatusBarText(this, true);

        setRightIcon(R.drawable.ic_add_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100; onActivityResult reloads only when this screen returns result
                // code 100.
                startActivityForResult(new Intent(activity, AddOrUpdateAddressActivity.class).putExtra("flag", "add"), 100);
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        initAdapter();
    }

    @Override
    public void initData() {
        // The selection flag is read after the request starts, which is fine because the row
        // listener checks it only when a row is tapped.
        presenter.refreshData();

        isSelectAddress = getIntent().getBooleanExtra("flag_select_address", false);
    }


    //加载完成
    @Override
    public void showDatas(boolean isRefresh, boolean isLastPage, List<AddressBean> datas) {
        // A refresh replaces the list and a load-more appends to it; for example, a first page of
        // 10 rows followed by a page of 3 gives 13 rows.
        if (isRefresh) {
            mDatas.clear();
        }

        mDatas.addAll(datas);
        // Notifying the wrapper rather than mAdapter lets the empty_msg layout appear when mDatas
        // ends up empty.
        mEmptyWrapper.notifyDataSetChanged();

        if (isRefresh) {
            refreshLayout.finishRefresh();
        }

        if (isLastPage) {
            // On the last page, further load-more is turned off until the next refresh.
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadError(boolean isRefresh) {
        if (isRefresh) {
            // Passing false marks the request as failed; only the indicator for that kind of
            // request is closed.
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }


    private void initAdapter() {
        mAdapter = new CommonAdapter<AddressBean>(activity, R.layout.item_pers_address_list, mDatas) {
            @Override
            protected void convert(ViewHolder viewHolder, final AddressBean address, int position) {
                viewHolder.setText(R.id.tv_name, address.getTrueName());
                viewHolder.setText(R.id.tv_phone, address.getMobPhone());
                TextView tvAddress = viewHolder.getView(R.id.tv_address);
                // A default address gets the two-character prefix 默认 styled as a rounded badge at
                // 12dp. The span range 0 to 2 must match the prefix length, or the badge styling
                // would cover part of the address.
                if (address.getIsDefault()) {
                    String txt = "默认" + address.getAddress();
                    SpannableString sp = new SpannableString(txt);
                    sp.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#DBEDFF"), Color.parseColor("#3595EE")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sp.setSpan(new AbsoluteSizeSpan(12, true), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvAddress.setText(sp);
                    tvAddress.append("\n" + address.getAreaInfo());
                } else {
                    viewHolder.setText(R.id.tv_address, address.getAddress() + "\n" + address.getAreaInfo());
                }

                viewHolder.setOnClickListener(R.id.btn_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the address itself to the editor with request code 200; a result
                        // code of 100 from it triggers a reload.
                        startActivityForResult(new Intent(mContext, AddOrUpdateAddressActivity.class).putExtra("flag", "update").putExtra("addressBean", address), 200);
                    }
                });

                viewHolder.setOnClickListener(R.id.btn_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap replaces dialog with a new one; confirming asks the presenter
                        // to delete, and the presenter refreshes the list if that succeeds.
                        dialog = new DeleteDialog(mContext, "确认删除收货地址？", "", "删除", new DeleteDialog.onBtnDelete() {
                            @Override
                            public void clickDelete() {
                                presenter.deleteAddress(address.getId());
                            }

                            @Override
                            public void clickCancel() {

                            }
                        });
                        dialog.show();
                    }
                });
            }
        };


        mEmptyWrapper = new EmptyWrapper(mAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_msg);
        rvList.setAdapter(mEmptyWrapper);

        //item点击事件
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //选择地址
                if (isSelectAddress && mDatas.size() > position) {
                    setResult(ConstantValue.RESPONSE_CODE_GET_ADDRESS, getIntent().putExtra("flag_address", (Serializable) mDatas.get(position)));
                    finish();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity is torn down, so no dialog window is left attached to a
        // destroyed activity.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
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

        //新增或者修改完成之后，刷新数据
        if ((requestCode == ConstantValue.REQUEST_CODE_RELOGIN && resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS) ||
                (requestCode == 100 && resultCode == 100) ||
                (requestCode == 200 && resultCode == 100)) {
            presenter.refreshData();
        }
    }
}
