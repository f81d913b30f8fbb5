/*
 * Shows the welcome pager once per app version, otherwise goes straight to MainActivity. The check
 * compares the saved "welcome_version" string with the current version name.
 */
package cn.lanvoza.zhongjunmall.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.adapter.WelcomeAdapter;
import cn.lanvoza.zhongjunmall.utils.SharedPrefrencesUtils;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NetUtils;
import com.telmevan.develop.util.StatusBarUtils;

@Layout(R.layout.activity_welcome)
public class WelcomeActivity extends BaseActivity {
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        hideTitleBar();
        StatusBarUtils.setDarkStatusBarText(this, true);
        //判断欢迎页面是否显示
        String value = SharedPrefrencesUtils.getShardPreferenceValue("welcome_version", "");
        // Exact string match. For example, a saved "1.2.0" with current "1.2.0" skips to
        // MainActivity. After an update to "1.3.0" the strings differ, so the pager is shown
        // again.
        if (value.equals(NetUtils.getAppVersionName(activity))) {
            // 当前版本已看过欢迎页，直接跳到主页
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            //设置viewpager加载数据
            ViewPager vp_pic = findViewById(R.id.vp_pic);
            // Only in this branch does the activity stay open, with WelcomeAdapter supplying the
            // pages.
            vp_pic.setAdapter(new WelcomeAdapter(this));
        }
    }

    @Override
    public void initData() {
    }

}
