/*
 * Pays the seeded order through the Yimadai bank-card screen. Each test opens the order detail and
 * goes through the pay dialog with PaymentsTest.pay. It then builds YimadaiActivity from the
 * intent that the detail screen started. The first test covers the saved-card prefill, the
 * bank-name lookup by card prefix, the SMS code and the confirm dialog, and ends by finding the
 * order still pending on the server. The second test drops the saved card and fills the form by
 * hand.
 */
package cn.lanvoza.zhongjunmall.ui.payments.yimadai;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.AppTest;
import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.dialog.PaymentsTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static cn.lanvoza.zhongjunmall.dialog.PaymentsTest.ORDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** R7: the Yimadai bank-card pay of an order, from its detail screen, against the stand-in server. */
public class PaymentsYimadaiTest extends AppTest {

    @Test
    public void r7_bankCardPaySendsTheCodeAndAnswersUnpaid() {
        login();
        Activity detail = PaymentsTest.openOrder();
        PaymentsTest.pay(PaymentsTest.choose(detail, R.id.btn_pay), 36, R.id.btn_pay);
        Intent intent = next(detail);
        assertEquals(YimadaiActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the started intent, so the screen is built from it here.
        final YimadaiActivity a = Robolectric.buildActivity(YimadaiActivity.class, intent).setup().get();
        // The saved card fills the form.
        waitFor(() -> "6222021234567890123".equals(text(a.findViewById(R.id.et_bank_card))));
        assertEquals("89.00 元", text(a.findViewById(R.id.tv_pay_price)));

        // The bank of a typed card comes from its prefix; an unknown prefix is refused.
        TextView card = a.findViewById(R.id.et_bank_card);
        card.setText("9999001234567890");
        // Tapping the empty bank-name area runs the prefix lookup for the number now in the field.
        a.findViewById(R.id.layout_bank_name_null).performClick();
        waitFor(() -> "未查询到该卡号所属银行，请核对卡号".equals(toast()));
        // A failed lookup leaves the bank name empty.
        assertEquals("", text(a.findViewById(R.id.tv_bank_name)));
        card.setText("6217001234567890456");
        // settle runs the pending looper work between the text change and the next lookup tap.
        settle();
        a.findViewById(R.id.layout_bank_name_null).performClick();
        waitFor(() -> "中国建设银行".equals(text(a.findViewById(R.id.tv_bank_name))));

        settle();
        a.findViewById(R.id.btn_getCode).performClick();
        // Waits until the server has recorded a code for 13800000001, then types that code.
        waitFor(() -> server.lastCode("13800000001") != null);
        ((TextView) a.findViewById(R.id.et_code)).setText(server.lastCode("13800000001"));
        settle();
        a.findViewById(R.id.btn_submit_and_pay).performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        assertEquals("确认提交本次付款？", text(sure.findViewById(R.id.tv_title)));
        settle();
        // btn_delete is this dialog's confirm button; pressing it submits the payment.
        sure.findViewById(R.id.btn_delete).performClick();
        waitFor(() -> "银行卡支付服务在此不可用，未完成支付".equals(toast()));
        // The card payment ends in a toast, and the screen stays open.
        assertFalse(a.isFinishing());
        // The server still reports the order as pending, so no payment was recorded.
        assertEquals("pending", call("pay/queryAdapayPayOrder", "monadType", "2", "monadOrderNum", ORDER)
                .getAsJsonObject("result").get("status").getAsString());
    }

    @Test
    public void r7_aTypedCardWithoutSavedCardsGetsTheCode() {
        login();
        synchronized (server.store()) {
            // Dropping the first saved card leaves nothing to prefill the form.
            server.store().list("payBankCards").remove(0);
        }
        Activity detail = PaymentsTest.openOrder();
        PaymentsTest.pay(PaymentsTest.choose(detail, R.id.btn_pay), 36, R.id.btn_pay);
        final YimadaiActivity a = Robolectric.buildActivity(YimadaiActivity.class, next(detail)).setup().get();
        settle();
        type(a, R.id.et_bank_card, "6217001234567890456");
        a.findViewById(R.id.layout_bank_name_null).performClick();
        waitFor(() -> "中国建设银行".equals(text(a.findViewById(R.id.tv_bank_name))));
        // Without a saved card, the holder's name, ID number and phone are typed before a code is
        // requested.
        type(a, R.id.et_name, "张明");
        type(a, R.id.et_idcard, "110105199001011234");
        type(a, R.id.et_phone, "13800000001");
        a.findViewById(R.id.btn_getCode).performClick();
        waitFor(() -> server.lastCode("13800000001") != null);
    }
}
