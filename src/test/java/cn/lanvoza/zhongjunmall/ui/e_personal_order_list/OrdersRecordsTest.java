/*
 * Checks three wholesale order-list screens against the test server's seeded data. Each test logs
 * in and opens a screen. It waits until the screen's RecyclerView has rows, then asserts on the
 * row texts joined with "|". The paging test first adds ten records to the server store, then
 * triggers load-more and checks how the left line of each day is shown across the page boundary.
 * The replace-orders test also taps a goods row and checks the detail intent that the tap starts.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal_order_list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.lanvoza.zhongjunmall.AppTest;
import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.ui.e_personal.pAllOrder.OrdersTest;
import cn.lanvoza.zhongjunmall.ui.e_personal_order_list.orderWholesaleConsign.OrderWholesaleConsignActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal_order_list.orderWholesaleList.OrderWholesaleListActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal_order_list.orderWholesaleReplace.OrderWholesaleReplaceActivity;
import cn.lanvoza.zhongjunmall.ui.orderDetailNoAddress.OrderDetailNoAddressActivity;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** I9-I11: wholesale replace orders, wholesale purchase records and consignment sale records. */
public class OrdersRecordsTest extends AppTest {

    /**
     * Used by the tests that only read rows: it opens the screen with an empty intent and blocks
     * until OrdersTest.hasRows sees content, so texts() runs on a filled list.
     */
    private static RecyclerView list(Class<? extends android.app.Activity> screen) {
        RecyclerView rv = open(screen, new Intent()).findViewById(R.id.rv_list);
        waitFor(() -> OrdersTest.hasRows(rv));
        return rv;
    }

    @Test
    public void i9_wholesaleReplaceOrdersOpenTheirDetail() {
        login();
        OrderWholesaleReplaceActivity a = open(OrderWholesaleReplaceActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.rv_list);
        waitFor(() -> OrdersTest.hasRows(rv));
        // Passing s as the assertion message prints the whole joined list when a check fails.
        String s = texts(rv);
        assertTrue(s, s.contains("批发置换|已完成|") && s.contains("精品茶叶礼盒") && s.contains("产生置换积分：110.00"));
        // No retail order may appear on this wholesale replace list.
        assertFalse(s, s.contains("零售"));
        tap(OrdersTest.goods(rv, "精品茶叶礼盒"));
        // getNextStartedActivity takes the intent off the queue, so it is read once and kept here.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailNoAddressActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("wholesaleReplace", intent.getStringExtra("from"));
        assertEquals("W202404220013", intent.getStringExtra("orderNum"));
    }

    @Test
    public void i10_wholesalePurchaseRecordsByDay() {
        login();
        String s = texts(list(OrderWholesaleListActivity.class));
        assertTrue(s, s.startsWith("2024-04-20|精品茶叶礼盒|"));
        assertTrue(s, s.contains("+500.00|×5|共5件商品|合计：500.00|"));
        // The list must not include 东北黑木耳 rows; the seed data decides which goods belong here.
        assertFalse(s, s.contains("东北黑木耳"));
    }

    @Test
    public void i10_theFormerLastDayShowsItsLineOnceTheNextPageArrives() {
        login();
        synchronized (server.store()) { // ten more paid days before the seed's 2024-04-20: 11 days, pageSize 10
            // Each copy clones record 7001 with ids 711 to 7110 and a createTime from April 1 to
            // April 10. With the seeded April 20 record that makes 11 days, one more than a page.
            for (int day = 1; day <= 10; day++) {
                JsonObject apply = server.store().find("wholesaleApplies", "id", "7001").deepCopy();
                apply.addProperty("id", "71" + day);
                apply.addProperty("createTime", String.format("2024-04-%02d 10:00:00", day));
                server.store().list("wholesaleApplies").add(apply);
            }
        }
        OrderWholesaleListActivity a = open(OrderWholesaleListActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.rv_list);
        waitFor(() -> OrdersTest.hasRows(rv));
        // Calls onLoadMore directly instead of swiping, to fetch the second page that holds the
        // one remaining day.
        a.onLoadMore((SmartRefreshLayout) a.findViewById(R.id.refreshLayout));
        waitFor(() -> rv.getAdapter().getItemCount() == 1 + 11 * 4); // a leading spacer, then time, goods and two spacers a day
        List<View> rows = rows(rv);
        // Rows run newest first: 04-20, then 04-10 down to 04-01. 04-02 is the tenth day, so its
        // time row sits at 1 + 9 × 4 = 37 and its goods row at 38. 04-01's goods row is 42.
        assertEquals("2024-04-02|", texts(rows.get(37)));
        // 04-02 closed the first page, but now that another day follows it, its left line must be
        // visible.
        assertEquals(View.VISIBLE, rows.get(38).findViewById(R.id.view_left_line).getVisibility());
        assertEquals(View.INVISIBLE, rows.get(42).findViewById(R.id.view_left_line).getVisibility()); // 2024-04-01, now the last day
    }

    @Test
    public void i11_consignmentSaleRecords() {
        login();
        String s = texts(list(OrderWholesaleConsignActivity.class));
        // Consignment records start with a full time stamp, while purchase records start with the
        // date alone.
        assertTrue(s, s.startsWith("2024-04-25 11:00:00|精品茶叶礼盒|"));
        assertTrue(s, s.contains("×2|销售总额|260.00|手续费|13.00|盈利金额|60.00|余额收入：130.00|佣金盈利收入：7.80|"));
    }
}
