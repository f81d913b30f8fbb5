/*
 * Feeds a grid with a fixed set of four cells, each pairing a text label with an icon. Two
 * parallel arrays supply the data, and getView reads both at the same position.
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

public class HomeGridAdapter extends BaseAdapter {

    private Context context;
    private String[] labels = {"零售", "批发", "消费", "置换"};
    /**
     * Parallel to labels: position i shows imageId[i] beside labels[i], so both arrays must keep
     * as many entries as getCount reports.
     */
    private int[] imageId = {R.drawable.main_tab1_check, R.drawable.main_tab1_check, R.drawable.main_tab1_check, R.drawable.main_tab1_check};

    public HomeGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Hard-coded to match the array lengths; raising it without growing both arrays makes
        // getView throw ArrayIndexOutOfBoundsException.
        return 4;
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
        // Inflates a fresh cell on each call and fills it from the arrays at this position.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_grid, null);
        ImageView iv = view.findViewById(R.id.iv);
        TextView tv = view.findViewById(R.id.tv_text);
        iv.setImageResource(imageId[position]);
        tv.setText(labels[position]);
        return view;
    }
}
