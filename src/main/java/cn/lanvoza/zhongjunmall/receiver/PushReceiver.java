/*
 * Listens for push broadcasts, stores the registration id, and turns custom messages into system
 * notifications. onReceive dispatches on the intent action. For a custom message it parses the
 * JSON extra into a NotificationMsg and passes it to createNofication. That method picks the
 * screen to open, fills in a default title and text, and builds the notification in the form the
 * device's API level needs.
 */
package cn.lanvoza.zhongjunmall.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.ui.MainActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pMessage.messageContent.PersMessageActivity;
import cn.lanvoza.zhongjunmall.utils.SharedPrefrencesUtils;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BaseApplication;

public class PushReceiver extends BroadcastReceiver {
    private final String TAG = "PushReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if(intent!=null){
            Log.d(TAG, "onReceive - " + intent.getAction());
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收 Registration Id : " + regId);
                // The registration id is kept in shared preferences under the key getuiID,
                // overwritten by each REGISTRATION broadcast.
                SharedPrefrencesUtils.putShardPreferenceValue("getuiID",regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                String msg = bundle.getString("cn.jpush.android.MESSAGE");
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                Log.d(TAG, "收到了自定义消息。消息内容是 content：" + msg);
                Log.d(TAG, "收到了自定义消息。消息内容是 extra：" + extra);
                // The extra payload, not the message text, drives the notification: its type,
                // data, title and message are read in createNofication.
                NotificationMsg notificationMsg = JSON.parseObject(extra, NotificationMsg.class);
                createNofication(context,notificationMsg);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                // System-shown notifications and taps on them are only logged here; no screen is
                // opened.
                Log.d(TAG, "收到了通知");
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "用户点击打开了通知");
            } else {
                Log.d(TAG, "Unhandled intent - " + intent.getAction());
            }
        }
    }

    /**
     * 自定义通知栏
     */
    public void createNofication(Context context, NotificationMsg notificationMsg) {
        // isNeedIntent marks that no specific screen was chosen: the payload is null, its type is
        // unrecognised, or reading it threw.
        boolean isNeedIntent = false;
        Intent intent = new Intent();
        if (notificationMsg == null) {
            isNeedIntent = true;

        } else {
            try {
                // Switching on a null type throws NullPointerException, which the catch turns into
                // the fallback path, as it does for any other exception here.
                switch (notificationMsg.getType()) {
                    case "msglist":
                        intent.setClass(context, PersMessageActivity.class);
                        // For msglist messages the payload's data value reaches the message screen
                        // under the extra key type.
                        intent.putExtra("type", notificationMsg.getData());
                        break;
                    default:
                        isNeedIntent = true;
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                isNeedIntent = true;
            }
        }
        // The MainActivity fallback, with a cleared task, applies only when
        // BaseApplication.activitySet is null or empty.
        if (isNeedIntent && (BaseApplication.activitySet == null || BaseApplication.activitySet.size() == 0)) {
            intent.setClass(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        }
        // Math.random() times 10000000 gives a request code from 0 to 9999999 (0.5 gives 5000000).
        // Each notification therefore usually gets its own PendingIntent rather than one shared
        // with an earlier notification, and FLAG_ONE_SHOT lets it fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) (Math.random() * 10000000), intent, PendingIntent.FLAG_ONE_SHOT);
        // A missing or empty title or body falls back to fixed app-name and generic-message text.
        String title = notificationMsg == null ? null : notificationMsg.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = "星e淘";
        }
        String body = notificationMsg == null ? null : notificationMsg.getMessage();
        if (TextUtils.isEmpty(body)) {
            body = "您收到一条消息。";
        }

        // The notification id is drawn the same random way, so a new message normally adds a
        // notification instead of replacing the previous one.
        int id = (int) (Math.random() * 10000000);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = null;
        if (Build.VERSION.SDK_INT < 16) {
            notification = new Notification();
            notification.icon = R.mipmap.ic_launcher;
            notification.tickerText = "您收到星e淘的一条通知";
            // -1 sets every default bit, the same value as Notification.DEFAULT_ALL, which turns
            // on sound, vibration and lights.
            notification.defaults = -1;

            notification.flags = Notification.FLAG_AUTO_CANCEL;
        } else if (Build.VERSION.SDK_INT < 26) {

            notification = new Notification.Builder(context)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setTicker("您收到星e淘的一条通知")
                    .setDefaults(-1)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .build();
        } else {
            // From API 26 a notification must name a channel. The channel is created with low
            // importance on every call, under the same id the builder uses below.
            NotificationChannel notificationChannel = new NotificationChannel("星e淘", "星e淘", NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(notificationChannel);
            notification = new Notification.Builder(context)
                    .setChannelId("星e淘")
                    .setContentTitle(title)
                    .setContentText(body)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .build();
        }
        // The random id from above identifies this notification to the system.
        manager.notify(id, notification);
    }
}
