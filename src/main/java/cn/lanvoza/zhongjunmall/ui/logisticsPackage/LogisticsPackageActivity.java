/*
 * Lists every package shipped for one order and opens the tracking screen for the package the user
 * taps. initView reads the orderNum extra, wires pull-to-refresh with load-more disabled and
 * builds an adapter over mDatas. initData, onRefresh and a successful re-login each call
 * LogisticsPackagePresenter.getDatas with that order number. The presenter answers through
 * showDatas with the package count and list, or through loadError, and both paths end the refresh
 * animation. Tapping a row starts LogisticsInfoActivity with that package's express id, carrier
 * name and tracking number.
 */
package cn.lanvoza.zhongjunmall.ui.logisticsPackage;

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

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.LogisticsPackgeBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.ui.logisticsInfo.LogisticsInfoActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NumberUtil;
import com.telmevan.develop.util.StatusBarUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Because the activity implements OnRefreshListener itself, pull-down gestures arrive at onRefresh
 * below.
 */
@Layout(R.layout.activity_logistics_package)
public class LogisticsPackageActivity extends BaseActivity<LogisticsPackagePresenter>
        implements LogisticsPackageView, OnRefreshListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_express_count)
    TextView tvExpressCount;

    private CommonAdapter<LogisticsPackgeBean> mAdapter;
    private List<LogisticsPackgeBean> mDatas = new ArrayList<>();
    private String orderNum;
    /**
     * This is the raw count string from the server. It is kept as text and parsed only to decide
     * whether the header label shows.
     */
    private String expressCount;

    @Override
    public LogisticsPackagePresenter initPresenter() {
        return new LogisticsPackagePresenter();
    }


    @Override
    public void initView() {
        setTitle2("查看物流", 18, Color.parseColor("#333333"), Color.parseColor("#ffffff"));
        setLeftIcon(R.drawable.ic_left_black);
        StatusBarUtils.setDarkStatusBarText(this, true);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is offered; the request sends no page parameter.
        refreshLayout.setEnableLoadMore(false);

        orderNum = getIntent().getStringExtra("orderNum");
        initAdapter();
    }

    @Override
    public void initData() {
        // With a null or empty order number no request is made, so the list and the header stay
        // empty.
        if (!TextUtils.isEmpty(orderNum)) {
            presenter.getDatas(orderNum);
        }
    }

    @Override
    public void showDatas(String expressCount, List<LogisticsPackgeBean> datas) {
        this.expressCount = expressCount;
        mDatas.clear();
        mDatas.addAll(datas);
        mAdapter.notifyDataSetChanged();
        // The header appears only for a count above zero. For example, "2" shows the label with 2
        // in front, while "0" hides it with GONE so it takes no space.
        if (NumberUtil.parseInt(this.expressCount) > 0) {
            tvExpressCount.setVisibility(View.VISIBLE);
            tvExpressCount.setText(this.expressCount + "个包裹已发出");
        } else {
            tvExpressCount.setVisibility(View.GONE);
        }
        // finishRefresh is called here and in loadError so that the indicator stops after either
        // outcome. Any exception it throws is printed and otherwise ignored.
        try {
            refreshLayout.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void loadError() {
        try {
            refreshLayout.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void initAdapter() {
        mAdapter = new CommonAdapter<LogisticsPackgeBean>(activity,
                R.layout.item_logistics_package, mDatas) {
            @Override
            protected void convert(ViewHolder holder, LogisticsPackgeBean data, int position) {
                holder.setText(R.id.tv_order_state, data.getOrderStatus());
                holder.setText(R.id.tv_express_num, data.getShoppingName()
                        + "：" + data.getShoppingCode());
                holder.setText(R.id.tv_top_info, data.getKuaidiInfo());
                // The item count is the number of image entries for the package; for example,
                // three images give a count of 3.
                holder.setText(R.id.tv_total_count, "共" + data.getImgs().size() + "件商品");
                ImageView ivImg = holder.getView(R.id.iv_img);
                //图片
                if (data.getImgs().size() > 0
                        && !TextUtils.isEmpty(data.getImgs().get(0))) {
                    Picasso.get()
                            .load(data.getImgs().get(0))
                            .placeholder(R.drawable.ic_default_pro).error(R.drawable.ic_default_pro)
                            .into(ivImg);
                } else {
                    Picasso.get()
                            .load(R.drawable.ic_default_pro)
                            .into(ivImg);
                }

                // The listener is set on every bind, so a recycled row opens the package it now
                // shows. The three extras are the ones LogisticsInfoActivity reads in its
                // initView.
                holder.setOnClickListener(R.id.layout_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //显示订单跟踪
                        startActivity(new Intent(mContext, LogisticsInfoActivity.class)
                                .putExtra("expressId", data.getExpressId())
                                .putExtra("shoppingName", data.getShoppingName())
                                .putExtra("shoppingCode", data.getShoppingCode())
                        );
                    }
                });
            }
        };
        rvList.setAdapter(mAdapter);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh reuses the order number from the intent, the same value initData used.
        presenter.getDatas(orderNum);
    }


    /**
     *  接收数据返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ConstantValue.REQUEST_CODE_RELOGIN && resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS) {
            presenter.getDatas(orderNum);
        }
    }

}
