/*
 * Exercises the shopping cart and its checkout against the seeded two-row cart. openCart logs in,
 * builds ShoppingCartActivity and waits for its rows. carts() reads member 1's cart records from
 * the server store under its lock. Tests tap rows and buttons, then check screen texts or the
 * store. The checkout tests go on to ShoppingCartConfirmActivity, built from the intent the cart
 * started.
 */
package cn.lanvoza.zhongjunmall.ui.shoppingCart;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import cn.lanvoza.zhongjunmall.AppTest;
import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.ui.b_retail.RetailBuySuccessActivity;
import cn.lanvoza.zhongjunmall.ui.shoppingCart.shoppingCartConfirm.ShoppingCartConfirmActivity;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;
import cn.lanvoza.zhongjunmall.bean.AddressBean;
import com.alibaba.fastjson.JSON;

import static cn.lanvoza.zhongjunmall.dialog.PaymentsTest.choose;
import static cn.lanvoza.zhongjunmall.dialog.PaymentsTest.pay;
import static cn.lanvoza.zhongjunmall.dialog.PaymentsTest.typePwd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H1-H4: the shopping cart (seed: rice 5kg ×2, T-shirt red M ×1) and its checkout. */
public class RetailCartTest extends AppTest {

    /**
     * Set by openCart, which every test calls first.
     */
    private ShoppingCartActivity cart;
    private RecyclerView rv;

    /** Logs in, opens the cart and waits for its rows. */
    private void openCart(final int rows) {
        login();
        cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        rv = cart.findViewById(R.id.rv_list);
        // Both counts matter: the adapter count shows the data arrived, and the child count shows
        // the holders are laid out, so row() finds them.
        waitFor(() -> rv.getAdapter().getItemCount() == rows && rv.getChildCount() == rows);
    }

    private View row(int i) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // relies on openCart's wait.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private List<JsonObject> carts() {
        synchronized (server.store()) {
            // Member 1 is the logged-in user; h4 sees the same member's balance drop after paying.
            return server.store().mine("carts", server.store().member("1"));
        }
    }

    @Test
    public void h1_cartRowsAndSelectAll() {
        openCart(2);
        assertEquals("五常有机大米", text(row(0).findViewById(R.id.tv_pro_name)));
        assertEquals("5kg", text(row(0).findViewById(R.id.tv_size)));
        View submit = cart.findViewById(R.id.btn_submit_or_delete);
        // Nothing is selected at first, so submit starts disabled.
        assertFalse(submit.isEnabled());
        tap(cart.findViewById(R.id.cb_check_all));
        assertTrue(((CompoundButton) cart.findViewById(R.id.cb_check_all)).isChecked());
        // 307.00 is the total of both seeded rows once all are selected.
        assertTrue(text(cart.findViewById(R.id.tv_total_price)).contains("307.00"));
        assertTrue(submit.isEnabled());
    }

    @Test
    public void h2_plusAndTheCountDialogSetTheCount() {
        openCart(2);
        tap(row(0).findViewById(R.id.ibtn_plus));
        // Plus sends the new count to the server, taking the first record from 2 to 3.
        waitFor(() -> carts().get(0).get("goodsCount").getAsInt() == 3);
        tap(row(0).findViewById(R.id.tv_count_edit));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_input)).setText("6");
        tap(d.findViewById(R.id.btn_sure));
        waitFor(() -> carts().get(0).get("goodsCount").getAsInt() == 6);
        assertEquals("6", text(row(0).findViewById(R.id.tv_count_edit)));
    }

    @Test
    public void h3_deleteTheSelectedRows() {
        openCart(2);
        tap(row(1).findViewById(R.id.layout_item));
        // 编辑 switches the bottom button into delete mode.
        tap(withText(cart.getWindow().getDecorView(), "编辑"));
        assertEquals("删除订单", text(cart.findViewById(R.id.btn_submit_or_delete)));
        tap(cart.findViewById(R.id.btn_submit_or_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete));
        // Only record 1011 remains; with nothing selected, the total reads 0.00.
        waitFor(() -> carts().size() == 1 && rv.getAdapter().getItemCount() == 1);
        assertEquals("1011", carts().get(0).get("id").getAsString());
        assertEquals("合计金额：0.00", text(cart.findViewById(R.id.tv_total_price)));
    }

    @Test
    public void h4_checkOutTheCart() {
        openCart(2);
        tap(cart.findViewById(R.id.cb_check_all));
        tap(cart.findViewById(R.id.btn_submit_or_delete));
        Intent next = shadowOf(cart).getNextStartedActivity();
        final ShoppingCartConfirmActivity a = Robolectric.buildActivity(ShoppingCartConfirmActivity.class, next).setup().get();
        waitFor(() -> "张明".equals(text(a.findViewById(R.id.tv_name))));
        // The T-shirt can't be exchanged: the choice falls back to pickup.
        tap(a.findViewById(R.id.rbtn_exchange));
        assertEquals("精梳纯棉T恤\r\n不可兑换", toast());
        assertTrue(((CompoundButton) a.findViewById(R.id.rbtn_tihuo)).isChecked());
        // With pickup kept, the payable amount stays at the full 307.00.
        assertEquals("307.00", text(a.findViewById(R.id.tv_max2_value)));
        pay(choose(a, R.id.btn_submit), 22, R.id.btn_pay);
        typePwd(ShadowDialog.getLatestDialog(), "123456");
        Intent success = next(a);
        assertEquals(RetailBuySuccessActivity.class.getName(), success.getComponent().getClassName());
        // showContents holds the order number at index 0 and the amount at index 1.
        assertEquals("307.00", success.getStringArrayExtra("showContents")[1]);
        synchronized (server.store()) {
            JsonObject order = server.store().find("orders", "orderNum", success.getStringArrayExtra("showContents")[0]);
            assertEquals(2, order.getAsJsonArray("items").size());
            assertEquals(611, order.get("orderState").getAsInt());
            assertEquals(307, order.get("orderquota").getAsInt());
            // 5000.00 − 307.00 = 4693: the member's balance paid the whole order.
            assertEquals(4693, server.store().member("1").get("bala").getAsDouble(), 0.001);
        }
        // Checked-out rows are removed from the cart.
        assertTrue(carts().isEmpty());
    }

    /**
     * Reaches the confirm screen with every row selected. It returns the controller so a test can
     * pause and resume the screen.
     */
    private ActivityController<ShoppingCartConfirmActivity> openConfirm() {
        openCart(2);
        tap(cart.findViewById(R.id.cb_check_all));
        tap(cart.findViewById(R.id.btn_submit_or_delete));
        ActivityController<ShoppingCartConfirmActivity> c = Robolectric.buildActivity(ShoppingCartConfirmActivity.class, shadowOf(cart).getNextStartedActivity()).setup();
        waitFor(() -> "张明".equals(text(c.get().findViewById(R.id.tv_name))));
        return c;
    }

    @Test
    public void h4_thePickedAddressStaysWhenTheScreenResumes() {
        ActivityController<ShoppingCartConfirmActivity> c = openConfirm();
        tap(c.get().findViewById(R.id.layout_choose_address));
        AddressBean second = JSON.parseObject(stored("addresses", "id", "2").toString(), AddressBean.class);
        // Hands the confirm screen result 2001 with address 2 under flag_address.
        shadowOf(c.get()).receiveResult(nextStarted(), 2001, new Intent().putExtra("flag_address", second));
        // Two pause and resume cycles check that resuming keeps the picked address.
        c.pause().resume();
        c.pause().resume();
        settle();
        assertTrue(texts(c.get().findViewById(R.id.layout_show_address)).contains("世纪大道100号20楼"));
    }

    @Test
    public void h4_refusedMiniProgramOrderLeavesTheScreenResumable() {
        ActivityController<ShoppingCartConfirmActivity> c = openConfirm();
        synchronized (server.store()) {
            // Zero stock on the red M T-shirt makes the server refuse the order.
            server.store().find("retailGoods", "goodsID", "102").getAsJsonObject("goodsSpeValue").getAsJsonObject("红_M").addProperty("stockCount", 0);
        }
        pay(choose(c.get(), R.id.btn_submit), 34, R.id.btn_pay);
        waitFor(() -> toast() != null && toast().endsWith("库存不足"));
        c.pause().resume();
        settle();
        // After the refusal and a resume, the screen is still open.
        assertFalse(c.get().isFinishing());
    }
}
