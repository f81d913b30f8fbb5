// Stand-in for the shop's API server (stubs/server): endpoints of the area addresses and region pickers (K1-K4),
// and real-name / bank card binding (L1-L4).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivery addresses (collection "addresses": id, memberId, trueName, mobPhone, provinceId, cityId,
 * areaId, address = the region text, areaInfo = the street detail, isDefault), the region tree
 * (collection "regions": areaId, areaName, parentId; "" for provinces) and the member's real name
 * and bound card (member fields trueName, idCardNo, residentAddress, residentAreaId and the object
 * "bank": id, bankId, bankName, bankNo, accountBankName, bankAddress, phone, areaId, bankImg).
 * Card prefixes: collection "bankBins" (prefix, bankId, bankName, brand, imageUrl), see
 * {@link #binOf(Store, String)}.
 */
class AddressApi {

    static void register(final ApiServer s) {
        final Store st = s.store();

        // ------------------------------------------------------------ addresses (K1-K4)

        s.onMember("account/showaddress", r -> {
            List<JsonObject> list = new ArrayList<>();
            // The default address first, the others in the order they were added.
            for (JsonObject a : st.mine("addresses", r.member())) {
                if (Store.bool(a, "isDefault")) {
                    list.add(0, view(a));
                } else {
                    list.add(view(a));
                }
            }
            if (!r.has("pageNo")) {
                // The confirm screens ask without paging: all of them.
                JsonObject result = new JsonObject();
                result.addProperty("pageTotal", 1);
                JsonArray all = new JsonArray();
                for (JsonObject a : list) {
                    all.add(a);
                }
                result.add("addresses", all);
                return result;
            }
            return r.page(list, "addresses");
        });

        s.onMember("account/addaddress", r -> {
            JsonObject m = r.member();
            JsonObject a = new JsonObject();
            a.addProperty("id", st.nextId("addresses", "id"));
            a.addProperty("memberId", Store.str(m, "memberId"));
            fill(st, a, r);
            st.add("addresses", a);
            if (Store.bool(a, "isDefault")) {
                onlyDefault(st, m, a);
            }
            r.message("添加成功");
            return null;
        });

        s.onMember("account/editaddress", r -> {
            JsonObject m = r.member();
            JsonObject a = ownAddress(st, m, r.pt("id"));
            fill(st, a, r);
            if (Store.bool(a, "isDefault")) {
                onlyDefault(st, m, a);
            }
            r.message("修改成功");
            return null;
        });

        s.onMember("account/deleteaddress", r -> {
            st.remove("addresses", ownAddress(st, r.member(), r.pt("addressId")));
            r.message("删除成功");
            return null;
        });

        // ------------------------------------------------------------ region pickers

        // areaId "" gives the provinces, a province's id its cities, a city's id its districts.
        s.on("address/findarelist", r -> areas(st, r.pt("areaId")));
        // The same tree, with the level as type (0 provinces, 1 cities, 2 districts).
        s.on("address/findkmap", r -> areas(st, r.pi("type", 0) == 0 ? "" : r.pt("areaId")));

        // ------------------------------------------------------------ real name and bank card (L1-L4)

        s.onMember("account/showbank", r -> {
            JsonObject m = r.member();
            JsonObject bank = Store.obj(m, "bank");
            JsonObject o = new JsonObject();
            String idCardNo = Store.str(m, "idCardNo");
            o.addProperty("trueName", Store.str(m, "trueName"));
            o.addProperty("idCardNo", idCardNo);
            o.addProperty("idCardNoNew", idCardNo.length() > 8
                    ? idCardNo.substring(0, 4) + "**********" + idCardNo.substring(idCardNo.length() - 4) : idCardNo);
            // The resident area the card was bound with (L1 sends it back when it is not picked again).
            String areaId = Store.str(m, "residentAreaId");
            if (bank != null) {
                String bankNo = Store.str(bank, "bankNo");
                o.addProperty("id", Store.str(bank, "id"));
                o.addProperty("bankId", Store.str(bank, "bankId"));
                o.addProperty("bankImg", Store.str(bank, "bankImg"));
                o.addProperty("accountBankName", Store.str(bank, "accountBankName"));
                o.addProperty("bankNo", bankNo);
                o.addProperty("bankNoNew", "**** **** **** " + bankNo.substring(Math.max(0, bankNo.length() - 4)));
                o.addProperty("bankAddress", Store.str(bank, "bankAddress"));
                o.addProperty("phone", Store.str(bank, "phone"));
                if (areaId.isEmpty()) {
                    areaId = Store.str(bank, "areaId");
                }
            }
            o.addProperty("areaId", areaId);
            JsonObject result = new JsonObject();
            result.addProperty("showbank", o.toString());
            return result;
        });

        s.onMember("account/bindbank", r -> {
            JsonObject m = r.member();
            String trueName = r.pt("trueName");
            String idCardNo = r.pt("idCardNo").toUpperCase();
            String phone = r.pt("phone");
            String bankNo = r.pt("bankNo").replace(" ", "");
            if (trueName.isEmpty()) {
                throw ApiError.fail("请输入真实姓名");
            }
            if (!idCardNo.matches("\\d{17}[\\dX]")) {
                throw ApiError.fail("请输入正确的身份证号");
            }
            // Real-name info, once on file, stays.
            if (!Store.str(m, "idCardNo").isEmpty()
                    && (!Store.str(m, "trueName").equals(trueName) || !Store.str(m, "idCardNo").equalsIgnoreCase(idCardNo))) {
                throw ApiError.fail("实名信息不可更改");
            }
            if (!phone.matches("1\\d{10}")) {
                throw ApiError.fail("请输入正确的手机号码");
            }
            if (!bankNo.matches("\\d{12,19}")) {
                throw ApiError.fail("请输入正确的银行卡号");
            }
            JsonObject bin = binOf(st, bankNo);
            if (r.pt("bankAddress").isEmpty()) {
                throw ApiError.fail("请输入开户支行");
            }
            // The resident area: set once, with the card's first binding.
            String areaId = r.pt("areId");
            if (Store.str(m, "residentAddress").isEmpty()) {
                String text = regionText(st, areaId);
                if (text == null) {
                    throw ApiError.fail("请选择常住区域");
                }
                m.addProperty("residentAddress", text);
                m.addProperty("residentAreaId", areaId);
            }
            JsonObject old = Store.obj(m, "bank");
            JsonObject bank = new JsonObject();
            bank.addProperty("id", old != null ? Store.str(old, "id") : nextBankId(st));
            bank.addProperty("bankId", Store.str(bin, "bankId"));
            bank.addProperty("bankName", Store.str(bin, "bankName"));
            bank.addProperty("bankNo", bankNo);
            bank.addProperty("accountBankName", r.pt("accountBankName").isEmpty()
                    ? Store.str(bin, "bankName") : r.pt("accountBankName"));
            bank.addProperty("bankAddress", r.pt("bankAddress"));
            bank.addProperty("phone", phone);
            bank.addProperty("areaId", Store.str(m, "residentAreaId"));
            bank.addProperty("bankImg", Store.str(bin, "imageUrl"));
            m.addProperty("trueName", trueName);
            m.addProperty("idCardNo", idCardNo);
            m.add("bank", bank);
            r.message("绑定成功");
            return null;
        });

        s.onMember("account/deletebank", r -> {
            JsonObject m = r.member();
            JsonObject bank = Store.obj(m, "bank");
            if (bank == null || r.pt("bankId").isEmpty() || !Store.str(bank, "id").equals(r.pt("bankId"))) {
                throw ApiError.fail("银行卡不存在");
            }
            Store.setNull(m, "bank");
            r.message("解绑成功");
            return null;
        });
    }

    // ---------------------------------------------------------------- helpers

    /**
     * The bankBins entry whose prefix starts the card number (the longest such prefix).
     * @throws ApiError "未查询到该卡号所属银行，请核对卡号" when no prefix matches
     */
    static JsonObject binOf(Store st, String cardNo) throws ApiError {
        JsonObject best = null;
        for (JsonElement e : st.list("bankBins")) {
            JsonObject b = e.getAsJsonObject();
            String prefix = Store.str(b, "prefix");
            if (!prefix.isEmpty() && cardNo.startsWith(prefix)
                    && (best == null || prefix.length() > Store.str(best, "prefix").length())) {
                best = b;
            }
        }
        if (best == null) {
            throw ApiError.fail("未查询到该卡号所属银行，请核对卡号");
        }
        return best;
    }

    /** The address as the app's AddressBean reads it (without memberId). */
    private static JsonObject view(JsonObject a) {
        JsonObject o = Store.copy(a);
        o.remove("memberId");
        o.addProperty("isDefault", Store.bool(a, "isDefault"));
        return o;
    }

    /** The member's address of that id. @throws ApiError "地址不存在" */
    private static JsonObject ownAddress(Store st, JsonObject m, String id) throws ApiError {
        JsonObject a = st.findOwn("addresses", "id", id, m);
        if (a == null) {
            throw ApiError.fail("地址不存在");
        }
        return a;
    }

    /** The member's address an order is delivered to, by its id. @throws ApiError "请选择收货地址" */
    static JsonObject deliveryAddress(Store st, JsonObject m, String id) throws ApiError {
        JsonObject a = st.findOwn("addresses", "id", id, m);
        if (a == null) {
            throw ApiError.fail("请选择收货地址");
        }
        return a;
    }

    /** The address as one text, as orders keep it: the region, then the street detail. */
    static String fullText(JsonObject a) {
        return Store.str(a, "address") + " " + Store.str(a, "areaInfo");
    }

    /** Checks the add/edit params and writes them into the address. */
    private static void fill(Store st, JsonObject a, Req r) throws ApiError {
        String trueName = r.pt("trueName");
        String mobPhone = r.pt("mobPhone");
        if (trueName.isEmpty()) {
            throw ApiError.fail("请填写收货人姓名");
        }
        if (!mobPhone.matches("1\\d{10}")) {
            throw ApiError.fail("请正确填写手机号码");
        }
        // Province, city and district must be one branch of the region tree.
        JsonObject area = st.find("regions", "areaId", r.pt("areaId"));
        JsonObject city = st.find("regions", "areaId", r.pt("cityId"));
        if (r.pt("areaId").isEmpty() || area == null || city == null
                || !Store.str(area, "parentId").equals(r.pt("cityId"))
                || !Store.str(city, "parentId").equals(r.pt("provinceId"))
                || r.pt("provinceId").isEmpty()) {
            throw ApiError.fail("请选择所在地区");
        }
        if (r.pt("areaInfo").isEmpty()) {
            throw ApiError.fail("请填写详细地址");
        }
        a.addProperty("trueName", trueName);
        a.addProperty("mobPhone", mobPhone);
        a.addProperty("provinceId", r.pt("provinceId"));
        a.addProperty("cityId", r.pt("cityId"));
        a.addProperty("areaId", r.pt("areaId"));
        a.addProperty("address", regionText(st, r.pt("areaId")));
        a.addProperty("areaInfo", r.pt("areaInfo"));
        a.addProperty("isDefault", "true".equalsIgnoreCase(r.pt("isDefault")));
    }

    /** One default at most: the member's other addresses lose theirs. */
    private static void onlyDefault(Store st, JsonObject m, JsonObject keep) {
        for (JsonObject a : st.mine("addresses", m)) {
            if (a != keep) {
                a.addProperty("isDefault", false);
            }
        }
    }

    /** {"resultArray": "[{areaId, areaName}, ...]"}: the regions under the parent, as a JSON string. */
    private static JsonObject areas(Store st, String parentId) {
        JsonArray out = new JsonArray();
        for (JsonObject g : st.where("regions", "parentId", parentId)) {
            JsonObject o = new JsonObject();
            o.addProperty("areaId", Store.str(g, "areaId"));
            o.addProperty("areaName", Store.str(g, "areaName"));
            out.add(o);
        }
        JsonObject result = new JsonObject();
        result.addProperty("resultArray", out.toString());
        return result;
    }

    /** "province city district" for a district id, or null when it is not a district. */
    private static String regionText(Store st, String areaId) {
        JsonObject area = areaId.isEmpty() ? null : st.find("regions", "areaId", areaId);
        JsonObject city = area == null ? null : st.find("regions", "areaId", Store.str(area, "parentId"));
        JsonObject province = city == null ? null : st.find("regions", "areaId", Store.str(city, "parentId"));
        if (province == null || !Store.str(province, "parentId").isEmpty()) {
            return null;
        }
        return Store.str(province, "areaName") + " " + Store.str(city, "areaName") + " " + Store.str(area, "areaName");
    }

    /** One more than the largest bound card id of all members. */
    private static String nextBankId(Store st) {
        long max = 0;
        for (JsonElement e : st.list("members")) {
            JsonObject b = Store.obj(e.getAsJsonObject(), "bank");
            try {
                max = Math.max(max, Long.parseLong(Store.str(b, "id")));
            } catch (NumberFormatException ignored) {
                // no card or a non-numeric id
            }
        }
        return String.valueOf(max + 1);
    }
}
