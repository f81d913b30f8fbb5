// Stand-in for the shop's API server (api.mall.example, api.shop.example, api.store.example), which
// cannot be had: a small working replacement on the JDK's com.sun.net.httpserver, with its state in
// memory, seeded from server/seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The API stand-in server.
 *
 * <h3>Running</h3>
 * As a program: {@code server.ApiServer [port]} (default 8080) prints
 * "API stand-in server listening on http://127.0.0.1:PORT". In a test:
 * {@code ApiServer s = ApiServer.start(0); ... s.url() ... s.stop();} (0 = a free port). It always
 * binds 127.0.0.1. Each start() loads a fresh copy of the seed, so servers are independent.
 *
 * <h3>Requests and replies</h3>
 * A path is answered whatever the host and prefix: a leading /mall-api/, /shop-api/, /api/,
 * /app-api/ or /store-api/ is stripped, the rest URL-decoded and trimmed ("account/addaddress%20"
 * becomes "account/addaddress"); the bare prefix is the path "". Params come from the query string
 * and from a POST body (application/x-www-form-urlencoded, multipart/form-data whose file parts are
 * kept as bytes, or a JSON object). Every reply is HTTP 200, application/json; charset=utf-8:
 * {"code":"0","message":…,"result":…} on success, {"code":…,"message":…} on error (see
 * {@link ApiError} for the codes). An unknown path answers code "404".
 * GET /files/NAME serves uploaded files, GET /download/NAME files put with {@link #putDownload}.
 *
 * <h3>Adding endpoints (each area in its own XxxApi.register(ApiServer s))</h3>
 * <pre>
 *   s.on("home/newsList", r -&gt; r.page(list, "newsList"));           // no session needed
 *   s.onMember("wallet/show", r -&gt; {                                 // needs a session, else 401
 *       JsonObject m = r.member();                                   // the live member object
 *       if (r.pd("money", 0) &lt;= 0) throw ApiError.fail("请输入金额"); // error reply, code "1"
 *       Store.add(m, "bala", -10);  r.store().addRecord(m, "300", "转账", "-10.00", "");
 *       r.message("转账成功");                                          // the reply's message
 *       return result;                                               // JsonElement, Map or bean; null → {}
 *   });
 * </pre>
 * {@link Req} gives params ({@code p}, {@code pt}, {@code pi}, {@code pd}, {@code has}), files
 * ({@code file}), headers, {@code member()}, {@code page(items, key)}, {@code saveFile}.
 * {@link Store} holds the state ({@code r.store().db}: the seed's collections, changed in place) and
 * helpers (find, where, mine, nextId, addMessage, addRecord, str/num/bool/money/add).
 * Handler calls are serialized on the store, so a handler's changes are consistent; a test that
 * reads or changes the store directly should synchronize on {@code server.store()}.
 * Shared account rules live in {@link AccountApi}: {@code AccountApi.memberInfo(m)} (the
 * UserInfoBean JSON) and {@code AccountApi.checkPayPwd(m, pwd)}.
 *
 * <h3>SMS gateway stand-in</h3>
 * {@link #sendCode(String)} makes a random 6-digit code for a phone and logs "SMS to PHONE: CODE";
 * {@link #lastCode(String)} reads the last code sent (for tests); {@link #checkCode(String, String)}
 * checks a code and, when it matches, uses it up.
 */
public class ApiServer {

    /** An endpoint: returns the reply's result (JsonElement, Map, List or bean; null means {}). */
    public interface Handler {
        Object handle(Req r) throws ApiError;
    }

    /** The prefixes the app puts before an endpoint's path. */
    static final String[] PREFIXES = {"/mall-api/", "/shop-api/", "/app-api/", "/store-api/", "/api/"};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> activeCodes = new ConcurrentHashMap<>();
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, byte[]> downloads = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Store store;
    private HttpServer http;
    private ExecutorService executor;
    private boolean verbose;

    private ApiServer() {
        store = Store.loadSeed();
    }

    // ---------------------------------------------------------------- life cycle

    /** Starts a server on 127.0.0.1 at the port (0 = a free one), with a fresh copy of the seed. */
    public static ApiServer start(int port) {
        ApiServer s = new ApiServer();
        s.registerAll();
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot listen on 127.0.0.1:" + port, e);
        }
        s.executor = Executors.newCachedThreadPool();
        s.http.setExecutor(s.executor);
        s.http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                s.serve(ex);
            }
        });
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT". */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
        }
    }

    public Store store() {
        return store;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8080;
        ApiServer s = start(port);
        s.verbose = true;
        System.out.println("API stand-in server listening on " + s.url());
    }

    private void registerAll() {
        AccountApi.register(this);
        StartApi.register(this);
        HomeApi.register(this);
        RetailApi.register(this);
        WholesaleApi.register(this);
        MallApi.register(this);
        OrderApi.register(this);
        PayApi.register(this);
        PersonalApi.register(this);
        AddressApi.register(this);
        WalletApi.register(this);
        CommissionApi.register(this);
    }

    // ---------------------------------------------------------------- registration

    /** Registers an endpoint that needs no session. path is after the prefix, e.g. "loginCheck". */
    public void on(String path, Handler h) {
        handlers.put(path, h);
    }

    /** Registers an endpoint that needs a session: without a known jsessionid it answers code "401". */
    public void onMember(String path, final Handler h) {
        handlers.put(path, new Handler() {
            @Override
            public Object handle(Req r) throws ApiError {
                r.member();
                return h.handle(r);
            }
        });
    }

    // ---------------------------------------------------------------- sessions

    /** Opens a session for the member and returns its id (what loginCheck answers as sessionId). */
    public String newSession(String memberId) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        String id = sb.toString();
        sessions.put(id, memberId);
        return id;
    }

    /** Ends the session; true if it existed. */
    public boolean endSession(String sessionId) {
        return sessionId != null && sessions.remove(sessionId) != null;
    }

    /** Ends every session of the member (e.g. after a login-password change). */
    public void endSessionsOf(String memberId) {
        Iterator<Map.Entry<String, String>> it = sessions.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue().equals(memberId)) {
                it.remove();
            }
        }
    }

    /** The member of the session, or null when it is missing or unknown. */
    public JsonObject sessionMember(String sessionId) {
        if (sessionId == null || sessionId.isEmpty()) {
            return null;
        }
        String memberId = sessions.get(sessionId);
        return memberId == null ? null : store.member(memberId);
    }

    // ---------------------------------------------------------------- SMS gateway stand-in

    /** Makes a random 6-digit code for the phone, logs it as the SMS gateway would send it, returns it. */
    public String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        activeCodes.put(phone, code);
        lastCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    /** The last code sent to the phone (used or not), or null. */
    public String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** True when the code is the phone's current one; a matching code is used up. */
    public boolean checkCode(String phone, String code) {
        String c = activeCodes.get(phone);
        if (c != null && code != null && c.equals(code.trim())) {
            activeCodes.remove(phone);
            return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- files

    /** Keeps the bytes as a file served at GET /files/NAME and returns NAME. */
    public String putFile(byte[] data, String ext) {
        String name = Long.toHexString(System.nanoTime()) + Integer.toHexString(random.nextInt(0x10000));
        if (ext != null && !ext.isEmpty()) {
            name += ext.startsWith(".") ? ext : "." + ext;
        }
        files.put(name, data);
        return name;
    }

    /** Keeps the bytes as a file served at GET /files/NAME and returns its absolute URL (on url()). */
    public String saveFile(byte[] data, String ext) {
        return url() + "/files/" + putFile(data, ext);
    }

    /** An uploaded or saved file by NAME, or null. */
    public byte[] file(String name) {
        return files.get(name);
    }

    /** Serves the bytes at GET /download/NAME (e.g. the update APK). */
    public void putDownload(String name, byte[] data) {
        downloads.put(name, data);
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            String path = decode(rawPath == null ? "/" : rawPath);
            if (path.startsWith("/files/") || path.startsWith("/download/")) {
                serveFile(ex, path);
                return;
            }
            Map<String, String> params = new HashMap<>();
            Map<String, byte[]> upFiles = new HashMap<>();
            Map<String, String> upNames = new HashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0) {
                parseBody(ctype == null ? "" : ctype, body, params, upFiles, upNames);
            }
            Map<String, String> headers = new HashMap<>();
            Headers h = ex.getRequestHeaders();
            for (Map.Entry<String, List<String>> e : h.entrySet()) {
                if (e.getKey() != null && !e.getValue().isEmpty()) {
                    headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
                }
            }
            String endpoint = endpoint(path);
            Req r = new Req(this, endpoint, params, upFiles, upNames, headers, h.getFirst("Host"));
            JsonObject reply = call(r);
            if (verbose) {
                System.out.println(ex.getRequestMethod() + " " + path + " " + params.keySet() + " -> " + reply.get("code").getAsString()
                        + " " + (reply.has("message") ? reply.get("message").getAsString() : ""));
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject reply = new JsonObject();
            reply.addProperty("code", "500");
            reply.addProperty("message", "服务器错误: " + e);
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The endpoint path: prefix stripped, trimmed, no leading or trailing "/". */
    static String endpoint(String path) {
        String p = path;
        for (String prefix : PREFIXES) {
            if (p.startsWith(prefix) || p.equals(prefix.substring(0, prefix.length() - 1))) {
                p = p.length() > prefix.length() ? p.substring(prefix.length()) : "";
                break;
            }
        }
        p = p.trim();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.trim();
    }

    /** Runs the request's handler under the store's lock and builds the reply object. */
    JsonObject call(Req r) {
        JsonObject reply = new JsonObject();
        Handler h = handlers.get(r.path);
        if (h == null) {
            reply.addProperty("code", "404");
            reply.addProperty("message", "接口不存在: " + r.path);
            return reply;
        }
        try {
            JsonElement json;
            synchronized (store) {
                Object result = h.handle(r);
                // Copied under the lock: a handler may return live objects of the store.
                json = result == null ? new JsonObject()
                        : result instanceof JsonElement ? ((JsonElement) result).deepCopy() : gson.toJsonTree(result);
            }
            reply.addProperty("code", "0");
            reply.addProperty("message", r.message);
            reply.add("result", json);
        } catch (ApiError e) {
            reply.addProperty("code", e.code);
            reply.addProperty("message", e.getMessage());
        }
        return reply;
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        boolean dl = path.startsWith("/download/");
        String name = path.substring(dl ? "/download/".length() : "/files/".length());
        byte[] data = dl ? downloads.get(name) : files.get(name);
        if (data == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String lower = name.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".apk") ? "application/vnd.android.package-archive"
                : "application/octet-stream";
        send(ex, 200, type, data);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (!head) {
                os.write(data);
            }
        }
    }

    // ---------------------------------------------------------------- parsing

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                into.put(k, v);
            }
        }
    }

    private static void parseBody(String ctype, byte[] body, Map<String, String> params,
                                  Map<String, byte[]> upFiles, Map<String, String> upNames) {
        String lower = ctype.toLowerCase();
        if (lower.startsWith("multipart/")) {
            String boundary = headerParam(ctype, "boundary");
            if (boundary != null) {
                parseMultipart(body, boundary, params, upFiles, upNames);
            }
        } else if (lower.contains("json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                    JsonElement v = en.getValue();
                    params.put(en.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    /** A parameter of a header value, e.g. boundary=… of a Content-Type, unquoted; or null. */
    private static String headerParam(String header, String name) {
        for (String part : header.split(";")) {
            String t = part.trim();
            int eq = t.indexOf('=');
            if (eq > 0 && t.substring(0, eq).trim().equalsIgnoreCase(name)) {
                String v = t.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params,
                                       Map<String, byte[]> upFiles, Map<String, String> upNames) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start = skipCrlf(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && body[end - 1] == '\n') {
                end -= 1;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int sep = 4;
            if (headEnd < 0 || headEnd > end) {
                headEnd = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
                sep = 2;
            }
            if (headEnd >= 0 && headEnd <= end) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int dataStart = headEnd + sep;
                byte[] data = new byte[Math.max(0, end - dataStart)];
                System.arraycopy(body, dataStart, data, 0, data.length);
                String name = null;
                String filename = null;
                for (String line : head.split("\r?\n")) {
                    if (line.toLowerCase().startsWith("content-disposition:")) {
                        name = headerParam(line, "name");
                        filename = headerParam(line, "filename");
                    }
                }
                if (name != null) {
                    if (filename != null) {
                        upFiles.put(name, data);
                        upNames.put(name, filename);
                    } else {
                        params.put(name, new String(data, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    private static int skipCrlf(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') {
            i++;
        }
        if (i < b.length && b[i] == '\n') {
            i++;
        }
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
