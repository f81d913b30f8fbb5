/*
 * Builds the wholesale tab screen. It shows an image title and puts four child fragments in a
 * ViewPager linked to a TabLayout. Each tab's default label is replaced by a custom layout whose
 * TextView is wrapped in a TabTextView and kept in the view's tag. The tab-selection listener
 * restyles that TextView, bold and larger when selected. Custom views must be applied after
 * setupWithViewPager, because that call rebuilds the tabs from the adapter.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.adapter.WholesaleTabLayoutAdapter;
import cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleConsignList.WholesaleConsignListFrag;
import cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleLibrary.WholesaleLibraryFrag;
import cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleList.WholesaleListFrag;
import cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleMarket.WholesaleMarketFrag;

import com.telmevan.develop.base.BaseFragment;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.util.Layout;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the four wholesale pages in a ViewPager with custom tab labels. This fragment has no
 * presenter.
 */
@Layout(R.layout.frag_wholesale)
public class WholesaleFrag extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_wholesale)
    ViewPager vpWholesale;

    /**
     * Index i labels fragment i, so this order must match the fragments list below. The adapter
     * and the custom tab text both read it.
     */
    public String[] titles = {"批发市场", "商品库", "批发单", "寄售单"};


    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Pads the status bar area and colours it.
        setStatusSpace(true, Color.parseColor("#FB7D34"));
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(R.drawable.ic_wholesale_title);
        getTitleBar().setCustomTitle(imageView);
    }

    @Override
    public void initData() {

        // Registered before the tabs exist. If a selection fires while a tab has no custom view
        // yet, the null dereference is caught, which is why the first tab is styled by hand in the
        // loop below.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // The tag is the TabTextView stored in the loop below. A tag of any other type
                    // would fail the cast and be caught.
                    TabTextView tabTextView = (TabTextView) tab.getCustomView().getTag();
                    tabTextView.setSelcet(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    TabTextView tabTextView = (TabTextView) tab.getCustomView().getTag();
                    tabTextView.setSelcet(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("btnText", "取消批发");

        // Same order as titles: market, library, wholesale list, consign list.
        List<Fragment> fragments = new ArrayList<>();

        fragments.add(new WholesaleMarketFrag());
        fragments.add(new WholesaleLibraryFrag());
        fragments.add(new WholesaleListFrag());
        fragments.add(new WholesaleConsignListFrag());

        WholesaleTabLayoutAdapter adapter =
                new WholesaleTabLayoutAdapter(getChildFragmentManager(), fragments, titles);
        vpWholesale.setAdapter(adapter);
        // Recreates the tabs from the adapter's titles. Any custom view set earlier would be lost.
        tabLayout.setupWithViewPager(vpWholesale);
        vpWholesale.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Runs after setupWithViewPager so the tabs exist. It gives each tab the custom layout and
        // the matching title.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);
            ((android.view.View) tab.view).setBackgroundColor(Color.TRANSPARENT);
            TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
            textView.setText(titles[i]);
            // setSelcet returns the wrapper itself, so the tag gets the TabTextView. Tab 0 starts
            // selected to match the pager's first page.
            tab.getCustomView().setTag(new TabTextView(textView).setSelcet(i == 0));
        }
    }

    /**
     * Wraps one tab's TextView so the selection listener can restyle it through the view tag.
     */
    private class TabTextView {
        TextView textView;

        TabTextView(TextView textView) {
            this.textView = textView;
        }

        /**
         * Selected means 16sp, black3 and bold. Otherwise 14sp, black9 and normal. A null TextView
         * is left alone. Returns this so it can be chained while setting the tag.
         */
        public TabTextView setSelcet(boolean selected) {
            if (textView != null) {
                if (selected) {
                    textView.setTextSize(16f);
                    textView.setTextColor(getResources().getColor(R.color.black3));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    textView.setTextSize(14f);
                    textView.setTextColor(getResources().getColor(R.color.black9));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
            return this;
        }
    }
}
