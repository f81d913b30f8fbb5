/*
 * Runs member 1's commission screens, starting from 680.50 of commission (balaYj), through each
 * target: xfs, a personal invoice, the balance and the retailer account, then the older screens
 * and two refused transfers. openCommission logs in and waits for that total. send picks a target
 * and submits an amount, and confirmAndPay answers the confirm and pay-password dialogs. Results
 * are then read back with num and lastRecord, or from the application list through
 * lastApplication.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pCommission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.ui.e_personal.pCommission.balance.PersCommissionActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pCommission.record.CommissionRecordActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pCommission.xinfushe.CommToXFSActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pCommission.xinfushe.old.CommToXFSOldActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pRecharge.RechargeSuccessActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** N1-N6: the member's commission and where it goes, against the stand-in server. */
public class CommissionTest extends CommissionScreens {

    /**
     * Waits until the total shows 680.50, so every test built on it starts from that amount and
     * can check 680.5 minus what it moved.
     */
    private CommToXFSActivity openCommission() {
        login();
        final CommToXFSActivity a = open(CommToXFSActivity.class, new Intent());
        waitFor(() -> text(a, R.id.tv_total_comm).contains("680.50"));
        return a;
    }

    /** Picks the target (0: the default), types the amount and taps the button. */
    private static void send(CommToXFSActivity a, int target, String amount) {
        // Target 0 keeps the screen's current choice: in n4 that moves money to the balance, and
        // in n5 it is the retailer row picked just before.
        if (target != 0) {
            click(a, target);
        }
        type(a, R.id.et_to_balance, amount);
        // The button must be enabled once an amount is typed; a disabled button would turn the
        // click below into a silent no-op.
        assertTrue(a.findViewById(R.id.btn_withdraw).isEnabled());
        click(a, R.id.btn_withdraw);
    }

    private JsonObject lastApplication() {
        // get(0) is read as the application just made, which each test relies on right after its
        // transfer finishes.
        return call("withdrawList", "applyType", "0").getAsJsonObject("result").getAsJsonArray("resultTaxs").get(0).getAsJsonObject();
    }

    @Test
    public void n1_personalCommissionShowsTheTargetsAndTheApplications() {
        login();
        final CommToXFSActivity a = open(CommToXFSActivity.class, fromPersonalTab(R.id.layout_commission));
        waitFor(() -> text(a, R.id.tv_total_comm).contains("680.50"));
        // All four targets are shown for this member.
        for (int id : new int[]{R.id.layout_balance, R.id.layout_xfs, R.id.layout_personal, R.id.layout_retailers_btn}) {
            assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
        }
        click(a, R.id.layout_xfs);
        // With xfs chosen, the record link opens the record list with applyType 0.
        click(a, R.id.tv_record_withdraw);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CommissionRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("applyType"));
    }

    @Test
    public void n2_xfsWithdrawalBecomesAnApplicationUnderReview() {
        set("1", "xfsCardStatus", 2);
        CommToXFSActivity a = openCommission();
        send(a, R.id.layout_xfs, "100");
        // Of the 100.00, 2.60 is kept as tax, so the dialog shows 97.40 arriving and the
        // application records taxAmount 2.60.
        assertEquals("97.40", dialogText(R.id.tv_content4));
        confirmAndPay(R.id.btn_transfer, "123456");
        waitFor(a::isFinishing);
        // The whole 100 leaves the commission at once (680.50 − 100 = 580.50), even though the
        // application is still unreviewed with taxStutas 0.
        assertEquals(580.5, num("1", "balaYj"), 0.001);
        JsonObject app = lastApplication();
        assertEquals("0", app.get("applyType").getAsString());
        assertEquals("100.00", app.get("applyAmount").getAsString());
        assertEquals("2.60", app.get("taxAmount").getAsString());
        assertEquals(0, app.get("taxStutas").getAsInt());
    }

    @Test
    public void n3_personalInvoiceWithdrawalOnceApproved() {
        // Not applied yet: the first tap shows the description, 确定 applies.
        send(openCommission(), R.id.layout_personal, "100");
        // The first send shows a description dialog. 确定 applies, and the state 已申请，审核中 together
        // with isPass 0 confirms the pending application.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_state) != null);
        assertEquals("已申请，审核中", dialogText(R.id.tv_state));
        assertEquals(0, num("1", "isPass"), 0.001);
        set("1", "isPass", 3);
        CommToXFSActivity a = openCommission();
        send(a, R.id.layout_personal, "100");
        confirmAndPay(R.id.btn_transfer, "123456");
        waitFor(a::isFinishing);
        assertEquals("3", lastApplication().get("applyType").getAsString());
        assertEquals(580.5, num("1", "balaYj"), 0.001);
    }

    @Test
    public void n4_commissionMovesToTheBalanceLessItsFee() {
        final CommToXFSActivity a = openCommission();
        send(a, 0, "100");
        // Moving to the balance keeps 0.60 of the 100, so 99.40 arrives. The balance becomes
        // 5099.40, meaning it stood at 5000.00, and the ledger gets a -100.00 line of kind 302 and
        // a +99.40 line of kind 300.
        assertEquals("99.40", dialogText(R.id.tv_content3));
        confirmAndPay(R.id.btn_transfer, "123456");
        Intent next = next(a);
        assertEquals(RechargeSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("commission_to_balance", next.getStringExtra("flag"));
        assertEquals(5099.4, num("1", "bala"), 0.001);
        assertEquals("-100.00", lastRecord("wallet/balancerecord", "302"));
        assertEquals("+99.40", lastRecord("wallet/balancerecord", "300"));
    }

    @Test
    public void n5_commissionMovesToTheRetailerAccount() {
        CommToXFSActivity a = openCommission();
        click(a, R.id.layout_retailers);
        // Choosing the retailer row shows the member's number ZJ100001, which the confirm dialog
        // then repeats.
        assertEquals("电商编号：ZJ100001", text(a, R.id.tv_retailers_no));
        send(a, 0, "100");
        assertEquals("ZJ100001", dialogText(R.id.tv_content1));
        confirmAndPay(R.id.btn_transfer, "123456");
        waitFor(a::isFinishing);
        assertEquals(580.5, num("1", "balaYj"), 0.001);
        assertEquals("-100.00", lastRecord("wallet/balancerecord", "302"));
    }

    @Test
    public void n6_olderScreensRunWhenStartedDirectly() {
        login();
        final PersCommissionActivity p = open(PersCommissionActivity.class, new Intent());
        assertEquals("680.50", text(p, R.id.tv_total_comm));
        type(p, R.id.et_to_balance, "100");
        click(p, R.id.btn_to_balance);
        confirmAndPay(R.id.btn_transfer, "123456");
        // next() takes the result screen off Robolectric's one list of started screens: left there,
        // it would let the wait below end before the second transfer's reply (balaYj still 580.5).
        assertEquals(RechargeSuccessActivity.class.getName(), next(p).getComponent().getClassName());
        assertEquals(5099.4, num("1", "bala"), 0.001);

        // The old screen opens after the first transfer, so its total must read 580.50; moving 80
        // more leaves 500.50.
        final CommToXFSOldActivity o = open(CommToXFSOldActivity.class, new Intent());
        waitFor(() -> text(o, R.id.tv_total_comm).contains("580.50"));
        click(o, R.id.layout_balance);
        type(o, R.id.et_to_balance, "80");
        click(o, R.id.btn_withdraw);
        confirmAndPay(R.id.btn_transfer, "123456");
        assertEquals(RechargeSuccessActivity.class.getName(), next(o).getComponent().getClassName());
        assertEquals(500.5, num("1", "balaYj"), 0.001);
    }

    @Test
    public void n6_oldScreenFeesFollowTheRouteSwitch() {
        login();
        final CommToXFSOldActivity o = open(CommToXFSOldActivity.class, new Intent());
        waitFor(() -> text(o, R.id.tv_total_comm).contains("680.50"));
        click(o, R.id.layout_balance);
        type(o, R.id.et_to_balance, "80");
        click(o, R.id.layout_xfs);
        // On the old screen, switching to xfs after typing 80 recomputes the fees: 2.00 to pay and
        // 77.52 arriving.
        assertEquals("支付费用：2.00", text(o, R.id.tv_pay_money));
        assertEquals("实际到账：77.52", text(o, R.id.tv_real_income));
    }

    @Test
    public void anAmountOverTheCommissionIsRefused() {
        CommToXFSActivity a = openCommission();
        // 700 exceeds the 680.50 commission, so the send is refused with a toast and the
        // commission stays unchanged.
        send(a, 0, "700");
        assertEquals("可转出佣金不足", toast());
        assertEquals(680.5, num("1", "balaYj"), 0.001);
    }

    @Test
    public void aWrongPayPasswordMovesNothing() {
        CommToXFSActivity a = openCommission();
        send(a, 0, "100");
        confirmAndPay(R.id.btn_transfer, "000000");
        // The wait is for this exact text, not just any toast, and only then is the untouched
        // commission checked.
        waitFor(() -> ShadowToast.getLatestToast() != null && "支付密码错误".equals(toast()));
        assertEquals(680.5, num("1", "balaYj"), 0.001);
    }
}
