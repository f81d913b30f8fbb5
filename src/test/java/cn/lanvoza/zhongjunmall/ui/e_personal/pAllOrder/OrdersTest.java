/*
 * Checks the order list and order detail screens against the orders held by the server, each test
 * logging in as member 1 first. tab picks a pager page and waits until that fragment's
 * RecyclerView has its first page. after and goods then find rows by goods name among the list's
 * rows. order reads a stored order, so tests can assert the state codes the server wrote after a
 * tap, and num reads a member's balance. Moves between screens are done by capturing the next
 * started intent and opening the target activity with it.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pAllOrder;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.AppTest;
import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.dialog.DeleteDialog;
import cn.lanvoza.zhongjunmall.dialog.PaymentsTest;
import cn.lanvoza.zhongjunmall.ui.e_personal_order_list.OrderRetailPickupActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal_order_list.OrderRetailReplaceActivity;
import cn.lanvoza.zhongjunmall.ui.logisticsInfo.LogisticsInfoActivity;
import cn.lanvoza.zhongjunmall.ui.logisticsPackage.LogisticsPackageActivity;
import cn.lanvoza.zhongjunmall.ui.orderDetailHaveAddress.OrderDetailHaveAddressActivity;
import cn.lanvoza.zhongjunmall.ui.orderDetailNoAddress.OrderDetailNoAddressActivity;
import cn.lanvoza.zhongjunmall.ui.resell.ResellActivity;
import cn.lanvoza.zhongjunmall.ui.resell.ResellConfirmDialog;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** I1-I8: order lists, cancel, pay, confirm, both details, parcels and resell, against the stand-in server. */
public class OrdersTest extends AppTest {

    /** What an order list shows while it has no rows (empty_order): also before its first page arrives. */
    static final String EMPTY_ROW = "暂无相关记录|";

    /** Whether the list shows rows of its own (its first page has arrived). */
    public static boolean hasRows(RecyclerView rv) {
        // texts ends each row's text with "|", so the placeholder row alone reads as EMPTY_ROW. An
        // empty string means no row is bound at all yet.
        String s = texts(rv);
        return !s.isEmpty() && !s.equals(EMPTY_ROW);
    }

    /** Opens the list screen and the tab at index, once its first page has arrived. */
    static RecyclerView tab(Activity a, int pagerId, int index) {
        ViewPager vp = a.findViewById(pagerId);
        vp.setCurrentItem(index);
        Fragment f = ((FragmentPagerAdapter) vp.getAdapter()).getItem(index);
        // settle runs the pending fragment work so the fragment's view exists before it is
        // searched.
        settle();
        final RecyclerView rv = f.getView().findViewById(R.id.rv_list);
        waitFor(() -> hasRows(rv));
        return rv;
    }

    /** The first row after the goods row named goodsName that holds the view id (e.g. its buttons). */
    static View after(RecyclerView rv, String goodsName, int id) {
        // seen turns on at the first goods row named goodsName and then stays on. The first row
        // from there on that holds id is returned, so if that order's rows lack the id, a later
        // order's row can be returned.
        boolean seen = false;
        for (View row : rows(rv)) {
            TextView name = row.findViewById(R.id.tv_pro_name);
            // A row that matches the name can itself be returned if it holds id.
            seen |= name != null && goodsName.contentEquals(name.getText());
            if (seen && row.findViewById(id) != null) {
                return row.findViewById(id);
            }
        }
        // Also thrown when the name is found but no row from there on holds the id.
        throw new AssertionError("no row for " + goodsName);
    }

    /** The goods row of the list named goodsName. */
    public static View goods(RecyclerView rv, String goodsName) {
        for (View row : rows(rv)) {
            TextView name = row.findViewById(R.id.tv_pro_name);
            if (name != null && goodsName.contentEquals(name.getText())) {
                return row;
            }
        }
        throw new AssertionError("no row for " + goodsName);
    }

    private JsonObject order(String orderNum) {
        return stored("orders", "orderNum", orderNum);
    }

    @Test
    public void i1_listsFilterByStateAndByType() {
        login();
        // Tab 1 of the all-orders pager holds the four unpaid goods and no rows labelled 待发货 or
        // 已完成.
        RecyclerView unpaid = tab(open(PersAllOrderActivity.class, new Intent()), R.id.vp_all_order, 1);
        String s = texts(unpaid);
        assertTrue(s, s.contains("五常有机大米") && s.contains("声波电动牙刷") && s.contains("精梳纯棉T恤") && s.contains("智能保温杯"));
        assertFalse(s, s.contains("待发货") || s.contains("已完成"));
        assertEquals(View.VISIBLE, after(unpaid, "五常有机大米", R.id.btn_pay).getVisibility());

        // Tab 0 of the retail-replace screen shows 零售置换 orders, but not the cup order or any 零售提货
        // order.
        RecyclerView replace = tab(open(OrderRetailReplaceActivity.class, new Intent()), R.id.vp_pager, 0);
        s = texts(replace);
        assertTrue(s, s.contains("精梳纯棉T恤") && s.contains("五常有机大米") && s.contains("零售置换"));
        assertFalse(s, s.contains("智能保温杯") || s.contains("零售提货"));
    }

    @Test
    public void i2_cancelFromTheDetailWithoutAddress() {
        login();
        OrderDetailNoAddressActivity a = open(OrderDetailNoAddressActivity.class, new Intent()
                .putExtra("from", "retailReplace").putExtra("orderNum", "R202405060011"));
        // The cancel button becomes visible once the detail has loaded the order named by
        // orderNum.
        waitFor(() -> a.findViewById(R.id.btn_cancel).getVisibility() == View.VISIBLE);
        tap(a.findViewById(R.id.btn_cancel));
        tap(dialog(DeleteDialog.class).findViewById(R.id.btn_delete));
        waitFor(a::isFinishing);
        assertEquals(100, shadowOf(a).getResultCode());
        // Cancelling finishes the detail with result 100, and the server now stores state 613 for
        // the order.
        assertEquals(613, (int) Store.num(order("R202405060011"), "orderState"));
    }

    @Test
    public void cancellingAsksFirstAndTheOrderLeavesTheUnpaidTab() {
        login();
        RecyclerView rv = tab(open(PersAllOrderActivity.class, new Intent()), R.id.vp_all_order, 1);
        tap(after(rv, "声波电动牙刷", R.id.btn_cancel));
        DeleteDialog d = dialog(DeleteDialog.class);
        assertEquals("确定取消订单吗？", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        settle();
        // The order is still 610 here, because the first tap only opened the dialog.
        assertEquals(610, (int) Store.num(order("M202405040007"), "orderState"));

        tap(d.findViewById(R.id.btn_delete));
        // The list reloads after the cancel, and the other unpaid order stays on the tab.
        waitFor(() -> !texts(rv).contains("声波电动牙刷"));
        assertTrue(texts(rv).contains("五常有机大米"));
        assertEquals(613, (int) Store.num(order("M202405040007"), "orderState"));
    }

    @Test
    public void i3_payAnUnpaidOrderWithTheBalance() {
        login();
        RecyclerView rv = tab(open(PersAllOrderActivity.class, new Intent()), R.id.vp_all_order, 1);
        tap(after(rv, "五常有机大米", R.id.btn_pay));
        PaymentsTest.payWithBalance();
        waitFor(() -> !texts(rv).contains("五常有机大米"));
        JsonObject o = order("R202405010001");
        assertEquals(611, (int) Store.num(o, "orderState"));
        assertEquals(1, (int) Store.num(o, "payState"));
        // The balance drops by the order total: 5000 - 89.
        assertEquals(5000 - 89, num("1", "bala"), 0.001);
    }

    @Test
    public void i4_confirmReceiptInTheDetail() {
        login();
        OrderDetailHaveAddressActivity a = open(OrderDetailHaveAddressActivity.class, new Intent()
                .putExtra("from", "mallReplace").putExtra("orderNum", "M202405050009"));
        waitFor(() -> a.findViewById(R.id.btn_confirm).getVisibility() == View.VISIBLE);
        tap(a.findViewById(R.id.btn_confirm));
        DeleteDialog d = dialog(DeleteDialog.class);
        assertEquals("确认已经收到商品了吗？", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        tap(d.findViewById(R.id.btn_delete));
        // The screen reloads the order: complete, nothing left to do.
        waitFor(() -> text(a, R.id.tv_order_state).equals("已完成"));
        // Once the order is complete, the whole button bar is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.layout_include_button).getVisibility());
        assertEquals(614, (int) Store.num(order("M202405050009"), "orderState"));
    }

    @Test
    public void i5_detailWithAddressFromTheList() {
        login();
        OrderRetailPickupActivity list = open(OrderRetailPickupActivity.class, new Intent());
        // Tab 3 of the retail-pickup screen holds the shipped order. Tapping its goods row starts
        // the address detail with from=retailPickup.
        RecyclerView rv = tab(list, R.id.vp_pager, 3);
        tap(goods(rv, "五常有机大米"));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("retailPickup", intent.getStringExtra("from"));
        OrderDetailHaveAddressActivity a = open(OrderDetailHaveAddressActivity.class, intent);
        waitFor(() -> text(a, R.id.tv_order_num).equals("R202405020003"));
        assertEquals("张明", text(a, R.id.tv_name));
        assertEquals("北京市 北京市 朝阳区 建国路88号现代城A座1201", text(a, R.id.tv_address));
        assertEquals("已发货", text(a, R.id.tv_order_state));
        assertEquals("订单总价", text(a, R.id.tv_max1_title));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_logistics_package).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_logistic).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.btn_pay).getVisibility());
    }

    @Test
    public void i6_detailWithoutAddressFromTheList() {
        login();
        OrderRetailReplaceActivity list = open(OrderRetailReplaceActivity.class, new Intent());
        // Tab 2 of the retail-replace screen holds the order that opens the detail without
        // address.
        RecyclerView rv = tab(list, R.id.vp_pager, 2);
        tap(goods(rv, "五常有机大米"));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("retailReplace", intent.getStringExtra("from"));
        OrderDetailNoAddressActivity a = open(OrderDetailNoAddressActivity.class, intent);
        waitFor(() -> text(a, R.id.tv_order_num).equals("R202404180012"));
        assertEquals("零售置换", text(a, R.id.tv_order_type));
        assertEquals("产生置换积分", text(a, R.id.tv_max3_title));
        assertEquals("106.00", text(a, R.id.tv_max3_value));
        // For this order the no-address detail hides both the state row and the button bar.
        assertEquals(View.GONE, a.findViewById(R.id.layout_order_state).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.layout_include_button).getVisibility());
    }

    @Test
    public void i7_parcelsAndTrackingSteps() {
        login();
        OrderDetailHaveAddressActivity detail = open(OrderDetailHaveAddressActivity.class, new Intent()
                .putExtra("from", "retailPickup").putExtra("orderNum", "R202405020003"));
        waitFor(() -> text(detail, R.id.tv_order_num).length() > 0);
        tap(detail.findViewById(R.id.layout_logistics_package));
        LogisticsPackageActivity parcels = open(LogisticsPackageActivity.class, shadowOf(detail).getNextStartedActivity());
        // The parcel count comes from the order's parcels. Tapping the first parcel opens tracking
        // with expressId 9001.
        waitFor(() -> text(parcels, R.id.tv_express_count).equals("2个包裹已发出"));
        RecyclerView rv = parcels.findViewById(R.id.rv_list);
        assertTrue(texts(rv).contains("顺丰速运：SF1234567890|"));
        tap(rows(rv).get(0));
        Intent intent = shadowOf(parcels).getNextStartedActivity();
        assertEquals("9001", intent.getStringExtra("expressId"));
        LogisticsInfoActivity steps = open(LogisticsInfoActivity.class, intent);
        assertEquals("快递公司：顺丰速运", text(steps, R.id.tv_shopping_name));
        RecyclerView srv = steps.findViewById(R.id.rv_list);
        // The tracking steps arrive asynchronously. The check waits for all three rows, then
        // matches the first step through the joined texts.
        waitFor(() -> rows(srv).size() == 3);
        assertTrue(texts(srv).startsWith("【北京市】快件已到达 北京朝阳集散中心|2024-05-03 08:12:00|"));
    }

    @Test
    public void i8_resellOnceThenRefused() {
        login();
        // Paid now, the replace order is complete and resellable at once; the pickup one once received.
        call("whole/unpaidApply", "orderNum", "R202405060011", "paymentId", "22", "payPwd", "123456");
        call("order/confirmReceipt", "orderNum", "R202405020003");
        // Paying R202405060011 costs 139, the same total that the resell screen shows below.
        // Reselling it brings the balance back to 5000.
        assertEquals(5000 - 139, num("1", "bala"), 0.001);
        PersAllOrderActivity list = open(PersAllOrderActivity.class, new Intent());
        // Tab 4 now holds both orders, each with a resell button.
        RecyclerView rv = tab(list, R.id.vp_all_order, 4);
        assertEquals(View.VISIBLE, after(rv, "五常有机大米", R.id.btn_resell).getVisibility());
        View resell = after(rv, "精梳纯棉T恤", R.id.btn_resell);
        assertEquals(View.VISIBLE, resell.getVisibility());
        tap(resell);
        Intent intent = shadowOf(list).getNextStartedActivity();
        ResellActivity a = open(ResellActivity.class, intent);
        waitFor(() -> text(a, R.id.tv_total_price).equals("139.00"));
        assertEquals("1", text(a, R.id.tv_total_count));
        tap(a.findViewById(R.id.btn_sell));
        tap(dialog(ResellConfirmDialog.class).findViewById(R.id.btn_sure));
        waitFor(a::isFinishing);
        assertEquals(100, shadowOf(a).getResultCode());
        assertEquals("转卖成功", toast());
        assertEquals(5000, num("1", "bala"), 0.001);

        // The same order a second time: the server refuses, the screen offers nothing to sell.
        ResellActivity again = open(ResellActivity.class, intent);
        waitFor(() -> "该订单已转卖".equals(toast()));
        // Comparing the dialog count before and after shows that this sell tap opens no
        // confirmation.
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(again.findViewById(R.id.btn_sell));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(5000, num("1", "bala"), 0.001);
    }
}
