/*
 * Lists mall replacement orders on four swipeable pages, one AllOrderFrag per status, with a
 * TabLayout driven by a ViewPager. initData first registers the restyling listener and creates the
 * pages. It then connects the tabs to the pager and finally installs a custom label on each tab,
 * tagged with a TabTextView. tabLayout and vpPager must already be bound when initData is called.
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

/**
 * 描述:商城置换订单页
 */
@Layout(R.layout.activity_order_mall_replace)
public class OrderMallReplaceActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    /**
     * Tab labels indexed like the fragment list. The tab loop in initData reads titles[i], so both
     * must keep the same length and order.
     */
    public static final String[] titles = new String[]{"全部", "待发货", "已发货", "已完成"};

    @Override
    public BasePresenter initPresenter() {
        // Returns no presenter; the screen's work is done by the tabs and fragments set up in
        // initData.
        return null;
    }

    @Override
    public void initView() {
        setTitle2("商城置换", 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);
    }

    private CommonTabLayoutAdapter mTabLayoutAdapter;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initData() {
        // Selection changes restyle the label through the tag set in the loop below. A tab without
        // a custom view or tag makes the cast or call fail, and the catch turns that into a
        // printed stack trace.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab p1) {
                ((android.view.View) p1.view).setBackgroundColor(Color.TRANSPARENT);
                try {
                    ((TabTextView) p1.getCustomView().getTag()).setSelcet(true);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab p1) {
                try {
                    ((TabTextView) p1.getCustomView().getTag()).setSelcet(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab p1) {
            }
        });
        // All four pages share this screen's first argument, and the second picks the status, with
        // -1 for the all-orders tab. The list order becomes the tab order.
        fragments.add(AllOrderFrag.getInstance(603, -1));   //全部
        fragments.add(AllOrderFrag.getInstance(603, 611));   // 待发货
        fragments.add(AllOrderFrag.getInstance(603, 612));   // 已发货
        fragments.add(AllOrderFrag.getInstance(603, 614));   // 已完成

        mTabLayoutAdapter = new CommonTabLayoutAdapter(getSupportFragmentManager(), fragments, titles);
        vpPager.setAdapter(mTabLayoutAdapter);
        // The tabs are recreated from the adapter here, which is why the custom views are set
        // afterwards.
        tabLayout.setupWithViewPager(vpPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            tabAt.setCustomView(R.layout.tab_item);
            ((android.view.View) tabAt.view).setBackgroundColor(Color.TRANSPARENT);
            TextView text = tabAt.getCustomView().findViewById(R.id.tab_text);
            text.setText(titles[i]);
            // Tab 0 gets the selected style because the pager opens on page 0; the other tabs
            // start unselected.
            tabAt.getCustomView().setTag(new TabTextView(text).setSelcet(i == 0));
        }
    }

    /**
     * This label wrapper uses 16sp bold black3 when selected and 14sp normal black9 otherwise, and
     * leaves a null label untouched.
     */
    private class TabTextView {
        TextView textView;

        public TabTextView(TextView textView) {
            this.textView = textView;
        }

        public TabTextView setSelcet(boolean b) {
            if (textView != null) {
                if (b) {
                    textView.setTextSize(16);
                    textView.setTextColor(getResources().getColor(R.color.black3));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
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
