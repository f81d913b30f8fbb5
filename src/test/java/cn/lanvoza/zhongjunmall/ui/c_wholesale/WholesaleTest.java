package cn.lanvoza.zhongjunmall.ui.c_wholesale;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.AppTest;
import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.dialog.AgreementDiaolg;
import cn.lanvoza.zhongjunmall.dialog.ChoosePaymentTypeDialog;
import cn.lanvoza.zhongjunmall.dialog.DeleteDialog;
import cn.lanvoza.zhongjunmall.dialog.InputPwdDialog;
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
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F1-F11: market, detail, ordering, applications, stock library, consign, pickup, replace, against the stand-in server. */
public class WholesaleTest extends AppTest {

    private MainActivity main;

    /** Picasso.get() needs the context its manifest provider would give (not merged into the app's manifest). */
    @Before
    public void picasso() {
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier test
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The wholesale tab of the main screen, at the sub-tab index (0 market, 1 library, 2 applications). */
    private RecyclerView page(int index) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_tab3));
        WholesaleFrag f = (WholesaleFrag) main.getSupportFragmentManager().findFragmentById(R.id.fl_center);
        f.tabLayout.getTabAt(index).select();
        settle();
        Fragment p = ((FragmentPagerAdapter) f.vpWholesale.getAdapter()).getItem(index);
        return p.getView().findViewById(R.id.rv_list);
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<View> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null) {
                out.add(h.itemView);
            }
        }
        return out;
    }

    private static String text(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof RecyclerView) {
            for (View row : rows((RecyclerView) v)) {
                sb.append(text(row));
            }
        } else if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView) {
                sb.append(((TextView) v).getText()).append('|');
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    sb.append(text(((ViewGroup) v).getChildAt(i)));
                }
            }
        }
        return sb.toString();
    }

    /** The list's row that shows the goods name, once it has arrived. */
    private static View row(RecyclerView rv, String name) {
        waitFor(() -> text(rv).contains(name));
        for (View row : rows(rv)) {
            if (text(row).contains(name)) {
                return row;
            }
        }
        throw new AssertionError("no row for " + name);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i))) {
                return type.cast(shown.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? ""
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString();
    }

    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** The next screen the activity started, once it has started one. */
    private static Intent next(Activity a) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** The member's stock of the goods (memberStock). */
    private int stock(String memberId, int goodsId) {
        synchronized (server.store()) {
            for (JsonObject row : server.store().where("memberStock", "memberId", memberId)) {
                if (Store.num(row, "goodsId") == goodsId) {
                    return (int) Store.num(row, "stock");
                }
            }
            return 0;
        }
    }

    private double num(String memberId, String key) {
        synchronized (server.store()) {
            return Store.num(server.store().member(memberId), key);
        }
    }

    /** Pays with the balance in the open payment dialog, with the member's pay password. */
    private static void payWithBalance() {
        final ChoosePaymentTypeDialog choose = dialog(ChoosePaymentTypeDialog.class);
        waitFor(() -> "余额支付".contentEquals(((TextView) choose.findViewById(R.id.tv_payment_type)).getText()));
        click(choose.findViewById(R.id.btn_pay));
        dialog(InputPwdDialog.class).checkPwd("123456");
    }

    /** Confirms the open stock-library dialog. */
    private static void confirm() {
        click(dialog(WholesaleLibraryConfirmDialog.class).findViewById(R.id.btn_next));
    }

    /** The pickup screen for the library row of the goods, with its specs and address loaded and the first spec chosen. */
    private WholesalePickupActivity pickup(String goodsName) {
        click(row(page(1), goodsName).findViewById(R.id.btn_pickup));
        WholesalePickupActivity a = open(WholesalePickupActivity.class, next(main));
        ViewGroup specs = a.findViewById(R.id.layout_spec);
        waitFor(() -> specs.getChildCount() > 0 && (a.findViewById(R.id.tv_no_address).getVisibility() == View.VISIBLE
                || text(a, R.id.tv_name).length() > 0));
        ViewGroup labels = specs.getChildAt(0).findViewById(R.id.laybel_show);
        click(labels.getChildAt(0));
        return a;
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void f1_marketListsTheGoodsAndOpensOne() {
        login();
        RecyclerView rv = page(0);
        View tea = row(rv, "精品茶叶礼盒");
        String s = text(rv);
        assertTrue(s, s.contains("东北黑木耳") && s.contains("进口干红葡萄酒") && s.contains("+100.00"));
        click(tea);
        Intent intent = next(main);
        assertEquals(WholesaleMarketDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("201", intent.getStringExtra("goodsId"));
    }

    @Test
    public void f2_detailShowsActivityCountAndWhetherItCanBeBought() {
        login();
        WholesaleMarketDetailActivity a = open(WholesaleMarketDetailActivity.class, new Intent().putExtra("goodsId", "202"));
        waitFor(() -> text(a, R.id.tv_name).equals("东北黑木耳"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_is_activity).getVisibility());
        assertEquals("可批发数量：3", text(a, R.id.tv_activity_count));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_wholesale_now).getVisibility());
        assertEquals("袋", text(a, R.id.tv_unit));

        WholesaleMarketDetailActivity later = open(WholesaleMarketDetailActivity.class, new Intent().putExtra("goodsId", "203"));
        waitFor(() -> text(later, R.id.tv_name).equals("进口干红葡萄酒"));
        assertEquals(View.GONE, later.findViewById(R.id.btn_wholesale_now).getVisibility());
        assertEquals("2030-01-01 10:00 开始批发", text(later, R.id.tv_after));
    }

    @Test
    public void f3_orderTwoPiecesPaidWithTheBalanceFillsTheStock() {
        login();
        WholesaleMarketDetailActivity d = open(WholesaleMarketDetailActivity.class, new Intent().putExtra("goodsId", "201"));
        waitFor(() -> d.findViewById(R.id.btn_wholesale_now).getVisibility() == View.VISIBLE);
        click(d.findViewById(R.id.btn_wholesale_now));
        WholesaleMarketConfirmOrderActivity a = open(WholesaleMarketConfirmOrderActivity.class, next(d));
        click(a.findViewById(R.id.ibtn_plus));
        assertEquals("200.00", text(a, R.id.tv_total_price));
        assertEquals("200.00", text(a, R.id.tv_need_quota));
        click(a.findViewById(R.id.btn_submit_and_pay));
        payWithBalance();
        Intent done = next(a);
        assertEquals(RetailBuySuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("wholesaleConfirm", done.getStringExtra("from"));
        assertEquals("200.00", done.getStringArrayExtra("showContents")[2]);
        assertEquals(12, stock("1", 201));
        assertEquals(2800, num("1", "quota"), 0.001);
        assertEquals(4800, num("1", "bala"), 0.001);
    }

    @Test
    public void quotaTooLowDisablesOrderingAndTheServerRefusesIt() {
        login("13800000002", "b123456");
        WholesaleMarketDetailActivity d = open(WholesaleMarketDetailActivity.class, new Intent().putExtra("goodsId", "201"));
        waitFor(() -> d.findViewById(R.id.btn_wholesale_now).getVisibility() == View.VISIBLE);
        click(d.findViewById(R.id.btn_wholesale_now));
        WholesaleMarketConfirmOrderActivity a = open(WholesaleMarketConfirmOrderActivity.class, next(d));
        for (int i = 0; i < 4; i++) {
            click(a.findViewById(R.id.ibtn_plus));
        }
        assertEquals("5", text(a, R.id.tv_buy_count));
        assertTrue(a.findViewById(R.id.btn_submit_and_pay).isEnabled());
        click(a.findViewById(R.id.ibtn_plus));
        assertEquals("600.00", text(a, R.id.tv_need_quota));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_quota_not_enough).getVisibility());
        assertFalse(a.findViewById(R.id.ibtn_plus).isEnabled());
        assertFalse(a.findViewById(R.id.btn_submit_and_pay).isEnabled());

        JsonObject reply = call("whole/wholeOrderSubmit", "first", "false", "goodsId", "201", "goodsCount", "6", "paymentId", "25");
        assertEquals("额度不足", reply.get("message").getAsString());
        assertEquals(500, num("2", "quota"), 0.001);
    }

    @Test
    public void f4_cancelAnUnpaidApplicationGivesItsQuotaBack() {
        login();
        RecyclerView rv = page(2);
        View unpaid = row(rv, "东北黑木耳");
        assertTrue(text(unpaid).contains("待支付"));
        click(unpaid.findViewById(R.id.btn_cancel));
        DeleteDialog ask = dialog(DeleteDialog.class);
        assertEquals("确定取消批发单吗？", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        click(ask.findViewById(R.id.btn_delete));
        waitFor(() -> !text(rv).contains("东北黑木耳"));
        assertTrue(text(rv).contains("精品茶叶礼盒"));
        assertEquals(3100, num("1", "quota"), 0.001);
    }

    @Test
    public void f5_payAnUnpaidApplicationFromTheList() {
        login();
        RecyclerView rv = page(2);
        click(row(rv, "东北黑木耳").findViewById(R.id.btn_pay));
        payWithBalance();
        waitFor(() -> row(rv, "东北黑木耳").findViewById(R.id.btn_pay).getVisibility() != View.VISIBLE);
        assertTrue(text(row(rv, "东北黑木耳")).contains("已完成"));
        assertEquals(6, stock("1", 202));
        assertEquals(4900, num("1", "bala"), 0.001);
    }

    @Test
    public void f6_applicationDetailFromTheList() {
        login();
        click(row(page(2), "精品茶叶礼盒"));
        Intent intent = next(main);
        assertEquals("7001", intent.getStringExtra("orderNum"));
        WholesaleMarketOrderDetailActivity a = open(WholesaleMarketOrderDetailActivity.class, intent);
        waitFor(() -> text(a, R.id.tv_pro_name).equals("精品茶叶礼盒"));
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
        assertTrue(text(tea).contains("×10|"));
        assertTrue(text(rv).contains("东北黑木耳") && text(rv).contains("×4|"));
        assertEquals(View.VISIBLE, tea.findViewById(R.id.btn_consign).getVisibility());
        assertFalse(row(rv, "东北黑木耳").findViewById(R.id.btn_replace).isEnabled());
        click(tea.findViewById(R.id.btn_replace));
        Intent intent = next(main);
        assertEquals(WholesaleReplaceActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void f8_consignTwoPieces() {
        login();
        click(row(page(1), "精品茶叶礼盒").findViewById(R.id.btn_consign));
        WholesaleConsignActivity a = open(WholesaleConsignActivity.class, next(main));
        click(a.findViewById(R.id.tv_agreement_name));
        click(dialog(AgreementDiaolg.class).findViewById(R.id.btn_ok));
        click(a.findViewById(R.id.ibtn_plus));
        assertEquals("13.00元", text(a, R.id.tv_fee));
        click(a.findViewById(R.id.btn_submit));
        confirm();
        Intent done = next(a);
        assertEquals("wholesaleConsign", done.getStringExtra("from"));
        assertEquals("163.80", done.getStringArrayExtra("showContents")[1]);
        assertEquals(8, stock("1", 201));
        synchronized (server.store()) {
            JsonObject sale = server.store().find("consignSales", "state", "寄售中");
            assertEquals(2, (int) Store.num(sale, "saleCount"));
        }
    }

    @Test
    public void consignWithoutTheAgreementTickedIsRefused() {
        login();
        click(row(page(1), "精品茶叶礼盒").findViewById(R.id.btn_consign));
        WholesaleConsignActivity a = open(WholesaleConsignActivity.class, next(main));
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(a.findViewById(R.id.btn_submit));
        assertEquals("请同意委托寄售协议", toast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(10, stock("1", 201));
    }

    @Test
    public void f9_pickUpToTheDefaultAddress() {
        login();
        WholesalePickupActivity a = pickup("精品茶叶礼盒");
        assertEquals("张明", text(a, R.id.tv_name));
        click(a.findViewById(R.id.ibtn_reduce));
        assertEquals("900.00", text(a, R.id.tv_produce_quota));
        click(a.findViewById(R.id.btn_submit));
        confirm();
        Intent done = next(a);
        assertEquals("wholesalePickup", done.getStringExtra("from"));
        String orderNum = done.getStringArrayExtra("showContents")[0];
        assertEquals(1, stock("1", 201));
        assertEquals(3900, num("1", "quota"), 0.001);
        synchronized (server.store()) {
            JsonObject o = server.store().find("orders", "orderNum", orderNum);
            assertEquals(601, (int) Store.num(o, "orderType"));
            assertEquals("北京市 北京市 朝阳区 建国路88号现代城A座1201", Store.str(o, "address"));
            assertEquals("250g", Store.str(Store.arr(o, "items").get(0).getAsJsonObject(), "goodsSpeName"));
        }
    }

    @Test
    public void pickupWithNoAddressIsRefused() {
        login();
        synchronized (server.store()) {
            for (JsonObject ad : server.store().where("addresses", "memberId", "1")) {
                server.store().remove("addresses", ad);
            }
        }
        WholesalePickupActivity a = pickup("精品茶叶礼盒");
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_no_address).getVisibility());
        click(a.findViewById(R.id.btn_submit));
        assertEquals("请选择收货地址", toast());
        JsonObject reply = call("wholeorder/pickOrder", "operating", "1", "goodsId", "201", "goodsCount", "1", "goodsSpeId", "2011", "areaId", "");
        assertEquals("请选择收货地址", reply.get("message").getAsString());
        assertEquals(10, stock("1", 201));
    }

    @Test
    public void pickingUpMoreThanTheStockIsRefused() {
        login("13800000002", "b123456");
        WholesalePickupActivity a = pickup("精品茶叶礼盒");
        click(a.findViewById(R.id.tv_pick_count));
        ModifyCountDefaultMinDialog count = dialog(ModifyCountDefaultMinDialog.class);
        ((EditText) count.findViewById(R.id.et_input)).setText("5");
        click(count.findViewById(R.id.btn_sure));
        assertEquals("5", text(a, R.id.tv_pick_count));
        click(a.findViewById(R.id.btn_submit));
        confirm();
        waitFor(() -> "可提货数量不足".equals(toast()));
        assertEquals(2, stock("2", 201));
    }

    @Test
    public void f10_replaceTwoPiecesForSwapPoints() {
        login();
        click(row(page(1), "精品茶叶礼盒").findViewById(R.id.btn_replace));
        WholesaleReplaceActivity a = open(WholesaleReplaceActivity.class, next(main));
        click(a.findViewById(R.id.ibtn_plus));
        assertEquals("220.00", text(a, R.id.tv_right_content));
        click(a.findViewById(R.id.btn_submit));
        confirm();
        Intent done = next(a);
        assertEquals("wholesaleReplace", done.getStringExtra("from"));
        assertEquals("220.00", done.getStringArrayExtra("showContents")[1]);
        assertEquals(8, stock("1", 201));
        assertEquals(1420, num("1", "balaShop"), 0.001);
    }

    @Test
    public void f11_consignmentListCancelsAConsignment() {
        login();
        assertEquals("0", call("sale/consignSale", "operating", "1", "goodsId", "201", "goodsCount", "3").get("code").getAsString());
        assertEquals(7, stock("1", 201));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WholesaleConsignListFrag f = new WholesaleConsignListFrag();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        f.setUserVisibleHint(true);
        RecyclerView rv = f.getView().findViewById(R.id.rv_list);
        View sale = row(rv, "精品茶叶礼盒");
        assertTrue(text(sale).contains("寄售中") && text(sale).contains("寄售数量：3"));
        click(sale.findViewById(R.id.btn_cancel));
        click(dialog(DeleteDialog.class).findViewById(R.id.btn_delete));
        waitFor(() -> !text(rv).contains("精品茶叶礼盒"));
        assertEquals(10, stock("1", 201));
    }
}
