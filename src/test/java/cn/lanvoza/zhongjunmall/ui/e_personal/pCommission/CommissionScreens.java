package cn.lanvoza.zhongjunmall.ui.e_personal.pCommission;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import cn.lanvoza.zhongjunmall.dialog.PaymentsTest;
import cn.lanvoza.zhongjunmall.ui.loginAndRegister.AccountScreens;

import org.robolectric.shadows.ShadowDialog;

/** Base of the [commission] tests (N, O): the steps from the personal tab (AccountScreens) and the pay step. */
public abstract class CommissionScreens extends AccountScreens {

    /** Taps the button of the confirm dialog now showing, then types the pay password. */
    public static void confirmAndPay(int button, String pwd) {
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PaymentsTest.typePwd(ShadowDialog.getLatestDialog(), pwd);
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
