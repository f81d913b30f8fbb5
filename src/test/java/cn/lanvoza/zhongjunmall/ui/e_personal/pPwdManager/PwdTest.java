/*
 * Drives the forgotten-password, change-password, set-pay-password and password-manager screens
 * through Robolectric, using the typing, clicking and toast helpers inherited from AccountScreens.
 * Each test then checks toasts, started intents and the values the server's store now holds for
 * members "1" and "2". Screens that read a pwdType extra get 1 for the login password and 2 for
 * the pay password. Steps that depend on a server reply end with waitFor, on either finishing or a
 * toast, because the screen acts only once that reply has arrived.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.ui.loginAndRegister.AccountScreens;
import cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager.forgetPwd.ForgetPwdActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager.modifyPwd.ModifyPwdActivity;
import cn.lanvoza.zhongjunmall.ui.loginAndRegister.LoginAndRegsterActivity;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.Store;

/** [login] C5-C9 and Q3: forgotten, changed and new passwords, and password management. */
public class PwdTest extends AccountScreens {

    /**
     * Reads one field of a member record while holding the store's monitor, the same object the
     * other tests lock, so the read does not interleave with a server-side write.
     */
    private String stored(String memberId, String key) {
        synchronized (server.store()) {
            return Store.str(server.store().member(memberId), key);
        }
    }

    /**
     * Builds the activity with pwdType in its intent and runs it through setup(), so it is
     * created, started and resumed. The class parameter hands the caller the concrete activity
     * type without a cast.
     */
    private static <T extends Activity> T open(Class<T> c, int pwdType) {
        return Robolectric.buildActivity(c, new Intent().putExtra("pwdType", pwdType)).setup().get();
    }

    /** Asks for a code for the phone and types it in. */
    private void code(Activity a, String phone) {
        type(a, R.id.et_phone, phone);
        click(a, R.id.btn_getCode);
        // The code exists only after the server has handled the request. Polling lastCode keeps
        // the test from reading it before it is there.
        waitFor(() -> server.lastCode(phone) != null);
        type(a, R.id.et_code, server.lastCode(phone));
    }

    @Test
    public void c5_resetLoginPasswordBySms() {
        // With pwdType 1 the screen resets the login password, which is why the "password" field
        // is checked below rather than "payPassword".
        ForgetPwdActivity a = open(ForgetPwdActivity.class, 1);
        code(a, "13800000002");
        type(a, R.id.et_pwd, "new123");
        type(a, R.id.et_pwd_confirm, "new123");
        click(a, R.id.btn_submit);
        waitFor(a::isFinishing);
        // Checks both the stored field and that the server's loginCheck now accepts the new
        // password, answering with code "0".
        assertEquals("new123", stored("2", "password"));
        assertEquals("0", call("loginCheck", "name", "13800000002", "password", "new123").get("code").getAsString());
    }

    @Test
    public void c5_checksAndWrongCode() {
        // The local checks fire in order. The five-character password fails the length rule first,
        // then the unequal confirmation fails. Only when both pass does the request reach the
        // server, which rejects the code "000000", and member 2's password stays at its earlier
        // value.
        ForgetPwdActivity a = open(ForgetPwdActivity.class, 1);
        type(a, R.id.et_phone, "13800000002");
        type(a, R.id.et_code, "000000");
        type(a, R.id.et_pwd, "new12");
        type(a, R.id.et_pwd_confirm, "new12");
        click(a, R.id.btn_submit);
        assertEquals("密码长度不能小于6", toast());
        type(a, R.id.et_pwd, "new123");
        click(a, R.id.btn_submit);
        assertEquals("两次输入的密码不一致", toast());
        type(a, R.id.et_pwd_confirm, "new123");
        click(a, R.id.btn_submit);
        // This toast comes from the server reply, so the test waits for it. The two local toasts
        // above are read straight after the click.
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(a.isFinishing());
        assertEquals("b123456", stored("2", "password"));
    }

    @Test
    public void c6_resetPayPasswordBySms() {
        login();
        // pwdType 2 switches the same screen to the pay password. It runs under the default login,
        // and the result is checked on member "1".
        ForgetPwdActivity a = open(ForgetPwdActivity.class, 2);
        code(a, PHONE);
        type(a, R.id.et_pwd, "654321");
        type(a, R.id.et_pwd_confirm, "654321");
        click(a, R.id.btn_submit);
        waitFor(a::isFinishing);
        assertEquals("654321", stored("1", "payPassword"));
    }

    @Test
    public void c7_changeLoginPasswordLogsOut() {
        login();
        // A mismatched confirmation is refused locally first. After the real change the screen
        // finishes and clears the task into the login screen. The session is ended, but the stored
        // account number is kept.
        ModifyPwdActivity a = open(ModifyPwdActivity.class, 1);
        type(a, R.id.cet_old_password, PASSWORD);
        type(a, R.id.cet_new_paw, "abc1234");
        type(a, R.id.cet_surenew_paw, "abc1235");
        click(a, R.id.btn_save);
        assertEquals("两次输入的密码不一致", toast());
        type(a, R.id.cet_surenew_paw, "abc1234");
        click(a, R.id.btn_save);
        waitFor(a::isFinishing);
        // getNextStartedActivity removes the recorded intent as it returns it, so it is read once
        // into a variable.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginAndRegsterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertFalse(UserInfoManager.isLogin());
        assertEquals(PHONE, UserInfoManager.getUserInfo().getAccount());
        assertEquals("abc1234", stored("1", "password"));
    }

    @Test
    public void c8_changePayPassword() {
        login();
        ModifyPwdActivity a = open(ModifyPwdActivity.class, 2);
        type(a, R.id.cet_old_password, "123456");
        type(a, R.id.cet_new_paw, "111111");
        type(a, R.id.cet_surenew_paw, "111111");
        click(a, R.id.btn_save);
        waitFor(a::isFinishing);
        assertEquals("111111", stored("1", "payPassword"));
        // Unlike the login-password change, changing the pay password leaves the member logged in.
        assertTrue(UserInfoManager.isLogin());
    }

    /** Taps the digits on the screen's pay keyboard. */
    private static void keys(Activity a, String digits) {
        // Delegates to the inherited ViewGroup overload, then idles the main looper so work posted
        // by the taps runs before the next six digits are entered.
        keys((ViewGroup) a.findViewById(R.id.key_board), digits);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void c9_setPayPasswordTwice() {
        // This member starts with no pay password, as the not-set tip in q3 shows, so the screen
        // asks for an entry and then a confirmation.
        login("13800000002", "b123456");
        SetPayPwdActivity a = Robolectric.buildActivity(SetPayPwdActivity.class).setup().get();
        // Each call enters six digits. A mismatched pair brings a toast and a restart, so the next
        // two calls make a fresh entry and confirmation.
        keys(a, "123456");
        keys(a, "123457");
        assertEquals("两次输入密码不一致，请重新设置", toast());
        keys(a, "246810");
        keys(a, "246810");
        waitFor(a::isFinishing);
        assertEquals("246810", stored("2", "payPassword"));
        assertTrue(UserInfoManager.getUserInfo().isPayPwd());
    }

    @Test
    public void q3_passwordManagerLeadsByPayPasswordState() {
        login("13800000002", "b123456");
        // For a member without a pay password, the pay row leads to SetPayPwdActivity and the
        // login row passes pwdType 1.
        PwdManagerActivity a = Robolectric.buildActivity(PwdManagerActivity.class).setup().get();
        assertEquals("未设置", ((TextView) a.findViewById(R.id.tv_tip)).getText().toString());
        click(a, R.id.ll_pay_pwd);
        assertEquals(SetPayPwdActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.ll_login_pwd);
        assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("pwdType", 0));

        // After switching to the default member, who has a pay password, a new screen is built so
        // its tip and routing belong to that account: the pay row now opens ModifyPwdActivity with
        // pwdType 2.
        login();
        PwdManagerActivity b = Robolectric.buildActivity(PwdManagerActivity.class).setup().get();
        assertEquals("已设置", ((TextView) b.findViewById(R.id.tv_tip)).getText().toString());
        click(b, R.id.ll_pay_pwd);
        Intent modify = shadowOf(b).getNextStartedActivity();
        assertEquals(ModifyPwdActivity.class.getName(), modify.getComponent().getClassName());
        assertEquals(2, modify.getIntExtra("pwdType", 0));
    }
}
