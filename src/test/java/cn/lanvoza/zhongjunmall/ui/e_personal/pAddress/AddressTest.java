/*
 * Exercises the address list and the add/edit screen against the server's addresses for member 1,
 * who starts with two addresses, the default one first. openList logs in, launches the list in
 * browse or pick mode and waits for the first row. addresses reads the stored rows under the store
 * lock, so assertions can compare the UI with what the server saved. The region wheel picker is
 * driven with raw touches through tap: a tap offset from a wheel's centre selects a row relative
 * to the current one. Result code 100 from the edit screen is handed back to the list by hand so
 * that it reloads.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pAddress;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.AppTest;
import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.AddressBean;
import cn.lanvoza.zhongjunmall.custom.WheelView.WheelView;
import cn.lanvoza.zhongjunmall.ui.e_personal.pAddress.pAddOrUpdateAddress.AddOrUpdateAddressActivity;

import com.google.gson.JsonObject;
import com.telmevan.develop.view.TitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** K1-K4: the address list, picking, adding, editing and deleting, against the stand-in server. */
public class AddressTest extends AppTest {

    private PersAddressActivity openList(boolean select) {
        login();
        final PersAddressActivity a = Robolectric.buildActivity(PersAddressActivity.class,
                new Intent().putExtra("flag_select_address", select)).setup().get();
        // An empty phone on row 0 means the first page has not arrived yet. Waiting here lets
        // every test read rows straight away.
        waitFor(() -> rowText(a, 0, R.id.tv_phone).length() > 0);
        return a;
    }

    private List<JsonObject> addresses(String memberId) {
        // The server thread mutates the same store, so reads are taken under its lock.
        synchronized (server.store()) {
            return server.store().where("addresses", "memberId", memberId);
        }
    }

    /**
     * Sends a down and an up 50 ms apart at x=10 and the given y. This is a short touch that the
     * wheel treats as a tap on the row under y.
     */
    private static void tap(View v, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
    }

    @Test
    public void k1_listShowsDefaultFirst() {
        PersAddressActivity a = openList(false);
        // Row 0 is the default address, and its text carries the 默认 marker before the region.
        assertTrue(rowText(a, 0, R.id.tv_address).startsWith("默认北京市 北京市 朝阳区"));
        assertEquals("上海市 上海市 浦东新区\n世纪大道100号20楼", rowText(a, 1, R.id.tv_address));
    }

    @Test
    public void k1_pickingAnAddressReturnsItToTheCaller() {
        PersAddressActivity a = openList(true);
        row(a, 1).performClick();
        // In pick mode a row click finishes the list with result 2001 and the row's AddressBean
        // under flag_address. Row 1 holds the address with id 2.
        assertEquals(2001, shadowOf(a).getResultCode());
        AddressBean picked = (AddressBean) shadowOf(a).getResultIntent().getSerializableExtra("flag_address");
        assertEquals("2", picked.getId());
        assertTrue(a.isFinishing());
    }

    @Test
    public void k2_addNewDefaultAddressWithPickedRegion() {
        PersAddressActivity list = openList(false);
        // The title-bar + opens the add screen.
        ((TitleBar) list.findViewById(com.telmevan.develop.R.id.title_bar)).getRightMost().performClick();
        // The add screen receives flag "add". The test builds it itself from the captured intent,
        // because the started activity is only recorded, not launched.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("add", intent.getStringExtra("flag"));
        AddOrUpdateAddressActivity a = Robolectric.buildActivity(AddOrUpdateAddressActivity.class, intent).setup().get();
        ((TextView) a.findViewById(R.id.et_name)).setText("王五");
        ((TextView) a.findViewById(R.id.et_phone)).setText("13912345678");
        ((TextView) a.findViewById(R.id.et_address_detail)).setText("天河路1号");
        ((CheckBox) a.findViewById(R.id.cb_default)).setChecked(true);

        a.findViewById(R.id.ll_district).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        final WheelView province = d.findViewById(R.id.province_wv);
        final WheelView district = d.findViewById(R.id.dis_wv);
        // The wheels fill asynchronously. A selected district means all three columns have loaded.
        waitFor(() -> district.getSelectedItem() != null);
        // A tap two rows below the middle picks the third province, 广东省; its first city and district follow.
        float rowHeight = 36 * a.getResources().getDisplayMetrics().density;
        tap(province, province.getHeight() / 2f + 2 * rowHeight);
        // Waiting for this district code confirms that the province change cascaded to its first
        // city and district.
        waitFor(() -> "440103".equals(district.getSelectedItem().key));
        // 天河区, then 深圳市 and its second district, 南山区, at the position that 天河区 had.
        final WheelView city = d.findViewById(R.id.city_wv);
        tap(district, district.getHeight() / 2f + rowHeight);
        // The city tap moves one row down to the second city. The district then resets to that
        // city's first district, which is the code the next line waits for.
        tap(city, city.getHeight() / 2f + rowHeight);
        waitFor(() -> "440304".equals(district.getSelectedItem().key));
        // One row down from the new city's first district gives its second, which the saved record
        // carries as area 440305.
        tap(district, district.getHeight() / 2f + rowHeight);
        d.findViewById(R.id.tv_right_btn).performClick();
        // Confirming writes the three selected names, joined by spaces, into the region field.
        assertEquals("广东省 深圳市 南山区", ((TextView) a.findViewById(R.id.tv_address_info)).getText().toString());

        assertTrue(a.findViewById(R.id.btn_save).isEnabled());
        settle();
        a.findViewById(R.id.btn_save).performClick();
        waitFor(a::isFinishing);
        // Saving finishes the add screen with result 100 once the server has accepted the address.
        assertEquals(100, shadowOf(a).getResultCode());
        List<JsonObject> mine = addresses("1");
        // The new address is stored last among the member's rows, while the old default stays
        // first.
        JsonObject added = mine.get(mine.size() - 1);
        assertEquals("440305", Store.str(added, "areaId"));
        assertEquals("广东省 深圳市 南山区", Store.str(added, "address"));
        // One default at most: the new default clears the old one.
        assertTrue(Store.bool(added, "isDefault"));
        assertFalse(Store.bool(mine.get(0), "isDefault"));

        // Result 100 makes the list reload, and the new default then shows in row 0.
        shadowOf(list).receiveResult(intent, 100, null);
        waitFor(() -> rowText(list, 0, R.id.tv_name).equals("王五"));
    }

    @Test
    public void k2_checksPhoneAndRegion() {
        // The add screen is built directly in add mode, without going through the list.
        login();
        AddOrUpdateAddressActivity a = Robolectric.buildActivity(AddOrUpdateAddressActivity.class,
                new Intent().putExtra("flag", "add")).setup().get();
        ((TextView) a.findViewById(R.id.et_name)).setText("王五");
        ((TextView) a.findViewById(R.id.et_address_detail)).setText("天河路1号");
        ((TextView) a.findViewById(R.id.et_phone)).setText("1391234");
        a.findViewById(R.id.btn_save).performClick();
        // A seven-digit phone fails the phone check, which runs before the region check.
        assertEquals("请正确填写手机号码", toast());
        ((TextView) a.findViewById(R.id.et_phone)).setText("13912345678");
        settle();
        a.findViewById(R.id.btn_save).performClick();
        // With a valid phone and no region picked, the region check is the one that refuses.
        assertEquals("请选择所在地区", toast());
        settle();
        assertFalse(a.isFinishing());
        // Neither refused save reached the server, so only the original two addresses remain.
        assertEquals(2, addresses("1").size());
    }

    @Test
    public void k3_editAnAddress() {
        PersAddressActivity list = openList(false);
        // Edit on row 1 passes that address to the form, which shows its stored region.
        row(list, 1).findViewById(R.id.btn_edit).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        AddOrUpdateAddressActivity a = Robolectric.buildActivity(AddOrUpdateAddressActivity.class, intent).setup().get();
        assertEquals("上海市 上海市 浦东新区", ((TextView) a.findViewById(R.id.tv_address_info)).getText().toString());
        ((TextView) a.findViewById(R.id.et_address_detail)).setText("陆家嘴环路1号");
        a.findViewById(R.id.btn_save).performClick();
        waitFor(a::isFinishing);
        assertEquals(100, shadowOf(a).getResultCode());

        shadowOf(list).receiveResult(intent, 100, null);
        waitFor(() -> rowText(list, 1, R.id.tv_address).endsWith("陆家嘴环路1号"));
        // Only the detail changed, so the stored area id keeps its original 310115.
        assertEquals("310115", Store.str(addresses("1").get(1), "areaId"));
    }

    @Test
    public void k4_deleteAnAddress() {
        PersAddressActivity list = openList(false);
        // Deleting goes through a confirmation dialog whose confirm button reuses the btn_delete
        // id.
        row(list, 1).findViewById(R.id.btn_delete).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("确认删除收货地址？", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        d.findViewById(R.id.btn_delete).performClick();
        // Waits first for the server to drop the record and then for the list to refresh. The
        // record left is id 1.
        waitFor(() -> addresses("1").size() == 1);
        waitFor(() -> row(list, 1) == null);
        assertEquals("1", Store.str(addresses("1").get(0), "id"));
    }
}
