/*
 * Drives the bound-bank-card screen of member 1 through showing the card, replacing it and
 * unbinding it, and checks both what the screens show and what the server store holds. open logs
 * in and waits for the card number to load. menu walks the title-bar menu into the confirm dialog.
 * bank reads the member's bank object under the store's lock, so the tests can compare it with
 * what the screens report.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pBankInfo;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.AppTest;
import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.ui.e_personal.pAuthentication.PersAuthenticationActivity;

import com.google.gson.JsonObject;
import com.telmevan.develop.view.TitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** L2-L4: the bound card of member 1, changing it and unbinding it. */
public class AddressBankTest extends AppTest {

    /**
     * Returns the screen only once the card number text is non-empty, so no assertion reads the
     * layout before the card reply has been applied.
     */
    private PersBankInfoActivity open() {
        login();
        final PersBankInfoActivity a = Robolectric.buildActivity(PersBankInfoActivity.class).setup().get();
        waitFor(() -> text(a, R.id.tv_card_num).length() > 0);
        return a;
    }

    /** The title-bar menu, then an entry of UnbindBankDialog, then the confirm dialog's button. */
    private Dialog menu(PersBankInfoActivity a, int entry) {
        ((TitleBar) a.findViewById(com.telmevan.develop.R.id.title_bar)).getRightMost().performClick();
        // Each click opens a new dialog, so the latest dialog is fetched only after settle, once
        // the previous click has taken effect.
        settle();
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        settle();
        return ShadowDialog.getLatestDialog();
    }

    private JsonObject bank() {
        // Reads under the store's monitor, the same lock the other tests hold while touching the
        // store, so the read does not interleave with an update to member 1.
        synchronized (server.store()) {
            return Store.obj(server.store().member("1"), "bank");
        }
    }

    @Test
    public void l2_showsTheBoundCard() {
        PersBankInfoActivity a = open();
        // Only the last four digits, 0123, of the stored number 6222021234567890123 are shown; l3
        // checks the same masking for the new card.
        assertEquals("**** **** **** 0123", text(a, R.id.tv_card_num));
        assertEquals("中国工商银行北京朝阳支行", text(a, R.id.tv_bank_name));
        assertEquals("张明", text(a, R.id.tv_name));
        assertEquals("1101**********1234", text(a, R.id.tv_idcard));
        assertEquals("13800000001", text(a, R.id.tv_phone));
    }

    @Test
    public void l3_changeTheCard() {
        PersBankInfoActivity info = open();
        Dialog confirm = menu(info, R.id.tv_change);
        assertEquals("确认要更换绑定银行卡？", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        // btn_delete confirms both change and unbind; here it removes nothing and instead starts
        // the authentication screen with from=change.
        confirm.findViewById(R.id.btn_delete).performClick();
        Intent intent = shadowOf(info).getNextStartedActivity();
        assertEquals("change", intent.getStringExtra("from"));

        final PersAuthenticationActivity a = Robolectric.buildActivity(PersAuthenticationActivity.class, intent).setup().get();
        waitFor(() -> text(a, R.id.et_bank_card).equals("6222021234567890123"));
        ((TextView) a.findViewById(R.id.et_bank_card)).setText("6225881234567890");
        ((TextView) a.findViewById(R.id.et_bank_branch)).setText("招行上海分行");
        // Tapping the empty bank-name row fills in the bank for the typed card number, and the
        // test waits until the name begins with 招商银行 before submitting.
        a.findViewById(R.id.layout_bank_name_null).performClick();
        waitFor(() -> text(a, R.id.tv_bank_name).startsWith("招商银行"));
        settle();
        a.findViewById(R.id.btn_authentication).performClick();
        waitFor(a::isFinishing);
        // The authentication screen ends with result code 100 and the store already holds the new
        // number, so the change reached the server before the screen closed.
        assertEquals(100, shadowOf(a).getResultCode());
        assertEquals("6225881234567890", Store.str(bank(), "bankNo"));

        // Hands the same result code back to the info screen, which reloads and masks the new
        // number 6225881234567890 as **** **** **** 7890.
        shadowOf(info).receiveResult(intent, 100, null);
        waitFor(() -> text(info, R.id.tv_card_num).equals("**** **** **** 7890"));
        assertEquals("招商银行", text(info, R.id.tv_bank_name));
    }

    @Test
    public void l4_unbindTheCard() {
        PersBankInfoActivity a = open();
        Dialog confirm = menu(a, R.id.tv_unbind);
        assertEquals("确认要删除绑定银行卡？", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        confirm.findViewById(R.id.btn_delete).performClick();
        // The screen closes at once, but the store's bank entry goes away only when the reply is
        // handled, hence the wait for bank() to become null.
        assertTrue(a.isFinishing());
        waitFor(() -> bank() == null);
        assertNull(bank());

        // With no card bound, the screen has no card id to unbind.
        final PersBankInfoActivity again = Robolectric.buildActivity(PersBankInfoActivity.class).setup().get();
        // open is not used here because it waits for a card number, which never appears once the
        // card is gone; the screen is built directly and settled instead.
        settle();
        menu(again, R.id.tv_unbind);
        assertEquals("银行卡不存在", toast());
    }
}
