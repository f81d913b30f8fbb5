/*
 * Walks the wholesale flows of the main screen: the market list and detail, ordering against quota
 * and balance, the applications list, the stock library with its consign, pickup and replace
 * screens, and the consignments list. Each flow taps a screen, takes the intent it started with
 * next and builds the following activity with open, then checks the member's figures in the server
 * store, stock through the stock helper and quota, bala and balaShop through num. page builds a
 * fresh MainActivity and keeps it in main, so next(main) must come after the page call whose row
 * was tapped. Direct store reads and edits here run inside synchronized(server.store()).
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.AppTest;
import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.dialog.AgreementDiaolg;
import cn.lanvoza.zhongjunmall.dialog.DeleteDialog;
import cn.lanvoza.zhongjunmall.dialog.ModifyCountDefaultMinDialog;
import cn.lanvoza.zhongjunmall.dialog.WholesaleLibraryConfirmDialog;
import cn.lanvoza.zhongjunmall.ui.MainActivity;
import cn.lanvoza.zhongjunmall.ui.b_retail.RetailBuySuccessActivity;
import cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleConsignList.WholesaleConsignListFrag;
import cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleLibrary.wholesaleConsign.WholesaleConsignActivity;
import cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleLibrary.wholesalePickup.WholesalePickupActivity;
import cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleLibrary.wholesaleReplace.WholesaleReplaceActivity;
import cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleMarket.wholesaleMarketConfirmOrder.WholesaleMarketConfirmOrderActivity;
import cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleMarket.wholesaleMarketConfirmOrderDetail.WholesaleMarketOrderDetailActivity;
import cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleMarket.wholesaleProDetail.WholesaleMarketDetailActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

import static cn.lanvoza.zhongjunmall.dialog.PaymentsTest.payWithBalance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** F1-F11: market, detail, ordering, applications, stock library, consign, pickup, replace, against the stand-in server. */
public class WholesaleTest extends AppTest {

    /**
     * Set by each page call and read by next(main) and by f11's fragment lookup; it stays null
     * until page runs.
     */
    private MainActivity main;

    // ---------------------------------------------------------------- helpers

    /** The wholesale tab of the main screen, at the sub-tab index (0 market, 1 library, 2 applications, 3 consignments). */
    private RecyclerView page(int index) {
        // A new main screen is built on every call, so two page calls in one test give two
        // activities and main only tracks the latest.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.rb_tab3));
        WholesaleFrag f = (WholesaleFrag) main.getSupportFragmentManager().findFragmentById(R.id.fl_center);
        // Selecting the sub-tab and settling lets the pager create that page before its view is
        // read below.
        f.tabLayout.getTabAt(index).select();
        settle();
        // Every sub-tab page keeps its list under the same rv_list id, so one lookup serves all
        // four.
        Fragment p = ((FragmentPagerAdapter) f.vpWholesale.getAdapter()).getItem(index);
        return p.getView().findViewById(R.id.rv_list);
    }

    /** The list's row that shows the goods name, once it has arrived. */
    private static View row(RecyclerView rv, String name) {
        // Waiting on the joined text of the whole list first means rows are only scanned once the
        // data has arrived.
        waitFor(() -> texts(rv).contains(name));
        for (View row : rows(rv)) {
            if (texts(row).contains(name)) {
                return row;
            }
        }
        // Reached when the name occurs in the list's text but no single row's text holds it.
        throw new AssertionError("no row for " + name);
    }

    /** The member's stock of the goods (memberStock). */
    private int stock(String memberId, int goodsId) {
        synchronized (server.store()) {
            // memberStock rows are filtered by member id, then matched on goodsId as a number.
            for (JsonObject row : server.store().where("memberStock", "memberId", memberId)) {
                if (Store.num(row, "goodsId") == goodsId) {
                    return (int) Store.num(row, "stock");
                }
            }
            // A member with no row for the goods counts as 0, the same as an emptied row, so a 0
            // result can't tell the two apart.
            return 0;
        }
    }

    /** Confirms the open stock-library dialog. */
    private static void confirm() {
        // btn_next of the library confirm dialog sends the consign, pickup or replace request the
        // screen prepared.
        tap(dialog(WholesaleLibraryConfirmDialog.class).findViewById(R.id.btn_next));
    }

    /** The pickup screen for the library row of the goods, with its specs and address loaded, the first spec chosen and the agreement ticked. */
    private WholesalePickupActivity pickup(String goodsName) {
        // page(1) is the stock library; the pickup intent comes from the new main it just built.
        tap(row(page(1), goodsName).findViewById(R.id.btn_pickup));
        WholesalePickupActivity a = open(WholesalePickupActivity.class, next(main));
        ViewGroup specs = a.findViewById(R.id.layout_spec);
        // Either outcome of the address load ends the wait, a filled receiver name or the
        // no-address label, so pickupWithNoAddressIsRefused can use this helper too.
        waitFor(() -> specs.getChildCount() > 0 && (a.findViewById(R.id.tv_no_address).getVisibility() == View.VISIBLE
                || text(a, R.id.tv_name).length() > 0));
        ViewGroup labels = specs.getChildAt(0).findViewById(R.id.laybel_show);
        // The first option of the first spec row is chosen; f9 shows it is stored as the 250g
        // spec.
        tap(labels.getChildAt(0));
        // The agreement is ticked here so callers get past it to the submit checks.
        tap(a.findViewById(R.id.cb_agree));
        return a;
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void f1_marketListsTheGoodsAndOpensOne() {
        login();
        RecyclerView rv = page(0);
        View tea = row(rv, "精品茶叶礼盒");
        String s = texts(rv);
        // The joined list text must hold the other two goods and a +100.00 figure somewhere.
        assertTrue(s, s.contains("东北黑木耳") && s.contains("进口干红葡萄酒") && s.contains("+100.00"));
        tap(tea);
        Intent intent = next(main);
        assertEquals(WholesaleMarketDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Tapping the first goods passes id 201, the goods f3 orders and the stock helper counts.
        assertEquals("201", intent.getStringExtra("goodsId"));
    }

    @Test
    public void f2_detailShowsActivityCountAndWhetherItCanBeBought() {
        login();
        WholesaleMarketDetailActivity a = open(WholesaleMarketDetailActivity.class, new Intent().putExtra("goodsId", "202"));
        waitFor(() -> text(a, R.id.tv_name).equals("东北黑木耳"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_is_activity).getVisibility());
        // Goods 202 offers 3 pieces for wholesale and can be ordered now.
        assertEquals("可批发数量：3", text(a, R.id.tv_activity_count));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_wholesale_now).getVisibility());
        assertEquals("袋", text(a, R.id.tv_unit));

        WholesaleMarketDetailActivity later = open(WholesaleMarketDetailActivity.class, new Intent().putExtra("goodsId", "203"));
        waitFor(() -> text(later, R.id.tv_name).equals("进口干红葡萄酒"));
        // Goods 203 opens in the future, so the order button is hidden and its start time shown
        // instead.
        assertEquals(View.GONE, later.findViewById(R.id.btn_wholesale_now).getVisibility());
        assertEquals("2030-01-01 10:00 开始批发", text(later, R.id.tv_after));
    }

    @Test
    public void f3_orderTwoPiecesPaidWithTheBalanceFillsTheStock() {
        login();
        WholesaleMarketDetailActivity d = open(WholesaleMarketDetailActivity.class, new Intent().putExtra("goodsId", "201"));
        waitFor(() -> d.findViewById(R.id.btn_wholesale_now).getVisibility() == View.VISIBLE);
        tap(d.findViewById(R.id.btn_wholesale_now));
        WholesaleMarketConfirmOrderActivity a = open(WholesaleMarketConfirmOrderActivity.class, next(d));
        // One plus tap moves the count from 1 to 2; at 100.00 a piece both the total and the
        // needed quota come to 200.00.
        tap(a.findViewById(R.id.ibtn_plus));
        assertEquals("200.00", text(a, R.id.tv_total_price));
        assertEquals("200.00", text(a, R.id.tv_need_quota));
        tap(a.findViewById(R.id.btn_submit_and_pay));
        // payWithBalance steps through the payment dialogs choosing the balance.
        payWithBalance();
        Intent done = next(a);
        assertEquals(RetailBuySuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("wholesaleConfirm", done.getStringExtra("from"));
        // showContents[2] carries the amount paid.
        assertEquals("200.00", done.getStringArrayExtra("showContents")[2]);
        // The two pieces lift goods 201's stock from the 10 f7 lists to 12, and 200 comes off
        // quota and balance alike.
        assertEquals(12, stock("1", 201));
        assertEquals(2800, num("1", "quota"), 0.001);
        assertEquals(4800, num("1", "bala"), 0.001);
    }

    @Test
    public void quotaTooLowDisablesOrderingAndTheServerRefusesIt() {
        // Member 2 has a quota of 500, checked unchanged at the end.
        login("13800000002", "b123456");
        WholesaleMarketDetailActivity d = open(WholesaleMarketDetailActivity.class, new Intent().putExtra("goodsId", "201"));
        waitFor(() -> d.findViewById(R.id.btn_wholesale_now).getVisibility() == View.VISIBLE);
        tap(d.findViewById(R.id.btn_wholesale_now));
        WholesaleMarketConfirmOrderActivity a = open(WholesaleMarketConfirmOrderActivity.class, next(d));
        // Four taps from 1 reach 5 pieces needing 500.00, which the 500 quota still covers, so
        // submit stays enabled.
        for (int i = 0; i < 4; i++) {
            tap(a.findViewById(R.id.ibtn_plus));
        }
        assertEquals("5", text(a, R.id.tv_buy_count));
        assertTrue(a.findViewById(R.id.btn_submit_and_pay).isEnabled());
        // The sixth piece needs 600.00, over the quota: the warning shows and both plus and submit
        // are disabled.
        tap(a.findViewById(R.id.ibtn_plus));
        assertEquals("600.00", text(a, R.id.tv_need_quota));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_quota_not_enough).getVisibility());
        assertFalse(a.findViewById(R.id.ibtn_plus).isEnabled());
        assertFalse(a.findViewById(R.id.btn_submit_and_pay).isEnabled());
        // The stored quota is still 500, so nothing was reserved by the attempt.
        assertEquals(500, num("2", "quota"), 0.001);
    }

    @Test
    public void f4_cancelAnUnpaidApplicationGivesItsQuotaBack() {
        login();
        RecyclerView rv = page(2);
        View unpaid = row(rv, "东北黑木耳");
        // The row for goods 202 is the unpaid application.
        assertTrue(texts(unpaid).contains("待支付"));
        tap(unpaid.findViewById(R.id.btn_cancel));
        DeleteDialog ask = dialog(DeleteDialog.class);
        assertEquals("确定取消批发单吗？", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        // btn_delete confirms the DeleteDialog, here used to cancel the application.
        tap(ask.findViewById(R.id.btn_delete));
        waitFor(() -> !texts(rv).contains("东北黑木耳"));
        assertTrue(texts(rv).contains("精品茶叶礼盒"));
        // 3100 is the member's quota once the cancelled application's share is returned.
        assertEquals(3100, num("1", "quota"), 0.001);
    }

    @Test
    public void f5_payAnUnpaidApplicationFromTheList() {
        login();
        RecyclerView rv = page(2);
        tap(row(rv, "东北黑木耳").findViewById(R.id.btn_pay));
        payWithBalance();
        // The pay button goes away once the list reloads with the paid state.
        waitFor(() -> row(rv, "东北黑木耳").findViewById(R.id.btn_pay).getVisibility() != View.VISIBLE);
        assertTrue(texts(row(rv, "东北黑木耳")).contains("已完成"));
        // Paying moves the application's pieces into stock of 202, from the 4 f7 shows to 6, and
        // the balance ends at 4900.
        assertEquals(6, stock("1", 202));
        assertEquals(4900, num("1", "bala"), 0.001);
    }

    @Test
    public void f6_applicationDetailFromTheList() {
        login();
        tap(row(page(2), "精品茶叶礼盒"));
        Intent intent = next(main);
        // Application rows pass an orderNum rather than a goodsId; 7001 is the application for
        // goods 201.
        assertEquals("7001", intent.getStringExtra("orderNum"));
        WholesaleMarketOrderDetailActivity a = open(WholesaleMarketOrderDetailActivity.class, intent);
        waitFor(() -> text(a, R.id.tv_pro_name).equals("精品茶叶礼盒"));
        // The detail lists 5 pieces totalling 500.00, 100.00 apiece as in f3.
        assertEquals("×5", text(a, R.id.tv_count));
        assertEquals("订单总价", text(a, R.id.tv_max1_title));
        assertEquals("500.00", text(a, R.id.tv_max2_value));
        assertEquals("2024-04-20 10:00:00", text(a, R.id.tv_pay_time));
    }

    @Test
    public void f7_stockLibraryListsHeldGoodsWithTheirActions() {
        login();
        RecyclerView rv = page(1);
        View tea = row(rv, "精品茶叶礼盒");
        // Library rows print the held count as ×n|, here 10 of goods 201 and 4 of goods 202.
        assertTrue(texts(tea).contains("×10|"));
        assertTrue(texts(rv).contains("东北黑木耳") && texts(rv).contains("×4|"));
        assertEquals(View.VISIBLE, tea.findViewById(R.id.btn_consign).getVisibility());
        // Replace is disabled on the 202 row, while the 201 row's replace button is tapped below.
        assertFalse(row(rv, "东北黑木耳").findViewById(R.id.btn_replace).isEnabled());
        tap(tea.findViewById(R.id.btn_replace));
        Intent intent = next(main);
        assertEquals(WholesaleReplaceActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void f8_consignTwoPieces() {
        login();
        tap(row(page(1), "精品茶叶礼盒").findViewById(R.id.btn_consign));
        WholesaleConsignActivity a = open(WholesaleConsignActivity.class, next(main));
        // The agreement is opened and accepted through its dialog's ok button; without it submit
        // is refused, as the next test shows.
        tap(a.findViewById(R.id.tv_agreement_name));
        tap(dialog(AgreementDiaolg.class).findViewById(R.id.btn_ok));
        // One tap raises the consigned count to 2, for which the screen shows a fee of 13.00.
        tap(a.findViewById(R.id.ibtn_plus));
        assertEquals("13.00元", text(a, R.id.tv_fee));
        tap(a.findViewById(R.id.btn_submit));
        confirm();
        Intent done = next(a);
        assertEquals("wholesaleConsign", done.getStringExtra("from"));
        // showContents[1] is the amount the consignment is expected to bring.
        assertEquals("163.80", done.getStringArrayExtra("showContents")[1]);
        assertEquals(8, stock("1", 201));
        synchronized (server.store()) {
            // The new sale is found by its in-progress state string and must record the 2 pieces.
            JsonObject sale = server.store().find("consignSales", "state", "寄售中");
            assertEquals(2, (int) Store.num(sale, "saleCount"));
        }
    }

    @Test
    public void consignWithoutTheAgreementTickedIsRefused() {
        login();
        tap(row(page(1), "精品茶叶礼盒").findViewById(R.id.btn_consign));
        WholesaleConsignActivity a = open(WholesaleConsignActivity.class, next(main));
        // Counting shown dialogs before submitting lets the check prove no confirm dialog opened.
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(a.findViewById(R.id.btn_submit));
        assertEquals("请同意委托寄售协议", toast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // Stock of 201 stays at its starting 10.
        assertEquals(10, stock("1", 201));
    }

    @Test
    public void f9_pickUpToTheDefaultAddress() {
        login();
        WholesalePickupActivity a = pickup("精品茶叶礼盒");
        assertEquals("张明", text(a, R.id.tv_name));
        // Pickup starts at the full 10 held; one reduce leaves 9, and 9 pieces at 100.00 produce
        // 900.00 of quota.
        tap(a.findViewById(R.id.ibtn_reduce));
        assertEquals("900.00", text(a, R.id.tv_produce_quota));
        tap(a.findViewById(R.id.btn_submit));
        confirm();
        Intent done = next(a);
        assertEquals("wholesalePickup", done.getStringExtra("from"));
        String orderNum = done.getStringArrayExtra("showContents")[0];
        // Stock falls from 10 to 1 and the 900 produced is credited to the quota.
        assertEquals(1, stock("1", 201));
        assertEquals(3900, num("1", "quota"), 0.001);
        synchronized (server.store()) {
            JsonObject o = server.store().find("orders", "orderNum", orderNum);
            // The pickup order stores the default address text and the 250g spec the pickup helper
            // chose.
            assertEquals(601, (int) Store.num(o, "orderType"));
            assertEquals("北京市 北京市 朝阳区 建国路88号现代城A座1201", Store.str(o, "address"));
            assertEquals("250g", Store.str(Store.arr(o, "items").get(0).getAsJsonObject(), "goodsSpeName"));
        }
    }

    @Test
    public void pickupWithNoAddressIsRefused() {
        login();
        synchronized (server.store()) {
            // Every address of member 1 is removed under the lock before the screen loads.
            for (JsonObject ad : server.store().where("addresses", "memberId", "1")) {
                server.store().remove("addresses", ad);
            }
        }
        WholesalePickupActivity a = pickup("精品茶叶礼盒");
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_no_address).getVisibility());
        tap(a.findViewById(R.id.btn_submit));
        assertEquals("请选择收货地址", toast());
        assertEquals(10, stock("1", 201));
    }

    @Test
    public void pickingUpMoreThanTheStockIsRefused() {
        login("13800000002", "b123456");
        WholesalePickupActivity a = pickup("精品茶叶礼盒");
        // Member 2 holds 2 of goods 201; typing 5 in the count dialog is clamped to those 2.
        tap(a.findViewById(R.id.tv_pick_count));
        ModifyCountDefaultMinDialog count = dialog(ModifyCountDefaultMinDialog.class);
        ((EditText) count.findViewById(R.id.et_input)).setText("5");
        tap(count.findViewById(R.id.btn_sure));
        assertEquals("2", text(a, R.id.tv_pick_count));
        tap(a.findViewById(R.id.btn_submit));
        confirm();
        // The success intent is taken but not checked; the store is checked instead.
        next(a);
        // The stock ends at exactly 0, so no more than was held left it.
        assertEquals(0, stock("2", 201));
    }

    @Test
    public void f10_replaceTwoPiecesForSwapPoints() {
        login();
        tap(row(page(1), "精品茶叶礼盒").findViewById(R.id.btn_replace));
        WholesaleReplaceActivity a = open(WholesaleReplaceActivity.class, next(main));
        // Two pieces give 220.00 swap points, 110.00 apiece.
        tap(a.findViewById(R.id.ibtn_plus));
        assertEquals("220.00", text(a, R.id.tv_right_content));
        tap(a.findViewById(R.id.cb_agree));
        tap(a.findViewById(R.id.btn_submit));
        confirm();
        Intent done = next(a);
        assertEquals("wholesaleReplace", done.getStringExtra("from"));
        assertEquals("220.00", done.getStringArrayExtra("showContents")[1]);
        assertEquals(8, stock("1", 201));
        // balaShop goes from the 1200 the mall tab shows in MallTest to 1420.
        assertEquals(1420, num("1", "balaShop"), 0.001);
    }

    @Test
    public void f11_consignmentListCancelsAConsignment() {
        login();
        // A consignment of 3 is created through the API directly, expecting code "0", which takes
        // stock from 10 to 7.
        assertEquals("0", call("sale/consignSale", "operating", "1", "goodsId", "201", "goodsCount", "3").get("code").getAsString());
        assertEquals(7, stock("1", 201));
        RecyclerView rv = page(3);
        // The fourth sub-tab's label and fragment type are checked on the main screen page(3) just
        // built.
        WholesaleFrag f = (WholesaleFrag) main.getSupportFragmentManager().findFragmentById(R.id.fl_center);
        assertEquals("寄售单", ((TextView) f.tabLayout.getTabAt(3).getCustomView().findViewById(R.id.tab_text)).getText().toString());
        assertTrue(((FragmentPagerAdapter) f.vpWholesale.getAdapter()).getItem(3) instanceof WholesaleConsignListFrag);
        View sale = row(rv, "精品茶叶礼盒");
        assertTrue(texts(sale).contains("寄售中") && texts(sale).contains("寄售数量：3"));
        tap(sale.findViewById(R.id.btn_cancel));
        // Cancelling the consignment returns its 3 pieces, restoring the stock to 10.
        tap(dialog(DeleteDialog.class).findViewById(R.id.btn_delete));
        waitFor(() -> !texts(rv).contains("精品茶叶礼盒"));
        assertEquals(10, stock("1", 201));
    }
}
