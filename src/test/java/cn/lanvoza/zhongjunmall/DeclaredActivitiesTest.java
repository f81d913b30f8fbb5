/*
 * Opens screens that other tests never open, gives each the intent extras it reads, and fails if a
 * screen throws while starting or finishes itself. The order and withdraw screens are opened after
 * login, so a session is stored before they start.
 */
package cn.lanvoza.zhongjunmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pRecharge.RechargeSuccessActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pWithdraw.old.PersWithdrawOldActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal_order_list.OrderMallConsumeActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal_order_list.OrderMallReplaceActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal_order_list.OrderRetailExchangeActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal_order_list.OrderWholesalePickupActivity;

import org.junit.Test;

/**
 * Opens each declared Activity that no job's test opens, with what it reads from its Intent, so
 * that a layout lacking a view its *_ViewBinding binds fails here.
 */
public class DeclaredActivitiesTest extends AppTest {

    private Activity opens(Class<? extends Activity> screen, Intent intent) {
        Activity activity = open(screen, intent);
        // Runs the main looper for a while, so that replies and posted work land before the
        // finishing check.
        settle();
        // The screen's simple name is the assertion message, so a failure names the screen that
        // closed.
        assertFalse(screen.getSimpleName(), activity.isFinishing());
        return activity;
    }

    @Test
    public void orderListsByTypeOpen() {
        login();
        opens(OrderMallConsumeActivity.class, new Intent());
        opens(OrderMallReplaceActivity.class, new Intent());
        opens(OrderRetailExchangeActivity.class, new Intent());
        opens(OrderWholesalePickupActivity.class, new Intent());
    }

    @Test
    public void olderWithdrawScreenOpens() {
        login();
        opens(PersWithdrawOldActivity.class, new Intent());
    }

    @Test
    public void resultScreenShowsItsFlow() {
        // No login is needed here; the flag extra selects the title text that is checked below.
        Activity done = opens(RechargeSuccessActivity.class,
                new Intent().putExtra("flag", "commission_to_balance").putExtra("detail", "12.50"));
        assertEquals("佣金成功转到余额", ((TextView) done.findViewById(R.id.tv_title)).getText().toString());
    }
}
