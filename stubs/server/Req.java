// Stand-in for the shop's API server (stubs/server): one request as a handler sees it.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * One request: its params (query string and form / multipart body), uploaded files, headers and
 * session. A handler reads it and may set the reply's message with {@link #message(String)}.
 */
public class Req {
    final ApiServer server;
    final String path;
    final Map<String, String> params;
    final Map<String, byte[]> files;
    final Map<String, String> fileNames;
    final Map<String, String> headers;
    final String host;
    String message = "操作成功";

    Req(ApiServer server, String path, Map<String, String> params, Map<String, byte[]> files,
        Map<String, String> fileNames, Map<String, String> headers, String host) {
        this.server = server;
        this.path = path;
        this.params = params;
        this.files = files;
        this.fileNames = fileNames;
        this.headers = headers;
        this.host = host;
    }

    /** The param's value, or "" when it was not sent. */
    public String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** The param's value trimmed, or "". */
    public String pt(String name) {
        return p(name).trim();
    }

    /** Whether the param was sent (even empty). */
    public boolean has(String name) {
        return params.containsKey(name);
    }

    /** The param as an int, or def when it is missing or not a whole number. */
    public int pi(String name, int def) {
        try {
            return Integer.parseInt(p(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The param as a number, or def when it is missing or not a number. */
    public double pd(String name, double def) {
        try {
            return Double.parseDouble(p(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * The param as an amount of money: a positive number with at most two decimals.
     * @throws ApiError emptyMsg when missing, not a number or not positive; "最多只能携带两位小数"
     */
    public double amount(String name, String emptyMsg) throws ApiError {
        BigDecimal v;
        try {
            v = new BigDecimal(pt(name));
        } catch (NumberFormatException e) {
            throw ApiError.fail(emptyMsg);
        }
        if (v.signum() <= 0) {
            throw ApiError.fail(emptyMsg);
        }
        if (v.stripTrailingZeros().scale() > 2) {
            throw ApiError.fail("最多只能携带两位小数");
        }
        return v.doubleValue();
    }

    /** The bytes of an uploaded file part (e.g. "avatar", "front", "back"), or null. */
    public byte[] file(String name) {
        return files.get(name);
    }

    /** The file name the client gave the part, or "". */
    public String fileName(String name) {
        String n = fileNames.get(name);
        return n == null ? "" : n;
    }

    /** A request header (names are case-insensitive), or "". */
    public String header(String name) {
        String v = headers.get(name.toLowerCase());
        return v == null ? "" : v;
    }

    /** The "jsessionid" header, or "". */
    public String sessionId() {
        return header("jsessionid").trim();
    }

    /**
     * The member of the jsessionid session (the live object in the store).
     * @throws ApiError code "401" "登录超时,请重新登录" when the session is missing or unknown
     */
    public JsonObject member() throws ApiError {
        JsonObject m = server.sessionMember(sessionId());
        if (m == null) {
            throw new ApiError("401", "登录超时,请重新登录");
        }
        return m;
    }

    /** The member of the session, or null when there is none (for calls that work either way). */
    public JsonObject memberOrNull() {
        return server.sessionMember(sessionId());
    }

    /** Sets the reply's "message" (default "操作成功"). */
    public void message(String msg) {
        this.message = msg;
    }

    public Store store() {
        return server.store();
    }

    /** "http://HOST:PORT" as the client reached the server (its Host header), else the server's url(). */
    public String baseUrl() {
        return host == null || host.isEmpty() ? server.url() : "http://" + host;
    }

    /** Keeps the bytes as a file served at GET /files/NAME and returns its absolute URL. */
    public String saveFile(byte[] data, String ext) {
        return baseUrl() + "/files/" + server.putFile(data, ext);
    }

    /**
     * Keeps an uploaded part (e.g. "avatar", "front") as a file, named with the extension of the
     * client's file name (".jpg" when it has none), and returns its absolute URL.
     */
    public String saveUpload(String part) {
        String name = fileName(part);
        int dot = name.lastIndexOf('.');
        return saveFile(file(part), dot >= 0 ? name.substring(dot) : ".jpg");
    }

    /**
     * One page of items, by the params pageNo (from 1, default 1) and pageSize (default 10):
     * {"pageTotal": number of pages, key: [the page's items]}.
     */
    public JsonObject page(List<? extends JsonElement> items, String key) {
        int pageNo = Math.max(1, pi("pageNo", 1));
        int pageSize = pi("pageSize", 10);
        if (pageSize <= 0) {
            pageSize = 10;
        }
        JsonArray out = new JsonArray();
        int from = (pageNo - 1) * pageSize;
        for (int i = from; i < items.size() && i < from + pageSize; i++) {
            out.add(items.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("pageTotal", (items.size() + pageSize - 1) / pageSize);
        result.add(key, out);
        return result;
    }
}
