/*
 * Builds the product rows of the order being confirmed, one row per ShoppingCartBean, showing
 * name, spec text, formatted price, count and an image loaded through Picasso. The adapter keeps
 * the list passed to its constructor and reads it on every call, and a null list yields zero rows.
 */
package cn.lanvoza.zhongjunmall.ui.shoppingCart.shoppingCartConfirm;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.ShoppingCartBean;
import cn.lanvoza.zhongjunmall.custom.CircleTransformation;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;

import com.squareup.picasso.Picasso;

import java.util.List;

public class ShoppingCartConfirmAdapter extends BaseAdapter {
    private Context context;
    private List<ShoppingCartBean> datas;

    public ShoppingCartConfirmAdapter(Context context, List<ShoppingCartBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas == null ? null : datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id.
        return datas == null ? 0 : i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call; convertView is not used.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_order_detail_product, null);
        TextView tvProductName = view.findViewById(R.id.tv_pro_name);
        TextView tvSize = view.findViewById(R.id.tv_size);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        TextView tvCount = view.findViewById(R.id.tv_count);
        // Size and price are set visible here, so these rows always show them whatever the
        // layout's default is.
        tvSize.setVisibility(View.VISIBLE);
        tvPrice.setVisibility(View.VISIBLE);
        tvProductName.setText(datas.get(position).getGoodsName());
        tvSize.setText(datas.get(position).getSpeIntro());
        // The price goes through PriceShowUtils with an empty second argument and 18 as the third.
        tvPrice.setText(PriceShowUtils.priceWithIcon(datas.get(position).getGoodsPrice(),"",18));
        // The count is prefixed with a multiplication sign, so a count of 3 shows as ×3.
        tvCount.setText("×" + datas.get(position).getGoodsCount());

        ImageView imageView = view.findViewById(R.id.iv_img);
        // A null or empty image address skips the network load and shows the default product
        // drawable instead, using the same CircleTransformation so both paths render alike.
        if (!TextUtils.isEmpty(datas.get(position).getGoodsImage())) {
            Picasso.get().load(datas.get(position).getGoodsImage())
                    .placeholder(R.drawable.ic_default_pro)
                    .error(R.drawable.ic_default_pro)
                    .transform(new CircleTransformation(imageView, 10, CircleTransformation.HalfType.ALL))
                    .into(imageView);
        } else {
            Picasso.get().load(R.drawable.ic_default_pro)
                    .transform(new CircleTransformation(imageView, 10, CircleTransformation.HalfType.ALL))
                    .into(imageView);
        }

        return view;
    }
}
