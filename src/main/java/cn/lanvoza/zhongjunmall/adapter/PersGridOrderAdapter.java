/*
 * Builds the order-shortcut grid from a parallel array of titles and an array of icons. The
 * constructor chooses between an eight-entry set and a nine-entry set that appends one extra title
 * and icon, based on the current user's third id. The cell count is therefore fixed once the
 * adapter exists. getCount reads the array length, and getView picks the title and icon by
 * position.
 */
package cn.lanvoza.zhongjunmall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

public class PersGridOrderAdapter extends BaseAdapter {

    private Context context;
    private String[] titleStr={"零售提货","零售置换","零售兑换","批发提货","批发置换","批发记录","商城置换","商城消费"};
    /**
     * Icons line up with titleStr by index, and the drawable numbers do not follow that order, so
     * keep each icon paired with its title when editing.
     */
    private int[] imageId={
        R.drawable.ic_pers_order1,
        R.drawable.ic_pers_order2,
        R.drawable.ic_pers_order3,
        R.drawable.ic_pers_order4,
        R.drawable.ic_pers_order5,
        R.drawable.ic_pers_order9,
        R.drawable.ic_pers_order7,
        R.drawable.ic_pers_order8};

    public PersGridOrderAdapter(Context context) {
        this.context = context;
        // The ninth cell appears only when the user's third id is non-empty and is not the literal
        // text 暂无; an empty id keeps the eight-cell set.
        if(!TextUtils.isEmpty(UserInfoManager.getUserInfo().getThirdId()) && !UserInfoManager.getUserInfo().getThirdId().equals("暂无")){
            titleStr = new String[]{"零售提货", "零售置换", "零售兑换", "批发提货", "批发置换", "批发记录", "商城置换", "商城消费", "批发寄售"};
            imageId = new int[]{
                    R.drawable.ic_pers_order1,
                    R.drawable.ic_pers_order2,
                    R.drawable.ic_pers_order3,
                    R.drawable.ic_pers_order4,
                    R.drawable.ic_pers_order5,
                    R.drawable.ic_pers_order9,
                    R.drawable.ic_pers_order7,
                    R.drawable.ic_pers_order8,
                    R.drawable.ic_pers_order6};
        }
    }

    @Override
    public int getCount() {
        // Follows whichever array set the constructor kept, so the grid has either 8 or 9 cells.
        return titleStr.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_grid, null);
        ImageView iv = view.findViewById(R.id.iv);
        TextView tv = view.findViewById(R.id.tv_text);
        // Both arrays have the same length in each set, so any position below getCount is valid
        // for both.
        iv.setImageResource(imageId[position]);
        tv.setText(titleStr[position]);
        return view;
    }
}
