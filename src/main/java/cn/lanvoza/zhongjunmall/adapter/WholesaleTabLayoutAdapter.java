package cn.lanvoza.zhongjunmall.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pages of the wholesale tab: page i is fragments[i] under titles[i].
 */
public class WholesaleTabLayoutAdapter extends CommonTabLayoutAdapter {

    public WholesaleTabLayoutAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments, titles);
    }
}
