// Stand-in for the shop's API server (stubs/server): the in-memory state, seeded from server/seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * The server's state: {@link #db} is the seed JSON, parsed afresh for each server instance and then
 * changed in place by the handlers. Each top-level key of seed.json is one collection (a JSON array
 * of objects) or, for "settings", one object. A collection that is missing is created empty on first
 * use by {@link #list(String)}, so an area may add collections of its own.
 *
 * Handlers run one at a time (the server holds one lock around each call), so they may read and
 * change db freely. Code outside a handler (a test) should synchronize on the store.
 *
 * Money and amounts are kept as JSON numbers; {@link #num} also reads numeric strings, and
 * {@link #money} formats a value with two decimals for a reply.
 */
public class Store {
    public final JsonObject db;
    public final Random random = new Random();

    Store(JsonObject db) {
        this.db = db;
    }

    /** Loads a fresh copy of the seed: the classpath resource server/seed.json, else stubs/server/seed.json. */
    static Store loadSeed() {
        try {
            InputStream in = Store.class.getResourceAsStream("/server/seed.json");
            if (in == null) {
                File f = new File("stubs/server/seed.json");
                if (!f.exists()) {
                    throw new IllegalStateException("server/seed.json is neither on the classpath nor in stubs/server/");
                }
                in = Files.newInputStream(f.toPath());
            }
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Store(JsonParser.parseReader(r).getAsJsonObject());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read server/seed.json", e);
        }
    }

    // ---------------------------------------------------------------- collections

    /** The "settings" object of the seed (created empty if missing). */
    public JsonObject settings() {
        if (!db.has("settings") || !db.get("settings").isJsonObject()) {
            db.add("settings", new JsonObject());
        }
        return db.getAsJsonObject("settings");
    }

    /** The object of that key in "settings" (e.g. "commission", "withdraw"), empty when missing. */
    public JsonObject settingsOf(String key) {
        JsonObject o = obj(settings(), key);
        return o == null ? new JsonObject() : o;
    }

    /** The collection (JSON array) of that name, created empty if missing. */
    public JsonArray list(String coll) {
        if (!db.has(coll) || !db.get(coll).isJsonArray()) {
            db.add(coll, new JsonArray());
        }
        return db.getAsJsonArray(coll);
    }

    /** The first object of the collection whose key has that value (compared as text), or null. */
    public JsonObject find(String coll, String key, String value) {
        for (JsonElement e : list(coll)) {
            if (e.isJsonObject() && str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** All objects of the collection whose key has that value (compared as text), in order. */
    public List<JsonObject> where(String coll, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(coll)) {
            if (e.isJsonObject() && str(e.getAsJsonObject(), key).equals(value)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /**
     * The member's object of the collection whose key has that value: null when the value is empty,
     * when there is none, or when it belongs to another member (key "memberId").
     */
    public JsonObject findOwn(String coll, String key, String value, JsonObject member) {
        JsonObject o = value == null || value.isEmpty() ? null : find(coll, key, value);
        return o != null && str(o, "memberId").equals(str(member, "memberId")) ? o : null;
    }

    /** The objects of the collection that belong to the member (key "memberId"). */
    public List<JsonObject> mine(String coll, JsonObject member) {
        return where(coll, "memberId", str(member, "memberId"));
    }

    /** Removes the object (same instance) from the collection; true if it was there. */
    public boolean remove(String coll, JsonObject item) {
        JsonArray a = list(coll);
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i) == item) {
                a.remove(i);
                return true;
            }
        }
        return false;
    }

    /** A copy of the list, newest "createTime" first; of two with the same time, the one added later first. */
    public static List<JsonObject> newestFirst(List<JsonObject> list) {
        return newestFirst(list, "createTime");
    }

    /** A copy of the list, newest by the time key (e.g. a record's "time") first; of two with the same time, the one added later first. */
    public static List<JsonObject> newestFirst(List<JsonObject> list, String timeKey) {
        List<JsonObject> out = new ArrayList<>(list);
        Collections.reverse(out);
        out.sort((x, y) -> str(y, timeKey).compareTo(str(x, timeKey)));
        return out;
    }

    /** Adds the object to the collection and returns it. */
    public JsonObject add(String coll, JsonObject item) {
        list(coll).add(item);
        return item;
    }

    /** One more than the largest numeric value of the key in the collection (at least 1), as text. */
    public String nextId(String coll, String key) {
        long max = 0;
        for (JsonElement e : list(coll)) {
            if (e.isJsonObject()) {
                try {
                    max = Math.max(max, Long.parseLong(str(e.getAsJsonObject(), key)));
                } catch (NumberFormatException ignored) {
                    // non-numeric ids do not take part
                }
            }
        }
        return String.valueOf(max + 1);
    }

    /** A new order number: the prefix, the date and time, and 4 random digits, e.g. R202405011230451234. */
    public String newOrderNum(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", random.nextInt(10000));
    }

    // ---------------------------------------------------------------- members

    /** The member by id ("memberId"), or null. */
    public JsonObject member(String memberId) {
        return find("members", "memberId", memberId);
    }

    /** The member by phone (the login name), or null. */
    public JsonObject memberByPhone(String phone) {
        return find("members", "phone", phone == null ? "" : phone.trim());
    }

    /**
     * Takes the amount from the member's usable quota ("quota"). Priority quota ("firstAmount") is
     * part of the usable quota: it falls by the amount too when the amount is drawn on it
     * (priority), and never stays above what is left.
     */
    public static void takeQuota(JsonObject member, double amount, boolean priority) {
        double left = add(member, "quota", -amount);
        if (priority) {
            add(member, "firstAmount", -amount);
        }
        if (num(member, "firstAmount") > left) {
            member.addProperty("firstAmount", left);
        }
    }

    /** A phone number with its middle hidden: 138****0001. */
    public static String maskPhone(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    /**
     * Adds a message for the member to "messages" and returns it. parentType is the category:
     * 131 logistics, 132 trade, 133 consignment, 134 purchase, 135 notice.
     */
    public JsonObject addMessage(JsonObject member, String parentType, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId("messages", "id"));
        m.addProperty("memberId", str(member, "memberId"));
        m.addProperty("parentType", parentType);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("createTime", now());
        m.addProperty("isRead", false);
        return add("messages", m);
    }

    /**
     * Adds a line to the member's ledger "records" and returns it (its "id" is the detailId).
     * parentType is the kind of account: 300 balance, 301 frozen balance, 302 commission, 400 quota,
     * 402 frozen quota, 403 transfer quota, 404 consume points, 405 swap points, 406 exchange quota.
     * content is the amount text shown, e.g. "-100.00"; state may be "".
     */
    public JsonObject addRecord(JsonObject member, String parentType, String title, String content, String state) {
        JsonObject r = new JsonObject();
        String id = nextId("records", "id");
        r.addProperty("id", id);
        r.addProperty("detailId", id);
        r.addProperty("memberId", str(member, "memberId"));
        r.addProperty("parentType", parentType);
        r.addProperty("title", title);
        r.addProperty("content", content);
        r.addProperty("time", now());
        r.addProperty("state", state == null ? "" : state);
        return add("records", r);
    }

    // ---------------------------------------------------------------- value helpers

    /** The key as text: "" when missing or null; numbers as written in JSON (e.g. 12 → "12"). */
    public static String str(JsonObject o, String key) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (e.isJsonPrimitive()) {
            return e.getAsString();
        }
        return e.toString();
    }

    /** The key as a number: 0 when missing, null, empty or not numeric. */
    public static double num(JsonObject o, String key) {
        String s = str(o, key).trim();
        if (s.isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The key as a boolean: true for JSON true, "true" or "1". */
    public static boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return "true".equalsIgnoreCase(s) || "1".equals(s);
    }

    /** The key as an object, or null. */
    public static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The key as an array (empty if missing). */
    public static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Rounds to 2 decimals, half up. */
    public static double round2(double v) {
        return new BigDecimal(String.valueOf(v)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** The value with exactly two decimals, e.g. 12.5 → "12.50". */
    public static String money(double v) {
        return new BigDecimal(String.valueOf(v)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Adds delta to the numeric key (rounded to 2 decimals) and returns the new value. */
    public static double add(JsonObject o, String key, double delta) {
        double v = round2(num(o, key) + delta);
        o.addProperty(key, v);
        return v;
    }

    /** Sets the key to a JSON null. */
    public static void setNull(JsonObject o, String key) {
        o.add(key, JsonNull.INSTANCE);
    }

    /** A copy of an element (the store's objects must not be handed out and changed by accident). */
    public static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    /** Wraps a string for a JsonObject.add call. */
    public static JsonPrimitive text(String s) {
        return new JsonPrimitive(s == null ? "" : s);
    }

    /** The time now as "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
