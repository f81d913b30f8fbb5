/*
 * Fills a three-cell grid from two parallel arrays, taking the label and the icon at the same
 * index. getView inflates one cell per call from the same item layout the home grid uses.
 */
package cn.lanvoza.zhongjunmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.R;

public class PersGridInfoAdapter extends BaseAdapter {

    private Context context;
    private String[] labels = {"认证绑卡", "收货地址","我的会员"};
    /**
     * Same order as labels; both arrays must hold as many entries as getCount reports.
     */
    private int[] imageId = {R.drawable.ic_info_card, R.drawable.ic_info_address, R.drawable.ic_info_member};

    public PersGridInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Hard-coded to match the three entries in each array; a larger value would index past
        // their ends in getView.
        return 3;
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
        // Builds a new cell on each call and fills it by position.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_grid, null);
        ImageView iv = view.findViewById(R.id.iv);
        TextView tv = view.findViewById(R.id.tv_text);
        iv.setImageResource(imageId[position]);
        tv.setText(labels[position]);
        return view;
    }
}
