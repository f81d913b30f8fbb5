/*
 * Turns a list of orders into one flat RecyclerView list of typed rows and draws each row with one
 * of five view delegates. addShow expands every OrderShowBean into a fixed run of rows: a spacer,
 * a title, one goods row per line item, a total and a button row. Each row keeps a reference to
 * its parent order, so any row can reach the order number. A tap on any row except the button row
 * opens an order detail screen chosen by the order's type code. The button row passes its actions
 * to the OnButtonClick listener given at construction. clear and addShow only change the backing
 * list, so the caller must refresh the view afterwards.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pAllOrder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.OrderItemShowBean;
import cn.lanvoza.zhongjunmall.bean.OrderShowBean;
import cn.lanvoza.zhongjunmall.custom.CircleTransformation;
import cn.lanvoza.zhongjunmall.ui.orderDetailHaveAddress.OrderDetailHaveAddressActivity;
import cn.lanvoza.zhongjunmall.ui.orderDetailNoAddress.OrderDetailNoAddressActivity;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.squareup.picasso.Picasso;
import com.telmevan.develop.util.NumberUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Every item is a TempShowBean, and its viewType decides which delegate draws it. Each SHOW_TYPE
 * constant is claimed by exactly one delegate's isForViewType, so exactly one delegate matches any
 * row.
 */
public class OrderAdapter extends MultiItemTypeAdapter<OrderAdapter.TempShowBean> {
    private Context mContext;
    /**
     * The button click handlers call this without a null check, so it must be set before any
     * button is pressed.
     */
    public OnButtonClick listener;
    /**
     * Holds the number of the most recently tapped order and is overwritten on each row click
     * before the detail intent is built.
     */
    private String orderNum;
    private int orderType;
    /**
     * When set, order types 600, 604 and 606 open their detail screen through this fragment with
     * request code 100, so the result goes back to the fragment. When it is null, tapping those
     * types opens nothing.
     */
    private Fragment mFragment;


    /**
     * The adapter starts with an empty list; rows arrive only through addShow.
     */
    public OrderAdapter(Context context, Fragment fragment, int orderType, OnButtonClick listener) {
        super(context, new ArrayList<TempShowBean>());
        this.mContext = context;
        this.mFragment = fragment;
        this.orderType = orderType;
        this.listener = listener;

        addItemViewDelegate(new SpaceDelegate());
        addItemViewDelegate(new TitltItemViewDelegate());
        addItemViewDelegate(new GoodsViewDelegate());
        addItemViewDelegate(new TotalDelegate());
        addItemViewDelegate(new ButtonDelegate());
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                TempShowBean bean = getDatas().get(position);
                // Button rows are skipped so that a tap beside the buttons does not also open the
                // details. The separator rows that addShow inserts carry no order and are dropped
                // by the next check.
                if (bean == null || bean.viewType == TempShowBean.SHOW_TYPE_BUTTON) return;
                if (bean.orderBean == null) return;
                orderNum = bean.orderBean.getOrderNum();
                // Codes 600 to 603 and 607 open the with-address detail screen, and 604 to 606
                // open the no-address one. Each passes a "from" value, and 607 sends the same
                // value as 601. Any code not listed does nothing.
                switch (bean.orderBean.getOrderType()) {
                    case 600:
                        if (mFragment != null)
                            mFragment.startActivityForResult(new Intent(mContext, OrderDetailHaveAddressActivity.class).
                                    putExtra("from", "retailPickup").
                                    putExtra("orderNum", orderNum), 100);
                        break;
                    case 601:
                        mContext.startActivity(new Intent(mContext, OrderDetailHaveAddressActivity.class).
                                putExtra("from", "wholesalePickup").
                                putExtra("orderNum", orderNum));

                        break;
                    case 602:
                        mContext.startActivity(new Intent(mContext, OrderDetailHaveAddressActivity.class).
                                putExtra("from", "mallConsume").
                                putExtra("orderNum", orderNum));
                        break;
                    case 603:
                        mContext.startActivity(new Intent(mContext, OrderDetailHaveAddressActivity.class).
                                putExtra("from", "mallReplace").
                                putExtra("orderNum", orderNum));
                        break;
                    case 604:
                        if (mFragment!=null)
                        mFragment.startActivityForResult(new Intent(mContext, OrderDetailNoAddressActivity.class).
                                putExtra("from", "retailReplace").
                                putExtra("orderNum", orderNum),100);
                        break;
                    case 605:
                        mContext.startActivity(new Intent(mContext, OrderDetailNoAddressActivity.class).
                                putExtra("from", "wholesaleReplace").
                                putExtra("orderNum", orderNum));
                        break;
                    case 606:
                        if (mFragment!=null)
                        mFragment.startActivityForResult(new Intent(mContext, OrderDetailNoAddressActivity.class).
                                putExtra("from", "retailExchange").
                                putExtra("orderNum", orderNum),100);
                        break;
                    case 607:
                        mContext.startActivity(new Intent(mContext, OrderDetailHaveAddressActivity.class).
                                putExtra("from", "wholesalePickup").
                                putExtra("orderNum", orderNum));
                        break;
                    default:
                        break;
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Empties the backing list without notifying the RecyclerView.
     */
    public void clear() {
        mDatas.clear();
    }

    /**
     * When rows already exist, an extra order-less spacer separates the new batch. For example, on
     * an empty adapter, orders with 1 and 2 items give 5 + 6 = 11 rows. A second call with one
     * 1-item order then adds 1 + 5 rows, for 17 in total.
     */
    public void addShow(List<OrderShowBean> list) {
        if (mDatas.size() > 0) mDatas.add(new TempShowBean(TempShowBean.SHOW_TYPE_SPACE));
        mDatas.addAll(changeData(list));
    }

    /**
     * A null or empty list gives no rows. An order whose opArray is null or empty still gets its
     * spacer, title, total and button rows, four in all.
     */
    private List<TempShowBean> changeData(List<OrderShowBean> list) {
        List<TempShowBean> temps = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (OrderShowBean showBean : list) {
                // Each row copies the order's type code, so the title and total delegates can
                // switch on it without going through orderBean.
                temps.add(new TempShowBean(TempShowBean.SHOW_TYPE_SPACE, showBean.getOrderType(), showBean));
                temps.add(new TempShowBean(TempShowBean.SHOW_TYPE_TITLE, showBean.getOrderType(), showBean));
                if (showBean.getOpArray() != null && showBean.getOpArray().size() > 0) {
                    for (OrderItemShowBean itemBean : showBean.getOpArray()) {
                        temps.add(new TempShowBean(TempShowBean.SHOW_TYPE_GOODS, showBean.getOrderType(), showBean, itemBean));
                    }
                }
                temps.add(new TempShowBean(TempShowBean.SHOW_TYPE_TOTAL, showBean.getOrderType(), showBean));
                temps.add(new TempShowBean(TempShowBean.SHOW_TYPE_BUTTON, showBean.getOrderType(), showBean));
            }
        }
        return temps;
    }

    /**
     * Draws a fixed blank layout. Its convert binds nothing because the row carries no data.
     */
    private class SpaceDelegate implements ItemViewDelegate<TempShowBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.layout_order_list_space;
        }

        @Override
        public boolean isForViewType(TempShowBean item, int position) {
            return item.viewType == TempShowBean.SHOW_TYPE_SPACE;
        }

        @Override
        public void convert(ViewHolder holder, TempShowBean o, int position) {

        }
    }

    private class TitltItemViewDelegate implements ItemViewDelegate<TempShowBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.layout_order_list_state;
        }

        @Override
        public boolean isForViewType(TempShowBean item, int position) {
            return item.viewType == TempShowBean.SHOW_TYPE_TITLE;
        }

        @Override
        public void convert(ViewHolder holder, TempShowBean bean, int position) {

            // Codes 601 and 607 share one icon. For any other unlisted code, the icon view is not
            // touched here.
            switch (bean.orderType) {
                case 600:
                    holder.setImageResource(R.id.iv_order_type, R.drawable.ic_retail_pickup);
                    break;
                case 601:
                case 607:
                    holder.setImageResource(R.id.iv_order_type, R.drawable.ic_wholesale_pick_up);
                    break;
                case 602:
                    holder.setImageResource(R.id.iv_order_type, R.drawable.ic_mall_consume);
                    break;
                case 603:
                    holder.setImageResource(R.id.iv_order_type, R.drawable.ic_mall_replace);
                    break;
                case 604:
                    holder.setImageResource(R.id.iv_order_type, R.drawable.ic_retail_replace);
                    break;
                case 605:
                    holder.setImageResource(R.id.iv_order_type, R.drawable.ic_wholesale_replace);
                    break;
                case 606:
                    holder.setImageResource(R.id.iv_order_type, R.drawable.ic_retail_exchange);
                    break;
                default:
                    break;
            }

            // Rows built by changeData always carry an order, so this guard only matters for rows
            // made some other way.
            if (bean.orderBean != null) {
                holder.setText(R.id.tv_order_state, bean.orderBean.getOrderStateMsg());
                holder.setText(R.id.tv_order_type, bean.orderBean.getOrderTypeMsg());
            }
        }
    }

    private class GoodsViewDelegate implements ItemViewDelegate<TempShowBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.layout_order_list_pro;
        }

        @Override
        public boolean isForViewType(TempShowBean item, int position) {
            return item.viewType == TempShowBean.SHOW_TYPE_GOODS;
        }

        @Override
        public void convert(ViewHolder holder, TempShowBean tempShowBean, int position) {
            // Only goods rows are built with an itemBean, so this delegate is the only one that
            // reads it.
            OrderItemShowBean bean = tempShowBean.itemBean;
            holder.setText(R.id.tv_pro_name, bean.getGoodsName());
            holder.setText(R.id.tv_size, bean.getGoodsSpeName());
            TextView tvPrice = holder.getView(R.id.tv_price);
            // Without a price intro, the price is shown with the price helper's icon form. With an
            // intro, the intro text and the price are joined in two styles at size 15.
            if (TextUtils.isEmpty(bean.getPriceIntro())) {
                tvPrice.setText(PriceShowUtils.priceWithIcon(bean.getGoodsPrice(), "", 15));
            } else {
                tvPrice.setText(PriceShowUtils.linkTwoColorStrTwoSize(bean.getPriceIntro(), bean.getGoodsPrice(), false, Color.parseColor("#333333"), 15));
            }
            holder.setText(R.id.tv_count, "x" + bean.getGoodsNum());
            ImageView iv = holder.getView(R.id.iv_img);
            // An empty image URL loads the default drawable through the same rounded transform, so
            // rows with and without pictures keep the same shape. A failed load also falls back to
            // that drawable.
            if (!TextUtils.isEmpty(bean.getGoodsImage())) {
                Picasso.get()
                        .load(bean.getGoodsImage())
                        .placeholder(R.drawable.ic_default_pro)
                        .error(R.drawable.ic_default_pro)
                        .transform(new CircleTransformation(iv, 10, CircleTransformation.HalfType.ALL))
                        .into(iv);
            } else {
                Picasso.get()
                        .load(R.drawable.ic_default_pro)
                        .transform(new CircleTransformation(iv, 10, CircleTransformation.HalfType.ALL))
                        .into(iv);
            }
        }
    }

    private class TotalDelegate implements ItemViewDelegate<TempShowBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.layout_order_list_total;
        }

        @Override
        public boolean isForViewType(TempShowBean item, int position) {
            return item.viewType == TempShowBean.SHOW_TYPE_TOTAL;
        }

        @Override
        public void convert(ViewHolder holder, TempShowBean bean, int position) {
            // Sums the quantities, not the number of lines. For example, items with goodsNum 2 and
            // 3 give a count text of 5.
            int total = 0;
            for (OrderItemShowBean itemBean : bean.orderBean.getOpArray()) {
                total += itemBean.getGoodsNum();
            }
            TextView tvTotal = holder.getView(R.id.tv_total_price);
            // Without a price intro, the order price goes through NumberUtil.formatDecimal. With
            // an intro, the raw price is appended after the label and intro.
            if (TextUtils.isEmpty(bean.orderBean.getPriceIntro())) {
                tvTotal.setText(PriceShowUtils.linkTwoColorStrTwoSize("合计：", NumberUtil.formatDecimal(bean.orderBean.getGoodsPrice()), true, Color.parseColor("#333333"), 16));
            } else {
                tvTotal.setText(PriceShowUtils.linkTwoColorStrTwoSize("合计：" + bean.orderBean.getPriceIntro(), bean.orderBean.getGoodsPrice(), false, Color.parseColor("#333333"), 16));
            }
            holder.setText(R.id.tv_total_count, "共" + total + "件商品");
            RelativeLayout relativeLayout = holder.getView(R.id.layout_total);

            final TextView tvReduce = holder.getView(R.id.tv_reduce);
            // 604 and 606 show the extra amount and layout_total. 605 shows the text but hides
            // layout_total. Every branch sets the visibility of both because rows are recycled.
            if (bean.orderType==604){
                tvReduce.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.VISIBLE);
                tvReduce.setText(PriceShowUtils.linkTwoColorStrTwoSize("产生置换积分：", NumberUtil.formatDecimal(bean.orderBean.getOrderBarter()), false, Color.parseColor("#FB7D34"), 16));
            }else if (bean.orderType==606){
                tvReduce.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.VISIBLE);
                tvReduce.setText(PriceShowUtils.linkTwoColorStrTwoSize("兑换消费额度：", NumberUtil.formatDecimal(bean.orderBean.getOrderConvert()), false, Color.parseColor("#FB7D34"), 16));
            }else if (bean.orderType==605){
                tvReduce.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.GONE);
                tvReduce.setText(PriceShowUtils.linkTwoColorStrTwoSize("产生置换积分：", NumberUtil.formatDecimal(bean.orderBean.getOrderBarter()), false, Color.parseColor("#FB7D34"), 16));
            }else {
                tvReduce.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the action row. The resell button depends on the logged-in user and the order, and
     * the other buttons depend on the order state code.
     */
    private class ButtonDelegate implements ItemViewDelegate<TempShowBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.layout_order_list_button;
        }

        @Override
        public boolean isForViewType(TempShowBean item, int position) {
            return item.viewType == TempShowBean.SHOW_TYPE_BUTTON;
        }

        @Override
        public void convert(ViewHolder holder, final TempShowBean bean, int position) {
            // Resell is shown only when the user's third id is non-empty, is not the literal "暂无",
            // and the order reports isResale() as true.
            if (TextUtils.isEmpty(UserInfoManager.getUserInfo().getThirdId())|| UserInfoManager.getUserInfo().getThirdId().equals("暂无")){
                holder.setVisible(R.id.btn_resell, false);//不能再次出售
            }else {
                if (bean.orderBean.isResale()){
                    holder.setVisible(R.id.btn_resell, true);//  true再次出售    false不能再次出售
                }else {
                    holder.setVisible(R.id.btn_resell, false);//不能再次出售
                }
            }
            // State 610 shows cancel and pay. State 612 shows logistics and confirm. States 611
            // and 614 hide all five buttons. The remind button is hidden in every listed state,
            // and any other state leaves the visibilities as they were.
            switch (bean.orderBean.getOrderState()) {
                case 610:
                    holder.setVisible(R.id.btn_remind, false);
                    holder.setVisible(R.id.btn_cancel, true);
                    holder.setVisible(R.id.btn_logistic, false);
                    holder.setVisible(R.id.btn_confirm, false);
                    holder.setVisible(R.id.btn_pay, true);
                    break;
                case 611:
                    holder.setVisible(R.id.btn_remind, false);
                    holder.setVisible(R.id.btn_cancel, false);
                    holder.setVisible(R.id.btn_logistic, false);
                    holder.setVisible(R.id.btn_confirm, false);
                    holder.setVisible(R.id.btn_pay, false);
                    break;
                case 612:
                    holder.setVisible(R.id.btn_remind, false);
                    holder.setVisible(R.id.btn_cancel, false);
                    holder.setVisible(R.id.btn_logistic, true);
                    holder.setVisible(R.id.btn_confirm, true);
                    holder.setVisible(R.id.btn_pay, false);
                    break;
                case 614:
                    holder.setVisible(R.id.btn_remind, false);
                    holder.setVisible(R.id.btn_cancel, false);
                    holder.setVisible(R.id.btn_logistic, false);
                    holder.setVisible(R.id.btn_confirm, false);
                    holder.setVisible(R.id.btn_pay, false);
                    break;
                default:
                    break;
            }
            // The listeners are rebound on every convert so that they capture this row's bean,
            // because a recycled holder may have shown a different order before.
            holder.setOnClickListener(R.id.btn_remind, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.remindClick(bean.orderBean.getOrderNum());
                }
            });
            holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.cancelClick(bean.orderBean.getOrderNum());
                }
            });
            holder.setOnClickListener(R.id.btn_pay, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pay callback receives the order price already formatted by
                    // NumberUtil.formatDecimal as a string.
                    listener.payClick(bean.orderBean.getOrderNum(), NumberUtil.formatDecimal(bean.orderBean.getGoodsPrice()));
                }
            });
            holder.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.confirmClick(bean.orderBean.getOrderNum());
                }
            });
            holder.setOnClickListener(R.id.btn_logistic, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.logisticClick(bean.orderBean.getOrderNum());
                }
            });
            holder.setOnClickListener(R.id.btn_resell, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.resellClick(bean.orderBean);
                }
            });
        }
    }

    /**
     * One row of the flat list. viewType selects the delegate, orderType mirrors the order's type
     * code, and itemBean is set only for goods rows.
     */
    public static class TempShowBean {
        public static int SHOW_TYPE_SPACE = 1;
        public static int SHOW_TYPE_TITLE = 2;
        public static int SHOW_TYPE_GOODS = 3;
        public static int SHOW_TYPE_TOTAL = 4;
        public static int SHOW_TYPE_BUTTON = 5;

        int viewType;
        int orderType;
        OrderShowBean orderBean;
        OrderItemShowBean itemBean;

        /**
         * Used only for the separator between batches, leaving orderBean null and orderType 0.
         */
        public TempShowBean(int viewType) {
            this.viewType = viewType;
        }

        public TempShowBean(int viewType, int orderType) {
            this.viewType = viewType;
            this.orderType = orderType;
        }

        /**
         * Used for the spacer, title, total and button rows, which need the whole order but no
         * single line item.
         */
        public TempShowBean(int viewType, int orderType, OrderShowBean bean) {
            this.viewType = viewType;
            this.orderType = orderType;
            this.orderBean = bean;
        }

        public TempShowBean(int viewType, int orderType, OrderShowBean orderBean, OrderItemShowBean itemBean) {
            this.viewType = viewType;
            this.orderType = orderType;
            this.itemBean = itemBean;
            this.orderBean = orderBean;
        }
    }

    /**
     * Every callback receives the order number, except resellClick, which receives the whole order
     * bean.
     */
    public interface OnButtonClick {
        void remindClick(String orderNum);

        void cancelClick(String orderNum);

        void payClick(String orderNum, String payPrice);

        void confirmClick(String orderNum);

        void logisticClick(String orderNum);

        void resellClick(OrderShowBean bean);
    }
}
