/*
 * Covers the mall tab, a zone's category tabs, a goods' detail with its spec dialog, and the
 * redemption confirm screen. The confirm helper skips the detail screen: it fetches
 * goods/showGoodsDetails through call, parses goodsDetails with fastjson into the bean the detail
 * screen would pass, and builds MallConfirmActivity with a RetailSubmitBean line, so pay-type and
 * address rules can be tested on any goods and spec. charger logs in and opens goods 301 in zone
 * 1, the goods g1 and g2 reach from the lists. Redemption results are checked in the server store
 * under its lock.
 */
package cn.lanvoza.zhongjunmall.ui.d_mall;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;

import cn.lanvoza.zhongjunmall.AppTest;
import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.custom.RetailSubmitBean;
import cn.lanvoza.zhongjunmall.bean.response.MallDetailProBean;
import cn.lanvoza.zhongjunmall.dialog.MallChooseSizeDialog;
import cn.lanvoza.zhongjunmall.ui.MainActivity;
import cn.lanvoza.zhongjunmall.ui.b_retail.RetailBuySuccessActivity;
import cn.lanvoza.zhongjunmall.ui.d_mall.mallConfirmActivity.MallConfirmActivity;
import cn.lanvoza.zhongjunmall.ui.d_mall.mallProductDetail.MallProDetailActivity;
import cn.lanvoza.zhongjunmall.ui.d_mall.mallProductList.MallProListActivity;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static cn.lanvoza.zhongjunmall.dialog.PaymentsTest.typePwd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** G1-G4: the mall tab, a zone by category, a goods' detail and redeeming it. */
public class MallTest extends AppTest {

    /** The confirm screen for n of a mall goods' spec, as the detail screen opens it. */
    private MallConfirmActivity confirm(String type, String goodsId, String speId, String n) {
        // The goodsDetails part of the response becomes the bean extra, so the confirm screen sees
        // the server's current goods data.
        JsonObject detail = call("goods/showGoodsDetails", "goodsId", goodsId).getAsJsonObject("result");
        RetailSubmitBean line = new RetailSubmitBean();
        line.setGoodsID(goodsId);
        line.setGoodsSpeID(speId);
        line.setGoodsNum(n);
        // type is the zone: 1 holds goods 301, 2 is what g1's consume area opens.
        return Robolectric.buildActivity(MallConfirmActivity.class, new Intent().putExtra("type", type)
                .putExtra("bean", JSON.parseObject(detail.get("goodsDetails").toString(), MallDetailProBean.class))
                .putExtra("submitBean", line)).setup().get();
    }

    @Test
    public void g1_mallTabShowsPointsAndHotGoods() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rb_tab4 selects the mall tab.
        tap(main.findViewById(R.id.rb_tab4));
        final View frag = main.getSupportFragmentManager().findFragmentById(R.id.fl_center).getView();
        // 1200.00 in the swap field marks the member's figures as loaded, after which the consume
        // field must read 900.00.
        waitFor(() -> "1200.00".equals(text(frag.findViewById(R.id.tv_show_replace))));
        assertEquals("900.00", text(frag.findViewById(R.id.tv_show_consume)));
        GridView replace = frag.findViewById(R.id.gv_replace);
        assertEquals(2, replace.getAdapter().getCount());
        assertEquals(2, ((GridView) frag.findViewById(R.id.gv_consume)).getAdapter().getCount());
        // getView builds a fresh cell for position 0 and clicks it, opening goods 301.
        replace.getAdapter().getView(0, null, replace).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MallProDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("301", next.getStringExtra("goodsId"));
        // The consume area opens the product list with type "2".
        tap(frag.findViewById(R.id.layout_consume_area));
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(MallProListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("type"));
    }

    @Test
    public void g2_zoneHasATabPerCategoryAndItsGoods() {
        login();
        final MallProListActivity a = Robolectric.buildActivity(MallProListActivity.class, new Intent().putExtra("type", "1")).setup().get();
        // The content view is shown again once the categories arrive.
        waitFor(() -> a.findViewById(R.id.tab_layout) != null && ((TabLayout) a.findViewById(R.id.tab_layout)).getTabCount() == 3);
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        assertEquals("数码电器", String.valueOf(tabs.getTabAt(0).getText()));
        ViewPager vp = a.findViewById(R.id.vp_content);
        final RecyclerView rv = ((FragmentPagerAdapter) vp.getAdapter()).getItem(0).getView().findViewById(R.id.rv_list);
        // The list's one row is its empty view until the zone's goods arrive: wait for the goods.
        waitFor(() -> texts(rv).contains("无线快充充电器") && rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        // The zone's one goods row opens detail 301 and passes the zone type on.
        tap(rv.getChildAt(0));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MallProDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("301", next.getStringExtra("goodsId"));
        assertEquals("1", next.getStringExtra("type"));
    }

    /** The detail of the charger (goods 301, two colours), loaded for the logged-in member. */
    private MallProDetailActivity charger() {
        login();
        final MallProDetailActivity a = Robolectric.buildActivity(MallProDetailActivity.class,
                new Intent().putExtra("type", "1").putExtra("goodsId", "301")).setup().get();
        waitFor(() -> "无线快充充电器".equals(text(a.findViewById(R.id.tv_pro_name))));
        return a;
    }

    @Test
    public void g3_detailSpecAndCountLeadToTheConfirmScreen() {
        final MallProDetailActivity a = charger();
        // In zone 1 the action button reads as swap.
        assertEquals("立即置换", text(a.findViewById(R.id.btn_now)));
        tap(a.findViewById(R.id.btn_now));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof MallChooseSizeDialog);
        ViewGroup tags = ((ViewGroup) d.findViewById(R.id.layout_spec)).getChildAt(0).findViewById(R.id.laybel_show);
        // The first colour is picked and the count raised to 2 before confirming.
        tap(tags.getChildAt(0));
        settle();
        tap(d.findViewById(R.id.ibtn_plus));
        tap(d.findViewById(R.id.btn_sure));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MallConfirmActivity.class.getName(), next.getComponent().getClassName());
        // The line reaches the confirm screen as a serializable extra with goods 301, spec 3011
        // and count 2.
        RetailSubmitBean line = (RetailSubmitBean) next.getSerializableExtra("submitBean");
        assertEquals("301", line.getGoodsID());
        assertEquals("3011", line.getGoodsSpeID());
        assertEquals("2", line.getGoodsNum());
    }

    @Test
    public void g3_countAboveTheNewSpecsStockIsRefused() {
        final MallProDetailActivity a = charger();
        tap(a.findViewById(R.id.btn_now));
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup tags = ((ViewGroup) d.findViewById(R.id.layout_spec)).getChildAt(0).findViewById(R.id.laybel_show);
        tap(tags.getChildAt(0));
        settle();
        tap(d.findViewById(R.id.ibtn_plus));
        // Switching to the second colour after raising the count to 2 leaves a count that colour's
        // stock can't cover, so sure is refused.
        tap(tags.getChildAt(1));
        settle();
        tap(d.findViewById(R.id.btn_sure));
        assertEquals("超出库存数量", toast());
        // getNextStartedActivity returns null, so no confirm screen was started.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void g4_redeemWithSwapPoints() {
        login();
        final MallConfirmActivity a = confirm("1", "301", "3011", "1");
        // The wait covers both the address load and swap points being chosen as the default pay
        // type.
        waitFor(() -> "张明".equals(text(a.findViewById(R.id.tv_name)))
                && ((CompoundButton) a.findViewById(R.id.rbtn_integral)).isChecked());
        tap(a.findViewById(R.id.btn_submit));
        // Submit goes straight to the password dialog here, with no pay-type chooser in between.
        typePwd(ShadowDialog.getLatestDialog(), "123456");
        Intent success = next(a);
        assertEquals(RetailBuySuccessActivity.class.getName(), success.getComponent().getClassName());
        // showContents[1] names the pay type used.
        assertEquals("置换积分", success.getStringArrayExtra("showContents")[1]);
        // Swap points drop from the 1200 g1 shows to 1020, a price of 180.
        assertEquals(1020, num("1", "balaShop"), 0.001);
        synchronized (server.store()) {
            JsonObject order = server.store().find("orders", "orderNum", success.getStringArrayExtra("showContents")[0]);
            assertEquals(603, order.get("orderType").getAsInt());
            assertEquals(611, order.get("orderState").getAsInt());
        }
    }

    @Test
    public void unaffordablePayTypeAndNoAddressAreRefused() {
        login();
        synchronized (server.store()) {
            // Swap points are cut to 100 before the screen loads.
            server.store().member("1").addProperty("balaShop", 100);
        }
        synchronized (server.store()) {
            // Dropping the first two addresses is expected to leave the member with none, as the
            // no-address label confirms below.
            server.store().list("addresses").remove(0);
            server.store().list("addresses").remove(0);
        }
        final MallConfirmActivity a = confirm("1", "302", "3021", "1");
        // 230 swap points are more than the 100 left: quota (259) is chosen instead.
        waitFor(() -> ((CompoundButton) a.findViewById(R.id.rbtn_quota)).isChecked());
        // Choosing swap points again is refused, and the quota option stays checked.
        tap(a.findViewById(R.id.rbtn_integral));
        assertEquals("置换积分不足", toast());
        assertTrue(((CompoundButton) a.findViewById(R.id.rbtn_quota)).isChecked());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_no_address).getVisibility());
        tap(a.findViewById(R.id.btn_submit));
        assertEquals("请选择收货地址", toast());
    }
}
