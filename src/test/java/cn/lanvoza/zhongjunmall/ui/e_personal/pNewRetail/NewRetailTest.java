/*
 * Covers member 1's transfer-quota plan, the release of part of it into the usable quota, and the
 * object-value plan with its consign and pickup links. openPlan opens the plan screen and waits
 * for 2000.00 releasable, the amount o7 subtracts from. Screens are opened from the personal tab
 * or from a plain Intent. Results are read back through the store, num and lastRecord.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pNewRetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleLibrary.wholesaleConsign.WholesaleConsignActivity;
import cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleLibrary.wholesalePickup.WholesalePickupActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pCommission.CommissionScreens;
import cn.lanvoza.zhongjunmall.ui.e_personal.pNewRetail.objectOrder.ObjectOrderActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pNewRetail.releaseQuota.ReleaseQuotaActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pNewRetail.transferQuota.TransferQuotaActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWalletQuota.PersQuotaActivity;
import cn.lanvoza.zhongjunmall.ui.loginAndRegister.LoginAndRegsterActivity;

import org.junit.Test;

import server.Store;

/** O6-O8: the transfer-quota plan, releasing its quota, and the object-value plan. */
public class NewRetailTest extends CommissionScreens {

    private static TransferQuotaActivity openPlan(Intent intent) {
        final TransferQuotaActivity a = open(TransferQuotaActivity.class, intent);
        // 2000.00 appears only after the plan has loaded, so callers can read the other plan
        // fields at once.
        waitFor(() -> text(a, R.id.tv_releaseable).equals("2000.00"));
        return a;
    }

    @Test
    public void o6_transferQuotaPlanWithItsRulesAndRemainingQuota() {
        login();
        TransferQuotaActivity a = openPlan(fromPersonalTab(R.id.tv_transfer_quota));
        // The plan shows 400.00 remaining and 2 periods released; its transfer link opens the
        // quota screen, which shows the same 400.00.
        assertEquals("400.00", text(a, R.id.tv_leave_quota));
        assertEquals("2期", text(a, R.id.tv_released));
        click(a, R.id.tv_rules);
        assertEquals("转移额度按日释放，每日可释放额度以平台规则为准。", dialogText(R.id.tv_content));
        click(a, R.id.tv_to_transfer);
        final PersQuotaActivity q = open(PersQuotaActivity.class, shadowOf(a).getNextStartedActivity());
        waitFor(() -> text(q, R.id.tv_quota).equals("400.00"));
        assertEquals("剩余额度", text(q, R.id.tv_tip));
    }

    @Test
    public void o6_rulesAndReleaseWithoutTheLoadedPlanShowNoData() {
        // Without login the plan never loads, so rules show 暂无数据 and release goes to the login
        // screen instead of the release screen; the null check shows nothing else was started.
        TransferQuotaActivity a = open(TransferQuotaActivity.class, new Intent());
        loaded();
        click(a, R.id.tv_rules);
        assertEquals("暂无数据", toast());
        click(a, R.id.tv_to_release);
        assertEquals(LoginAndRegsterActivity.class.getName(), next(a).getComponent().getClassName());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void o7_releasedQuotaLeavesThePlanForTheUsableQuota() {
        login();
        TransferQuotaActivity t = openPlan(new Intent());
        click(t, R.id.tv_to_release);
        final ReleaseQuotaActivity a = open(ReleaseQuotaActivity.class, shadowOf(t).getNextStartedActivity());
        assertTrue(text(a, R.id.tv_releaseable).endsWith("2000.00"));
        // Releasing 300 needs the agreement box ticked and the pay password. Afterwards the plan
        // sum drops from 2000.00 to 1700.00 and the usable quota rises to 3300, so it stood at
        // 3000; a -300.00 line of kind 403 is added.
        type(a, R.id.et_release_quota, "300");
        click(a, R.id.cb_agree);
        click(a, R.id.btn_release);
        // The confirm dialog's button uses the id btn_release, the same id as the screen's button.
        confirmAndPay(R.id.btn_release, "123456");
        waitFor(a::isFinishing);
        assertEquals(100, shadowOf(a).getResultCode());
        synchronized (server.store()) {
            assertEquals("1700.00", Store.str(server.store().find("ldquota", "memberId", "1"), "sumQuota"));
        }
        assertEquals(3300, num("1", "quota"), 0.001);
        assertEquals("-300.00", lastRecord("quota/quotadetail", "403"));
    }

    @Test
    public void o8_objectValuePlanConsignsAndPicksUpItsGoods() {
        login();
        final ObjectOrderActivity a = open(ObjectOrderActivity.class, fromPersonalTab(R.id.tv_object_order));
        waitFor(() -> rowText(a, 1, R.id.tv_pro_name).length() > 0);
        // The plan holds 2400.00 over 6 periods. Row 0's consign opens the consign screen with
        // operating 2, and row 1's pickup opens the pickup screen.
        assertEquals("2400.00", text(a, R.id.tv_leave_value));
        assertEquals("6期", text(a, R.id.tv_released));
        assertEquals("东北黑木耳", rowText(a, 0, R.id.tv_pro_name));
        row(a, 0).findViewById(R.id.btn_consign).performClick();
        Intent consign = shadowOf(a).getNextStartedActivity();
        assertEquals(WholesaleConsignActivity.class.getName(), consign.getComponent().getClassName());
        assertEquals("2", consign.getStringExtra("operating"));
        row(a, 1).findViewById(R.id.btn_pickup).performClick();
        assertEquals(WholesalePickupActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.tv_rules);
        assertEquals("实物价值按日释放，可提货或委托寄售。", dialogText(R.id.tv_content));
    }
}
