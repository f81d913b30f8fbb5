/*
 * Binds a list of order line items to a list view, one product row per item, showing name, spec,
 * price, quantity and a rounded thumbnail. The constructor keeps the caller's list reference, so
 * changes to that list show up the next time rows are drawn. The count, item and id methods all
 * treat a null list as empty.
 */
package cn.lanvoza.zhongjunmall.ui.orderDetailHaveAddress;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.response.OrderDetailBean;
import cn.lanvoza.zhongjunmall.custom.CircleTransformation;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;

import com.squareup.picasso.Picasso;

import java.util.List;

public class OrderDetailAdapter extends BaseAdapter {

    private Context context;
    private List<OrderDetailBean.OpArrayBean> datas;

    public OrderDetailAdapter(Context context, List<OrderDetailBean.OpArrayBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view asks getView for nothing; getView reads
        // datas without a null check.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return datas != null ? datas.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as its id.
        return datas != null ? i : 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row is inflated with no parent on every call, so the view handed in for reuse is
        // replaced.
        view = LayoutInflater.from(context).inflate(R.layout.layout_order_detail_product, null);

        TextView tvProName = view.findViewById(R.id.tv_pro_name);
        TextView tvSize = view.findViewById(R.id.tv_size);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        TextView tvCount = view.findViewById(R.id.tv_count);

        //填充内容
        tvSize.setVisibility(View.VISIBLE);
        tvPrice.setVisibility(View.VISIBLE);
        tvProName.setText(datas.get(position).getGoodsName());
        tvSize.setText(datas.get(position).getGoodsSpeName());

        // With a price label, the label plus a colon and the price go to a two-color formatter
        // (red, size 18); otherwise the price is shown with an icon at size 18.
        if (!TextUtils.isEmpty(datas.get(position).getPriceIntro())){
            //红色
            tvPrice.setText(PriceShowUtils.linkTwoColorStrTwoSize(datas.get(position).getPriceIntro() + ":", datas.get(position).getGoodsPrice(), false, Color.parseColor("#ef4028"), 18));
        }else {
            tvPrice.setText(PriceShowUtils.priceWithIcon(datas.get(position).getGoodsPrice(), "", 18));
        }
        // A goods number of 3 shows as "×3".
        tvCount.setText("×" + datas.get(position).getGoodsNum());

        ImageView ivImg = view.findViewById(R.id.iv_img);
        // A null or empty image URL falls back to the bundled default picture; both branches apply
        // the same corner transform, so every thumbnail is shaped alike.
        if (!TextUtils.isEmpty(datas.get(position).getGoodsImage())) {
            Picasso.get().load(datas.get(position).getGoodsImage())
                    .placeholder(R.drawable.ic_default_pro)
                    .error(R.drawable.ic_default_pro)
                    .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL))
                    .into(ivImg);
        } else {
            Picasso.get().load(R.drawable.ic_default_pro)
                    .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL))
                    .into(ivImg);
        }

        return view;
    }


}
