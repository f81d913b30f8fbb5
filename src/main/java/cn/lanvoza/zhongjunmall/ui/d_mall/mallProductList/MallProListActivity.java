/*
 * Shows one tab and ViewPager page per product type for the section chosen by the "type" intent
 * extra. initView sets the title from that extra, initData asks MallProListPresenter for the
 * types, and showDatas builds one MallProFragment per type. Each fragment gets the same type
 * string and its own type bean. Each tab gets a custom text view, and its TabTextView wrapper is
 * stored as the view's tag so the selection listener can restyle it. A retry, or a result with
 * codes 2001/2001, reloads the types.
 */
package cn.lanvoza.zhongjunmall.ui.d_mall.mallProductList;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.adapter.CommonTabLayoutAdapter;
import cn.lanvoza.zhongjunmall.bean.MallProTypeBean;
import cn.lanvoza.zhongjunmall.ui.d_mall.mallProductList.fragment.MallProFragment;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_mall_pro_list)
public class MallProListActivity extends BaseActivity<MallProListPresenter> implements MallProListView {


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    private String title;
    private String type;

    @Override
    public MallProListPresenter initPresenter() {
        return new MallProListPresenter();
    }

    @Override
    public void initView() {
        // Only "1" and "2" set a title; any other value leaves title as it is.
        type = getIntent().getStringExtra("type");
        switch (type){
            case "1":
                title = "置换专区";
                break;
            case "2":
                title = "消费专区";
                break;
            default:
                break;
        }
        setTitle2(title,18, Color.parseColor("#ffffff"),Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);
    }

    @Override
    public void initData() {
        // The loading view stays until the presenter calls showDatas or loadError.
        showLoadingView();
        presenter.getType();

    }

    @Override
    public void showDatas(List<MallProTypeBean> types) {
        showContentView();
        // The listener is attached before the empty-list check, so it is added even when no tabs
        // follow.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view or its tag can be missing, for example on tabs the loop below
                // has not styled yet; the exception is printed and the tab is left unstyled.
                try {
                    ((TabTextView) tab.getCustomView().getTag()).setSelcet(true);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    ((TabTextView) tab.getCustomView().getTag()).setSelcet(false);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // A null or empty list leaves the content view showing with no pages.
        if (types==null||types.size()<=0){
            return;
        }

        List<Fragment> mFragmentLists = new ArrayList<>();
        // mTitles and mFragmentLists are parallel: index i in both comes from types.get(i).
        String[] mTitles = new String[types.size()];
        for (int i = 0; i < types.size(); i++) {
            MallProTypeBean fragmentBean = types.get(i);
            mTitles[i] = fragmentBean.getTypeName();
            mFragmentLists.add(createMallProFragment(fragmentBean));
        }
        CommonTabLayoutAdapter adapter = new CommonTabLayoutAdapter(getSupportFragmentManager(), mFragmentLists, mTitles);
        vpContent.setAdapter(adapter);
        // Walks the tabs the TabLayout reports and indexes mTitles by tab position, so the tab
        // count must not exceed types.size().
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);
            ((android.view.View) tab.view).setBackgroundColor(0);
            TextView view = tab.getCustomView().findViewById(R.id.tab_text);
            view.setText(mTitles[i]);
            // Only the first tab starts in the selected style; setSelcet returns the wrapper so it
            // can be stored directly as the tag.
            tab.getCustomView().setTag(new TabTextView(view).setSelcet(i==0));
        }
    }



    /**
     * Puts the keys "type" and "MallProTypeBean" into the arguments, which
     * MallProFragment.initData reads back.
     */
    private MallProFragment createMallProFragment(MallProTypeBean typeBean) {
        MallProFragment mallProFragment = new MallProFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        bundle.putSerializable("MallProTypeBean",typeBean);
        mallProFragment.setArguments(bundle);
        return mallProFragment;
    }

    @Override
    public void loadError() {
        showErrorView();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        presenter.getType();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==2001&&resultCode==2001){
            //刷新
            presenter.getType();
        }
    }



    /**
     * Wraps a tab's TextView so the selected and unselected styles are applied in one place.
     */
    private class TabTextView{

        TextView textView;

        TabTextView(TextView textView){
            this.textView = textView;
        }

        /**
         * Selected: 16sp, black3, bold. Unselected: 14sp, black9, normal. A null TextView makes
         * this a no-op.
         */
        public TabTextView setSelcet(boolean isSelect){
            if (textView!=null) {
                if (isSelect) {
                    textView.setTextSize(16);
                    textView.setTextColor(getResources().getColor(R.color.black3));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }else{
                    textView.setTextSize(14);
                    textView.setTextColor(getResources().getColor(R.color.black9));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
            return this;
        }

    }

}
