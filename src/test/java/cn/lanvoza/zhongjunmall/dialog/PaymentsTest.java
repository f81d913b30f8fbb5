/*
 * Exercises choosing and paying from the order detail, wholesale confirm and recharge screens
 * through ChoosePaymentTypeDialog and InputPwdDialog, then checks the server store afterwards. The
 * public static helpers are meant to be reused by other tests. choose() taps a screen button and
 * waits for the chooser's list. pay() picks a row by payId and taps pay. typePwd() enters digits
 * on the password keyboard. Direct store access is wrapped in synchronized blocks on
 * server.store(), because the server threads read and change the same store. assertUnpaid()
 * confirms that the order, its payment status and member 1's balance are all unchanged.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.AppTest;
import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.response.PersRechargeBean;
import cn.lanvoza.zhongjunmall.bean.response.WholesaleMarketDetailBean;
import cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleMarket.wholesaleMarketConfirmOrder.WholesaleMarketConfirmOrderActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pRecharge.PersRechargeActivity;
import cn.lanvoza.zhongjunmall.ui.orderDetailHaveAddress.OrderDetailHaveAddressActivity;
import cn.lanvoza.zhongjunmall.ui.payments.PayHtmlActivity;
import cn.lanvoza.zhongjunmall.wxapi.WXPayEntryActivity;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * R1-R9: choosing a payment method and paying, as the order detail, wholesale confirm and recharge
 * screens open ChoosePaymentTypeDialog and InputPwdDialog, against the stand-in server.
 */
public class PaymentsTest extends AppTest {
    /** Member 1's unpaid retail pickup order (type 600), 89.00. */
    public static final String ORDER = "R202405010001";

    /** Opens the order's detail screen, loaded. */
    public static OrderDetailHaveAddressActivity openOrder() {
        // setup() drives the activity to resumed. The wait on the order number's text covers the
        // detail, which loads asynchronously.
        final OrderDetailHaveAddressActivity a = Robolectric.buildActivity(OrderDetailHaveAddressActivity.class,
                new Intent().putExtra("orderNum", ORDER)).setup().get();
        waitFor(() -> ORDER.equals(text(a.findViewById(R.id.tv_order_num))));
        return a;
    }

    /** Opens the wholesale confirm screen for one piece of goods 201 (100.00), as its detail screen does. */
    private ActivityController<WholesaleMarketConfirmOrderActivity> openWholesaleConfirm() {
        JsonObject detail = call("wholesale/wholesaledetails", "goodsId", "201").getAsJsonObject("result");
        // The detail's resaleDetailsList JSON is turned into the bean that the confirm screen
        // reads from its "bean" extra.
        WholesaleMarketDetailBean bean = JSON.parseObject(detail.get("resaleDetailsList").toString(), WholesaleMarketDetailBean.class);
        return Robolectric.buildActivity(WholesaleMarketConfirmOrderActivity.class, new Intent().putExtra("bean", bean)).setup();
    }

    /** Taps the button that opens the chooser and waits for its method list. */
    public static Dialog choose(Activity a, int button) {
        a.findViewById(button).performClick();
        // The dialog opened by the click is the latest one. Its list adapter is set only once the
        // payment methods arrive, so the wait is on the adapter.
        final Dialog d = ShadowDialog.getLatestDialog();
        waitFor(() -> ((ListView) d.findViewById(R.id.lv_for_scrollview)).getAdapter() != null);
        return d;
    }

    /** The payIds the list shows. */
    static List<Integer> payIds(ListView lv) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Each adapter item is read as a PersRechargeBean, so the list must hold those.
            ids.add(((PersRechargeBean) lv.getAdapter().getItem(i)).getPayId());
        }
        return ids;
    }

    /** Picks the row of payId (0: none) and taps the pay button. */
    public static void pay(Dialog d, int payId, int button) {
        // Running pending main-thread work first lets anything the chooser posted on opening
        // finish before a row is picked.
        shadowOf(Looper.getMainLooper()).idle();
        ListView lv = d.findViewById(R.id.lv_for_scrollview);
        // indexOf gives -1 for payId 0 or for any id not listed. In that case no row is clicked
        // and the button is tapped with the current choice, which r1 uses to tap with nothing
        // chosen.
        int i = payIds(lv).indexOf(payId);
        if (i >= 0) {
            lv.performItemClick(null, i, i);
        }
        d.findViewById(button).performClick();
    }

    /** Pays in the open payment dialog with the balance (chosen first by itself) and the member's pay password. */
    public static void payWithBalance() {
        final ChoosePaymentTypeDialog choose = dialog(ChoosePaymentTypeDialog.class);
        // Waits until the dialog itself shows balance payment as chosen, so the tap below pays
        // with it.
        waitFor(() -> "余额支付".contentEquals(((TextView) choose.findViewById(R.id.tv_payment_type)).getText()));
        tap(choose.findViewById(R.id.btn_pay));
        // The password is handed to checkPwd directly, instead of being typed on the keyboard.
        dialog(InputPwdDialog.class).checkPwd("123456");
    }

    /** Types the digits on the InputPwdDialog's keyboard. */
    public static void typePwd(Dialog d, String pwd) {
        keys(d.findViewById(R.id.key_board), pwd);
    }

    private JsonObject order() {
        return stored("orders", "orderNum", ORDER);
    }

    private String status(String type, String no) {
        // type is the monadType code as these tests pass it: "2" with the order number, "1" with a
        // wholesale apply id.
        return call("pay/queryAdapayPayOrder", "monadType", type, "monadOrderNum", no).getAsJsonObject("result").get("status").getAsString();
    }

    private void assertUnpaid() {
        assertEquals(0, order().get("payState").getAsInt());
        assertEquals("pending", status("2", ORDER));
        // Member 1's balance stays at 5000; a paid order would leave 5000 - 89 = 4911, as r2
        // checks.
        assertEquals(5000, num("1", "bala"), 0.001);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void r1_methodsOfTheTypeWithBalancePreselected() {
        login();
        Dialog d = choose(openOrder(), R.id.btn_pay);
        // All eight methods are listed in this order.
        assertEquals(Arrays.asList(22, 25, 26, 28, 29, 34, 35, 36), payIds((ListView) d.findViewById(R.id.lv_for_scrollview)));
        assertEquals("余额支付", text(d.findViewById(R.id.tv_payment_type)));
        // On a small screen the eight methods scroll; the amount, the chosen method and 立即支付 stay in view.
        settle();
        // Each view must be on screen at its full height. A partly clipped view has a visible rect
        // shorter than getHeight().
        for (int id : new int[] {R.id.tv_total_price, R.id.tv_payment_type, R.id.btn_pay}) {
            View v = d.findViewById(id);
            Rect shown = new Rect();
            assertTrue(v.getGlobalVisibleRect(shown) && shown.height() == v.getHeight());
        }
        // A parent that can still scroll down shows that the method list overflows while the three
        // views above stay fixed.
        assertTrue(((View) d.findViewById(R.id.lv_for_scrollview).getParent()).canScrollVertically(1));
    }

    @Test
    public void r1_noChoiceAndShortBalanceAreTurnedAway() {
        synchronized (server.store()) {
            // A balance of 10 is below the 89.00 order, so balance payment must be refused.
            server.store().member("1").addProperty("bala", 10);
        }
        login();
        Dialog d = choose(openOrder(), R.id.btn_pay);
        // With a short balance, no method is preselected.
        assertEquals("", text(d.findViewById(R.id.tv_payment_type)));
        pay(d, 0, R.id.btn_pay);
        assertEquals("请选择一种支付方式", toast());
        pay(d, 22, R.id.btn_pay);
        assertEquals("余额不足，请选择其他支付方式", toast());
        // Both refusals leave the same chooser open, and no other dialog has opened.
        assertTrue(d.isShowing());
        assertSame(d, ShadowDialog.getLatestDialog());
    }

    @Test
    public void r2_balancePayWithThePayPassword() {
        login();
        pay(choose(openOrder(), R.id.btn_pay), 22, R.id.btn_pay);
        // No confirm tap follows the six digits; the wait below shows payment goes ahead from them
        // alone.
        typePwd(ShadowDialog.getLatestDialog(), "123456");
        waitFor(() -> order().get("payState").getAsInt() == 1);
        assertEquals(611, order().get("orderState").getAsInt());
        assertEquals("succeeded", status("2", ORDER));
        // 5000 - 89.00 = 4911.
        assertEquals(4911, num("1", "bala"), 0.001);
    }

    @Test
    public void r2_wrongPayPasswordIsRefused() {
        login();
        pay(choose(openOrder(), R.id.btn_pay), 22, R.id.btn_pay);
        Dialog pwd = ShadowDialog.getLatestDialog();
        typePwd(pwd, "111111");
        waitFor(() -> "支付密码错误".equals(toast()));
        // A refused password empties the field and keeps the dialog open for another try.
        assertEquals("", text(pwd.findViewById(R.id.et_pwd)));
        assertTrue(pwd.isShowing());
        assertUnpaid();
    }

    @Test
    public void r3_wechatAppPayLeavesTheOrderUnpaid() {
        login();
        // Cleared first, so the wait below sees only the id produced by this payment.
        WXPayEntryActivity.prepayId = null;
        pay(choose(openOrder(), R.id.btn_pay), 25, R.id.btn_pay);
        waitFor(() -> WXPayEntryActivity.prepayId != null);
        assertTrue(WXPayEntryActivity.prepayId.startsWith("wx"));
        // No WeChat app here: the answer page started without one hands nothing on.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().isFinishing());
        assertUnpaid();
    }

    @Test
    public void r4_miniProgramPayAndTheStatusQuery() {
        login();
        pay(choose(openWholesaleConfirm().get(), R.id.btn_submit_and_pay), 34, R.id.btn_pay);
        // This method shows PaySureDialog before leaving the app. Confirming it leads to a status
        // check that reports the order unpaid.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PaySureDialog);
        Dialog sure = ShadowDialog.getLatestDialog();
        assertEquals("即将跳转至微信完成支付！", text(sure.findViewById(R.id.tv_title)));
        sure.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> "订单未支付".equals(toast()));
        String applyId;
        synchronized (server.store()) {
            // Apply 7003 must still read payState false.
            JsonObject apply = server.store().find("wholesaleApplies", "id", "7003");
            assertFalse(apply.get("payState").getAsBoolean());
            applyId = apply.get("id").getAsString();
        }
        // The payment query for the apply, made with type "1", reads pending.
        assertEquals("pending", status("1", applyId));
    }

    @Test
    public void r4_refusedMiniProgramOrderLeavesTheScreenResumable() {
        login();
        ActivityController<WholesaleMarketConfirmOrderActivity> c = openWholesaleConfirm();
        synchronized (server.store()) {
            // Stock is set to zero after the screen has opened, so the refusal comes from
            // submitting the order.
            server.store().find("wholesaleGoods", "goodsID", "201").addProperty("stock", 0);
        }
        pay(choose(c.get(), R.id.btn_submit_and_pay), 34, R.id.btn_pay);
        waitFor(() -> "商品库存不足".equals(toast()));
        // A pause and resume after the refusal must not finish the screen.
        c.pause().resume();
        settle();
        assertFalse(c.get().isFinishing());
    }

    @Test
    public void r5_adaPayAlipayAnswersUnpaid() {
        login();
        pay(choose(openOrder(), R.id.btn_pay), 35, R.id.btn_pay);
        waitFor(() -> "支付服务在此不可用，未完成支付".equals(toast()));
        assertUnpaid();
    }

    @Test
    public void r6_webQuickPayShowsThePayPage() {
        login();
        Activity a = openOrder();
        pay(choose(a, R.id.btn_pay), 28, R.id.btn_pay);
        // next(a) reads the intent that the order screen started.
        Intent page = next(a);
        assertEquals(PayHtmlActivity.class.getName(), page.getComponent().getClassName());
        // The page URL carries the order number.
        assertTrue(page.getStringExtra("url").contains(ORDER));
        assertFalse(Robolectric.buildActivity(PayHtmlActivity.class, page).setup().get().isFinishing());
        assertUnpaid();
    }

    @Test
    public void r8_alipayDirectIsNotOpen() {
        login();
        // payId 24 is picked on the wholesale screen; it only toasts.
        pay(choose(openWholesaleConfirm().get(), R.id.btn_submit_and_pay), 24, R.id.btn_pay);
        assertEquals("支付宝", toast());
        settle();
        synchronized (server.store()) {
            // The store still holds two wholesale applies, so this choice created none.
            assertEquals(2, server.store().list("wholesaleApplies").size());
        }
    }

    @Test
    public void r9_walletAppPayNeedsTheWalletApp() {
        login();
        PersRechargeActivity a = Robolectric.buildActivity(PersRechargeActivity.class).setup().get();
        final ListView lv = a.findViewById(R.id.lv_for_scrollview);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        ((TextView) a.findViewById(R.id.et_recharge)).setText("100");
        // payId 30 is the wallet row on the recharge screen.
        int i = payIds(lv).indexOf(30);
        lv.performItemClick(null, i, i);
        a.findViewById(R.id.btn_next).performClick();
        // No wallet app is installed under Robolectric, so the screen stops with this toast.
        assertEquals("您还未安装示例钱包APP", toast());
    }
}
