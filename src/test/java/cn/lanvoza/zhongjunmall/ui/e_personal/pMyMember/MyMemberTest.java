/*
 * Checks member 1's list of referred members and the goods transfer started from a member row,
 * which ends on the shared success screen.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pMyMember;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.ui.loginAndRegister.AccountScreens;
import cn.lanvoza.zhongjunmall.ui.e_personal.pMyMember.pMyMemberTransferProduct.PersTransferProductActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pRecharge.RechargeSuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** [personal] J6 my members, J7 transfer goods to a member. */
public class MyMemberTest extends AccountScreens {

    @Test
    public void j6_membersReferredByMe() {
        login();
        PersMyMemberActivity a = Robolectric.buildActivity(PersMyMemberActivity.class).setup().get();
        // Waiting on row 1's phone ensures both member rows are bound before the names and the
        // header count 2 and code 暂无 are read.
        waitFor(() -> rowText(a, 1, R.id.tv_phone).equals("13800000003"));
        assertEquals("李红", rowText(a, 0, R.id.tv_name));
        assertEquals("王小强", rowText(a, 1, R.id.tv_name));
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("暂无", ((TextView) a.findViewById(R.id.tv_code)).getText().toString());
    }

    @Test
    public void j7_transferGoodsFromAMemberRow() {
        login();
        PersMyMemberActivity members = Robolectric.buildActivity(PersMyMemberActivity.class).setup().get();
        waitFor(() -> rowText(members, 0, R.id.tv_name).equals("李红"));
        // The transfer link of row 0 (李红) starts the transfer screen with an Intent, which is then
        // used to build that screen.
        row(members, 0).findViewById(R.id.tv_transfer).performClick();
        Intent next = shadowOf(members).getNextStartedActivity();
        assertEquals(PersTransferProductActivity.class.getName(), next.getComponent().getClassName());

        PersTransferProductActivity a = Robolectric.buildActivity(PersTransferProductActivity.class, next).setup().get();
        // Waiting for row 2's count to read 10 ensures the goods list is bound before any button
        // is tapped.
        waitFor(() -> rowText(a, 2, R.id.tv_transfer_count).equals("10"));
        row(a, 0).findViewById(R.id.ibtn_plus).performClick();
        // Row 0 is already at its stock limit, so plus is refused with the toast 超出库存数量.
        assertEquals("超出库存数量", toast());
        click(a, R.id.btn_transfer);
        // The transfer started with the counts as loaded, and its next started screen is the
        // success screen, told by flag 商品转让 which success to show.
        Intent done = shadowOf(a).getNextStartedActivity();
        assertEquals(RechargeSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("商品转让", done.getStringExtra("flag"));
    }
}
