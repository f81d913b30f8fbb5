package cn.lanvoza.zhongjunmall.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pages of the all-orders screen: page i is fragments[i] under titles[i].
 */
public class PersAllOrderTabLayoutAdapter extends CommonTabLayoutAdapter {

    public PersAllOrderTabLayoutAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments, titles);
    }
}
