/*
 * Shows the user's orders in five tabs, each a ViewPager page holding an AllOrderFrag created with
 * first argument -1 and a second argument of -1 or an order state code. initData registers a
 * tab-selection listener, builds the pages, and links the TabLayout to the ViewPager. It then
 * gives each tab a custom label view whose tag holds a TabTextView. The selection listener uses
 * that tag to restyle the label whenever the selected tab changes.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pAllOrder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.adapter.PersAllOrderTabLayoutAdapter;
import cn.lanvoza.zhongjunmall.ui.e_personal.pAllOrder.pAllOrderFrag.AllOrderFrag;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.util.Layout;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_pers_all_order)
public class PersAllOrderActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_all_order)
    ViewPager vpAllOrder;

    /**
     * Index i labels page i: index 0 is the page built with -1, and indices 1 to 4 are the pages
     * built with 610, 611, 612 and 614. The array length must match the page count because the tab
     * loop indexes it.
     */
    public static final String[] titles = {"全部", "待付款", "待发货", "已发货", "已完成"};


    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {

        setTitle2("全部订单", 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);

    }

    @Override
    public void initData() {
        // The try blocks cover tabs whose custom view or tag is not set yet, which can happen when
        // selection events fire while setupWithViewPager is creating the tabs.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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
        List<Fragment> list = new ArrayList<>();
        list.add(AllOrderFrag.getInstance(-1, -1));
        list.add(AllOrderFrag.getInstance(-1, 610));
        list.add(AllOrderFrag.getInstance(-1, 611));
        list.add(AllOrderFrag.getInstance(-1, 612));
        list.add(AllOrderFrag.getInstance(-1, 614));
        PersAllOrderTabLayoutAdapter adapter = new PersAllOrderTabLayoutAdapter(getSupportFragmentManager(), list, titles);
        vpAllOrder.setAdapter(adapter);
        vpAllOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

        // This call rebuilds the tabs from the pager adapter, so the custom views below must be
        // applied after it or they would be replaced.
        tabLayout.setupWithViewPager(vpAllOrder);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);
            ((android.view.View) tab.view).setBackgroundColor(0);
            TextView tvTab = tab.getCustomView().findViewById(R.id.tab_text);
            tvTab.setText(titles[i]);
            // Tab 0 starts selected because the ViewPager opens on page 0. setSelcet returns the
            // wrapper so it can be passed straight to setTag.
            tab.getCustomView().setTag(new TabTextView(tvTab).setSelcet(i == 0));
        }
    }

    /**
     * Keeps a tab's label. Selected labels are bold, 16 and black3; the others are normal, 14 and
     * black9.
     */
    private class TabTextView {
        TextView textView;

        TabTextView(TextView view) {
            this.textView = view;
        }

        public TabTextView setSelcet(boolean isSelect) {
            if (textView != null) {
                if (isSelect) {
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
