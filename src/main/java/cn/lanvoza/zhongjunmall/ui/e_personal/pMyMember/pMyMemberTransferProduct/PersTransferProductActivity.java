/*
 * Shows a list of products, each with a transfer count, plus a button that starts a transfer.
 * initData asks the presenter for rows, and the presenter calls showDatas back. showDatas builds a
 * new adapter, wraps it with a footer view and puts it on the list. Each row keeps its count in
 * its TransferProBean, and the minus button, the plus button or a count dialog change it, with
 * transMaxCount as the upper limit. The transfer button opens RechargeSuccessActivity for a
 * result, and this screen closes when that comes back with result code 100.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pMyMember.pMyMemberTransferProduct;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.TransferProBean;
import cn.lanvoza.zhongjunmall.custom.CircleTransformation;
import cn.lanvoza.zhongjunmall.dialog.ModifyCountDefaultMinDialog;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pRecharge.RechargeSuccessActivity;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;

/**
 * Function:商品转让
 */
@Layout(R.layout.activity_pers_transfer_product)
public class PersTransferProductActivity extends BaseActivity<PersTransferProductPresenter> implements PersTransferProductView, OnRefreshListener, LoadMoreWrapper.OnLoadMoreListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    /**
     * Built anew on every showDatas call and reached by the list only through mFooter.
     */
    private CommonAdapter<TransferProBean> mAdapter;
    /**
     * Wraps mAdapter so the footer layout appears after the last row; this wrapper, not mAdapter,
     * is the list's adapter.
     */
    private HeaderAndFooterWrapper mFooter;
    /**
     * Holds the most recently opened count dialog so onDestroy can dismiss it; opening another
     * dialog replaces the reference.
     */
    ModifyCountDefaultMinDialog modifyCountDefaultMinDialog;

    @Override
    public PersTransferProductPresenter initPresenter() {
        return new PersTransferProductPresenter();
    }

    @Override
    public void initView() {
        setTitle2("转让产品", 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);
        // Vertical list; the adapter is attached later, in showDatas.
        rvList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        // The presenter answers through showDatas on both its success and its error path.
        presenter.getDatas();
    }


    @Override
    public void showDatas(final List<TransferProBean> list) {
        // The adapter reads rows from the given list, and each row's edited count is written back
        // into its own bean.
        mAdapter = new CommonAdapter<TransferProBean>(activity, R.layout.item_pers_transfer_product, list) {
            @Override
            protected void convert(final ViewHolder holder, final TransferProBean bean, int position) {
                holder.setText(R.id.tv_name, bean.proTitle);
                holder.setText(R.id.tv_price, bean.proPrice);
                holder.setText(R.id.tv_transfer_count, "0");


                // Every bind sets the count to the maximum, so a row starts full and an earlier
                // edit is replaced whenever the row is bound again; transMaxCount must be an
                // integer string or parseInt throws NumberFormatException.
                bean.transCount = Integer.parseInt(bean.transMaxCount);
                // Upper bound captured for this row's plus button and count dialog.
                final int parseInt = Integer.parseInt(bean.transMaxCount);

                final TextView tvTransferCount = holder.getView(R.id.tv_transfer_count);
                tvTransferCount.setText(bean.transCount + "");

                //减号
                holder.setOnClickListener(R.id.ibtn_reduce, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Decrement then clamp: from 0 the count goes to -1 and back to 0, so it
                        // never shows a negative number.
                        bean.transCount--;
                        if (bean.transCount < 0) {
                            bean.transCount = 0;
                        }
                        tvTransferCount.setText(bean.transCount + "");
                    }
                });
                //加号
                holder.setOnClickListener(R.id.ibtn_plus, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a maximum of 10, a count of 10 becomes 11, is set back to 10 and an
                        // error toast appears; below the maximum no toast shows.
                        bean.transCount++;
                        if (bean.transCount > parseInt) {
                            bean.transCount = parseInt;
                            ToastWithIconUtil.error("超出库存数量");
                        }
                        tvTransferCount.setText(bean.transCount + "");
                    }
                });
                //转让数量
                holder.setOnClickListener(R.id.tv_transfer_count, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Gives the dialog the maximum and the current count; the count it returns
                        // is stored as is, with no clamp applied here.
                        modifyCountDefaultMinDialog = new ModifyCountDefaultMinDialog(mContext, "修改转让数量", parseInt, bean.transCount, new ModifyCountDefaultMinDialog.onModifyInputCount() {
                            @Override
                            public void modifyInputCount(int transCount) {
                                bean.transCount = transCount;
                                tvTransferCount.setText(bean.transCount + "");
                            }
                        });
                        modifyCountDefaultMinDialog.show();
                    }
                });

                ImageView ivImg = holder.getView(R.id.iv_img);
                // A null or empty image URL skips the network and loads the default drawable
                // directly; both paths round the corners with the same transformation.
                if (!TextUtils.isEmpty((bean.proImg))) {
                    Picasso.get().load(bean.proImg)
                            .placeholder(R.drawable.ic_default_pro)
                            .error(R.drawable.ic_default_pro)
                            .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL))
                            .into(ivImg);
                } else {
                    Picasso.get().load(R.drawable.ic_default_pro)
                            .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL))
                            .into(ivImg);
                }
            }
        };
        mFooter = new HeaderAndFooterWrapper<>(mAdapter);
        View footer = View.inflate(activity, R.layout.footer_pers_transfer_pro, null);
        mFooter.addFootView(footer);
        // The wrapper is set rather than mAdapter so the footer is part of the list.
        rvList.setAdapter(mFooter);
        //notifydatasetchange
        mFooter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Sends the same request as initData, so a reply replaces the whole adapter rather than
        // updating it.
        presenter.getDatas();
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the same full list again, not a next page, and showDatas then swaps in a new
        // adapter.
        presenter.getDatas();
    }

    @OnClick({R.id.btn_transfer})
    public void onClick(View view) {
        switch (view.getId()) {
            //立即转让
            case R.id.btn_transfer:

                // Request code 400 links this launch to the check in onActivityResult; a flag
                // extra goes along with the intent.
                startActivityForResult(new Intent(activity, RechargeSuccessActivity.class).putExtra("flag", "商品转让"), 400);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes only when both the request code is 400 and the result code is 100; any other
        // result leaves the screen open.
        if (requestCode == 400 && resultCode == 100) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super so a dialog that is still showing does not outlive the activity.
        if (modifyCountDefaultMinDialog != null) {
            modifyCountDefaultMinDialog.dismiss();
        }
        super.onDestroy();
    }
}
