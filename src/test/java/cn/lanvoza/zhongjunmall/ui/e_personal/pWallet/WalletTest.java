/*
 * Each test logs in, opens PersWalletActivity and waits until the frozen-balance label carries its
 * prefix, the sign that the member's figures have loaded. The record tests tap the title bar's
 * rightmost button, tap an entry in the popup it shows, and build PersRecordActivity from the
 * intent the wallet started. The entry tapped therefore decides which kind of records are listed.
 * Row texts are polled because lists fill only after their reply.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet;

import android.content.Intent;
import android.view.View;

import cn.lanvoza.zhongjunmall.AppTest;
import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pRecharge.PersRechargeActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pRecord.PersRecordActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pWithdrawResult.WithdrawResultActivity;

import com.telmevan.develop.view.TitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** M1-M3: the wallet, its records by kind and a withdrawal's progress, against the stand-in server. */
public class WalletTest extends AppTest {

    private PersWalletActivity openWallet() {
        login();
        final PersWalletActivity a = Robolectric.buildActivity(PersWalletActivity.class).setup().get();
        // The label text is used as the ready signal. Later assertions read the figures only after
        // it is set.
        waitFor(() -> text(a, R.id.tv_frozen_balance).startsWith("冻结余额  "));
        return a;
    }

    /** Opens the wallet's 查询 popup, taps an entry and opens the record screen it starts. */
    private PersRecordActivity openRecords(int entry) {
        PersWalletActivity w = openWallet();
        // The popup is a separate window, so it is found through the application shadow's latest
        // popup and not through the activity's views.
        tap(((TitleBar) w.findViewById(com.telmevan.develop.R.id.title_bar)).getRightMost());
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry));
        Intent next = shadowOf(w).getNextStartedActivity();
        return Robolectric.buildActivity(PersRecordActivity.class, next).setup().get();
    }

    @Test
    public void m1_walletShowsTheMembersMoney() {
        PersWalletActivity a = openWallet();
        assertEquals("5000.00", text(a, R.id.tv_account));
        assertEquals("冻结余额  200.00", text(a, R.id.tv_frozen_balance));
        assertEquals("佣        金  680.50", text(a, R.id.tv_commission));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_transfer_money).getVisibility());
        tap(a.findViewById(R.id.btn_recharge));
        assertEquals(PersRechargeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void m2_balanceRecordsIncludeWhatTheServerWrote() {
        login();
        // A transfer is made directly through the server call first, to show that the list reads
        // live records. It must appear at row 0 as -10.00, with the payee's phone masked, above
        // the retail-order entry.
        assertEquals("0", call("wallet/walletTransfer", "paymentPW", "123456", "money", "10", "account", "13800000002", "name", "李红")
                .get("code").getAsString());
        final PersRecordActivity a = openRecords(R.id.tv_record_balance);
        waitFor(() -> rowText(a, 0, R.id.tv_content).length() > 0);
        assertEquals("转账给李红(138****0002)", rowText(a, 0, R.id.tv_title));
        assertEquals("-10.00", rowText(a, 0, R.id.tv_content));
        assertEquals("零售订单支付", rowText(a, 1, R.id.tv_title));
    }

    @Test
    public void m3_withdrawRowOpensItsProgress() {
        final PersRecordActivity list = openRecords(R.id.tv_record_withdraw);
        waitFor(() -> rowText(list, 0, R.id.tv_title).length() > 0);
        assertEquals("提现到中国工商银行 · 审核中", rowText(list, 0, R.id.tv_title));
        // Tapping the first withdraw row starts WithdrawResultActivity with id "1". Its progress
        // rows read "submitted" and then "under platform review".
        tap(row(list, 0));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("id"));
        final WithdrawResultActivity a = Robolectric.buildActivity(WithdrawResultActivity.class, next).setup().get();
        waitFor(() -> rowText(a, 1, R.id.tv_content).length() > 0);
        assertEquals("提现申请已提交", rowText(a, 0, R.id.tv_content));
        assertEquals("平台审核中", rowText(a, 1, R.id.tv_content));
    }
}
