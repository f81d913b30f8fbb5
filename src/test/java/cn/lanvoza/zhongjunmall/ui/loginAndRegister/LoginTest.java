/*
 * Drives the login screen through log-in, the first-login member agreement, registration and
 * re-login after an expired session. Results are read from started intents, toasts, dialogs,
 * UserInfoManager and the test server's store. started() peeks at the next intent without removing
 * it, so a test can poll it in waitFor and then read it again. Server data is read and changed
 * inside synchronized blocks on server.store().
 */
package cn.lanvoza.zhongjunmall.ui.loginAndRegister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.dialog.AgreementDiaolg;
import cn.lanvoza.zhongjunmall.dialog.LoginAgreementDiaolg;
import cn.lanvoza.zhongjunmall.ui.MainActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pMessage.PersMessageTypeActivity;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** [login] C1-C4: log in, the member agreement, register, re-login after a 401. */
public class LoginTest extends AccountScreens {


    /**
     * Peeking leaves the intent queued, so the waitFor poll and the assertions after it see the
     * same intent; null means nothing has started yet.
     */
    private static Intent started(Activity a) {
        return shadowOf(a).peekNextStartedActivity();
    }

    @Test
    public void c1_logInOpensMain() {
        LoginAndRegsterActivity a = open(new Intent());
        logIn(a, PHONE, PASSWORD);
        waitFor(() -> started(a) != null);
        assertEquals(MainActivity.class.getName(), started(a).getComponent().getClassName());
        // A successful login saves the user into UserInfoManager; the nickname and balance come
        // from the seeded member behind PHONE.
        assertTrue(UserInfoManager.isLogin());
        assertEquals("张小明", UserInfoManager.getUserInfo().getNickName());
        assertEquals("5000.00", UserInfoManager.getUserInfo().getBala());
    }

    @Test
    public void c1_checksPhoneAndShowsTheServersRefusal() {
        // Starts logged out, so the last isLogin check shows that the refused attempt stored
        // nothing.
        UserInfoManager.logout();
        LoginAndRegsterActivity a = open(new Intent());
        // A ten-digit number fails the client's phone check, so the toast is there at once,
        // without waiting for the server.
        logIn(a, "1380000000", PASSWORD);
        assertEquals("请输入有效的手机号码", toast());
        logIn(a, PHONE, "wrong99");
        // The server's refusal arrives asynchronously, hence the waitFor on its toast.
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertEquals(null, started(a));
        assertTrue(!UserInfoManager.isLogin());
    }

    @Test
    public void c2_firstLoginAsksForTheAgreement() {
        LoginAndRegsterActivity a = open(new Intent());
        // This member has not accepted the agreement yet, so login stops at the dialog instead of
        // opening MainActivity.
        logIn(a, "13800000003", "c123456");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginAgreementDiaolg);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("会员服务协议", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(null, started(a));
        // Agreeing continues the login, and the store then records showAgreement for member 3.
        d.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> started(a) != null);
        assertEquals(MainActivity.class.getName(), started(a).getComponent().getClassName());
        synchronized (server.store()) {
            assertTrue(Store.bool(server.store().member("3"), "showAgreement"));
        }
    }

    @Test
    public void c3_registerWithCodeAndReferee() {
        LoginAndRegsterActivity a = open(new Intent());
        // Selecting tab 1 (注册) sends isRegistered, and the reply brings up the agreement dialog.
        a.tabLayout.getTabAt(1).select();
        // The 注册 tab asks isRegistered first; its agreement comes with the reply.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AgreementDiaolg);
        ((AgreementDiaolg) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_ok).performClick();
        settle();
        type(a, R.id.et_phone, "13900000009");
        click(a, R.id.btn_getCode);
        waitFor(() -> server.lastCode("13900000009") != null);
        // Uses the code the server recorded for this phone, so no SMS is needed.
        type(a, R.id.et_code, server.lastCode("13900000009"));
        type(a, R.id.et_pwd, "abc123");
        type(a, R.id.et_referee, "A10001");
        click(a, R.id.btn_register);
        // A successful registration switches the screen back to the login tab.
        waitFor(() -> a.tabLayout.getSelectedTabPosition() == 0);
        assertEquals("注册成功", toast());
        JsonObject m;
        synchronized (server.store()) {
            m = server.store().memberByPhone("13900000009");
        }
        // Referee code A10001 is stored as member id 1.
        assertEquals("1", Store.str(m, "referee"));
        // The new password works against loginCheck directly, which answers code 0.
        assertEquals("0", call("loginCheck", "name", "13900000009", "password", "abc123").get("code").getAsString());
    }

    @Test
    public void c3_checksAndClosedRegistration() {
        LoginAndRegsterActivity a = open(new Intent());
        a.tabLayout.getTabAt(1).select();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AgreementDiaolg);
        type(a, R.id.et_phone, "139000");
        click(a, R.id.btn_getCode);
        // A six-digit phone is refused on the client before any request is sent.
        assertEquals("请输入有效的电话号码", toast());
        type(a, R.id.et_phone, "13900000009");
        type(a, R.id.et_code, "123456");
        type(a, R.id.et_pwd, "abc12");
        click(a, R.id.btn_register);
        // A five-character password fails the client's length check.
        assertEquals("密码长度不能小于6", toast());
        // V2: 不同意 on the agreement goes back to the login tab.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancle).performClick();
        settle();
        assertEquals(0, a.tabLayout.getSelectedTabPosition());

        synchronized (server.store()) {
            // With registration turned off in settings, the next screen's isRegistered reply
            // refuses the 注册 tab.
            server.store().settings().addProperty("registered", false);
        }
        LoginAndRegsterActivity closed = open(new Intent());
        closed.tabLayout.getTabAt(1).select();
        // The refusal moves the selection back to tab 0.
        waitFor(() -> closed.tabLayout.getSelectedTabPosition() == 0);
        assertEquals("暂未开放注册", toast());
        assertEquals(0, closed.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void c4_staleSessionOpensLoginAndReturns2000() {
        login();
        // A session id the server does not know makes the next request fail as an expired session.
        UserInfoManager.saveSessionId("stale-session");
        PersMessageTypeActivity list = Robolectric.buildActivity(PersMessageTypeActivity.class).setup().get();
        // The message-type screen reacts to the rejected session by starting login for a result.
        waitFor(() -> shadowOf(list).peekNextStartedActivityForResult() != null);
        assertEquals("登录超时,请重新登录", toast());
        ShadowActivity.IntentForResult relogin = shadowOf(list).getNextStartedActivityForResult();
        // Request code 1000 and flag_relogin mark this as a re-login, and the local login state
        // has already been cleared.
        assertEquals(1000, relogin.requestCode);
        assertTrue(relogin.intent.getBooleanExtra("flag_relogin", false));
        assertTrue(!UserInfoManager.isLogin());

        LoginAndRegsterActivity a = open(relogin.intent);
        logIn(a, PHONE, PASSWORD);
        // With flag_relogin, a successful login finishes the screen with result 2000 instead of
        // opening MainActivity.
        waitFor(a::isFinishing);
        assertEquals(2000, shadowOf(a).getResultCode());
        // Feeding result 2000 back makes the list request again; row 4 showing 系统公告 proves the
        // retried request succeeded.
        shadowOf(list).receiveResult(relogin.intent, 2000, null);
        waitFor(() -> rowText(list, 4, R.id.tv_type_name).equals("系统公告"));
    }
}
