package cn.lanvoza.zhongjunmall.ui.loginAndRegister;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.lanvoza.zhongjunmall.AppTest;
import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.ui.MainActivity;

import org.robolectric.Robolectric;

/**
 * Base of the [login] and [personal] tests: the screen steps they share (AppTest gives each test a
 * fresh start: cleared prefs, Picasso's context).
 */
public abstract class AccountScreens extends AppTest {

    /**
     * Opens the login screen as the intent asks, once it knows whether registration is open (its
     * isRegistered request, under a loading dialog); the 登录 tab is shown once the looper runs.
     */
    public static LoginAndRegsterActivity open(Intent intent) {
        LoginAndRegsterActivity a = open(LoginAndRegsterActivity.class, intent);
        loaded();
        return a;
    }

    /** Types the phone and password into the 登录 tab and taps 登录. */
    public static void logIn(Activity a, String phone, String password) {
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_pwd, password);
        click(a, R.id.btn_login);
    }

    /** MainActivity with its 我的 tab (tab 5) chosen. */
    public static MainActivity personalTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_tab5);
        settle();
        return main;
    }

    /** Opens 我的 (tab 5), taps the entry and returns the intent it started. */
    public static Intent fromPersonalTab(int entry) {
        MainActivity main = personalTab();
        click(main, entry);
        return shadowOf(main).getNextStartedActivity();
    }
}
