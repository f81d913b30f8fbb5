/*
 * Drives the personal tab of the main screen with the base class's helpers and checks it against
 * the member data that the server holds. Each test logs in or logs out first, so what the tab
 * shows depends only on that account. waitFor polls until an asynchronous load lands before any
 * assertion reads the views. The tests cover the member summary, the logged-out detour through
 * login and back, the wallet and transfer guards, a user-info refresh after a server-side balance
 * change, and the share sheet.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.ui.loginAndRegister.AccountScreens;
import cn.lanvoza.zhongjunmall.dialog.DeleteDialog;
import cn.lanvoza.zhongjunmall.dialog.SharedDialog;
import cn.lanvoza.zhongjunmall.ui.MainActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pAuthentication.PersAuthenticationActivity;
import cn.lanvoza.zhongjunmall.ui.loginAndRegister.LoginAndRegsterActivity;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** [personal] J1 personal centre, J5 user-info refresh, T1 share. */
public class PersonalTest extends AccountScreens {

    @Test
    public void j1_personalCentreShowsTheMember() {
        login();
        MainActivity main = personalTab();
        // The order-count tip is filled by the same load as the nickname and commission, so
        // waiting for its suffix means the other fields are set before they are read.
        waitFor(() -> text(main, R.id.tv_my_order_tip).endsWith("个订单待付款"));
        assertEquals("张小明", text(main, R.id.tv_nick_name));
        assertEquals(PHONE, text(main, R.id.tv_phone));
        assertEquals("680.50", text(main, R.id.tv_commission));
    }

    @Test
    public void j1_loggedOutOpensLoginThenShowsTheMember() {
        UserInfoManager.logout();
        MainActivity main = personalTab();
        // With no logged-in user the tab starts the login screen for a result instead of showing
        // data, and it sets the relogin flag to true.
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginAndRegsterActivity.class.getName(), login.intent.getComponent().getClassName());
        assertTrue(login.intent.getBooleanExtra("flag_relogin", false));

        LoginAndRegsterActivity a = open(login.intent);
        logIn(a, PHONE, PASSWORD);
        waitFor(a::isFinishing);
        // The login screen finishes with result code 2000. Robolectric does not deliver results by
        // itself, so the next line hands the same intent and code back to the main activity, which
        // then reloads the member.
        assertEquals(2000, shadowOf(a).getResultCode());
        shadowOf(main).receiveResult(login.intent, 2000, null);
        waitFor(() -> text(main, R.id.tv_my_order_tip).endsWith("个订单待付款"));
        assertEquals("张小明", text(main, R.id.tv_nick_name));
    }

    @Test
    public void j1_walletNeedsBankCardAndTransferNeedsPresence() {
        // This account has no bank card bound, so tapping the wallet opens a prompt to verify and
        // bind first.
        login("13800000003", "c123456");
        MainActivity main = personalTab();
        click(main, R.id.layout_my_wallet);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof DeleteDialog);
        assertEquals("立即去实名认证绑卡", text(d.findViewById(R.id.tv_title)));
        // The prompt's confirm button opens the authentication screen.
        d.findViewById(R.id.btn_delete).performClick();
        assertEquals(PersAuthenticationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // settle drains the pending work from the dialog, so the toast read afterwards comes from
        // the transfer tap.
        settle();
        click(main, R.id.tv_transfer_quota);
        assertEquals("暂无数据", toast());
    }

    @Test
    public void j5_userInfoRefreshReadsTheServer() {
        login();
        // The server thread mutates the same store, so the increment is done under its lock.
        synchronized (server.store()) {
            Store.add(server.store().member("1"), "bala", 100);
        }
        UserInfoManager.requestUserInfo();
        // The expected 5100.00 is member 1's balance of 5000 plus the 100 just added, shown with
        // two decimals. It can only appear if requestUserInfo fetched it from the server.
        waitFor(() -> "5100.00".equals(UserInfoManager.getUserInfo().getBala()));
    }

    @Test
    public void t1_shareAsksForStorageOpensTheSheetAndShowsTheResult() {
        login();
        MainActivity main = personalTab();
        click(main, R.id.iv_shared);
        // Tapping share first requests write-external-storage permission. The check only needs
        // that permission to be among those requested.
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof SharedDialog && d.isShowing());
        d.findViewById(R.id.tv_wechat).performClick();
        // settle runs the queued share callback, so the sheet's dismissal and the failure toast
        // can be checked.
        settle();
        assertFalse(d.isShowing());
        assertEquals("分享失败", toast()); // the share stand-in has no client app
    }
}
