/*
 * Shows a summary of transfer amounts and a list of goods, loaded through ObjectOrderPresenter and
 * drawn by showDatas. initView sets up the list and pull-to-refresh before initData sends the
 * first request. onRefresh and onActivityResult send the same request again. showDatas keeps the
 * latest ObjectOrderBean and its three fee strings in fields; the row click handlers read the fees
 * later when opening the consign screen, and the rules link reads the bean's protocol text. Both
 * the success and the error callback end the refresh so the pull indicator does not keep spinning.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pNewRetail.objectOrder;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.response.WholesaleLibraryBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.custom.CircleTransformation;
import cn.lanvoza.zhongjunmall.dialog.ShowIntroDiaolg;
import cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleLibrary.wholesaleConsign.WholesaleConsignActivity;
import cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleLibrary.wholesalePickup.WholesalePickupActivity;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NumberUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_object_order)
public class ObjectOrderActivity extends BaseActivity<ObjectOrderPresenter> implements ObjectOrderView, OnRefreshListener {

    @BindView(R.id.tv_total_value)
    TextView tvTotalValue;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.tv_leave_value)
    TextView tvLeaveValue;
    @BindView(R.id.tv_each_release)
    TextView tvEachRelease;
    @BindView(R.id.tv_releaseable)
    TextView tvReleaseable;
    @BindView(R.id.tv_released)
    TextView tvReleased;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backing list handed to the adapter by reference; showDatas refills it in place and notifies
     * the adapter, so it must not be reassigned to a new list.
     */
    private List<WholesaleLibraryBean> mDatas = new ArrayList<>();

    private CommonAdapter<WholesaleLibraryBean> mAdapter;

    /**
     * Last bean received; null until the first response arrives, which the rules click checks
     * before using it.
     */
    private ObjectOrderBean mObjectOrderBean;

    private ShowIntroDiaolg showIntroDiaolg;


    /**
     * Fee strings copied from the last load and read when a consign button is clicked, so a click
     * forwards the values of the most recent response.
     */
    private String profitfee;
    private String salefee;

    /**
     * Starts as an empty string, so before any load the consign intent carries "" for ylFee;
     * showDatas overwrites it with whatever the bean holds, which may be null.
     */
    private String mYlFee = "";

    @Override
    public ObjectOrderPresenter initPresenter() {
        return new ObjectOrderPresenter();
    }

    @Override
    public void initView() {
        setTitle2("实物订单",18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);

        rvList.setLayoutManager(new LinearLayoutManager(this));

        refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used; the whole list comes back in one request, so load-more is
        // turned off.
        refreshLayout.setEnableLoadMore(false);

        initAdapter();
    }

    @Override
    public void initData() {
        // First load; the same call is repeated on pull-to-refresh and on a qualifying return from
        // the consign or pickup screens.
        presenter.getDatas();
    }

    @Override
    public void showDatas(ObjectOrderBean objectOrderBean) {
        // Stored even when null, so a null response leaves the rules link showing the no-data
        // toast.
        mObjectOrderBean = objectOrderBean;

        if (mObjectOrderBean != null) {

            profitfee = mObjectOrderBean.getProfitfee();
            salefee = mObjectOrderBean.getSalefee();

            mYlFee = mObjectOrderBean.getYlFee();

            // Amounts go through NumberUtil.formatDecimal before display; only the total gets a
            // text prefix here, and ridDay is shown unformatted with a period suffix.
            tvTotalValue.setText("转移总价值：" + NumberUtil.formatDecimal(mObjectOrderBean.getRidSumWorth()));
            tvLeaveValue.setText(NumberUtil.formatDecimal(mObjectOrderBean.getSurplusRidWorth()));
            tvEachRelease.setText(NumberUtil.formatDecimal(mObjectOrderBean.getEveryRidWorth()));
            tvReleaseable.setText(NumberUtil.formatDecimal(mObjectOrderBean.getSumWorth()));
            tvReleased.setText(mObjectOrderBean.getRidDay() + "期");

            // Clear then addAll keeps the same list instance the adapter holds, so
            // notifyDataSetChanged sees the new rows.
            mDatas.clear();
            mDatas.addAll(mObjectOrderBean.getGoodsArray());
            mAdapter.notifyDataSetChanged();
        }

        // The refresh is finished whether or not a bean arrived; the try/catch keeps an exception
        // there from escaping the network callback.
        try {
            refreshLayout.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadError() {
        // Same finish as in showDatas so a failed request also stops the pull indicator; the
        // summary and list keep their previous values.
        try {
            refreshLayout.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAdapter() {
        // Each row binds name, price and count, a rounded image, and two buttons whose enabled
        // state follows the row's isSale and isTake flags.
        mAdapter = new CommonAdapter<WholesaleLibraryBean>(activity, R.layout.item_object_order, mDatas) {
            @Override
            protected void convert(ViewHolder holder, WholesaleLibraryBean bean, int position) {
                holder.setText(R.id.tv_pro_name, bean.getGoodsName());
                holder.setText(R.id.tv_price, "价格：" + NumberUtil.formatDecimal(bean.getResalePrice()));
                holder.setText(R.id.tv_count, "数量：" + bean.getCount());

                ImageView ivImg = holder.getView(R.id.iv_img);
                // A null or empty image URL loads the default drawable directly, since Picasso
                // rejects an empty path; both branches apply the same rounded transformation.
                if (!TextUtils.isEmpty(bean.getGoodsImage())) {
                    Picasso.get().load(bean.getGoodsImage())
                            .placeholder(R.drawable.ic_default_pro)
                            .error(R.drawable.ic_default_pro)
                            .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL))
                            .into(ivImg);
                } else {
                    Picasso.get().load(R.drawable.ic_default_pro)
                            .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL))
                            .into(ivImg);
                }

                Button btnConsign = holder.getView(R.id.btn_consign);
                // Consign opens with request code 100 and passes operating "2", the row bean and
                // the three fee fields as they stand at click time.
                if (bean.isIsSale()) {
                    btnConsign.setEnabled(true);
                    holder.setOnClickListener(R.id.btn_consign, new View.OnClickListener() {
                        @Override
                        public void onClick(View view3) {
                            startActivityForResult(new Intent(activity, WholesaleConsignActivity.class).
                                            putExtra("operating", "2").
                                            putExtra("WholesaleLibraryBean", bean)
                                            .putExtra("profitfee", profitfee)
                                            .putExtra("salefee", salefee)
                                            .putExtra("ylFee", mYlFee)
                                    , 100);
                        }
                    });
                } else {
                    btnConsign.setEnabled(false);
                }

                Button btnPickup = holder.getView(R.id.btn_pickup);
                // Pickup opens with request code 200 and passes operating "2" and the row bean
                // only, without any fee values.
                if (bean.isIsTake()) {
                    btnPickup.setEnabled(true);
                    holder.setOnClickListener(R.id.btn_pickup, new View.OnClickListener() {
                        @Override
                        public void onClick(View view3) {
                            startActivityForResult(new Intent(activity, WholesalePickupActivity.class).putExtra("operating", "2").
                                            putExtra("WholesaleLibraryBean", bean)
                                    , 200);
                        }
                    });
                } else {
                    btnPickup.setEnabled(false);
                }

            }
        };
        rvList.setAdapter(mAdapter);
    }

    @OnClick({R.id.tv_rules})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rules:
                // The dialog is built only when a bean has loaded and carries a non-empty protocol
                // message; otherwise a no-data toast is shown. It is kept in a field so onDestroy
                // can dismiss it.
                if (mObjectOrderBean != null && !TextUtils.isEmpty(mObjectOrderBean.getProtocolMsg())) {
                    showIntroDiaolg = new ShowIntroDiaolg(activity, "规则说明", mObjectOrderBean.getProtocolMsg());
                    showIntroDiaolg.show();
                } else {
                    ToastWithIconUtil.error("暂无数据");
                }
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Same request as initData; showDatas or loadError then ends the refresh.
        presenter.getDatas();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload after returning from consign (100) or pickup (200)
        if (requestCode == ConstantValue.REQUEST_CODE_RELOGIN && resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS) {
            presenter.getDatas();
        } else if ((requestCode == 100 && resultCode == 100) || (requestCode == 200 && resultCode == 100)) {
            presenter.getDatas();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left attached to the window
        // of a finishing activity.
        if (showIntroDiaolg != null) {
            showIntroDiaolg.dismiss();
        }
        super.onDestroy();
    }
}
