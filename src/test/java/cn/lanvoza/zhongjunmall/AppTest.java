package cn.lanvoza.zhongjunmall;

import android.os.Looper;
import android.support.v4.content.FileProvider;

import cn.lanvoza.zhongjunmall.bean.response.UserInfoBean;
import cn.lanvoza.zhongjunmall.utils.SharedPrefrencesUtils;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telmevan.develop.network.HttpUtil;

import butterknife.internal.DebouncingOnClickListener;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import server.ApiServer;

/**
 * Base of the app's tests: a fresh stand-in API server on 127.0.0.1 for each test, HttpUtil's
 * server setting pointed at it, and helpers to wait for replies on the main looper.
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
}
