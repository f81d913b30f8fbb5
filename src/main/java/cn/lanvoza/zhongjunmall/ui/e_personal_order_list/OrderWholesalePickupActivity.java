/*
 * Shows four order lists behind a TabLayout linked to a ViewPager. Each page is an AllOrderFrag
 * built with 601 as the first argument and its own second value, and titles supplies the tab
 * labels at the same index. initData must keep its order: listener, pages, adapter,
 * setupWithViewPager, and then the loop that installs the custom tab views and their TabTextView
 * tags.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal_order_list;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.adapter.CommonTabLayoutAdapter;
import cn.lanvoza.zhongjunmall.ui.e_personal.pAllOrder.pAllOrderFrag.AllOrderFrag;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.util.Layout;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_order_wholesale_pickup)
public class OrderWholesalePickupActivity extends BaseActivity {

    public static final String[] titles;

    static {
        // Four entries, one per page added in initData; the adapter and the tab loop both index
        // this array, so its length must match the fragments list.
        titles = new String[]{"全部", "待发货", "已发货", "已完成"};

    }

    private List<Fragment> fragments = new ArrayList<>();
    private CommonTabLayoutAdapter mTabLayoutAdapter;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;

    @Override
    public BasePresenter initPresenter() {
        // Returns null, so this screen runs without a presenter.
        return null;
    }

    @Override
    public void initView() {
        setTitle2("批发提货", 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);
    }

    @Override
    public void initData() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((android.view.View) tab.view).setBackgroundColor(Color.TRANSPARENT);
                try {
                    ((TabTextView) tab.getCustomView().getTag()).setSelcet(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    ((TabTextView) tab.getCustomView().getTag()).setSelcet(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Page order fixes tab order: -1 first, then 611, 612 and 614 as the second argument,
        // matching the four titles.
        fragments.add(AllOrderFrag.getInstance(601,-1));
        fragments.add(AllOrderFrag.getInstance(601,611));
        fragments.add(AllOrderFrag.getInstance(601,612));
        fragments.add(AllOrderFrag.getInstance(601,614));

        mTabLayoutAdapter = new CommonTabLayoutAdapter(getSupportFragmentManager(), fragments, titles);
        vpPager.setAdapter(mTabLayoutAdapter);
        // Builds one tab per adapter page, which the loop below then decorates; the listener
        // attached earlier sees any selection made from here on.
        tabLayout.setupWithViewPager(vpPager);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            tabAt.setCustomView(R.layout.tab_item);
            ((android.view.View) tabAt.view).setBackgroundColor(Color.TRANSPARENT);
            TextView tabText = tabAt.getCustomView().findViewById(R.id.tab_text);
            tabText.setText(titles[i]);
            TabTextView tag = new TabTextView(tabText).setSelcet(i == 0);
            tabAt.getCustomView().setTag(tag);
        }

    }

    private class TabTextView {
        TextView textView;

        TabTextView(TextView textView) {
            this.textView = textView;
        }

        /**
         * Applies the selected style (16sp, black3, bold) or the normal one (14sp, black9).
         * Returns this so the loop can create and style a tag in one step, and does nothing if the
         * TextView is null.
         */
        public TabTextView setSelcet(boolean selcet) {
            if (textView != null) {
                if (selcet) {
                    textView.setTextSize(16);
                    textView.setTextColor(getResources().getColor(R.color.black3));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
                } else {
                    textView.setTextSize(14);
                    textView.setTextColor(getResources().getColor(R.color.black9));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
            return this;
        }
    }
}
