// Stand-in for the shop's API server (stubs/server): endpoints of the area wholesale market, applications, stock library, consign, pickup, replace (F1-F11).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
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
            checkPayable(m, r, payId, sumPrice);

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
            Store.add(m, "quota", -needQuota);
            if (first) {
                Store.add(m, "firstAmount", -needQuota);
            }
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
            for (JsonObject a : newestFirst(st.mine("wholesaleApplies", r.member()))) {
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
            String payId = r.pt("paymentId");
            checkPayable(m, r, payId, Store.num(a, "payAmount"));
            return pay(r, m, a, payId);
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
            for (JsonObject c : newestFirst(st.mine("consignSales", r.member()))) {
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
            JsonObject c = st.find("consignSales", "id", r.pt("saleId"));
            if (c == null || !Store.str(c, "memberId").equals(Store.str(m, "memberId"))
                    || !Store.str(c, "goodsId").equals(r.pt("goodsId"))) {
                throw ApiError.fail("寄售单不存在");
            }
            if (!"寄售中".equals(Store.str(c, "state"))) {
                throw ApiError.fail("该寄售单不能撤销");
            }
            JsonObject row = stockRow(st, m, Store.str(c, "operating"), Store.str(c, "goodsId"));
            if (row == null) {
                row = newStockRow(st, m, Store.str(c, "goodsId"));
            }
            Store.add(row, "stock", Store.num(c, "saleCount"));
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
            JsonObject address = st.find("addresses", "id", r.pt("areaId"));
            if (address == null || !Store.str(address, "memberId").equals(Store.str(m, "memberId"))) {
                throw ApiError.fail("请选择收货地址");
            }
            JsonObject row = stockRow(st, m, operating, r.pt("goodsId"));
            int count = r.pi("goodsCount", 0);
            if (count < 1 || row == null || count > Store.num(row, "stock")) {
                throw ApiError.fail("2".equals(operating) ? "可释放价值不足" : "可提货数量不足");
            }
            JsonObject g = goods(st, r.pt("goodsId"));
            if (!Store.bool(g, "isTake")) {
                throw ApiError.fail("该商品不可提货");
            }
            JsonObject spe = null;
            JsonObject values = Store.obj(g, "goodsSpeValue");
            if (values != null) {
                for (Map.Entry<String, JsonElement> e : values.entrySet()) {
                    if (Store.str(e.getValue().getAsJsonObject(), "id").equals(r.pt("goodsSpeId"))) {
                        spe = e.getValue().getAsJsonObject();
                    }
                }
            }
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
            JsonObject o = newOrder(st, m, worth ? 607 : 601, 611, g, spe, count);
            o.addProperty("priceIntro", worth ? "实物价值提货" : "库存提货");
            o.addProperty("orderquota", takeQuota);
            o.addProperty("trueName", Store.str(address, "trueName"));
            o.addProperty("phone", Store.str(address, "mobPhone"));
            o.addProperty("address", Store.str(address, "address") + " " + Store.str(address, "areaInfo"));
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
            JsonObject o = newOrder(st, m, 605, 614, g, spe, count);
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
        JsonObject g = id.isEmpty() ? null : st.find("wholesaleGoods", "goodsID", id);
        if (g == null) {
            throw ApiError.fail("商品不存在");
        }
        return g;
    }

    /** The member's application named by the param applyId (not cancelled), else "批发单不存在". */
    private static JsonObject apply(Req r, JsonObject m) throws ApiError {
        JsonObject a = r.pt("applyId").isEmpty() ? null : r.store().find("wholesaleApplies", "id", r.pt("applyId"));
        if (a == null || !Store.str(a, "memberId").equals(Store.str(m, "memberId")) || Store.bool(a, "cancelled")) {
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

    /** Refuses a payment that cannot go through before anything changes: the channel, and for 22 the pay password and balance. */
    private static void checkPayable(JsonObject m, Req r, String payId, double amount) throws ApiError {
        switch (payId) {
            case "22":
                AccountApi.checkPayPwd(m, r.p("payPwd"));
                if (Store.num(m, "bala") < amount) {
                    throw ApiError.fail("余额不足，请选择其他支付方式");
                }
                break;
            case "25":
            case "26":
            case "28":
            case "29":
            case "34":
            case "35":
            case "36":
                break;
            case "24":
                throw ApiError.fail("支付宝支付暂未开放");
            default:
                throw ApiError.fail("请选择一种支付方式");
        }
    }

    /**
     * Pays the application by the channel (checked by checkPayable): 22 takes the balance at once,
     * keeps a record and puts the pieces into the member's stock; every other channel answers the
     * payload its code reads and the application stays unpaid.
     */
    private static JsonObject pay(Req r, JsonObject m, JsonObject a, String payId) {
        Store st = r.store();
        String applyId = Store.str(a, "id");
        double amount = Store.num(a, "payAmount");
        JsonObject result = new JsonObject();
        switch (payId) {
            case "22": {
                Store.add(m, "bala", -amount);
                st.addRecord(m, "300", "批发单支付", "-" + Store.money(amount), "");
                a.addProperty("payState", true);
                a.addProperty("paymentId", 22);
                a.addProperty("payTime", Store.now());
                a.addProperty("isQueue", "已完成");
                JsonObject row = stockRow(st, m, "1", Store.str(a, "goodsId"));
                if (row == null) {
                    row = newStockRow(st, m, Store.str(a, "goodsId"));
                }
                Store.add(row, "stock", Store.num(a, "count"));
                JsonObject g = st.find("wholesaleGoods", "goodsID", Store.str(a, "goodsId"));
                st.addMessage(m, "134", "批发申请成功", Store.str(g, "goodsName") + "批发" + Store.str(a, "count")
                        + Store.str(g, "goodsUnit") + "已完成，已存入商品库");
                r.message("支付成功");
                return result;
            }
            case "25": {
                JsonObject wx = new JsonObject();
                wx.addProperty("prepay_id", "wx" + applyId + Long.toHexString(System.nanoTime()));
                wx.addProperty("partnerid", "0000000000");
                wx.addProperty("nonceStr", Long.toHexString(st.random.nextLong()));
                wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.addProperty("paySign", "UNSIGNED");
                result.addProperty("resultPay", wx.toString());
                break;
            }
            case "34": {
                JsonObject mini = new JsonObject();
                mini.addProperty("applyId", applyId);
                mini.addProperty("payPrice", Store.money(amount));
                result.addProperty("resultPay", mini.toString());
                break;
            }
            case "35": {
                JsonObject ali = new JsonObject();
                ali.addProperty("order_no", "A" + applyId);
                ali.addProperty("pay_amt", Store.money(amount));
                ali.addProperty("pay_channel", "alipay");
                result.addProperty("resultPay", ali.toString());
                break;
            }
            case "36": {
                JsonObject ymd = new JsonObject();
                ymd.addProperty("payOrderNo", "A" + applyId);
                ymd.addProperty("payGenAmount", Store.money(amount));
                ymd.addProperty("payType", "1");
                result.addProperty("resultPay", ymd.toString());
                break;
            }
            default:
                result.addProperty("resultHtml", "<html><head><meta charset=\"utf-8\"></head><body>"
                        + "<h3>快捷支付</h3><p>批发单号：" + applyId + "</p><p>金额：" + Store.money(amount) + "</p>"
                        + "<p>支付通道暂不可用，批发单未支付。</p></body></html>");
                break;
        }
        a.addProperty("paymentId", Integer.parseInt(payId));
        r.message("请完成支付");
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

    private static JsonObject newStockRow(Store st, JsonObject m, String goodsId) {
        JsonObject row = new JsonObject();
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

    /** A new paid order of the member in the orders area's shape, for count pieces of the goods' spec. */
    private static JsonObject newOrder(Store st, JsonObject m, int type, int state, JsonObject g, JsonObject spe, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("orderId", st.nextId("orders", "orderId"));
        o.addProperty("orderNum", st.newOrderNum("W"));
        o.addProperty("memberId", Store.str(m, "memberId"));
        o.addProperty("orderType", type);
        o.addProperty("orderState", state);
        o.addProperty("payState", 1);
        o.addProperty("createTime", Store.now());
        o.addProperty("payTime", Store.now());
        o.addProperty("goodsPrice", Store.money(count * Store.num(g, "price")));
        o.addProperty("orderAmount", "0.00");
        o.addProperty("orderFee", "0.00");
        o.addProperty("orderquota", 0);
        o.addProperty("orderBarter", 0);
        o.addProperty("orderConvert", 0);
        o.addProperty("isResale", false);
        o.addProperty("trueName", "");
        o.addProperty("phone", "");
        o.addProperty("address", "");
        o.addProperty("expressStatus", 0);
        o.addProperty("expressMsg", "");
        o.addProperty("expressTime", "");
        JsonObject item = new JsonObject();
        item.addProperty("goodsID", Store.str(g, "goodsID"));
        item.addProperty("goodsSpeID", Store.str(spe, "id"));
        item.addProperty("goodsName", Store.str(g, "goodsName"));
        item.addProperty("goodsSpeName", Store.str(spe, "speIntro"));
        item.addProperty("goodsImage", Store.str(g, "goodsImage"));
        item.addProperty("goodsNum", String.valueOf(count));
        item.addProperty("goodsPrice", Store.money(Store.num(g, "price")));
        item.addProperty("priceIntro", "¥" + Store.money(Store.num(g, "price")));
        JsonArray items = new JsonArray();
        items.add(item);
        o.add("items", items);
        o.add("parcels", new JsonArray());
        return st.add("orders", o);
    }

    /** The list, newest createTime first (ties: the later added first). */
    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list);
        Collections.reverse(out);
        out.sort((x, y) -> Store.str(y, "createTime").compareTo(Store.str(x, "createTime")));
        return out;
    }
}
