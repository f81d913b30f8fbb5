// Stand-in for the shop's API server (stubs/server): endpoints of the area wholesale market, applications, stock library, consign, pickup, replace (F1-F11).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the area wholesale market, applications, stock library, consign, pickup, replace (F1-F11).
 *
 * <h3>State</h3>
 * <pre>
 * wholesaleGoods    goodsID, goodsName, goodsImage, price, wholesaleQuota (quota per piece), goodsUnit,
 *                   isActivity, activityCount (pieces one member may apply for), resaleBeginStatus (2 = open),
 *                   resaleBeginStr, stock (pieces left to wholesale), resalePrice (consignment price),
 *                   quotaMultiple, barterMultiple, isSale, isTake, isBarter, isConvert, imageUrl[], content[],
 *                   goodsSpe[], goodsSpeValue{}
 * wholesaleApplies  id, memberId, goodsId, count, first, payState, isQueue (state text), paymentId, price,
 *                   quotaAmount, sumPrice, payAmount, createTime, payTime, cancelled
 * memberStock       id, memberId, goodsId, stock (pieces held), count (pieces used up)
 * consignSales      id, memberId, goodsId, operating, saleCount, price, salePrice, sumPrice, fee,
 *                   profitPay, brokerage, balaSr, state, createTime
 * consignRates      {salefee, profitfee, ylFee}: the fractions of a consignment's total taken as fee,
 *                   consume points and commission; the rest is the member's balance income
 * </pre>
 * A wholesale application takes the member's quota (and, when "first", priority quota) and the
 * goods' stock when it is made; cancelling an unpaid one gives both back. Paying it (balance, payId
 * 22, at once; other channels answer their payload and leave it unpaid) puts the pieces into the
 * member's memberStock, from which they are consigned, picked up (an order of type 601 to an
 * address) or swapped for swap points. operating 2 works on the goods of the member's object-value
 * plan (seed "ldworth", its "goods") instead of memberStock.
 */
class WholesaleApi {

    static void register(final ApiServer s) {
        final Store st = s.store();

        // F1: the market, page by page.
        s.on("wholesale/wholesaleshow", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : st.list("wholesaleGoods")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("goodsId", Store.str(g, "goodsID"));
                o.addProperty("goodsImg", Store.str(g, "goodsImage"));
                o.addProperty("goodsName", Store.str(g, "goodsName"));
                o.addProperty("goodsPrice", Store.money(Store.num(g, "price")));
                o.addProperty("goodsQuota", Store.money(Store.num(g, "wholesaleQuota")));
                out.add(o);
            }
            return r.page(out, "resaleGoodsList");
        });

        // F2: one product; activityCount is what the member may still apply for.
        s.on("wholesale/wholesaledetails", r -> {
            JsonObject g = goods(st, r.pt("goodsId"));
            JsonObject o = new JsonObject();
            o.addProperty("goodsID", Store.str(g, "goodsID"));
            o.addProperty("goodsName", Store.str(g, "goodsName"));
            o.addProperty("goodsImage", Store.str(g, "goodsImage"));
            o.addProperty("price", Store.num(g, "price"));
            o.addProperty("wholesaleQuota", Store.num(g, "wholesaleQuota"));
            o.addProperty("goodsUnit", Store.str(g, "goodsUnit"));
            o.addProperty("isActivity", Store.bool(g, "isActivity"));
            o.addProperty("activityCount", String.valueOf(activityLeft(st, g, r.memberOrNull())));
            o.addProperty("resaleBeginStatus", (int) Store.num(g, "resaleBeginStatus"));
            o.addProperty("resaleBeginStr", Store.str(g, "resaleBeginStr"));
            o.add("imageUrl", Store.arr(g, "imageUrl"));
            o.add("content", Store.arr(g, "content"));
            JsonObject result = new JsonObject();
            result.add("resaleDetailsList", o);
            return result;
        });

        // F3: apply for goods; quota is taken now, payId 22 pays at once.
        s.onMember("whole/wholeOrderSubmit", r -> {
            JsonObject m = r.member();
            JsonObject g = goods(st, r.pt("goodsId"));
            if (Store.num(g, "resaleBeginStatus") != 2) {
                throw ApiError.fail("该商品暂未开放批发");
            }
            int count = r.pi("goodsCount", 0);
            if (count < 1) {
                throw ApiError.fail("请输入批发数量");
            }
            if (count > Store.num(g, "stock")) {
                throw ApiError.fail("商品库存不足");
            }
            if (Store.bool(g, "isActivity") && count > activityLeft(st, g, m)) {
                throw ApiError.fail("超出可批发数量");
            }
            double needQuota = Store.round2(count * Store.num(g, "wholesaleQuota"));
            if (needQuota > Store.num(m, "quota")) {
                throw ApiError.fail("额度不足");
            }
            boolean first = "true".equalsIgnoreCase(r.pt("first"));
            if (first && needQuota > Store.num(m, "firstAmount")) {
                throw ApiError.fail("优先额度不足");
            }
            double sumPrice = Store.round2(count * Store.num(g, "price"));
            String payId = r.pt("paymentId");
            PayApi.checkPayable(m, sumPrice, payId, r.p("payPwd"));

            JsonObject a = new JsonObject();
            a.addProperty("id", st.nextId("wholesaleApplies", "id"));
            a.addProperty("memberId", Store.str(m, "memberId"));
            a.addProperty("goodsId", Store.str(g, "goodsID"));
            a.addProperty("count", count);
            a.addProperty("first", first);
            a.addProperty("payState", false);
            a.addProperty("isQueue", "待支付");
            a.addProperty("paymentId", 0);
            a.addProperty("price", Store.money(Store.num(g, "price")));
            a.addProperty("quotaAmount", Store.money(needQuota));
            a.addProperty("sumPrice", Store.money(sumPrice));
            a.addProperty("payAmount", Store.money(sumPrice));
            a.addProperty("createTime", Store.now());
            st.add("wholesaleApplies", a);
            Store.takeQuota(m, needQuota, first);
            Store.add(g, "stock", -count);
            st.addRecord(m, "400", "批发使用额度", "-" + Store.money(needQuota), "");

            JsonObject result = pay(r, m, a, payId);
            result.addProperty("applyId", Store.str(a, "id"));
            result.addProperty("sumPrice", Store.money(sumPrice));
            result.addProperty("sumQuota", Store.money(needQuota));
            return result;
        });

        // F4: the member's applications, newest first (cancelled ones left out).
        s.onMember("wholesale/wholesaleAppplyShow", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : Store.newestFirst(st.mine("wholesaleApplies", r.member()))) {
                if (Store.bool(a, "cancelled")) {
                    continue;
                }
                JsonObject g = st.find("wholesaleGoods", "goodsID", Store.str(a, "goodsId"));
                int count = (int) Store.num(a, "count");
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.str(a, "id"));
                o.addProperty("goodsId", Store.str(a, "goodsId"));
                o.addProperty("payState", Store.bool(a, "payState"));
                o.addProperty("first", Store.bool(a, "first"));
                o.addProperty("createTime", Store.str(a, "createTime"));
                o.addProperty("isQueue", Store.str(a, "isQueue"));
                o.addProperty("goodsName", Store.str(g, "goodsName"));
                o.addProperty("price", Store.money(Store.num(a, "price")));
                o.addProperty("countMsg", "批发数量：" + count);
                o.addProperty("sumMs", "共" + count + "件商品");
                o.addProperty("payAmount", Store.money(Store.num(a, "payAmount")));
                o.addProperty("goodsImage", Store.str(g, "goodsImage"));
                out.add(o);
            }
            return r.page(out, "memberVos");
        });

        // F4: cancel an unpaid application; its quota, priority quota and the goods' stock come back.
        s.onMember("whole/cancelWholeApplyOrder", r -> {
            JsonObject m = r.member();
            JsonObject a = apply(r, m);
            if (Store.bool(a, "payState")) {
                throw ApiError.fail("已支付的批发单不能撤销");
            }
            double quota = Store.num(a, "quotaAmount");
            Store.add(m, "quota", quota);
            if (Store.bool(a, "first")) {
                Store.add(m, "firstAmount", quota);
            }
            JsonObject g = st.find("wholesaleGoods", "goodsID", Store.str(a, "goodsId"));
            if (g != null) {
                Store.add(g, "stock", Store.num(a, "count"));
            }
            a.addProperty("cancelled", true);
            a.addProperty("isQueue", "已撤销");
            st.addRecord(m, "400", "批发撤单退回额度", "+" + Store.money(quota), "");
            r.message("撤单成功");
            return null;
        });

        // F5 (applyId) and I3 (orderNum, the orders area's OrderApi.payUnpaidOrder).
        s.onMember("whole/unpaidApply", r -> {
            if (!r.has("applyId") && r.has("orderNum")) {
                return OrderApi.payUnpaidOrder(r);
            }
            JsonObject m = r.member();
            JsonObject a = apply(r, m);
            if (Store.bool(a, "payState")) {
                throw ApiError.fail("该批发单已支付");
            }
            return pay(r, m, a, r.pt("paymentId"));
        });

        // F6
        s.onMember("wholesale/applyOrderDetail", r -> {
            JsonObject a = apply(r, r.member());
            JsonObject g = st.find("wholesaleGoods", "goodsID", Store.str(a, "goodsId"));
            JsonObject o = new JsonObject();
            o.addProperty("goodsImage", Store.str(g, "goodsImage"));
            o.addProperty("goodsName", Store.str(g, "goodsName"));
            o.addProperty("price", Store.money(Store.num(a, "price")));
            o.addProperty("quota", Store.money(Store.num(g, "wholesaleQuota")));
            o.addProperty("applyCount", Store.str(a, "count"));
            o.addProperty("payAmount", Store.money(Store.bool(a, "payState") ? Store.num(a, "payAmount") : 0));
            o.addProperty("sumPrice", Store.money(Store.num(a, "sumPrice")));
            o.addProperty("quotaAmount", Store.money(Store.num(a, "quotaAmount")));
            o.addProperty("createTime", Store.str(a, "createTime"));
            JsonObject result = new JsonObject();
            result.add("orderVo", o);
            return result;
        });

        // F7: the pieces the member holds, with the consignment rates.
        s.onMember("wholesale/memberStockGoodsList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : st.mine("memberStock", r.member())) {
                if (Store.num(row, "stock") > 0) {
                    out.add(libraryItem(st, row));
                }
            }
            JsonObject result = r.page(out, "goodsVos");
            JsonObject rates = rates(st);
            for (Map.Entry<String, JsonElement> e : rates.entrySet()) {
                result.add(e.getKey(), e.getValue());
            }
            return result;
        });

        // F8: put pieces up for consignment; they leave the stock until sold or cancelled.
        s.onMember("sale/consignSale", r -> {
            JsonObject m = r.member();
            String operating = r.pt("operating");
            JsonObject row = stockRow(st, m, operating, r.pt("goodsId"));
            int count = r.pi("goodsCount", 0);
            if (count < 1 || row == null || count > Store.num(row, "stock")) {
                throw ApiError.fail("2".equals(operating) ? "可释放价值不足" : "可寄售数量不足");
            }
            JsonObject g = goods(st, r.pt("goodsId"));
            if (!Store.bool(g, "isSale")) {
                throw ApiError.fail("该商品不可寄售");
            }
            JsonObject rates = rates(st);
            double total = Store.round2(count * Store.num(g, "resalePrice"));
            double fee = Store.round2(total * Store.num(rates, "salefee"));
            double points = Store.round2(total * Store.num(rates, "profitfee"));
            double yl = Store.round2(total * Store.num(rates, "ylFee"));
            double income = Store.round2(total - fee - points - yl);
            Store.add(row, "stock", -count);

            JsonObject c = new JsonObject();
            c.addProperty("id", st.nextId("consignSales", "id"));
            c.addProperty("memberId", Store.str(m, "memberId"));
            c.addProperty("goodsId", Store.str(g, "goodsID"));
            c.addProperty("operating", operating);
            c.addProperty("saleCount", count);
            c.addProperty("price", Store.money(Store.num(g, "price")));
            c.addProperty("salePrice", Store.money(Store.num(g, "resalePrice")));
            c.addProperty("sumPrice", Store.money(total));
            c.addProperty("fee", Store.money(fee));
            c.addProperty("profitPay", Store.money(points));
            c.addProperty("brokerage", Store.money(yl));
            c.addProperty("balaSr", Store.money(income));
            c.addProperty("state", "寄售中");
            c.addProperty("createTime", Store.now());
            st.add("consignSales", c);
            st.addMessage(m, "133", "委托寄售已提交", Store.str(g, "goodsName") + "委托寄售" + count + Store.str(g, "goodsUnit"));

            JsonObject result = new JsonObject();
            result.addProperty("babaPay", Store.money(points));
            result.addProperty("balaSr", Store.money(income));
            result.addProperty("saleFee", Store.money(fee));
            result.addProperty("ylPrice", Store.money(yl));
            r.message("委托寄售成功");
            return result;
        });

        // F11: the member's consignments still on sale, newest first.
        s.onMember("wholesale/saleApplyShow", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : Store.newestFirst(st.mine("consignSales", r.member()))) {
                if (!"寄售中".equals(Store.str(c, "state"))) {
                    continue;
                }
                JsonObject g = st.find("wholesaleGoods", "goodsID", Store.str(c, "goodsId"));
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.str(c, "id"));
                o.addProperty("goodsId", Store.str(c, "goodsId"));
                o.addProperty("payState", true);
                o.addProperty("first", false);
                o.addProperty("createTime", Store.str(c, "createTime"));
                o.addProperty("isQueue", Store.str(c, "state"));
                o.addProperty("goodsName", Store.str(g, "goodsName"));
                o.addProperty("price", Store.money(Store.num(c, "salePrice")));
                o.addProperty("countMsg", "寄售数量：" + Store.str(c, "saleCount"));
                o.addProperty("sumMs", "共" + Store.str(c, "saleCount") + "件商品");
                o.addProperty("payAmount", Store.money(Store.num(c, "sumPrice")));
                o.addProperty("goodsImage", Store.str(g, "goodsImage"));
                out.add(o);
            }
            return r.page(out, "memberVos");
        });

        // F11: cancel a consignment still on sale; its pieces go back to the stock.
        s.onMember("sale/cancelSaleApply", r -> {
            JsonObject m = r.member();
            JsonObject c = st.findOwn("consignSales", "id", r.pt("saleId"), m);
            if (c == null || !Store.str(c, "goodsId").equals(r.pt("goodsId"))) {
                throw ApiError.fail("寄售单不存在");
            }
            if (!"寄售中".equals(Store.str(c, "state"))) {
                throw ApiError.fail("该寄售单不能撤销");
            }
            Store.add(stockRowOrNew(st, m, Store.str(c, "operating"), Store.str(c, "goodsId")), "stock", Store.num(c, "saleCount"));
            c.addProperty("state", "已撤销");
            r.message("已取消寄售");
            return null;
        });

        // F9: the goods' specs for picking up.
        s.onMember("wholeorder/wholePick", r -> {
            JsonObject g = goods(st, r.pt("goodsId"));
            JsonObject result = new JsonObject();
            result.add("goodsSpe", Store.arr(g, "goodsSpe"));
            JsonObject values = Store.obj(g, "goodsSpeValue");
            result.add("goodsSpeValue", values == null ? new JsonObject() : values);
            return result;
        });

        // F9: pick pieces up: the stock falls, an order (601, or 607 for operating 2) goes to the address.
        s.onMember("wholeorder/pickOrder", r -> {
            JsonObject m = r.member();
            String operating = r.pt("operating");
            JsonObject address = AddressApi.deliveryAddress(st, m, r.pt("areaId"));
            JsonObject row = stockRow(st, m, operating, r.pt("goodsId"));
            int count = r.pi("goodsCount", 0);
            if (count < 1 || row == null || count > Store.num(row, "stock")) {
                throw ApiError.fail("2".equals(operating) ? "可释放价值不足" : "可提货数量不足");
            }
            JsonObject g = goods(st, r.pt("goodsId"));
            if (!Store.bool(g, "isTake")) {
                throw ApiError.fail("该商品不可提货");
            }
            JsonObject spe = RetailApi.findSpec(g, r.pt("goodsSpeId"));
            if (spe == null) {
                throw ApiError.fail("请选完所有的规格");
            }
            double takeQuota = Store.round2(count * Store.num(g, "wholesaleQuota") * Math.max(Store.num(g, "quotaMultiple"), 0));
            Store.add(row, "stock", -count);
            Store.add(row, "count", count);
            if (takeQuota > 0) {
                Store.add(m, "quota", takeQuota);
                st.addRecord(m, "400", "提货赠送额度", "+" + Store.money(takeQuota), "");
            }
            boolean worth = "2".equals(operating);
            JsonObject o = stockOrder(st, m, worth ? 607 : 601, g, spe, count, address);
            o.addProperty("priceIntro", worth ? "实物价值提货" : "库存提货");
            o.addProperty("orderquota", takeQuota);
            st.addMessage(m, "131", "提货申请已提交", "提货订单" + Store.str(o, "orderNum") + "已提交，等待发货");
            JsonObject result = new JsonObject();
            result.addProperty("orderNum", Store.str(o, "orderNum"));
            result.addProperty("takeQuota", Store.money(takeQuota));
            r.message("提货成功");
            return result;
        });

        // F10: swap pieces for swap points (price x count x barterMultiple); their quota comes back.
        s.onMember("wholeorder/wholeBarter", r -> {
            JsonObject m = r.member();
            JsonObject row = stockRow(st, m, "1", r.pt("goodsId"));
            int count = r.pi("goodsCount", 0);
            if (count < 1 || row == null || count > Store.num(row, "stock")) {
                throw ApiError.fail("超出库存数量");
            }
            JsonObject g = goods(st, r.pt("goodsId"));
            if (!Store.bool(g, "isBarter")) {
                throw ApiError.fail("该商品不可置换");
            }
            double barter = Store.round2(count * Store.num(g, "price") * Store.num(g, "barterMultiple"));
            double quota = Store.round2(count * Store.num(g, "wholesaleQuota"));
            Store.add(row, "stock", -count);
            Store.add(row, "count", count);
            Store.add(m, "balaShop", barter);
            Store.add(m, "quota", quota);
            st.addRecord(m, "405", "批发置换获得积分", "+" + Store.money(barter), "");
            st.addRecord(m, "400", "批发置换退回额度", "+" + Store.money(quota), "");
            JsonObject values = Store.obj(g, "goodsSpeValue");
            JsonObject spe = values == null || values.entrySet().isEmpty() ? new JsonObject()
                    : values.entrySet().iterator().next().getValue().getAsJsonObject();
            JsonObject o = stockOrder(st, m, 605, g, spe, count, null);
            o.addProperty("priceIntro", "库存置换");
            o.addProperty("orderquota", quota);
            o.addProperty("orderBarter", barter);
            JsonObject result = new JsonObject();
            result.addProperty("orderNum", Store.str(o, "orderNum"));
            result.addProperty("barterPrice", Store.money(barter));
            result.addProperty("quotaPrice", Store.money(quota));
            r.message("置换成功");
            return result;
        });
    }

    // ---------------------------------------------------------------- helpers

    /** The wholesale goods by goodsID, else "商品不存在". */
    private static JsonObject goods(Store st, String id) throws ApiError {
        return RetailApi.goodsIn(st, "wholesaleGoods", id);
    }

    /** The member's application named by the param applyId (not cancelled), else "批发单不存在". */
    private static JsonObject apply(Req r, JsonObject m) throws ApiError {
        JsonObject a = r.store().findOwn("wholesaleApplies", "id", r.pt("applyId"), m);
        if (a == null || Store.bool(a, "cancelled")) {
            throw ApiError.fail("批发单不存在");
        }
        return a;
    }

    /** How many pieces of an activity goods the member may still apply for (its activityCount less the live applications). */
    private static int activityLeft(Store st, JsonObject g, JsonObject m) {
        int left = (int) Store.num(g, "activityCount");
        if (m != null && Store.bool(g, "isActivity")) {
            for (JsonObject a : st.mine("wholesaleApplies", m)) {
                if (Store.str(a, "goodsId").equals(Store.str(g, "goodsID")) && !Store.bool(a, "cancelled")) {
                    left -= (int) Store.num(a, "count");
                }
            }
        }
        return Math.max(left, 0);
    }

    /**
     * Pays the application by the shared pay step (PayApi.pay, which refuses first what cannot go
     * through): 22 takes the balance at once and puts the pieces into the member's stock; every other
     * channel answers the payload its code reads and the application stays unpaid.
     */
    private static JsonObject pay(Req r, JsonObject m, JsonObject a, String payId) throws ApiError {
        Store st = r.store();
        JsonObject pay = PayApi.pay(r, m, Store.num(a, "payAmount"), payId, r.p("payPwd"), "applyId", Store.str(a, "id"));
        JsonObject result = new JsonObject();
        if (PayApi.paid(pay)) {
            a.addProperty("payState", true);
            a.addProperty("paymentId", 22);
            a.addProperty("payTime", Store.now());
            a.addProperty("isQueue", "已完成");
            Store.add(stockRowOrNew(st, m, "1", Store.str(a, "goodsId")), "stock", Store.num(a, "count"));
            JsonObject g = st.find("wholesaleGoods", "goodsID", Store.str(a, "goodsId"));
            st.addMessage(m, "134", "批发申请成功", Store.str(g, "goodsName") + "批发" + Store.str(a, "count")
                    + Store.str(g, "goodsUnit") + "已完成，已存入商品库");
            r.message("支付成功");
            return result;
        }
        a.addProperty("paymentId", Integer.parseInt(payId));
        PayApi.answerUnpaid(r, pay, result);
        return result;
    }

    /** The member's stock row of the goods: memberStock for operating 1, the object-value plan's goods for 2. */
    private static JsonObject stockRow(Store st, JsonObject m, String operating, String goodsId) {
        if ("2".equals(operating)) {
            for (JsonObject plan : st.mine("ldworth", m)) {
                for (JsonElement e : Store.arr(plan, "goods")) {
                    if (Store.str(e.getAsJsonObject(), "goodsId").equals(goodsId)) {
                        return e.getAsJsonObject();
                    }
                }
            }
            return null;
        }
        for (JsonObject row : st.mine("memberStock", m)) {
            if (Store.str(row, "goodsId").equals(goodsId)) {
                return row;
            }
        }
        return null;
    }

    /** The member's stock row of the goods (see stockRow), else a new empty memberStock row for it. */
    private static JsonObject stockRowOrNew(Store st, JsonObject m, String operating, String goodsId) {
        JsonObject row = stockRow(st, m, operating, goodsId);
        if (row != null) {
            return row;
        }
        row = new JsonObject();
        row.addProperty("id", Integer.parseInt(st.nextId("memberStock", "id")));
        row.addProperty("memberId", Store.str(m, "memberId"));
        row.addProperty("goodsId", Integer.parseInt(goodsId));
        row.addProperty("stock", 0);
        row.addProperty("count", 0);
        return st.add("memberStock", row);
    }

    /** A stock row as the app's WholesaleLibraryBean reads it. */
    static JsonObject libraryItem(Store st, JsonObject row) {
        JsonObject g = st.find("wholesaleGoods", "goodsID", Store.str(row, "goodsId"));
        int stock = (int) Store.num(row, "stock");
        JsonObject o = new JsonObject();
        o.addProperty("id", (int) Store.num(row, "id"));
        o.addProperty("goodsId", (int) Store.num(row, "goodsId"));
        o.addProperty("stock", stock);
        o.addProperty("count", (int) Store.num(row, "count"));
        o.addProperty("wholesaleQuota", Store.money(Store.num(g, "wholesaleQuota")));
        o.addProperty("goodsImage", Store.str(g, "goodsImage"));
        o.addProperty("price", Store.money(Store.num(g, "price")));
        o.addProperty("sumAmount", Store.money(stock * Store.num(g, "price")));
        o.addProperty("goodsName", Store.str(g, "goodsName"));
        for (String k : new String[]{"isSale", "isTake", "isBarter", "isConvert"}) {
            o.addProperty(k, Store.bool(g, k));
        }
        o.addProperty("resalePrice", Store.money(Store.num(g, "resalePrice")));
        // The swap points one piece gives (price x barterMultiple): the replace screen multiplies it by the count.
        o.addProperty("barterMultiple", Store.money(Store.num(g, "price") * Store.num(g, "barterMultiple")));
        for (String k : new String[]{"quotaMultiple", "convertMultiple"}) {
            o.addProperty(k, Store.str(g, k));
        }
        return o;
    }

    /** The consignment rates (seed "consignRates") as text, e.g. {"salefee": "0.05", ...}. */
    static JsonObject rates(Store st) {
        JsonObject seed = Store.obj(st.db, "consignRates");
        JsonObject o = new JsonObject();
        for (String k : new String[]{"salefee", "profitfee", "ylFee"}) {
            o.addProperty(k, Store.str(seed, k));
        }
        return o;
    }

    /** A paid order of the member (OrderApi.newOrder) for count pieces of the goods' spec from the stock. */
    private static JsonObject stockOrder(Store st, JsonObject m, int type, JsonObject g, JsonObject spe, int count, JsonObject address) {
        JsonObject o = OrderApi.newOrder(st, m, "W", type, address);
        o.addProperty("goodsPrice", Store.money(count * Store.num(g, "price")));
        OrderApi.addItem(o, g, spe, Store.str(g, "goodsImage"), count, Store.num(g, "price"), "");
        OrderApi.setPaid(o);
        return o;
    }
}
