package cn.lanvoza.zhongjunmall.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;
import com.telmevan.develop.network.HttpUtil;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.lanvoza.zhongjunmall.AppTest;

/**
 * HttpCallBack's routing as the app joins it: HttpUtil, pointed by its server setting at a small
 * server on 127.0.0.1, whatever host the URL names.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpCallBackTest {

    private HttpServer server;
    private String reply;
    private String path;

    /**
     * Slot 0 gets "ok" or the error code, and slot 1 gets the result's bala field or the message.
     * Slot 2 is never written here.
     */
    private final String[] got = new String[3];

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the property below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // path stays null when no request arrives, and the refused-connection test relies on
            // that.
            path = exchange.getRequestURI().getPath();
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // The length is counted in bytes, not characters, because the Chinese message takes
            // more than one byte per character in UTF-8.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(HttpUtil.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        System.clearProperty(HttpUtil.SERVER_PROPERTY);
        server.stop(0);
    }

    private void post() {
        HttpUtil.post("https://api.mall.example/mall-api/wallet/show", new HttpCallBack() {
            @Override
            public void onSucceed(JSONObject response, String msg) {
                got[0] = "ok";
                got[1] = response.optString("bala");
            }

            @Override
            public void onError(String code, String msg) {
                got[0] = code;
                got[1] = msg;
            }
        });
        // The callback may run on another thread, so this polls until either branch has set slot
        // 0.
        AppTest.waitFor(() -> got[0] != null);
    }

    @Test
    public void codeZeroReachesOnSucceedWithResult() {
        reply = "{\"code\":\"0\",\"message\":\"ok\",\"result\":{\"bala\":\"12.5\"}}";
        post();
        assertEquals("ok", got[0]);
        assertEquals("12.5", got[1]);
        assertEquals("/mall-api/wallet/show", path);
    }

    @Test
    public void otherCodeReachesOnErrorWithCodeAndMessage() {
        reply = "{\"code\":\"1\",\"message\":\"余额不足\"}";
        post();
        assertEquals("1", got[0]);
        assertEquals("余额不足", got[1]);
    }

    @Test
    public void refusedConnectionReachesOnErrorWithNetError() throws Exception {
        int closedPort;
        // Binding and then closing the socket gives a port on which nothing listens, so the post
        // is refused before any request reaches the server.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // This overrides the property set in start(), and stop() still clears it afterwards.
        System.setProperty(HttpUtil.SERVER_PROPERTY, "http://127.0.0.1:" + closedPort);
        post();
        assertEquals(HttpCallBack.NET_ERROR, got[0]);
        assertNull(path);
    }
}
