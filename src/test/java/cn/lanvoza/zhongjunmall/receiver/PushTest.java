/*
 * Sends the push service's broadcasts to the app and checks what its receiver does with them. A
 * registration id is kept in shared preferences and then sent to the server at login. A message is
 * posted as a notification whose intent opens the message list. push() addresses each broadcast to
 * the app's own package and settles, so the receiver has run before the assertions.
 * notifications() reads what was posted from Robolectric's shadow NotificationManager.
 */
package cn.lanvoza.zhongjunmall.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cn.lanvoza.zhongjunmall.ui.loginAndRegister.AccountScreens;
import cn.lanvoza.zhongjunmall.ui.e_personal.pMessage.messageContent.PersMessageActivity;
import cn.lanvoza.zhongjunmall.ui.loginAndRegister.LoginAndRegsterActivity;
import cn.lanvoza.zhongjunmall.utils.SharedPrefrencesUtils;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Store;

/** [personal] S1 and S2: the push service's broadcasts, as it sends them to the app. */
public class PushTest extends AccountScreens {

    private static void push(String action, String key, String value) {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the broadcast to this app's receivers.
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).putExtra(key, value));
        settle();
    }

    private static List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    @Test
    public void s1_registrationIdIsKeptAndSentAtLogin() {
        push("cn.jpush.android.intent.REGISTRATION", "cn.jpush.android.REGISTRATION_ID", "1a0018970a8b4c2d");
        assertEquals("1a0018970a8b4c2d", SharedPrefrencesUtils.getShardPreferenceValue("getuiID", ""));
        LoginAndRegsterActivity a = open(new Intent());
        logIn(a, PHONE, PASSWORD);
        // A started activity shows the login request has completed.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        synchronized (server.store()) {
            // The id kept by the receiver reaches member 1 as clientId.
            assertEquals("1a0018970a8b4c2d", Store.str(server.store().member("1"), "clientId"));
        }
    }

    @Test
    public void s2_pushedMessageShowsANotificationThatOpensItsList() {
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "cn.jpush.android.EXTRA",
                "{\"type\":\"msglist\",\"data\":\"131\",\"title\":\"物流通知\",\"message\":\"您的订单已发货\"}");
        Notification n = notifications().get(0);
        assertEquals("物流通知", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您的订单已发货", n.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent returns the intent wrapped in the notification's PendingIntent.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(PersMessageActivity.class.getName(), open.getComponent().getClassName());
        // The opened screen gets the message's data value ("131") as its "type" extra, not the
        // "msglist" type field.
        assertEquals("131", open.getStringExtra("type"));

        // An empty JSON object has no title or message, so the receiver falls back to fixed texts.
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "cn.jpush.android.EXTRA", "{}");
        assertEquals(2, notifications().size());
        // The order of the notification list is not relied on, so the one that isn't n is taken.
        Notification plain = notifications().get(0) == n ? notifications().get(1) : notifications().get(0);
        assertEquals("星e淘", plain.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您收到一条消息。", plain.extras.getString(Notification.EXTRA_TEXT));
    }
}
