/*
 * Walks the real-name and bank-card binding screen for member 3, who has neither, then checks what
 * the server stored through the member-info call and the store. open logs in as that member,
 * starts the screen in "add" mode and waits with loaded before any field is typed. The bank name
 * is looked up from the card number when its row is tapped. The resident area comes from the same
 * wheel picker as addresses. The tests expect the submit button enabled after a complete form and
 * disabled after a refused card.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pAuthentication;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.AppTest;
import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.WheelView.WheelView;
import cn.lanvoza.zhongjunmall.ui.e_personal.pBankInfo.PersBankInfoActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** L1: verifying the real name and binding a card, for a member who has neither. */
public class AddressAuthTest extends AppTest {

    private PersAuthenticationActivity open() {
        login("13800000003", "c123456");
        PersAuthenticationActivity a = Robolectric.buildActivity(PersAuthenticationActivity.class,
                new Intent().putExtra("from", "add")).setup().get();
        // loaded waits for the screen's startup loading, so typing starts from a settled screen.
        loaded();
        return a;
    }

    @Test
    public void l1_verifyAndBindCard() {
        PersAuthenticationActivity a = open();
        type(a, R.id.et_name, "王小强");
        type(a, R.id.et_idcard, "11010119950505123X");
        type(a, R.id.et_phone, "13800000003");
        type(a, R.id.et_bank_card, "6217001234567890123");
        type(a, R.id.et_bank_branch, "建行北京西城支行");
        // Tapping the empty bank-name row looks up the bank from the card number; the name shows
        // with its card type.
        a.findViewById(R.id.layout_bank_name_null).performClick();
        final TextView bankName = a.findViewById(R.id.tv_bank_name);
        waitFor(() -> bankName.getText().toString().equals("中国建设银行（借记卡）"));

        a.findViewById(R.id.layout_permanent_area).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        final WheelView district = d.findViewById(R.id.dis_wv);
        waitFor(() -> district.getSelectedItem() != null);
        // Confirming without moving the wheels keeps their initial rows, which gives the first
        // province, city and district.
        d.findViewById(R.id.tv_right_btn).performClick();
        assertEquals("北京市 北京市 东城区", ((TextView) a.findViewById(R.id.et_city)).getText().toString());
        settle();

        assertTrue(a.findViewById(R.id.btn_authentication).isEnabled());
        a.findViewById(R.id.btn_authentication).performClick();
        // On success the screen shows a toast, starts the bank-info screen and finishes.
        waitFor(a::isFinishing);
        assertEquals("绑定成功", toast());
        assertEquals(PersBankInfoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        JsonObject info = call("account/getmemberinfo").getAsJsonObject("result").getAsJsonObject("memberinfo");
        assertTrue(info.get("realNameAuth").getAsBoolean());
        assertTrue(info.get("isBindBank").getAsBoolean());
        assertEquals("北京市 北京市 东城区", info.get("residentAddress").getAsString());
        synchronized (server.store()) {
            JsonObject bank = Store.obj(server.store().member("3"), "bank");
            assertEquals("6217001234567890123", Store.str(bank, "bankNo"));
            // The stored bankId is the server's id for the bank matched from this card number.
            assertEquals("2", Store.str(bank, "bankId"));
        }
    }

    @Test
    public void l1_submitWhenTheRecordFailedToLoad() {
        // Runs without logging in, so the screen starts with no loaded record. The region and bank
        // name are written into the fields directly rather than through the picker and lookup.
        // There are no assertions: the test passes as long as submitting and settling do not
        // throw.
        PersAuthenticationActivity a = Robolectric.buildActivity(PersAuthenticationActivity.class,
                new Intent().putExtra("from", "add")).setup().get();
        loaded();
        type(a, R.id.et_name, "王小强");
        type(a, R.id.et_idcard, "11010119950505123X");
        type(a, R.id.et_phone, "13800000003");
        type(a, R.id.et_bank_card, "6217001234567890123");
        type(a, R.id.et_bank_branch, "建行北京西城支行");
        ((TextView) a.findViewById(R.id.et_city)).setText("北京市 北京市 东城区");
        ((TextView) a.findViewById(R.id.tv_bank_name)).setText("中国建设银行");
        a.findViewById(R.id.btn_authentication).performClick();
        settle();
    }

    @Test
    public void l1_unknownCardPrefixIsRefused() {
        PersAuthenticationActivity a = open();
        // No bank matches this prefix. The lookup shows a refusal toast, leaves the bank name
        // empty and keeps submit disabled.
        type(a, R.id.et_bank_card, "9999991234567890");
        a.findViewById(R.id.layout_bank_name_null).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("未查询到该卡号所属银行，请核对卡号", toast());
        assertEquals("", ((TextView) a.findViewById(R.id.tv_bank_name)).getText().toString());
        assertFalse(a.findViewById(R.id.btn_authentication).isEnabled());
    }
}
