/*
 * Checks member 1's message category list and the messages of one category. The server store is
 * read under its lock both to add a message and to confirm the read flags.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.ui.loginAndRegister.AccountScreens;
import cn.lanvoza.zhongjunmall.ui.e_personal.pMessage.messageContent.PersMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.Store;

/** [personal] P1 message categories, P2 the messages of one category. */
public class MessageTest extends AccountScreens {

    @Test
    public void p1_categoriesShowTheirLatestMessage() {
        login();
        PersMessageTypeActivity a = Robolectric.buildActivity(PersMessageTypeActivity.class).setup().get();
        // Row 0 is the logistics category; tapping it opens the message list with type 131, the
        // same parentType p2 uses.
        waitFor(() -> rowText(a, 0, R.id.tv_type_name).equals("物流消息"));
        assertEquals("订单已发货", rowText(a, 0, R.id.tv_type_des));
        assertEquals("2024-05-02 18:30:00", rowText(a, 0, R.id.tv_time));
        row(a, 0).findViewById(R.id.layout_type).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PersMessageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("131", next.getStringExtra("type"));
    }

    @Test
    public void p2_messagesOfACategoryNewestFirst() {
        login();
        synchronized (server.store()) {
            // Added before the screen opens, this message is the newest, so it must land in row 0
            // ahead of the seeded ones.
            server.store().addMessage(server.store().member("1"), "131", "转让到账", "会员李红向您转让了2件商品");
        }
        PersMessageActivity a = Robolectric.buildActivity(PersMessageActivity.class,
                new Intent().putExtra("type", "131")).setup().get();
        // Waiting on row 2 ensures all three rows are bound before rows 0 and 1 are read.
        waitFor(() -> rowText(a, 2, R.id.tv_msg_title).equals("订单已签收"));
        assertEquals("转让到账", rowText(a, 0, R.id.tv_msg_title));
        assertEquals("会员李红向您转让了2件商品", rowText(a, 0, R.id.tv_msg_content));
        assertEquals("订单已发货", rowText(a, 1, R.id.tv_msg_title));
        // Opening the list marks every message of type 131 as read, including the one just added.
        synchronized (server.store()) {
            for (com.google.gson.JsonObject m : server.store().where("messages", "parentType", "131")) {
                assertTrue(Store.bool(m, "isRead"));
            }
        }
    }
}
