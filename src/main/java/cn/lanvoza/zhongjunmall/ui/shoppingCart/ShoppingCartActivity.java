/*
 * Shows the shopping cart as a checkable list and keeps the checked rows and their total price in
 * step with every change. It sends the checked rows either to the confirm screen or to deletion.
 * The presenter hands rows to showDatas, which refills cartList in place. Row taps, count buttons,
 * the count dialog and the check-all box change the beans and then call refreshTotalPay. That
 * method rebuilds selectedList and the total, then notifies the empty-view wrapper, whose
 * registered observer recomputes the check-all box and the button's enabled state. The title bar's
 * right text switches between submit and delete modes, and onClick picks its action from the
 * button's current label.
 */
package cn.lanvoza.zhongjunmall.ui.shoppingCart;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.ShoppingCartBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.custom.CircleTransformation;
import cn.lanvoza.zhongjunmall.dialog.DeleteDialog;
import cn.lanvoza.zhongjunmall.dialog.ModifyCountDefaultMinDialog;
import cn.lanvoza.zhongjunmall.ui.shoppingCart.shoppingCartConfirm.ShoppingCartConfirmActivity;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.squareup.picasso.Picasso;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NumberUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_shopping_cart)
public class ShoppingCartActivity extends BaseActivity<ShoppingCartPresenter> implements ShoppingCartView, OnRefreshLoadMoreListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.btn_submit_or_delete)
    Button btnSubmitOrDelete;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    /**
     * Backing list handed to the adapter at construction; showDatas clears and refills this same
     * object instead of assigning a new list, so the adapter keeps seeing the current rows.
     */
    List<ShoppingCartBean> cartList = new ArrayList<>();
    /**
     * Checked subset of cartList, rebuilt on every refreshTotalPay; it is what gets sent to the
     * confirm screen or to deleteDatas.
     */
    List<ShoppingCartBean> selectedList = new ArrayList<>();
    private DeleteDialog deleteDialog;
    private EmptyWrapper mEmptyWrapper;
    private CommonAdapter<ShoppingCartBean> mAdapter;
    private ModifyCountDefaultMinDialog modifyCountDefaultMinDialog;
    /**
     * Read by the check-all click, which toggles it, and overwritten by mObserver after each
     * notify, so a click always flips from the last computed state.
     */
    private boolean allCheck = false;
    private double totalAll = 0;

    @Override
    public ShoppingCartPresenter initPresenter() {
        return new ShoppingCartPresenter(); //在此实例化好对应的presenter返回
    }

    @Override
    public void initView() {
        setTitle2("购物车", 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);
        setRightText("编辑", Color.parseColor("#ffffff"), 16, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label toggles between the "编辑" (edit) and "完成" (done) modes; the button
                // label set here is the exact string onClick switches on, so the two sets of
                // literals must match.
                if (getTitleBar().getRightMost().getText().equals("编辑")) {
                    getTitleBar().getRightMost().setText("完成");
                    btnSubmitOrDelete.setText("删除订单");
                    tvTotalPrice.setVisibility(View.INVISIBLE);
                } else if (getTitleBar().getRightMost().getText().equals("完成")) {
                    getTitleBar().getRightMost().setText("编辑");
                    btnSubmitOrDelete.setText("提交订单");
                    tvTotalPrice.setVisibility(View.VISIBLE);
                }
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(activity));

        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Only pull-to-refresh is used; onLoadMore stays empty because load more is off.
        refreshLayout.setEnableLoadMore(false);

        initAdapter();
    }

    @Override
    public void initData() {
        presenter.getDatas();
    }

    @Override
    public void showDatas(List<ShoppingCartBean> list) {
        cartList.clear();
        cartList.addAll(list);

        // The bottom bar with check-all, total and button is hidden for an empty cart, leaving
        // only the wrapper's empty view.
        if (cartList.size() > 0) {
            //有数据才显示
            layoutBottom.setVisibility(View.VISIBLE);
        } else {
            layoutBottom.setVisibility(View.GONE);
        }

        // refreshTotalPay rebuilds the selection and the total from the new rows, then notifies the
        // wrapper, not mAdapter, because mObserver is registered on the wrapper and recomputes
        // check-all and the button's enabled state.
        refreshTotalPay();
        // finishRefresh runs for programmatic loads too, such as initData and onActivityResult,
        // not only after a pull.
        try {
            refreshLayout.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btn_submit_or_delete, R.id.cb_check_all})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit_or_delete:
                // The action depends on the button text, which the title-bar toggle in initView
                // switches between submit and delete.
                switch (btnSubmitOrDelete.getText().toString()) {
                    case "提交订单":
                        //跳转购物车确认页面
                        startActivityForResult(new Intent(activity, ShoppingCartConfirmActivity.class).putExtra("datas", (Serializable) selectedList), 100);
                        break;
                    case "删除订单":
                        deleteDialog = new DeleteDialog(activity, "确定删除订单？", "", "删除", new DeleteDialog.onBtnDelete() {
                            @Override
                            public void clickDelete() {
                                // deleteDatas reloads the list through getDatas only when the
                                // request succeeds; the immediate notify just redraws the current
                                // rows.
                                presenter.deleteDatas(selectedList);
                                mEmptyWrapper.notifyDataSetChanged();
                            }

                            @Override
                            public void clickCancel() {

                            }
                        });
                        deleteDialog.show();
                        break;
                }
                break;
            case R.id.cb_check_all:
                // Example: with 3 rows and 2 checked, the observer has left allCheck false, so
                // this click checks all 3; clicking again unchecks all of them.
                allCheck = !allCheck;
                for (ShoppingCartBean bean : cartList) {
                    bean.isSyeCheck = allCheck;
                }
                refreshTotalPay();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed here so no dialog window outlives the activity; only the most recently created
        // count dialog is held.
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }
        if (modifyCountDefaultMinDialog != null) {
            modifyCountDefaultMinDialog.dismiss();
        }

        // Unregistered before teardown so the wrapper no longer holds an observer that touches
        // this activity's views.
        if (mEmptyWrapper != null) {
            mEmptyWrapper.unregisterAdapterDataObserver(mObserver);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after a successful re-login, or when the confirm screen returns result code 100
        // for request 100.
        if ((requestCode == ConstantValue.REQUEST_CODE_RELOGIN && resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS) || (requestCode == 100 && resultCode == 100)) {
            presenter.getDatas();
        }
    }

    @Override
    public void loadError() {
        //失败时结束刷新
        try {
            refreshLayout.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.getDatas();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * Builds the row adapter over cartList and wraps it so an empty list shows the empty_car
     * layout; mObserver must be registered on the wrapper because every refresh calls notify on
     * the wrapper.
     */
    public void initAdapter() {
        mAdapter = new CommonAdapter<ShoppingCartBean>(activity, R.layout.item_shopping_cart, cartList) {
            @Override
            protected void convert(ViewHolder holder, final ShoppingCartBean bean, int position) {
                holder.setText(R.id.tv_pro_name, bean.getGoodsName());
                holder.setText(R.id.tv_size, bean.getSpeIntro());
                holder.setText(R.id.tv_price, NumberUtil.formatDecimal(bean.getGoodsPrice()));

                ImageView imageView = holder.getView(R.id.iv_img);
                // An empty image URL loads the local default drawable directly, with the same
                // rounding transform, instead of passing an empty path to Picasso.
                if (!TextUtils.isEmpty(bean.getGoodsImage())) {
                    Picasso.get().load(bean.getGoodsImage())
                            .placeholder(R.drawable.ic_default_pro)
                            .error(R.drawable.ic_default_pro)
                            .transform(new CircleTransformation(imageView, 10, CircleTransformation.HalfType.ALL))
                            .into(imageView);
                } else {
                    Picasso.get().load(R.drawable.ic_default_pro)
                            .transform(new CircleTransformation(imageView, 10, CircleTransformation.HalfType.ALL))
                            .into(imageView);
                }

                // Declared final because the count dialog listener reads the shown count from it.
                final TextView countView = holder.getView(R.id.tv_count_edit);
                countView.setText(bean.getGoodsCount() + "");
                holder.setOnClickListener(R.id.ibtn_reduce, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Decrement clamps at 1: a count of 1 becomes 0 and is raised back to 1,
                        // and the request is still sent.
                        int count = bean.getGoodsCount() - 1;
                        count = count >= 1 ? count : 1;
                        bean.setGoodsCount(count);
                        // The count is applied locally and the total redrawn before the request;
                        // modifyCountError leaves the local value as it is.
                        refreshTotalPay();
                        //调接口
                        presenter.editSelectCount(bean);
                    }
                });
                holder.setOnClickListener(R.id.ibtn_plus, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No upper bound is applied on the client side.
                        int count = bean.getGoodsCount() + 1;
                        bean.setGoodsCount(count);
                        refreshTotalPay();
                        //调接口
                        presenter.editSelectCount(bean);
                    }
                });
                holder.setOnClickListener(R.id.tv_count_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The current count is parsed from the shown text and passed to the
                        // dialog; its callback writes the entered count back to this row's bean.
                        int intCount = NumberUtil.parseInt(countView.getText().toString().trim());
                        modifyCountDefaultMinDialog = new ModifyCountDefaultMinDialog(mContext,"修改数量", 0, intCount, new ModifyCountDefaultMinDialog.onModifyInputCount() {
                            @Override
                            public void modifyInputCount(int inputCount) {
                                bean.setGoodsCount(inputCount);
                                refreshTotalPay();
                                //调接口
                                presenter.editSelectCount(bean);
                            }
                        });
                        modifyCountDefaultMinDialog.show();
                    }
                });

                //勾选
                ImageView ivChoose = holder.getView(R.id.iv_choose);
                // convert runs again on each notify, so the icon always reflects the bean's
                // current isSyeCheck.
                ivChoose.setImageResource(bean.isSyeCheck ? R.drawable.ic_check_y : R.drawable.ic_check_n);
                holder.setOnClickListener(R.id.layout_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping anywhere on the row toggles its check; refreshTotalPay then
                        // updates the total, the icons and, via mObserver, the check-all box.
                        bean.isSyeCheck = !bean.isSyeCheck;
                        refreshTotalPay();
                    }
                });
            }
        };
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_car);
        mEmptyWrapper.registerAdapterDataObserver(mObserver);
        rvList.setAdapter(mEmptyWrapper);
    }

    /**
     * Only onChanged is overridden, which notifyDataSetChanged triggers; allCheck starts true and
     * becomes false at the first unchecked bean, while haveSelected becomes true at the first
     * checked one. For an empty cart the loop does not run, so the box is checked and the button
     * disabled.
     */
    public RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            allCheck = true;
            boolean haveSelected = false;
            for (ShoppingCartBean bean : cartList) {
                if (bean.isSyeCheck) {
                    haveSelected = true;
                } else {
                    allCheck = false;
                }
            }
            cbCheckAll.setChecked(allCheck);
            btnSubmitOrDelete.setEnabled(haveSelected);
        }
    };

    /**
     * Example: checked rows priced "12.5" at count 2 and "3" at count 1 give 12.5*2 + 3*1 = 28.0.
     * A price string that is not a number makes Double.parseDouble throw NumberFormatException.
     */
    public double refreshTotalPay() {
        selectedList.clear();
        for (ShoppingCartBean bean : cartList) {
            if (bean.isSyeCheck) {
                selectedList.add(bean);
            }
        }
        double allPrice = 0;
        for (ShoppingCartBean bean : selectedList) {
            double price = Double.parseDouble(bean.getGoodsPrice());
            allPrice += price * bean.getGoodsCount();
        }
        tvTotalPrice.setText(PriceShowUtils.linkTwoColorStrTwoSize("合计金额：", NumberUtil.formatDecimal(allPrice), true, Color.parseColor("#EF4028"), 18));

        // Notifying after selectedList is rebuilt lets the observer and the row icons see the
        // updated check states.
        mEmptyWrapper.notifyDataSetChanged();

        totalAll = allPrice;
        return allPrice;
    }

    @Override
    public void modifyCountError() {
        //修改数量接口失败时回调，暂不处理
    }
}
