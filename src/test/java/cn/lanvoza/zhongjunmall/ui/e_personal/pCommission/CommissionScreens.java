package cn.lanvoza.zhongjunmall.ui.e_personal.pCommission;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.dialog.PaymentsTest;
import cn.lanvoza.zhongjunmall.ui.MainActivity;
import cn.lanvoza.zhongjunmall.ui.loginAndRegister.AccountScreens;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** Base of the [commission] tests (N, O): the steps from the personal tab and the pay step. */
public abstract class CommissionScreens extends AccountScreens {

    /** Opens 我的 (tab 5), taps the entry and returns the intent it started. */
    public static Intent fromPersonalTab(int entry) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_tab5);
        settle();
        click(main, entry);
        return shadowOf(main).getNextStartedActivity();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the button of the confirm dialog now showing, then types the pay password. */
    public static void confirmAndPay(int button, String pwd) {
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PaymentsTest.typePwd(ShadowDialog.getLatestDialog(), pwd);
    }

    /** A member's amount in the stand-in server. */
    public double num(String memberId, String key) {
        synchronized (server.store()) {
            return Store.num(server.store().member(memberId), key);
        }
    }

    public void set(String memberId, String key, int value) {
        synchronized (server.store()) {
            server.store().member(memberId).addProperty(key, value);
        }
    }

    /** The content of the member's newest ledger line of that kind (wallet/balancerecord, quota/quotadetail). */
    public String lastRecord(String path, String parentType) {
        return call(path, "parentType", parentType).getAsJsonObject("result").getAsJsonArray("resultArry")
                .get(0).getAsJsonObject().get("content").getAsString();
    }
}
