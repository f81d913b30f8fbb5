/*
 * open() follows the wallet's transfer button into TransferMoneyActivity and waits until the
 * linked retailer number is shown. payee() types a phone and name and returns the detail screen
 * this opens, or null when the server refuses. pay() types 100, ticks the agreement, confirms and
 * passes a password to the password dialog. Tests then compare member balances through num()
 * against 5000 for "1" and 300 for "2", and read the records and retailerTransfers lists under the
 * store lock.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pTransferMoney;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.AppTest;
import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.dialog.InputPwdDialog;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.PersWalletActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pTransferMoney.detail.TransferMoneyDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** M9, M10: transfers to another member (phone + name) and to the linked retailer account. */
public class WalletTransferTest extends AppTest {

    /** The transfer screen as the wallet's 转账 button opens it, with the retailer account loaded. */
    private TransferMoneyActivity open() {
        login();
        final PersWalletActivity w = Robolectric.buildActivity(PersWalletActivity.class).setup().get();
        // Waits until the loaded balance is shown, so the transfer button is tapped on a filled
        // wallet screen.
        waitFor(() -> ((TextView) w.findViewById(R.id.tv_account)).getText().toString().equals("5000.00"));
        tap(w.findViewById(R.id.btn_transfer_money));
        final TransferMoneyActivity a = Robolectric.buildActivity(TransferMoneyActivity.class,
                shadowOf(w).getNextStartedActivity()).setup().get();
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_retailers_no)).getText().toString().equals("ZJ100001"));
        return a;
    }

    /** Verifies the payee by phone and name and opens the detail screen it leads to. */
    private TransferMoneyDetailActivity payee(String phone, String name) {
        final TransferMoneyActivity a = open();
        ((TextView) a.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) a.findViewById(R.id.et_name)).setText(name);
        tap(a.findViewById(R.id.btn_next));
        // Either outcome ends the wait: a started detail screen on success, or a toast on refusal.
        // peek leaves the intent queued for the get below.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null || toastShown());
        Intent next = shadowOf(a).getNextStartedActivity();
        // Null comes back when only a toast appeared, which the no-member test asserts.
        return next == null ? null : Robolectric.buildActivity(TransferMoneyDetailActivity.class, next).setup().get();
    }

    /** Types the amount, agrees, confirms and enters the pay password. */
    private void pay(TransferMoneyDetailActivity d, String pwd) {
        ((TextView) d.findViewById(R.id.et_money)).setText("100");
        ((CheckBox) d.findViewById(R.id.cb_agree)).setChecked(true);
        tap(d.findViewById(R.id.btn_ok));
        // The confirm dialog's transfer button opens the password dialog. checkPwd is then called
        // on it directly, with no key taps.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_transfer));
        ((InputPwdDialog) ShadowDialog.getLatestDialog()).checkPwd(pwd);
    }

    @Test
    public void m9_transferMovesMoneyToTheOtherMember() {
        final TransferMoneyDetailActivity d = payee("13800000002", "李红");
        // The per-transfer range shown is 1.00 to 5000.00, and its upper end equals the payer's
        // balance here.
        assertEquals("单笔转账金额：1.00 ~ 5000.00", ((TextView) d.findViewById(R.id.tv_tip)).getText().toString());
        pay(d, "123456");
        waitFor(d::isFinishing);
        // The payer goes from 5000 to 4900 (5000 - 100) and the payee from 300 to 400. The payee's
        // first record names the payer with a masked phone.
        assertEquals(4900, num("1", "bala"), 0.001);
        assertEquals(400, num("2", "bala"), 0.001);
        synchronized (server.store()) {
            assertEquals("收到张明(138****0001)转账", Store.str(server.store().where("records", "memberId", "2").get(0), "title"));
        }
    }

    @Test
    public void phoneAndNameMatchingNoMemberAreRefused() {
        assertNull(payee("13800000002", "王五"));
        assertEquals("未找到该用户，请核对手机号和姓名", toast());
    }

    @Test
    public void wrongPayPasswordMovesNothing() {
        final TransferMoneyDetailActivity d = payee("13800000002", "李红");
        // "000000" does not match the "123456" that succeeds in the other tests, so both balances
        // stay at 5000 and 300.
        pay(d, "000000");
        waitFor(WalletTransferTest::toastShown);
        assertEquals("支付密码错误", toast());
        assertEquals(5000, num("1", "bala"), 0.001);
        assertEquals(300, num("2", "bala"), 0.001);
    }

    @Test
    public void m10_transferToTheLinkedRetailerAccount() {
        final TransferMoneyActivity a = open();
        tap(a.findViewById(R.id.tv_transfer_retailers));
        ((TextView) a.findViewById(R.id.et_input)).setText("100");
        tap(a.findViewById(R.id.btn_transfer_now));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_transfer));
        ((InputPwdDialog) ShadowDialog.getLatestDialog()).checkPwd("123456");
        waitFor(a::isFinishing);
        // The screen finishes with result code 100. The first retailerTransfers row carries the
        // linked account number.
        assertEquals(100, shadowOf(a).getResultCode());
        assertEquals(4900, num("1", "bala"), 0.001);
        synchronized (server.store()) {
            assertEquals("ZJ100001", Store.str(server.store().list("retailerTransfers").get(0).getAsJsonObject(), "memberNo"));
        }
    }

    @Test
    public void m10_retailerTransferWithoutTheRetailerInfoAsksAgain() {
        login();
        synchronized (server.store()) {
            // Clearing thirdId leaves member 1 with no linked retailer. The screen toasts that
            // when it loads, and a later transfer attempt gets the "loading, retry later" toast.
            server.store().member("1").addProperty("thirdId", "");
        }
        // Built directly with a bala extra rather than through the wallet, so no wallet load is
        // needed first.
        TransferMoneyActivity a = Robolectric.buildActivity(TransferMoneyActivity.class, new Intent().putExtra("bala", "5000")).setup().get();
        waitFor(() -> "未关联零售商账户".equals(toast()));
        tap(a.findViewById(R.id.tv_transfer_retailers));
        ((TextView) a.findViewById(R.id.et_input)).setText("100");
        tap(a.findViewById(R.id.btn_transfer_now));
        assertEquals("商户信息加载中，请稍后重试", toast());
    }

    /**
     * True once any toast has been shown. Used as the refusal half of payee's wait and as the wait
     * in the wrong-password test.
     */
    private static boolean toastShown() {
        return ShadowToast.getLatestToast() != null;
    }
}
