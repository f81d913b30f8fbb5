// Stand-in for the shop's API server (stubs/server): endpoints of the area retail (resale) catalogue, spec stock, shopping cart (E1-E4, H1-H4).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the area retail (resale) catalogue, spec stock, shopping cart (E1-E4, H1-H4).
 *
 * <h3>State</h3>
 * "retailGoods": goodsID, goodsName, goodsImage, goodsIntro, goodsPrice, goodsUnit, showQuota,
 * isSales, resaleStatus(Str), goodsPresell, isTake / isBarter / isConvert (the modes allowed),
 * goodsLimit, quotaMultiple / barterMultiple / convertMultiple (the amounts one piece gives, times the
 * count an order records as orderquota / orderBarter / orderConvert), goodsImgs[{imageUrl}], goodsImgTxt[{title,
 * content}], goodsSpe[{title, spec (JSON text array)}], goodsSpeValue{"v1_v2"|"default": {id,
 * goodsPrice, stockCount, speIntro, goodsImage}}.
 * "carts": {memberId, goodsID, id (spec value id), goodsCount}.
 * resaleOrderSubmit makes an order in "orders" (shape: see {@link OrderApi}).
 */
class RetailApi {

    static void register(final ApiServer s) {
        final Store st = s.store();

        // E1: the retail goods, paged.
        s.on("goodsResale/resaleShow", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : st.list("retailGoods")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("goodsId", Store.str(g, "goodsID"));
                o.addProperty("goodsImg", Store.str(g, "goodsImage"));
                o.addProperty("goodsName", Store.str(g, "goodsName"));
                o.addProperty("goodsPrice", Store.str(g, "goodsPrice"));
                o.addProperty("showQuota", Store.str(g, "showQuota"));
                o.addProperty("goodsUnit", Store.str(g, "goodsUnit"));
                out.add(o);
            }
            return r.page(out, "resaleGoodsList");
        });

        // E2: one retail goods with images, text, specs and spec values.
        s.on("goodsResale/resaleDetail", r -> {
            JsonObject g = goods(st, r.pt("goodsID"));
            JsonObject d = new JsonObject();
            d.addProperty("goodsImage", Store.str(g, "goodsImage"));
            d.addProperty("goodsID", (long) Store.num(g, "goodsID"));
            for (String k : new String[]{"goodsName", "goodsIntro", "resaleStatusStr", "resaleStatus", "goodsPresell",
                    "quotaMultiple", "barterMultiple", "convertMultiple", "goodsPrice"}) {
                d.addProperty(k, Store.str(g, k));
            }
            d.addProperty("take", Store.bool(g, "isTake"));
            d.addProperty("barter", Store.bool(g, "isBarter"));
            d.addProperty("convert", Store.bool(g, "isConvert"));
            d.addProperty("goodsLimit", (int) Store.num(g, "goodsLimit"));
            JsonObject result = new JsonObject();
            result.addProperty("isSales", Store.bool(g, "isSales"));
            result.addProperty("showQuota", Store.str(g, "showQuota"));
            result.addProperty("goodsUnit", Store.str(g, "goodsUnit"));
            result.add("goodsResaleDetail", d);
            addImagesAndSpecs(g, result);
            return result;
        });

        // E2, G3: the stock of one spec value (retail or mall goods).
        s.on("goodsResale/getStock", r -> {
            JsonObject[] gv = specValue(st, r.pt("id"));
            if (gv == null) {
                throw ApiError.fail("该规格不存在");
            }
            JsonObject result = new JsonObject();
            result.addProperty("speStock", (int) Store.num(gv[1], "stockCount"));
            return result;
        });

        // E3: adds a spec to the cart, or raises the count of the row of the same spec.
        s.onMember("goodsResale/addShoppingCart", r -> {
            JsonObject m = r.member();
            JsonObject g = goods(st, r.pt("goodsID"));
            if (!Store.bool(g, "isSales")) {
                throw ApiError.fail(Store.str(g, "goodsName") + "已售罄");
            }
            JsonObject v = ownSpec(g, r.pt("id"));
            int count = r.pi("goodsCount", 0);
            if (count < 1) {
                throw ApiError.fail("购买数量至少为1");
            }
            JsonObject row = cartRow(st, m, Store.str(g, "goodsID"), Store.str(v, "id"));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("memberId", Store.str(m, "memberId"));
                row.addProperty("goodsID", Store.str(g, "goodsID"));
                row.addProperty("id", Store.str(v, "id"));
                row.addProperty("goodsCount", 0);
                st.add("carts", row);
            }
            row.addProperty("goodsCount", (int) Store.num(row, "goodsCount") + count);
            r.message("添加成功");
            return null;
        });

        // H1: the member's cart rows with their goods' data.
        s.onMember("goodsResale/shoppingCartList", r -> {
            JsonObject m = r.member();
            JsonArray list = new JsonArray();
            for (JsonObject row : st.mine("carts", m)) {
                JsonObject g = st.find("retailGoods", "goodsID", Store.str(row, "goodsID"));
                JsonObject v = g == null ? null : findSpec(g, Store.str(row, "id"));
                if (v == null) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.str(v, "id"));
                o.addProperty("goodsID", Store.str(g, "goodsID"));
                o.addProperty("goodsName", Store.str(g, "goodsName"));
                o.addProperty("speIntro", Store.str(v, "speIntro"));
                o.addProperty("goodsPrice", Store.str(v, "goodsPrice"));
                o.addProperty("goodsImage", specImage(g, v, "goodsImage"));
                o.addProperty("goodsCount", (int) Store.num(row, "goodsCount"));
                o.addProperty("quotaMultiple", Store.str(g, "quotaMultiple"));
                o.addProperty("barterMultiple", Store.str(g, "barterMultiple"));
                o.addProperty("convertMultiple", Store.str(g, "convertMultiple"));
                o.addProperty("take", Store.bool(g, "isTake"));
                o.addProperty("barter", Store.bool(g, "isBarter"));
                o.addProperty("convert", Store.bool(g, "isConvert"));
                list.add(o);
            }
            JsonObject result = new JsonObject();
            result.add("shoppingCartList", list);
            return result;
        });

        // H2: sets the count of a cart row.
        s.onMember("goodsResale/addDiffShopCart", r -> {
            JsonObject row = cartRow(st, r.member(), r.pt("goodsID"), r.pt("id"));
            if (row == null) {
                throw ApiError.fail("购物车中没有该商品");
            }
            int count = r.pi("goodsCount", 0);
            if (count < 1) {
                throw ApiError.fail("购买数量至少为1");
            }
            row.addProperty("goodsCount", count);
            return null;
        });

        // H3: removes the cart rows named in goodsArray [{goodsID, id}].
        s.onMember("goodsResale/editShoppingCart", r -> {
            JsonObject m = r.member();
            for (JsonObject item : jsonObjects(r.p("goodsArray"))) {
                JsonObject row = cartRow(st, m, Store.str(item, "goodsID"), Store.str(item, "id"));
                if (row != null) {
                    st.remove("carts", row);
                }
            }
            r.message("删除成功");
            return null;
        });

        // E4, H4: makes a retail order from confirmArray and pays it.
        s.onMember("goodsResale/resaleOrderSubmit", r -> submitOrder(r));
    }

    /**
     * Checks the goods (on sale, the mode allowed, stock) and the address (pickup), and the payment
     * (PayApi.checkPayable: the channel, for the balance 22 the pay password and the balance); then
     * makes the order of the mode's type (600 pickup / 604 replace / 606 exchange), lowers the stock,
     * removes the cart rows bought and pays by the shared pay step: 22 pays at once; any other
     * channel answers its payload and the order stays unpaid.
     */
    private static Object submitOrder(Req r) throws ApiError {
        Store st = r.store();
        JsonObject m = r.member();
        int mode = r.pi("modeType", 0);
        int orderType;
        String modeKey;
        String refused;
        switch (mode) {
            case 1:
                orderType = 600;
                modeKey = "isTake";
                refused = "不可提货";
                break;
            case 2:
                orderType = 604;
                modeKey = "isBarter";
                refused = "不可置换";
                break;
            case 3:
                orderType = 606;
                modeKey = "isConvert";
                refused = "不可兑换";
                break;
            default:
                throw ApiError.fail("请选择购买方式");
        }
        JsonObject address = mode == 1 ? AddressApi.deliveryAddress(st, m, r.pt("addressID")) : null;
        List<JsonObject> lines = jsonObjects(r.p("confirmArray"));
        if (lines.isEmpty()) {
            throw ApiError.fail("请选择商品");
        }
        List<JsonObject[]> bought = new ArrayList<>();
        double total = 0;
        double quota = 0;
        double barter = 0;
        double convert = 0;
        for (JsonObject line : lines) {
            JsonObject g = goods(st, Store.str(line, "goodsID"));
            String name = Store.str(g, "goodsName");
            if (!Store.bool(g, "isSales")) {
                throw ApiError.fail(name + "已售罄");
            }
            if (!Store.bool(g, modeKey)) {
                throw ApiError.fail(name + refused);
            }
            JsonObject v = ownSpec(g, Store.str(line, "goodsSpeID"));
            int num = (int) Store.num(line, "goodsNum");
            checkStock(v, num, name + "库存不足");
            double amount = Store.round2(Store.num(v, "goodsPrice") * num);
            total += amount;
            quota += Math.floor(num * Store.num(g, "quotaMultiple"));
            barter += Math.floor(num * Store.num(g, "barterMultiple"));
            convert += Math.floor(num * Store.num(g, "convertMultiple"));
            bought.add(new JsonObject[]{g, v, line});
        }
        total = Store.round2(total);
        String payId = r.pt("paymentId");
        PayApi.checkPayable(m, total, payId, r.p("payPwd"));

        // All checked: the order, the stock and the cart.
        JsonObject o = OrderApi.newOrder(st, m, "R", orderType, address);
        String orderNum = Store.str(o, "orderNum");
        o.addProperty("goodsPrice", Store.money(total));
        o.addProperty("orderAmount", Store.money(total));
        o.addProperty("orderquota", (long) quota);
        o.addProperty("orderBarter", (long) barter);
        o.addProperty("orderConvert", (long) convert);
        for (JsonObject[] b : bought) {
            int num = (int) Store.num(b[2], "goodsNum");
            OrderApi.addItem(o, b[0], b[1], specImage(b[0], b[1], "goodsImage"), num, Store.num(b[1], "goodsPrice"), "");
            b[1].addProperty("stockCount", (int) (Store.num(b[1], "stockCount") - num));
            JsonObject row = cartRow(st, m, Store.str(b[0], "goodsID"), Store.str(b[1], "id"));
            if (row != null) {
                st.remove("carts", row);
            }
        }

        JsonObject result = new JsonObject();
        result.addProperty("orderNum", orderNum);
        result.addProperty("payPrice", Store.money(total));
        result.addProperty("quotaMultiple", Store.money(quota));
        result.addProperty("barterMultiple", Store.money(barter));
        result.addProperty("convertMultiple", Store.money(convert));
        JsonObject pay = PayApi.pay(r, m, total, payId, r.p("payPwd"), "orderNum", orderNum);
        if (PayApi.paid(pay)) {
            OrderApi.confirmPaid(r, m, o, total);
        } else {
            PayApi.answerUnpaid(r, pay, result);
        }
        return result;
    }

    // ---------------------------------------------------------------- goods helpers (shared with MallApi, WholesaleApi)

    /** Copies goodsImgTxt, goodsImgs, goodsSpe and goodsSpeValue (each value with its goodsID) into the reply. */
    static void addImagesAndSpecs(JsonObject g, JsonObject result) {
        result.add("goodsImgTxt", Store.arr(g, "goodsImgTxt").deepCopy());
        result.add("goodsImgs", Store.arr(g, "goodsImgs").deepCopy());
        result.add("goodsSpe", Store.arr(g, "goodsSpe").deepCopy());
        JsonObject values = new JsonObject();
        JsonObject own = Store.obj(g, "goodsSpeValue");
        if (own != null) {
            for (Map.Entry<String, JsonElement> e : own.entrySet()) {
                JsonObject v = e.getValue().getAsJsonObject().deepCopy();
                v.addProperty("goodsID", (long) Store.num(g, "goodsID"));
                values.add(e.getKey(), v);
            }
        }
        result.add("goodsSpeValue", values);
    }

    /** The spec value of that id in the goods, or null. */
    static JsonObject findSpec(JsonObject g, String id) {
        JsonObject own = Store.obj(g, "goodsSpeValue");
        if (own != null) {
            for (Map.Entry<String, JsonElement> e : own.entrySet()) {
                JsonObject v = e.getValue().getAsJsonObject();
                if (Store.str(v, "id").equals(id)) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The spec value of that id in the goods, else "请选择规格". */
    static JsonObject ownSpec(JsonObject g, String id) throws ApiError {
        JsonObject v = findSpec(g, id);
        if (v == null) {
            throw ApiError.fail("请选择规格");
        }
        return v;
    }

    /**
     * Refuses a count of pieces below 1 ("购买数量至少为1") or above the spec value's stockCount
     * (shortMsg).
     */
    static void checkStock(JsonObject spe, int num, String shortMsg) throws ApiError {
        if (num < 1) {
            throw ApiError.fail("购买数量至少为1");
        }
        if (num > Store.num(spe, "stockCount")) {
            throw ApiError.fail(shortMsg);
        }
    }

    /** The image of a spec value, else the goods' image (its key: retail "goodsImage", mall "goodsImg"). */
    static String specImage(JsonObject g, JsonObject spe, String goodsImageKey) {
        String own = Store.str(spe, "goodsImage");
        return own.isEmpty() ? Store.str(g, goodsImageKey) : own;
    }

    /** {goods, spec value} of a spec value id among the retail and the mall goods, or null. */
    static JsonObject[] specValue(Store st, String id) {
        for (String coll : new String[]{"retailGoods", "mallGoods"}) {
            for (JsonElement e : st.list(coll)) {
                JsonObject v = findSpec(e.getAsJsonObject(), id);
                if (v != null) {
                    return new JsonObject[]{e.getAsJsonObject(), v};
                }
            }
        }
        return null;
    }

    /** The objects of a JSON array text (e.g. confirmArray); empty when it is missing or not an array. */
    static List<JsonObject> jsonObjects(String json) {
        List<JsonObject> out = new ArrayList<>();
        try {
            JsonElement e = JsonParser.parseString(json);
            if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    if (x.isJsonObject()) {
                        out.add(x.getAsJsonObject());
                    }
                }
            }
        } catch (RuntimeException ignored) {
            // not JSON: no objects
        }
        return out;
    }

    /** The goods of that goodsID in the collection (retailGoods, mallGoods, wholesaleGoods), else "商品不存在". */
    static JsonObject goodsIn(Store st, String coll, String goodsId) throws ApiError {
        JsonObject g = goodsId.isEmpty() ? null : st.find(coll, "goodsID", goodsId);
        if (g == null) {
            throw ApiError.fail("商品不存在");
        }
        return g;
    }

    private static JsonObject goods(Store st, String goodsId) throws ApiError {
        return goodsIn(st, "retailGoods", goodsId);
    }

    private static JsonObject cartRow(Store st, JsonObject m, String goodsId, String speId) {
        for (JsonObject row : st.mine("carts", m)) {
            if (Store.str(row, "goodsID").equals(goodsId) && Store.str(row, "id").equals(speId)) {
                return row;
            }
        }
        return null;
    }
}
