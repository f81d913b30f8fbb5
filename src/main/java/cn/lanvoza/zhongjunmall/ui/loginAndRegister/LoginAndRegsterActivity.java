/*
 * Hosts a login tab and a register tab that swap LoginFrag and RegisterFrag into fl_center. Each
 * onResume asks the presenter whether registration is open, and showDatas stores the answer in
 * openRegistered. Until that answer is true, choosing the register tab shows an error toast and
 * selects the login tab again. Every tab carries a custom view whose tag is a TabTextView, and the
 * tab listener uses that tag to restyle the titles as the selection changes.
 */
package cn.lanvoza.zhongjunmall.ui.loginAndRegister;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.ui.loginAndRegister.login.LoginFrag;
import cn.lanvoza.zhongjunmall.ui.loginAndRegister.register.RegisterFrag;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 登陆注册页面
 *
 */
@Layout(R.layout.activity_login_and_regster)
public class LoginAndRegsterActivity extends BaseActivity<LoginAndRegsterPresenter> implements LoginAndRegsterView {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.imageView)
    ImageView imageView;

    public static final String titles[] = new String[]{"登录", "注册"};

    TabLayout.Tab loginTab;
    TabLayout.Tab registerTab;

    /**
     * Starts false, so the register tab is refused until the server check returns true.
     */
    private boolean openRegistered = false;//是否开放注册功能 默认不开放注册

    @Override
    public LoginAndRegsterPresenter initPresenter() {
        return new LoginAndRegsterPresenter();
    }

    @Override
    public void initView() {
        hideTitleBar();
        //状态栏深色文字
        StatusBarUtils.setDarkStatusBarText(this, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume rather than once, so returning to the screen checks again whether
        // registration is open.
        presenter.getDatas();
    }

    @Override
    public void initData() {
        List<Fragment> mFragmentNames = new ArrayList<>();
        mFragmentNames.add(new LoginFrag());
        mFragmentNames.add(new RegisterFrag());

        // The listener is attached before the tabs are added, so the automatic selection of the
        // first added tab already places LoginFrag in the container.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //判断是否是注册页面
                if (!openRegistered && tab.getPosition() == 1) {
                    ToastWithIconUtil.error("暂未开放注册");
                    try {
                        // Selecting tab 0 fires this listener again, which loads LoginFrag and
                        // restyles the titles; setScrollPosition moves the indicator back at once.
                        tabLayout.getTabAt(0).select();
                        tabLayout.setScrollPosition(0, 0f, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (tab != null) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_center, mFragmentNames.get(tab.getPosition())).commit();
                    }
                    // The try covers tabs whose custom view or tag is not set yet, as when the
                    // first tab is selected inside addTab before the loop below runs.
                    try {
                        ((TabTextView) tab.getCustomView().getTag()).setSelcet(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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

        loginTab = tabLayout.newTab().setText("登录");
        registerTab = tabLayout.newTab().setText("注册");
        tabLayout.addTab(loginTab);
        tabLayout.addTab(registerTab);
        setTabNoBg(loginTab);
        setTabNoBg(registerTab);
        // Replaces each tab's content with tab_item, fills its text from titles, and stores a
        // TabTextView as the tag. Only index 0 is styled as selected, to match the login tab that
        // starts selected.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);
            ((android.view.View) tab.view).setBackgroundColor(Color.TRANSPARENT);
            TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
            textView.setText(titles[i]);
            tab.getCustomView().setTag(new TabTextView(textView).setSelcet(i == 0 ? true : false));

        }

    }

    /**
     * Clears the default tab background and returns the same tab so calls can be chained.
     */
    public TabLayout.Tab setTabNoBg(TabLayout.Tab tab) {
        if (tab != null) {
            ((android.view.View) tab.view).setBackgroundColor(Color.TRANSPARENT);
        }
        return tab;
    }

    /**
     * 展示登录界面
     *
     */
    public void toLogin() {
        // Selecting the login tab goes through the tab listener, which swaps in LoginFrag.
        if (loginTab != null) {
            loginTab.select();
        }
    }

    /**
     * Called after each server check. If registration is closed while the register tab is
     * selected, it warns and selects the login tab.
     */
    @Override
    public void showDatas(boolean openRegistered) {
        this.openRegistered = openRegistered;
        if (!this.openRegistered) {
            if (tabLayout != null && tabLayout.getSelectedTabPosition() == 1) {
                ToastWithIconUtil.error("暂未开放注册");
                try {
                    tabLayout.getTabAt(0).select();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Wraps a tab's title so each selection state maps to one style: 16sp bold black3 when
     * selected, and 14sp normal black9 otherwise. setSelcet returns itself, so a TabTextView can
     * be built and styled in one expression when it is set as a tag.
     */
    private class TabTextView {
        TextView textView;

        TabTextView(TextView textView) {
            this.textView = textView;
        }

        public TabTextView setSelcet(boolean selcet) {
            if (textView != null) {
                if (selcet) {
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
