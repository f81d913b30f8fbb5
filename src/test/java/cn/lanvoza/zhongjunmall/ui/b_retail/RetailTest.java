/*
 * Drives the retail screens through Robolectric and checks both what the screens show and what the
 * server's store holds afterwards. The static helpers detail, specDialog and pick are meant to be
 * chained: open a loaded detail screen, tap its buy or cart button to get the spec dialog, then
 * tap options row by row. Purchase tests follow each started-activity intent by hand, building the
 * next screen from the intent the previous one fired. Tests that change data edit the store inside
 * synchronized(server.store()) before the screen acts, so the screen meets the changed data.
 */
package cn.lanvoza.zhongjunmall.ui.b_retail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.lanvoza.zhongjunmall.AppTest;
import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.custom.RetailSubmitBean;
import cn.lanvoza.zhongjunmall.bean.retailDetail.RetailDetailProBean;
import cn.lanvoza.zhongjunmall.dialog.ChoosePaymentTypeDialog;
import cn.lanvoza.zhongjunmall.dialog.RetailChooseSizeDialog;
import cn.lanvoza.zhongjunmall.ui.MainActivity;
import cn.lanvoza.zhongjunmall.ui.b_retail.retailConfirmOrder.RetailConfirmOrderActivity;
import cn.lanvoza.zhongjunmall.ui.b_retail.retailProDetail.RetailProDetailActivity;
import cn.lanvoza.zhongjunmall.ui.orderDetailNoAddress.OrderDetailNoAddressActivity;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

import static cn.lanvoza.zhongjunmall.dialog.PaymentsTest.choose;
import static cn.lanvoza.zhongjunmall.dialog.PaymentsTest.pay;
import static cn.lanvoza.zhongjunmall.dialog.PaymentsTest.typePwd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E1-E5: retail goods from the retail tab to the detail, the spec dialog, the cart and buying now. */
public class RetailTest extends AppTest {

    /** Opens the retail detail of a goods and waits for it to load. */
    static RetailProDetailActivity detail(String goodsId) {
        // The goods id travels as the "goodsId" extra, the same key e1 checks on the intent the
        // retail list fires; setup() takes the activity through its create-to-resume steps.
        final RetailProDetailActivity a = Robolectric.buildActivity(RetailProDetailActivity.class,
                new Intent().putExtra("goodsId", goodsId)).setup().get();
        // The name field stays empty until the detail response is bound, so a non-empty name marks
        // the load as done; callers read the other detail fields only after this.
        waitFor(() -> !text(a.findViewById(R.id.tv_pro_name)).isEmpty());
        return a;
    }

    /** Taps the button, returns the spec dialog it opens. */
    static Dialog specDialog(Activity a, int button) {
        tap(a.findViewById(button));
        // getLatestDialog returns whichever dialog was shown last, so the assertion below fails if
        // the button opened nothing or opened another kind of dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof RetailChooseSizeDialog);
        return d;
    }

    /** Taps the option of a spec row in the dialog. */
    static void pick(Dialog d, int row, String option) {
        // row indexes the spec rows of layout_spec in display order, 0 being the first spec row;
        // each row keeps its option tags in laybel_show.
        ViewGroup tags = ((ViewGroup) d.findViewById(R.id.layout_spec)).getChildAt(row).findViewById(R.id.laybel_show);
        for (int i = 0; i < tags.getChildCount(); i++) {
            // Every tag whose text equals option is tapped; if none matches, nothing is tapped and
            // no error is raised, so a misspelt option only shows up in later assertions.
            if (option.equals(text(tags.getChildAt(i)))) {
                tap(tags.getChildAt(i));
            }
        }
        // settle lets the dialog finish reacting to the tap, such as repricing and clamping the
        // count, before the caller reads it.
        settle();
    }

    @Test
    public void e1_retailTabListsTheGoodsAndOpensTheirDetail() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rb_tab2 selects the retail tab, whose fragment fills fl_center.
        tap(main.findViewById(R.id.rb_tab2));
        final RecyclerView rv = main.getSupportFragmentManager().findFragmentById(R.id.fl_center).getView().findViewById(R.id.rv_list);
        // Both conditions matter: all four items must be loaded and at least one row laid out, or
        // findViewHolderForAdapterPosition(0) could find no holder.
        waitFor(() -> rv.getAdapter().getItemCount() == 4 && rv.getChildCount() > 0);
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("五常有机大米", text(first.findViewById(R.id.tv_name)));
        first.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RetailProDetailActivity.class.getName(), next.getComponent().getClassName());
        // 101 is the id of the first listed goods, the same goods e3 and e4 open directly.
        assertEquals("101", next.getStringExtra("goodsId"));
    }

    @Test
    public void e2_detailAndSpecChoiceWithItsStock() {
        login();
        RetailProDetailActivity a = detail("102");
        assertEquals("精梳纯棉T恤", text(a.findViewById(R.id.tv_pro_name)));
        Dialog d = specDialog(a, R.id.btn_buy_now);
        // Confirming before any option is picked is refused with the pick-all-specs toast.
        tap(d.findViewById(R.id.btn_sure));
        assertEquals("请选完所有的规格", toast());
        pick(d, 0, "红");
        pick(d, 1, "L");
        assertTrue(text(d.findViewById(R.id.tv_price)).contains("129"));
        // Red L has 5 in stock (getStock): the count stops at 5.
        for (int i = 0; i < 5; i++) {
            // From the default count of 1, four taps reach 5 and the fifth is refused with the
            // over-stock toast.
            tap(d.findViewById(R.id.ibtn_plus));
        }
        assertEquals("5", text(d.findViewById(R.id.tv_buy_count)));
        assertEquals("超出库存数量", toast());
    }

    @Test
    public void e2_switchingToASpecWithLessStockLowersTheCount() {
        login();
        Dialog d = specDialog(detail("102"), R.id.btn_buy_now);
        pick(d, 0, "红");
        pick(d, 1, "M");
        // Seven taps from the default of 1 give 8, so red M must have at least 8 in stock.
        for (int i = 0; i < 7; i++) {
            tap(d.findViewById(R.id.ibtn_plus));
        }
        assertEquals("8", text(d.findViewById(R.id.tv_buy_count)));
        // Switching to L, which has 5 in stock, clamps the chosen 8 down to 5 without any minus
        // tap.
        pick(d, 1, "L");
        assertEquals("5", text(d.findViewById(R.id.tv_buy_count)));
    }

    @Test
    public void e3_addToCartRaisesTheRowOfTheSameSpec() {
        login();
        Dialog d = specDialog(detail("101"), R.id.btn_add_cart);
        pick(d, 0, "5kg");
        // The add-to-cart request is answered later, hence the wait for the success toast before
        // reading the store.
        d.findViewById(R.id.btn_sure).performClick();
        waitFor(() -> "添加成功，我在购物车等亲哦~".equals(toast()));
        // Cart row 1011 is the 5kg spec of goods 101; adding one at the default count and reading
        // 3 means the existing row was raised from 2 rather than a second row being added.
        JsonObject row = stored("carts", "id", "1011");
        assertEquals(3, row.get("goodsCount").getAsInt());
    }

    @Test
    public void e4_buyNowPickupPaidWithTheBalance() {
        login();
        RetailProDetailActivity detail = detail("101");
        // The per-bag quota on the detail reappears as 89.00 on the confirm screen and as
        // orderquota 89 on the stored order.
        assertEquals("赠送额度：89.00/袋", text(detail.findViewById(R.id.tv_quota)));
        Dialog d = specDialog(detail, R.id.btn_buy_now);
        pick(d, 0, "10kg");
        d.findViewById(R.id.btn_sure).performClick();
        Intent confirm = shadowOf(detail).getNextStartedActivity();
        assertEquals(RetailConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        // The confirm screen is built from the exact intent the dialog started, so its extras are
        // the ones the detail screen produced.
        final RetailConfirmOrderActivity a = Robolectric.buildActivity(RetailConfirmOrderActivity.class, confirm).setup().get();
        // The default address's receiver name appears once the address request returns; paying
        // before that would race the load.
        waitFor(() -> "张明".equals(text(a.findViewById(R.id.tv_name))));
        assertEquals("89.00", text(a.findViewById(R.id.tv_max2_value)));
        // choose opens the payment-type dialog from the submit button, pay picks an option and
        // presses btn_pay, and typePwd enters the password in the dialog that opens next.
        pay(choose(a, R.id.btn_submit), 22, R.id.btn_pay);
        typePwd(ShadowDialog.getLatestDialog(), "123456");
        Intent success = next(a);
        assertEquals(RetailBuySuccessActivity.class.getName(), success.getComponent().getClassName());
        // showContents[0] carries the order number, the key for finding the stored order.
        JsonObject order = stored("orders", "orderNum", success.getStringArrayExtra("showContents")[0]);
        assertEquals(600, order.get("orderType").getAsInt());
        assertEquals(611, order.get("orderState").getAsInt());
        assertEquals(89, order.get("orderquota").getAsInt());
        assertEquals("北京市 北京市 朝阳区 建国路88号现代城A座1201", order.get("address").getAsString());
        // Balance and spec stock are read from the store itself, so the payment must have reached
        // the server, not only the screen.
        assertEquals(4831, stored("members", "memberId", "1").get("bala").getAsDouble(), 0.001);
        // goodsSpeValue is keyed by spec name, here 10kg, and its stockCount reflects the one bag
        // bought.
        assertEquals(29, stored("retailGoods", "goodsID", "101").getAsJsonObject("goodsSpeValue").getAsJsonObject("10kg").get("stockCount").getAsInt());
    }

    @Test
    public void e4_refusedMiniProgramOrderLeavesTheScreenResumable() {
        login();
        Dialog d = specDialog(detail("101"), R.id.btn_buy_now);
        pick(d, 0, "10kg");
        tap(d.findViewById(R.id.btn_sure));
        // nextStarted is taken right after the sure tap, so it is the confirm intent; the
        // controller is kept so the same activity can be paused and resumed later.
        ActivityController<RetailConfirmOrderActivity> c = Robolectric.buildActivity(RetailConfirmOrderActivity.class, nextStarted()).setup();
        waitFor(() -> "张明".equals(text(c.get().findViewById(R.id.tv_name))));
        synchronized (server.store()) {
            // Stock is zeroed only after the confirm screen has loaded, so the screen still offers
            // the order and the refusal has to come from the server.
            server.store().find("retailGoods", "goodsID", "101").getAsJsonObject("goodsSpeValue").getAsJsonObject("10kg").addProperty("stockCount", 0);
        }
        pay(choose(c.get(), R.id.btn_submit), 34, R.id.btn_pay);
        // toast() is called twice here, so the null check guards the endsWith call.
        waitFor(() -> toast() != null && toast().endsWith("库存不足"));
        // Pausing and resuming after the refusal checks that the screen survives another onResume
        // instead of closing.
        c.pause().resume();
        settle();
        assertFalse(c.get().isFinishing());
    }

    @Test
    public void e5_successScreenOpensTheOrderDetail() {
        // No login is needed: the success screen renders from extras alone, and showContents holds
        // the order number followed by two amounts.
        Intent in = new Intent().putExtra("from", "retailConfirm").putExtra("type", "retailExchange")
                .putExtra("showContents", new String[]{"R202405070014", "199.00", "179.00"});
        RetailBuySuccessActivity a = Robolectric.buildActivity(RetailBuySuccessActivity.class, in).setup().get();
        // from and type select the exchange wording for the title and the right-hand column.
        assertEquals("兑换成功", text(a.findViewById(R.id.tv_title)));
        assertEquals("兑换消费额度", text(a.findViewById(R.id.tv_right_title)));
        tap(a.findViewById(R.id.btn_detail));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailNoAddressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("R202405070014", next.getStringExtra("orderNum"));
        a.findViewById(R.id.btn_continue).performClick();
        // Continuing hands result code 100 back to the caller and finishes the screen.
        assertEquals(100, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void pickupNeedsAnAddress_andModesFollowTheGoods() {
        login();
        synchronized (server.store()) {
            // The test expects that dropping the first two stored addresses leaves the logged-in
            // member with none.
            server.store().list("addresses").remove(0);
            server.store().list("addresses").remove(0);
        }
        // The confirm screen gets the bean the detail screen would pass, parsed with fastjson from
        // the resaleDetail response, plus a one-piece line for spec 1031.
        JsonObject result = call("goodsResale/resaleDetail", "goodsID", "103").getAsJsonObject("result");
        RetailSubmitBean line = new RetailSubmitBean();
        line.setGoodsID("103");
        line.setGoodsSpeID("1031");
        line.setSpePrice("199.00");
        line.setGoodsNum("1");
        final RetailConfirmOrderActivity a = Robolectric.buildActivity(RetailConfirmOrderActivity.class, new Intent()
                .putExtra("bean", JSON.parseObject(result.get("goodsResaleDetail").toString(), RetailDetailProBean.class))
                .putExtra("submitBean", line)).setup().get();
        // settle lets the address request finish, so the no-address label reflects the emptied
        // store.
        settle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_no_address).getVisibility());
        tap(a.findViewById(R.id.btn_submit));
        // Submitting without an address is stopped with a toast before any payment step.
        assertEquals("请选择收货地址", toast());
        // The insulated cup can't be swapped: no swap button.
        assertEquals(View.GONE, a.findViewById(R.id.rbtn_replace).getVisibility());
        // The latest dialog being something else shows that submit never opened the payment-type
        // chooser.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ChoosePaymentTypeDialog);
    }
}
