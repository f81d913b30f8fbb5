/*
 * Opens the withdrawal list from the wallet withdrawal screen and revokes the application under
 * review, then checks the row state and member 1's balances.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pCommission.record;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.AppTest;
import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pWithdraw.PersWithdrawActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** M8: the withdrawal applications, and revoking one, which returns its amount. */
public class WalletApplicationsTest extends AppTest {

    @Test
    public void m8_revokingAnApplicationReturnsTheMoney() {
        login();
        final PersWithdrawActivity w = Robolectric.buildActivity(PersWithdrawActivity.class).setup().get();
        waitFor(() -> ((TextView) w.findViewById(R.id.tv_bank_name)).getText().length() > 0);
        tap(w.findViewById(R.id.tv_record_withdraw));
        Intent next = shadowOf(w).getNextStartedActivity();
        // The wallet screen's record link opens the list with applyType 1, where the commission
        // screen uses 0.
        assertEquals("1", next.getStringExtra("applyType"));
        final CommissionRecordActivity a = Robolectric.buildActivity(CommissionRecordActivity.class, next).setup().get();
        // Waiting on row 1 ensures both rows are bound. Row 0 is under review with 198.80 and can
        // be revoked, while row 1 hides its cancel area.
        waitFor(() -> rowText(a, 1, R.id.tv_title).length() > 0);
        assertEquals("审核中", rowText(a, 0, R.id.tv_title));
        assertEquals("198.80", rowText(a, 0, R.id.tv_account3));
        assertEquals(View.GONE, row(a, 1).findViewById(R.id.layout_cancel).getVisibility());
        tap(row(a, 0).findViewById(R.id.btn_cancle));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete));
        waitFor(() -> rowText(a, 0, R.id.tv_title).equals("已撤销"));
        // Revoking sets result code 100 and returns the frozen amount: balaFroz drops to 0 and
        // bala reads 5200.
        assertEquals(100, shadowOf(a).getResultCode());
        synchronized (server.store()) {
            assertEquals(5200, Store.num(server.store().member("1"), "bala"), 0.001);
            assertEquals(0, Store.num(server.store().member("1"), "balaFroz"), 0.001);
        }
    }
}
