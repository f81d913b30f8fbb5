/*
 * Builds the goods grid cells. Each cell is inflated from item_mall_list and shows the goods image
 * with CircleTransformation in TOP mode, the goods name, and a styled price from PriceShowUtils.
 * Tapping a cell opens MallProDetailActivity with the goods id. The type string given at
 * construction is passed on as the "type" extra, so one class serves both the "1" and "2" grids.
 * setData swaps the list and asks the grid to redraw.
 */
package cn.lanvoza.zhongjunmall.ui.d_mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.response.MallBannerBean;
import cn.lanvoza.zhongjunmall.custom.CircleTransformation;
import cn.lanvoza.zhongjunmall.ui.d_mall.mallProductDetail.MallProDetailActivity;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * <p>
 * Summary:
 * 商场GridView适配器
 * </p>
 */
public class MallAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Held by reference, not copied: MallFrag changes this same list in place and then calls
     * notifyDataSetChanged, so its edits show on the next redraw.
     */
    private List<MallBannerBean.HotGoodsBean> mList;

    /**
     * A tap opens the detail screen only when this is "1" or "2"; any other value makes the click
     * do nothing.
     */
    private String type;

    public MallAdapter(Context context, List<MallBannerBean.HotGoodsBean> list, String typeStr) {
        this.mContext = context;
        this.mList = list;
        this.type = typeStr;
    }

    @Override
    public int getCount() {
        // A null list counts as an empty grid, so the grid never asks getView for a position.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, or 0 when there is no list.
        return mList != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MallBannerBean.HotGoodsBean goodsBean = mList.get(position);
        // A fresh cell is inflated on every call, so the passed convertView is replaced and its
        // child views are looked up again.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mall_list, null);
        ImageView ivImg = convertView.findViewById(R.id.iv_img);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvPrice = convertView.findViewById(R.id.tv_price);

        //加载商品图片
        if (!TextUtils.isEmpty(goodsBean.getGoodsImg())) {
            Picasso.get().
                    load(goodsBean.getGoodsImg()).
                    placeholder(R.drawable.ic_default_pro).
                    error(R.drawable.ic_default_pro).
                    transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.TOP)).
                    into(ivImg);
        } else {
            // The fallback drawable gets the same transformation, so it keeps the same corner
            // shape as loaded images.
            Picasso.get().
                    load(R.drawable.ic_default_pro).
                    transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.TOP)).
                    into(ivImg);
        }

        //商品名称
        tvName.setText(goodsBean.getGoodsName());

        //商品补贴价格
        CharSequence price = PriceShowUtils.linkTwoColorStrTwoSize(goodsBean.getViewName(), goodsBean.getViewValue(), false, Color.parseColor("#EF4028"), 18);
        // PriceShowUtils joins getViewName and getViewValue into one styled CharSequence. It is
        // given colour #EF4028, size 18 and the false flag as they stand.
        tvPrice.setText(price);

        // The listener captures the final goodsBean, so each cell opens its own goods id.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches build the same intent and differ only in the "type" extra they
                // copy from this adapter.
                switch (type) {
                    case "1":
                        //替换补贴商品
                        mContext.startActivity(new Intent(mContext, MallProDetailActivity.class).putExtra("type", "1").putExtra("goodsId", goodsBean.getGoodsId()));
                        break;
                    case "2":
                        //消费补贴商品
                        mContext.startActivity(new Intent(mContext, MallProDetailActivity.class).putExtra("type", "2").putExtra("goodsId", goodsBean.getGoodsId()));
                        break;
                }
            }
        });

        return convertView;
    }

    /**
     * 刷新列表
     *
     * @param list
     */
    public void setData(List<MallBannerBean.HotGoodsBean> list) {
        // Swaps the reference instead of copying. notifyDataSetChanged then makes the grid call
        // getCount and getView again.
        mList = list;
        notifyDataSetChanged();
    }


}
