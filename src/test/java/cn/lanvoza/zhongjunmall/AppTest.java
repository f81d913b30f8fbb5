package cn.lanvoza.zhongjunmall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.bean.response.UserInfoBean;
import cn.lanvoza.zhongjunmall.utils.SharedPrefrencesUtils;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telmevan.develop.dialog.LoadingDialog;
import com.telmevan.develop.network.HttpUtil;

import butterknife.internal.DebouncingOnClickListener;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import server.Store;

/**
 * Base of the app's tests: a fresh stand-in API server on 127.0.0.1 for each test, HttpUtil's
 * server setting pointed at it, helpers to wait for replies on the main looper, and the screen
 * steps the tests share (open, tap, read texts, lists, toasts and dialogs).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Seeded member with a pay password, bank card and balance (see stubs/server/seed.json). */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "a123456";

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife drops a click that follows another before the main looper ran; a test that
        // ended right after a click would leave that flag off for the next one.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Picasso.get() takes its context from PicassoProvider, which Robolectric doesn't start.
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier test in this sandbox
        }
        // SharedPrefrencesUtils keeps the first test's preferences in a static field.
        SharedPrefrencesUtils.getSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        // FileProvider keeps the roots it resolved first; each test has other storage folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        server = ApiServer.start(0);
        System.setProperty(HttpUtil.SERVER_PROPERTY, server.url());
    }

    @After
    public void stopServer() {
        // Replies still on their way are delivered here, not in the next test.
        settle();
        System.clearProperty(HttpUtil.SERVER_PROPERTY);
        server.stop();
    }

    /** Runs the main looper until the condition holds (replies arrive from OkHttp's threads). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met within 10 s");
                }
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits until no loading dialog (the one a request shows until its reply) is showing, then settles. */
    public static void loaded() {
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof LoadingDialog) || !ShadowDialog.getLatestDialog().isShowing());
        settle();
    }

    /** Runs the main looper for a while, for replies that are expected to change nothing. */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A direct call to the stand-in server, as the app would send it (form params, session header). */
    public JsonObject call(String path, String... params) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i + 1 < params.length; i += 2) {
                body.append(body.length() == 0 ? "" : "&").append(params[i]).append('=')
                        .append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/mall-api/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.setRequestProperty("jsessionid", UserInfoManager.getSessionId());
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return JsonParser.parseString(s.hasNext() ? s.next() : "{}").getAsJsonObject();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Logs the member in the way LoginPresenter does: session id and member info into the prefs. */
    public UserInfoBean login(String phone, String password) {
        JsonObject reply = call("loginCheck", "name", phone, "password", password, "clientId", "", "brand", "", "versionNum", "1.0.0");
        JsonObject result = reply.getAsJsonObject("result");
        UserInfoBean user = new Gson().fromJson(result.get("memberinfo"), UserInfoBean.class);
        UserInfoManager.saveSessionId(result.get("sessionId").getAsString());
        UserInfoManager.saveUserInfo(user);
        return user;
    }

    public UserInfoBean login() {
        return login(PHONE, PASSWORD);
    }

    /** A member's amount (or other numeric key) in the stand-in server. */
    public double num(String memberId, String key) {
        synchronized (server.store()) {
            return Store.num(server.store().member(memberId), key);
        }
    }

    /** A copy of the first object of the server's collection whose key has that value, or null. */
    public JsonObject stored(String coll, String key, String value) {
        synchronized (server.store()) {
            return Store.copy(server.store().find(coll, key, value));
        }
    }

    // ---------------------------------------------------------------- screen steps

    /** Starts the screen with the intent (created, started, resumed and visible). */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A tap, then the main looper runs (ButterKnife's debounce lets the next tap through only after that). */
    public static void tap(View v) {
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the screen's view of that id. */
    public static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The text of a TextView; "" for any other view. */
    public static String text(View v) {
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    public static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    /** Every text the view shows, each followed by '|' (hidden views left out); a RecyclerView's by its rows. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof RecyclerView) {
            for (View row : rows((RecyclerView) v)) {
                sb.append(texts(row));
            }
        } else if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView) {
                sb.append(((TextView) v).getText()).append('|');
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    sb.append(texts(((ViewGroup) v).getChildAt(i)));
                }
            }
        }
        return sb.toString();
    }

    /** The rows of the list, laid out tall enough to hold them all. */
    public static List<View> rows(RecyclerView rv) {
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

    /** The row at position of the screen's rv_list, laid out, or null. */
    public static View row(Activity a, int position) {
        RecyclerView rv = a.findViewById(R.id.rv_list);
        if (rv == null) {
            return null;
        }
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    /** The text of the view of that id in the row at position of rv_list; "" while there is none. */
    public static String rowText(Activity a, int position, int id) {
        View row = row(a, position);
        return row == null ? "" : text(row.findViewById(id));
    }

    /** The view under root that shows exactly that text, or null. */
    public static View withText(View root, String s) {
        if (root instanceof TextView && s.equals(text(root))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), s);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the latest toast (ToastWithIconUtil's view); "" while none was shown. */
    public static String toast() {
        return ShadowToast.getLatestToast() == null ? ""
                : text(ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message));
    }

    /** The newest shown dialog of that type. */
    public static <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i))) {
                return type.cast(shown.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The text of the view of that id in the latest dialog. */
    public static String dialogText(int id) {
        return text(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** Taps the digits on a pay keyboard (the key_board of InputPwdDialog or SetPayPwdActivity). */
    public static void keys(ViewGroup keyboard, String digits) {
        for (char c : digits.toCharArray()) {
            withText(keyboard, String.valueOf(c)).performClick();
        }
    }

    /**
     * The next screen the app started, once it has started one. Robolectric keeps one list of
     * started screens for all activities: this takes the intent off it, so that a later call waits
     * for a later screen.
     */
    public static Intent next(Activity a) {
        waitFor(() -> Shadows.shadowOf(a).peekNextStartedActivity() != null);
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    /** The next screen the app started, or null when it has started none (no waiting). */
    public static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
