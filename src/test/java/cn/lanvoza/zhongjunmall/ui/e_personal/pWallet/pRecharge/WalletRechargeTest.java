/*
 * fill() logs in, waits for the ten pay methods, types the amount, picks row 1 and taps next. That
 * either opens the confirm dialog or shows a toast. The channel tests confirm the dialog, then
 * check the started screen and the newest recharge row for member "1". The wallet-app tests
 * deliver a deep link with flag=recharge and a JSON parameter, whose message must be toasted
 * whether the link creates the screen or reaches one that is already open.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pRecharge;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.AppTest;
import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.dialog.RechargeConfirmDialog;
import cn.lanvoza.zhongjunmall.ui.HtmlActivity;
import cn.lanvoza.zhongjunmall.ui.payments.PayHtmlActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.Store;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** M4: recharging through an outside channel or the wallet's H5 page (which leaves it unpaid), the wallet app's return, the amount rule. */
public class WalletRechargeTest extends AppTest {

    /** The recharge screen with its methods loaded, the amount typed and 环迅快捷支付 (payId 26) picked. */
    private PersRechargeActivity fill(String amount) {
        login();
        final PersRechargeActivity a = Robolectric.buildActivity(PersRechargeActivity.class).setup().get();
        final ListView lv = a.findViewById(R.id.lv_for_scrollview);
        // The methods arrive in a reply, so the test waits for all ten before clicking a row.
        waitFor(() -> lv.getAdapter().getCount() == 10);
        ((TextView) a.findViewById(R.id.et_recharge)).setText(amount);
        // Position 1 and id 1 select the second method. The minimum-amount tip confirms which
        // method took effect.
        lv.performItemClick(null, 1, 1);
        assertEquals("环迅快捷支付：单笔最低充值100.00", ((TextView) a.findViewById(R.id.tv_min_tip)).getText().toString());
        tap(a.findViewById(R.id.btn_next));
        return a;
    }

    private List<JsonObject> recharges() {
        synchronized (server.store()) {
            // Member "1"'s recharge rows, read under the store lock. The tests take the last
            // element as the row the screen just created.
            return server.store().where("recharges", "memberId", "1");
        }
    }

    @Test
    public void m4_rechargeGoesToItsChannelAndStaysUnpaid() {
        final PersRechargeActivity a = fill("150");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay));
        Intent next = next(a);
        assertEquals(PayHtmlActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").contains("支付金额：￥150.00"));
        // The newest row keeps state "17" and member 1's bala is still 5000, so opening the
        // channel page moves no money.
        JsonObject c = recharges().get(recharges().size() - 1);
        assertEquals("17", Store.str(c, "state"));
        assertEquals(5000.0, Store.num(server.store().member("1"), "bala"), 0.001);

        // 示例钱包H5支付 (payId 33) opens the wallet's page.
        ((ListView) a.findViewById(R.id.lv_for_scrollview)).performItemClick(null, 6, 6);
        // The same dialog path for the row-6 method. The newest row's payId shows which method the
        // screen sent.
        tap(a.findViewById(R.id.btn_next));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay));
        next = next(a);
        assertEquals(HtmlActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("钱包H5支付", next.getStringExtra("title"));
        assertEquals("33", Store.str(recharges().get(recharges().size() - 1), "payId"));
    }

    @Test
    public void m4_walletAppReturnShowsItsMessage() {
        login();
        // The JSON is URI-encoded so its quotes and braces survive inside the query string.
        Uri back = Uri.parse("demoshop://shop.example/PersRechargeActivity?flag=recharge&parameter="
                + Uri.encode("{\"message\":\"钱包已受理\"}"));
        Robolectric.buildActivity(PersRechargeActivity.class, new Intent(Intent.ACTION_VIEW, back)).setup();
        assertEquals("钱包已受理", toast());
    }

    @Test
    public void m4_walletAppReturnToTheOpenScreenShowsItsMessage() {
        login();
        Uri back = Uri.parse("demoshop://shop.example/PersRechargeActivity?flag=recharge&parameter="
                + Uri.encode("{\"message\":\"钱包已受理\"}"));
        // Pausing, delivering the link through newIntent and resuming mimics a return to a screen
        // that is already open. The message must be toasted on this path too.
        ActivityController<PersRechargeActivity> c = Robolectric.buildActivity(PersRechargeActivity.class).setup();
        c.pause();
        c.newIntent(new Intent(Intent.ACTION_VIEW, back));
        c.resume();
        assertEquals("钱包已受理", toast());
    }

    @Test
    public void amountWithThreeDecimalsIsRefused() {
        // 100.001 clears the 100 minimum but has three decimals, so next is refused with a toast.
        // No confirm dialog appears, and the recharge count stays at 2.
        fill("100.001");
        assertEquals("最多只能携带两位小数", toast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof RechargeConfirmDialog);
        assertEquals(2, recharges().size());
    }
}
