/*
 * Opens the settings screen as a logged-in member and checks the version label, the about entry,
 * the feedback toast and the confirmed log-out. Log-out must finish the screen, return to the
 * login screen and also invalidate the session on the server.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.ui.loginAndRegister.AccountScreens;
import cn.lanvoza.zhongjunmall.ui.HtmlActivity;
import cn.lanvoza.zhongjunmall.ui.loginAndRegister.LoginAndRegsterActivity;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** [personal] Q1 about and version, Q2 log out. */
public class SettingTest extends AccountScreens {

    @Test
    public void q1_aboutUsAndVersion() {
        login();
        PersSettingActivity a = Robolectric.buildActivity(PersSettingActivity.class).setup().get();
        assertEquals("V1.0.0", ((TextView) a.findViewById(R.id.tv_version_num)).getText().toString());
        click(a, R.id.ll_about_as);
        Intent about = shadowOf(a).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("https://cdn.mall.example/html/about.html", about.getStringExtra("url"));
        click(a, R.id.ll_feedback);
        assertEquals("请耐心等待", toast());
    }

    @Test
    public void q2_logOutEndsTheSession() {
        login();
        // The session id is kept so it can be put back after log-out and tried against the server.
        String session = UserInfoManager.getSessionId();
        PersSettingActivity a = Robolectric.buildActivity(PersSettingActivity.class).setup().get();
        click(a, R.id.tv_login_out);
        // The log-out confirm is the latest dialog shown. Its btn_delete acts as the confirm
        // button.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗？", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        d.findViewById(R.id.btn_delete).performClick();
        waitFor(a::isFinishing);
        assertEquals(LoginAndRegsterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserInfoManager.isLogin());
        assertEquals(PHONE, UserInfoManager.getUserInfo().getAccount());
        // Restoring the old id locally proves the server itself dropped the session: getmemberinfo
        // now answers "401".
        UserInfoManager.saveSessionId(session);
        assertEquals("401", call("account/getmemberinfo").get("code").getAsString());
    }
}
