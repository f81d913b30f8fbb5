/*
 * Flattens wholesale records into one list of display rows for a RecyclerView. Each record becomes
 * a time header, one goods row per applied item and two spacer rows, all held as TempData, and
 * three item delegates pick a layout by each row's show type. addShow appends a page and then
 * recomputes which rows belong to the final record. The goods and spacer delegates hide their left
 * line for those rows, and the spacer also hides it at position 0, so the line stops after the
 * last record.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal_order_list.orderWholesaleList;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.response.OrderWholesaleListBean;
import cn.lanvoza.zhongjunmall.custom.CircleTransformation;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;

import com.squareup.picasso.Picasso;
import com.telmevan.develop.util.NumberUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderWholesaleListAdapter extends MultiItemTypeAdapter<OrderWholesaleListAdapter.TempData> {
    private Context mContext;
    private String orderNum;

    public OrderWholesaleListAdapter(Context context) {
        // Starts with an empty, growable list that clear and addShow then change in place.
        super(context, new ArrayList<OrderWholesaleListAdapter.TempData>());
        mContext=context;
        // Delegates are matched by show type, so each TempData row goes to exactly one of these
        // three.
        addItemViewDelegate(new TimeItemViewDelegate());
        addItemViewDelegate(new GoodsItemViewDelegate());
        addItemViewDelegate(new SpaceItemViewDelegate());
    }

    public void clear(){
        // Only empties the rows; the caller notifies the wrapping adapter after adding the new
        // page.
        mDatas.clear();
    }

    public void addShow(List<OrderWholesaleListBean> list){
        // A leading spacer is added only when the list was empty and the page has rows, so it
        // appears once at the top, at position 0, where the spacer hides its left line.
        if(list.size() != 0 && mDatas.size() == 0){
            mDatas.add(new TempData(TempData.SHOW_TYPE_SPACE));
        }
        mDatas.addAll(changeData(list));
        // everything from the last time header onwards belongs to the last group
        int firstIndex = 0;
        // Example: a first page with one record of two items gives spacer, time, goods, goods,
        // spacer, spacer. The final time header is at index 1, so indexes 1 to 5 are marked last,
        // and both goods rows and both trailing spacers hide the line. If there is no time header,
        // the index stays 0 and every row is marked.
        int length = mDatas.size();
        for(int i=firstIndex;i<length;i++){
            // Every row has its flag cleared, so the former last group shows its line again once
            // a later page arrives, while the loop keeps the index of the final time header.
            mDatas.get(i).setLast(false);
            if(mDatas.get(i).getShowType() == TempData.SHOW_TYPE_TIME) {
                firstIndex = i;
            }
        }
        for(int i=firstIndex;i<length;i++){
            mDatas.get(i).setLast(true);
        }

    }

    /**
     * Builds rows in record order. A null or empty page gives an empty list, and a record with no
     * applied items still gets its time header and two spacers.
     */
    private List<TempData> changeData(List<OrderWholesaleListBean> list){
        List<TempData> tempList = new ArrayList<>();
        if(list != null && list.size() >0) {
            for (OrderWholesaleListBean bean : list) {
                tempList.add(new TempData(TempData.SHOW_TYPE_TIME, bean.getTime()));
                if(bean.getApply() != null && bean.getApply().size() > 0){
                    for(OrderWholesaleListBean.ApplyBean applyBean: bean.getApply()){
                        tempList.add(new TempData(TempData.SHOW_TYPE_GOODS, applyBean));
                    }
                }
                tempList.add(new TempData(TempData.SHOW_TYPE_SPACE));
                tempList.add(new TempData(TempData.SHOW_TYPE_SPACE));
            }
        }

        return tempList;
    }

    /**
     * Binds a record's time header and ignores the last flag.
     */
    private class TimeItemViewDelegate implements ItemViewDelegate<TempData> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_order_wholesale_list_time;
        }

        @Override
        public boolean isForViewType(TempData item, int position) {
            return item.showType == TempData.SHOW_TYPE_TIME;
        }

        @Override
        public void convert(ViewHolder holder, TempData item, int position) {
            holder.setText(R.id.tv_time, item.time);
        }
    }

    /**
     * Binds spacer rows and hides the left line at the top of the list and within the final
     * record, so the line does not extend past the last entry.
     */
    private class SpaceItemViewDelegate implements ItemViewDelegate<TempData> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_order_wholesale_list_space;
        }

        @Override
        public boolean isForViewType(TempData item, int position) {
            return item.showType == TempData.SHOW_TYPE_SPACE;
        }

        @Override
        public void convert(ViewHolder holder, TempData item, int position) {
            holder.getView(R.id.view_left_line).setVisibility((item.last || position == 0) ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Binds one applied item: its name, price, quota with a plus sign, count with a times sign,
     * count message, total and image.
     */
    private class GoodsItemViewDelegate implements ItemViewDelegate<TempData> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_order_wholesale_list_pro;
        }

        @Override
        public boolean isForViewType(TempData item, int position) {
            return item.showType == TempData.SHOW_TYPE_GOODS;
        }

        @Override
        public void convert(ViewHolder holder, TempData item, int position) {
            holder.getView(R.id.view_left_line).setVisibility(item.last ? View.INVISIBLE : View.VISIBLE);
            holder.setText(R.id.tv_pro_name, item.getBean().getGoodsName());
            ((TextView)holder.getView(R.id.tv_price)).setText(PriceShowUtils.priceWithIcon(item.getBean().getBuyPrice(), "", 15));
            holder.setText(R.id.tv_quota, "+"+ NumberUtil.formatDecimal(item.getBean().getQuota()));
            holder.setText(R.id.tv_count, "×"+item.getBean().getBuyCount());
            holder.setText(R.id.tv_total_count, item.getBean().getCountMsg());
            ((TextView)holder.getView(R.id.tv_total_price)).setText(PriceShowUtils.linkTwoColorStrTwoSize("合计：", item.getBean().getBuyAmount(), true, Color.parseColor("#333333"), 16));

            // Both branches load into the view, so a recycled holder never keeps the previous
            // item's picture. An empty image address falls back to the default drawable with the
            // same rounding transform.
            ImageView iv_img = holder.getView(R.id.iv_img);
            if(!TextUtils.isEmpty(item.getBean().getGoodsImage())){
                Picasso.get().load(item.getBean().getGoodsImage())
                        .placeholder(R.drawable.ic_default_pro)
                        .error(R.drawable.ic_default_pro)
                        .transform(new CircleTransformation(iv_img, 10, CircleTransformation.HalfType.ALL))
                        .into(iv_img);
            }else{
                Picasso.get().load(R.drawable.ic_default_pro)
                        .transform(new CircleTransformation(iv_img, 10, CircleTransformation.HalfType.ALL))
                        .into(iv_img);
            }
        }
    }

    /**
     * One display row: showType picks the delegate, time is used only by headers, bean only by
     * goods rows, and last is set by addShow to mark rows of the final record.
     */
    public static class TempData{
        /**
         * These values must stay distinct, since each delegate accepts just one of them.
         */
        public static final int SHOW_TYPE_TIME = 1;
        public static final int SHOW_TYPE_GOODS = 2;
        public static final int SHOW_TYPE_SPACE = 3;
        int showType;
        String time;
        OrderWholesaleListBean.ApplyBean bean;
        boolean last;

        public TempData(int showType){
            this.showType = showType;
        }

        public TempData(int showType, String time){
            this.showType = showType;
            this.time = time;
        }

        public TempData(int showType, OrderWholesaleListBean.ApplyBean bean){
            this.showType = showType;
            this.bean = bean;
        }

        public TempData(int showType, OrderWholesaleListBean.ApplyBean bean, boolean last){
            this.showType = showType;
            this.bean = bean;
            this.last = last;
        }

        public TempData(int showType, String time, OrderWholesaleListBean.ApplyBean bean){
            this.showType = showType;
            this.time = time;
            this.bean = bean;
        }

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public OrderWholesaleListBean.ApplyBean getBean() {
            return bean;
        }

        public void setBean(OrderWholesaleListBean.ApplyBean bean) {
            this.bean = bean;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }
    }
}
