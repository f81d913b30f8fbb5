/*
 * Drives the quota screens as logged-in member 1 with helpers from CommissionScreens: the
 * usable-quota list, transfer to another member, exchange quota and its platform rows, transfer to
 * a bound platform, and binding an account. Platform lists load from the server, so tests wait for
 * row 2's name before reading rows. Successful transfers start a screen whose flag extra names the
 * kind of transfer. After that, the members' quota fields and the newest quota/quotadetail record
 * for the given type are checked.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWalletQuota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.ui.e_personal.pCommission.CommissionScreens;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.PersWalletActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pExchangeQuota.ExchangeQuotaActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWalletQuota.quotaBindPlatform.QuotaBindPlatformActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWalletQuota.quotaTransfer.QuotaTransferActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWalletQuota.quotaTransferPlatform.QuotaTransferPlatformActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** O1-O5: usable and exchange quota, to another member, to a bound platform, binding a platform. */
public class QuotaTest extends CommissionScreens {

    private static View rowView(Activity a, int position, int id) {
        // Finds a child view inside one list row, for checking visibility or clicking a single row
        // control.
        return row(a, position).findViewById(id);
    }

    private static ExchangeQuotaActivity openExchange(Intent intent) {
        final ExchangeQuotaActivity a = open(ExchangeQuotaActivity.class, intent);
        // Waiting for row 2's name means at least three platform rows are bound before a test
        // reads any of them.
        waitFor(() -> rowText(a, 2, R.id.tv_platform_name).length() > 0);
        return a;
    }

    /**
     * Fills phone, name and count, ticks the agreement, and passes the confirm and password steps
     * with "123456". It is used both for the accepted payee and for the refused one.
     */
    private static void fillTransfer(QuotaTransferActivity a, String phone, String name, String count) {
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_name, name);
        type(a, R.id.et_count, count);
        click(a, R.id.cb_agree);
        click(a, R.id.btn_next);
        confirmAndPay(R.id.btn_transfer, "123456");
    }

    @Test
    public void o1_usableQuotaListsThePlatformsAndOpensTheBindScreen() {
        login();
        final PersQuotaActivity a = open(PersQuotaActivity.class, fromPersonalTab(R.id.layout_quota));
        waitFor(() -> rowText(a, 2, R.id.tv_platform_name).length() > 0);
        assertEquals("3000.00", text(a, R.id.tv_quota));
        assertTrue(text(a, R.id.tv_forzen_quota).contains("100.00"));
        assertEquals("示例商城", rowText(a, 0, R.id.tv_platform_name));
        // Row 0 offers a transfer while row 2 hides it and offers binding. Binding is started for
        // result with request code 200.
        assertEquals(View.VISIBLE, rowView(a, 0, R.id.tv_transfer_quota).getVisibility());
        assertEquals(View.GONE, rowView(a, 2, R.id.tv_transfer_quota).getVisibility());
        rowView(a, 2, R.id.tv_to_bind).performClick();
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(QuotaBindPlatformActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(200, next.requestCode);
    }

    @Test
    public void o2_quotaGoesToTheMemberWithThatPhoneAndName() {
        login();
        PersWalletActivity w = open(PersWalletActivity.class, new Intent());
        click(w, R.id.tv_quota);
        final PersQuotaActivity q = open(PersQuotaActivity.class, shadowOf(w).getNextStartedActivity());
        waitFor(() -> text(q, R.id.tv_quota).equals("3000.00"));
        click(q, R.id.btn_transfer);
        final QuotaTransferActivity a = open(QuotaTransferActivity.class, shadowOf(q).getNextStartedActivity());
        fillTransfer(a, "13800000002", "李红", "100");
        assertEquals("quota_transfer_people", next(a).getStringExtra("flag"));
        // Member 1 goes from 3000 to 2900 and member 2 rises to 600. The newest record read for
        // "400" shows -100.00.
        assertEquals(2900, num("1", "quota"), 0.001);
        assertEquals(600, num("2", "quota"), 0.001);
        assertEquals("-100.00", lastRecord("quota/quotadetail", "400"));
    }

    @Test
    public void aTransferToNoSuchMemberIsRefused() {
        login();
        // Opened directly with a quota extra. The wait matches the no-member text rather than any
        // toast, and member 1's quota stays 3000.
        QuotaTransferActivity a = open(QuotaTransferActivity.class, new Intent().putExtra("quota", "3000.00"));
        fillTransfer(a, "13800000002", "王五", "100");
        waitFor(() -> ShadowToast.getLatestToast() != null && "未找到该用户，请核对手机号和姓名".equals(toast()));
        assertEquals(3000, num("1", "quota"), 0.001);
    }

    @Test
    public void o3_exchangeQuotaMovesToABoundPlatform() {
        login();
        ExchangeQuotaActivity e = openExchange(new Intent());
        rowView(e, 0, R.id.tv_transfer_quota).performClick();
        final QuotaTransferPlatformActivity a = open(QuotaTransferPlatformActivity.class, shadowOf(e).getNextStartedActivity());
        assertEquals("示例商城", text(a, R.id.tv_platform_name));
        // At 1:1, typing 100 shows 100 arriving. Member 1's quotaConvert falls from 800 to 700.
        assertEquals("1:1", text(a, R.id.tv_radio));
        type(a, R.id.et_transfer_num, "100");
        assertEquals("到账额度数量：100", text(a, R.id.tv_after));
        click(a, R.id.cb_agree);
        click(a, R.id.btn_confirm);
        confirmAndPay(R.id.btn_transfer, "123456");
        assertEquals("quota_transfer_platform", next(a).getStringExtra("flag"));
        assertEquals(700, num("1", "quotaConvert"), 0.001);
        assertEquals("-100.00", lastRecord("quota/quotadetail", "406"));
    }

    @Test
    public void o4_walletOpensTheExchangeQuotaWithItsPlatforms() {
        login();
        PersWalletActivity w = open(PersWalletActivity.class, new Intent());
        click(w, R.id.tv_exchange_quota);
        ExchangeQuotaActivity a = openExchange(shadowOf(w).getNextStartedActivity());
        assertEquals("800.00", text(a, R.id.tv_exchange_quota));
        assertEquals(View.VISIBLE, rowView(a, 1, R.id.tv_bind_already).getVisibility());
        assertEquals(View.VISIBLE, rowView(a, 2, R.id.tv_to_bind).getVisibility());
        // Tapping a bound platform's name only toasts a hint about using the quota there.
        rowView(a, 0, R.id.tv_platform_name).performClick();
        assertEquals("绑定后可将额度转入示例商城使用", toast());
    }

    @Test
    public void o5_bindAPlatformAccountWithTheAgreement() {
        login();
        ExchangeQuotaActivity e = openExchange(new Intent());
        rowView(e, 2, R.id.tv_to_bind).performClick();
        QuotaBindPlatformActivity a = open(QuotaBindPlatformActivity.class, shadowOf(e).getNextStartedActivity());
        type(a, R.id.et_account_num, "ZJ100001");
        type(a, R.id.et_phone, PHONE);
        click(a, R.id.btn_confirm);
        // Confirming without the agreement ticked is refused first. With it ticked, the confirm
        // dialog shows the typed account, and binding finishes the screen with result code 100 for
        // the exchange screen that opened it for result.
        assertEquals("请同意额度绑定协议", toast());
        ((CheckBox) a.findViewById(R.id.cb_agree)).setChecked(true);
        click(a, R.id.btn_confirm);
        assertEquals("ZJ100001", dialogText(R.id.tv_account_num));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bind).performClick();
        assertEquals("绑定成功", toast());
        assertTrue(a.isFinishing());
        assertEquals(100, shadowOf(a).getResultCode());
    }
}
