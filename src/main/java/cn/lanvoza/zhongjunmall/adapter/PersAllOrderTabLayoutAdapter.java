package cn.lanvoza.zhongjunmall.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the all-orders screen: page i is fragments[i] under titles[i].
 */
public class PersAllOrderTabLayoutAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    public PersAllOrderTabLayoutAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
