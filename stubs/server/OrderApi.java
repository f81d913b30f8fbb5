// Stand-in for the shop's API server (stubs/server): endpoints of the area orders: lists, detail, cancel, confirm, logistics, resell (I1-I11).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the area orders: lists, detail, cancel, pay, confirm, logistics, resell (I1-I11).
 *
 * <h3>The order in the store (seed "orders"; retail, mall and wholesale create orders of this shape)</h3>
 * <pre>
 * orderId, orderNum, memberId (text)
 * orderType   600 retail pickup, 601 wholesale pickup, 602 mall consume, 603 mall replace,
 *             604 retail replace, 605 wholesale replace, 606 retail exchange, 607 goods-value pickup
 * orderState  610 unpaid, 611 paid / to ship, 612 shipped, 613 cancelled, 614 complete; a paid order
 *             is 611, except 604 / 605 / 606, which ship nothing and are 614 ({@link #paidState})
 * payState    0 unpaid, 1 paid
 * createTime, payTime ("yyyy-MM-dd HH:mm:ss" or "")
 * goodsPrice, orderAmount (the amount to pay), orderFee
 * priceIntro  what the price is counted in, shown before it: "" for money, else e.g. "消费积分",
 *             "置换积分", "额度" (the screens show a price without one as money)
 * orderquota, orderBarter, orderConvert (numbers), isResale (bool: a complete retail pickup 600 or
 *             replace 604 order, set on confirm receipt / payment; "resold" is set once resold)
 * trueName, phone, address (the delivery address; "" for orders without one)
 * expressMsg, expressTime (latest logistics text; receipt time)
 * items   [{goodsID, goodsSpeID, goodsName, goodsSpeName, goodsImage, goodsNum, goodsPrice, priceIntro}]
 * parcels [{expressId, shoppingCode, shoppingName, orderStatus, kuaidiInfo, imgs[], steps[{context, ftime}]}]
 * </pre>
 * Order lists leave cancelled orders out. {@link #payUnpaidOrder(Req)} is whole/unpaidApply for an
 * orderNum (registered by the wholesale area, which handles applyId itself). The areas that sell
 * make their orders with {@link #newOrder} and {@link #addItem}, and mark them paid with
 * {@link #setPaid} (or {@link #confirmPaid} after the shared pay step PayApi.pay).
 */
class OrderApi {

    static final int UNPAID = 610;
    static final int TO_SHIP = 611;
    static final int SHIPPED = 612;
    static final int CANCELLED = 613;
    static final int COMPLETE = 614;

    static void register(final ApiServer s) {
        final Store st = s.store();

        // I1, I9: the member's orders, newest first, by orderType and orderState when sent.
        s.onMember("order/orderlistshow", r -> {
            JsonObject m = r.member();
            String type = r.pt("orderType");
            String state = r.pt("orderState");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : Store.newestFirst(st.mine("orders", m))) {
                int os = (int) Store.num(o, "orderState");
                if (os == CANCELLED
                        || (!type.isEmpty() && !"-1".equals(type) && !type.equals(Store.str(o, "orderType")))
                        || (!state.isEmpty() && !"-1".equals(state) && !state.equals(String.valueOf(os)))) {
                    continue;
                }
                out.add(listItem(st, o));
            }
            return r.page(out, "orderArray");
        });

        // I5, I6
        s.onMember("order/orderdetail", r -> detail(st, order(r)));

        // I2: only an unpaid order can be cancelled.
        s.onMember("order/cancelorder", r -> {
            JsonObject o = order(r);
            if (Store.num(o, "orderState") != UNPAID) {
                throw ApiError.fail("只有待付款的订单可以取消");
            }
            o.addProperty("orderState", CANCELLED);
            r.message("订单已取消");
            return null;
        });

        // I4: only a shipped order can be received; it becomes complete, and resellable if a retail pickup.
        s.onMember("order/confirmReceipt", r -> {
            JsonObject o = order(r);
            if (Store.num(o, "orderState") != SHIPPED) {
                throw ApiError.fail("只有已发货的订单可以确认收货");
            }
            o.addProperty("orderState", COMPLETE);
            o.addProperty("isResale", Store.num(o, "orderType") == 600);
            o.addProperty("expressMsg", "已签收");
            o.addProperty("expressTime", Store.now());
            for (JsonElement p : Store.arr(o, "parcels")) {
                p.getAsJsonObject().addProperty("orderStatus", "已签收");
            }
            st.addMessage(r.member(), "131", "订单已签收", "您的订单" + Store.str(o, "orderNum") + "已确认收货");
            r.message("确认收货成功");
            return null;
        });

        // I7: the parcels of an order (none before it ships).
        s.onMember("order/showorderexpress", r -> {
            JsonObject o = order(r);
            JsonArray list = new JsonArray();
            for (JsonElement e : Store.arr(o, "parcels")) {
                JsonObject p = Store.copy(e.getAsJsonObject());
                p.remove("steps");
                if (!p.has("imgs") || !p.get("imgs").isJsonArray()) {
                    JsonArray imgs = new JsonArray();
                    for (JsonElement it : Store.arr(o, "items")) {
                        imgs.add(Store.str(it.getAsJsonObject(), "goodsImage"));
                    }
                    p.add("imgs", imgs);
                }
                list.add(p);
            }
            JsonObject result = new JsonObject();
            result.addProperty("expressCount", String.valueOf(list.size()));
            result.add("resultArray", list);
            return result;
        });

        // I7: the tracking steps of one parcel of the member's orders.
        s.onMember("order/orderExpress", r -> {
            JsonObject m = r.member();
            String expressId = r.pt("expressId");
            for (JsonObject o : st.mine("orders", m)) {
                for (JsonElement e : Store.arr(o, "parcels")) {
                    JsonObject p = e.getAsJsonObject();
                    if (!expressId.isEmpty() && expressId.equals(Store.str(p, "expressId"))) {
                        JsonObject result = new JsonObject();
                        result.add("data", Store.arr(p, "steps").deepCopy());
                        return result;
                    }
                }
            }
            throw ApiError.fail("物流信息不存在");
        });

        // I8: what reselling the order brings; motionGoodsSale then resells it, once.
        s.onMember("order/saleGetmoney", r -> resellBean(resellable(st, r.member(), r.pt("orderId"))));

        s.onMember("order/motionGoodsSale", r -> {
            JsonObject m = r.member();
            JsonObject o = resellable(st, m, r.pt("productId"));
            JsonObject bean = resellBean(o);
            double price = Store.num(bean, "price");
            o.addProperty("isResale", false);
            o.addProperty("resold", true);
            o.addProperty("resoldTime", Store.now());
            Store.add(m, "bala", price);
            st.addRecord(m, "300", "商品转卖", "+" + Store.money(price), "");
            st.addMessage(m, "132", "转卖成功", "订单" + Store.str(o, "orderNum") + "转卖成功，收入" + Store.money(price));
            r.message("转卖成功");
            return bean;
        });

        // I10: paid wholesale applications, grouped by day, newest first.
        s.onMember("whole/wholelRecord", r -> {
            List<JsonObject> applies = new ArrayList<>();
            for (JsonObject a : st.mine("wholesaleApplies", r.member())) {
                if (Store.bool(a, "payState")) {
                    applies.add(a);
                }
            }
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonObject a : Store.newestFirst(applies)) {
                String day = Store.str(a, "createTime");
                day = day.length() >= 10 ? day.substring(0, 10) : day;
                if (!days.containsKey(day)) {
                    days.put(day, new JsonArray());
                }
                JsonObject g = st.find("wholesaleGoods", "goodsID", Store.str(a, "goodsId"));
                JsonObject line = new JsonObject();
                line.addProperty("goodsName", Store.str(g, "goodsName"));
                line.addProperty("goodsImage", Store.str(g, "goodsImage"));
                line.addProperty("buyPrice", Store.money(Store.num(a, "price")));
                line.addProperty("quota", Store.money(Store.num(a, "quotaAmount")));
                line.addProperty("buyCount", Store.str(a, "count"));
                line.addProperty("countMsg", "共" + Store.str(a, "count") + "件商品");
                line.addProperty("buyAmount", Store.money(Store.num(a, "payAmount")));
                days.get(day).add(line);
            }
            List<JsonObject> groups = new ArrayList<>();
            for (Map.Entry<String, JsonArray> d : days.entrySet()) {
                JsonObject g = new JsonObject();
                g.addProperty("time", d.getKey());
                g.add("apply", d.getValue());
                groups.add(g);
            }
            return r.page(groups, "resultArry");
        });

        // I11: the member's consignment sales, newest first.
        s.onMember("sale/saleOrderList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : Store.newestFirst(st.mine("consignSales", r.member()))) {
                JsonObject g = st.find("wholesaleGoods", "goodsID", Store.str(c, "goodsId"));
                JsonObject o = new JsonObject();
                o.addProperty("createTime", Store.str(c, "createTime"));
                o.addProperty("goodsName", Store.str(g, "goodsName"));
                o.addProperty("goodsImage", Store.str(g, "goodsImage"));
                o.addProperty("price", Store.money(Store.num(c, "price")));
                o.addProperty("saleCount", Store.str(c, "saleCount"));
                o.addProperty("salePrice", Store.money(Store.num(c, "salePrice")));
                o.addProperty("sumPrice", Store.money(Store.num(c, "sumPrice")));
                o.addProperty("fee", Store.money(Store.num(c, "fee")));
                o.addProperty("profitPay", Store.money(Store.num(c, "profitPay")));
                o.addProperty("brokerage", Store.money(Store.num(c, "brokerage")));
                out.add(o);
            }
            return r.page(out, "orderVo");
        });
    }

    /**
     * whole/unpaidApply for an order (I3), param orderNum, by the shared pay step PayApi.pay: payId
     * 22 pays at once from the balance with the pay password (the order becomes paid: to ship, or
     * complete for the types that ship nothing); every other channel answers the payload its code
     * reads (resultPay / resultHtml) and the order stays unpaid.
     */
    static Object payUnpaidOrder(Req r) throws ApiError {
        JsonObject m = r.member();
        JsonObject o = order(r);
        if (Store.num(o, "orderState") != UNPAID) {
            throw ApiError.fail("该订单不是待付款订单");
        }
        double amount = Store.num(o, "orderAmount") > 0 ? Store.num(o, "orderAmount") : Store.num(o, "goodsPrice");
        String orderNum = Store.str(o, "orderNum");
        JsonObject pay = PayApi.pay(r, m, amount, r.pt("paymentId"), r.p("payPwd"), "orderNum", orderNum);
        JsonObject result = new JsonObject();
        if (PayApi.paid(pay)) {
            confirmPaid(r, m, o, amount);
        } else {
            PayApi.answerUnpaid(r, pay, result);
        }
        return result;
    }

    // ---------------------------------------------------------------- orders of the areas that sell

    /** The state of a paid order: complete for the types that ship nothing (604, 605, 606), else to ship. */
    static int paidState(int orderType) {
        return orderType == 604 || orderType == 605 || orderType == 606 ? COMPLETE : TO_SHIP;
    }

    /**
     * A new unpaid order of the member, kept in "orders" (shape: see the class comment): its number
     * is the prefix with the time, it is delivered to the address (null: none), and it has no goods
     * and no amounts yet (goodsPrice, orderAmount "0.00"; priceIntro "", money) until the caller
     * sets them.
     */
    static JsonObject newOrder(Store st, JsonObject m, String numPrefix, int orderType, JsonObject address) {
        JsonObject o = new JsonObject();
        o.addProperty("orderId", st.nextId("orders", "orderId"));
        o.addProperty("orderNum", st.newOrderNum(numPrefix));
        o.addProperty("memberId", Store.str(m, "memberId"));
        o.addProperty("orderType", orderType);
        o.addProperty("orderState", UNPAID);
        o.addProperty("payState", 0);
        o.addProperty("createTime", Store.now());
        o.addProperty("payTime", "");
        o.addProperty("goodsPrice", "0.00");
        o.addProperty("orderAmount", "0.00");
        o.addProperty("orderFee", "0.00");
        o.addProperty("orderquota", 0);
        o.addProperty("orderBarter", 0);
        o.addProperty("orderConvert", 0);
        o.addProperty("priceIntro", "");
        o.addProperty("isResale", false);
        o.addProperty("trueName", address == null ? "" : Store.str(address, "trueName"));
        o.addProperty("phone", address == null ? "" : Store.str(address, "mobPhone"));
        o.addProperty("address", address == null ? "" : AddressApi.fullText(address));
        o.addProperty("expressStatus", 0);
        o.addProperty("expressMsg", "");
        o.addProperty("expressTime", "");
        o.add("items", new JsonArray());
        o.add("parcels", new JsonArray());
        return st.add("orders", o);
    }

    /** Adds a goods line to the order: num pieces of the goods' spec value at the unit price, shown with the image. */
    static void addItem(JsonObject o, JsonObject g, JsonObject spe, String image, int num, double price, String priceIntro) {
        JsonObject item = new JsonObject();
        item.addProperty("goodsID", Store.str(g, "goodsID"));
        item.addProperty("goodsSpeID", Store.str(spe, "id"));
        item.addProperty("goodsName", Store.str(g, "goodsName"));
        item.addProperty("goodsSpeName", Store.str(spe, "speIntro"));
        item.addProperty("goodsImage", image);
        item.addProperty("goodsNum", String.valueOf(num));
        item.addProperty("goodsPrice", Store.money(price));
        item.addProperty("priceIntro", priceIntro);
        Store.arr(o, "items").add(item);
    }

    /** Marks the order paid now; its state follows {@link #paidState}; a retail replace order (604) becomes resellable. */
    static void setPaid(JsonObject o) {
        o.addProperty("payState", 1);
        o.addProperty("payTime", Store.now());
        o.addProperty("orderState", paidState((int) Store.num(o, "orderType")));
        o.addProperty("isResale", Store.num(o, "orderType") == 604);
    }

    /** An order that PayApi.pay paid from the balance: paid, the member told, the reply "支付成功". */
    static void confirmPaid(Req r, JsonObject m, JsonObject o, double amount) {
        setPaid(o);
        r.store().addMessage(m, "132", "支付成功", "订单" + Store.str(o, "orderNum") + "支付成功，金额" + Store.money(amount));
        r.message("支付成功");
    }

    // ---------------------------------------------------------------- helpers

    /** The member's order named by the param orderNum, else "订单不存在". */
    static JsonObject order(Req r) throws ApiError {
        JsonObject o = r.store().findOwn("orders", "orderNum", r.pt("orderNum"), r.member());
        if (o == null) {
            throw ApiError.fail("订单不存在");
        }
        return o;
    }

    /** The member's order by orderId that may still be resold, else an error. */
    private static JsonObject resellable(Store st, JsonObject m, String orderId) throws ApiError {
        JsonObject o = st.findOwn("orders", "orderId", orderId, m);
        if (o == null) {
            throw ApiError.fail("订单不存在");
        }
        if (Store.bool(o, "resold")) {
            throw ApiError.fail("该订单已转卖");
        }
        if (!Store.bool(o, "isResale")) {
            throw ApiError.fail("该订单不可转卖");
        }
        return o;
    }

    /** ResellBean: the pieces of the order, what they sell for and the product (the order) sold. */
    private static JsonObject resellBean(JsonObject o) {
        int count = 0;
        for (JsonElement it : Store.arr(o, "items")) {
            count += (int) Store.num(it.getAsJsonObject(), "goodsNum");
        }
        JsonObject b = new JsonObject();
        b.addProperty("count", String.valueOf(count));
        b.addProperty("price", Store.money(Store.num(o, "goodsPrice")));
        b.addProperty("productId", Store.str(o, "orderId"));
        return b;
    }

    private static String typeMsg(Store st, JsonObject o) {
        return Store.str(Store.obj(st.settings(), "orderTypes"), Store.str(o, "orderType"));
    }

    private static String stateMsg(Store st, int state) {
        return Store.str(Store.obj(st.settings(), "orderStates"), String.valueOf(state));
    }

    /** The goods lines as opArray (OrderItemShowBean / OrderDetailBean.OpArrayBean). */
    private static JsonArray opArray(JsonObject o, boolean numAsInt) {
        JsonArray a = new JsonArray();
        for (JsonElement e : Store.arr(o, "items")) {
            JsonObject it = e.getAsJsonObject();
            JsonObject op = new JsonObject();
            op.addProperty("goodsName", Store.str(it, "goodsName"));
            op.addProperty("goodsSpeName", Store.str(it, "goodsSpeName"));
            op.addProperty("goodsImage", Store.str(it, "goodsImage"));
            op.addProperty("goodsPrice", Store.str(it, "goodsPrice"));
            op.addProperty("priceIntro", Store.str(it, "priceIntro"));
            if (numAsInt) {
                op.addProperty("goodsNum", (int) Store.num(it, "goodsNum"));
            } else {
                op.addProperty("goodsNum", Store.str(it, "goodsNum"));
            }
            a.add(op);
        }
        return a;
    }

    /** An order as OrderShowBean reads it. */
    private static JsonObject listItem(Store st, JsonObject o) {
        int state = (int) Store.num(o, "orderState");
        JsonObject b = new JsonObject();
        b.addProperty("orderId", Store.str(o, "orderId"));
        b.addProperty("orderNum", Store.str(o, "orderNum"));
        b.addProperty("goodsPrice", Store.str(o, "goodsPrice"));
        b.addProperty("orderType", (int) Store.num(o, "orderType"));
        b.addProperty("orderTypeMsg", typeMsg(st, o));
        b.addProperty("payState", (int) Store.num(o, "payState"));
        b.addProperty("payStateMsg", Store.num(o, "payState") == 1 ? "已支付" : "未支付");
        b.addProperty("orderState", state);
        b.addProperty("orderStateMsg", stateMsg(st, state));
        b.addProperty("orderBarter", (int) Math.round(Store.num(o, "orderBarter")));
        b.addProperty("orderquota", (int) Math.round(Store.num(o, "orderquota")));
        b.addProperty("orderConvert", (int) Math.round(Store.num(o, "orderConvert")));
        b.addProperty("priceIntro", Store.str(o, "priceIntro"));
        b.addProperty("isResale", Store.bool(o, "isResale") && !Store.bool(o, "resold"));
        b.add("opArray", opArray(o, true));
        return b;
    }

    /**
     * An order as OrderDetailBean reads it. expressStatus is 611 while there is nothing to track
     * (the screens then hide the parcel row), else the order's state.
     */
    private static JsonObject detail(Store st, JsonObject o) {
        int state = (int) Store.num(o, "orderState");
        JsonArray parcels = Store.arr(o, "parcels");
        int express = parcels.size() > 0 && (state == SHIPPED || state == COMPLETE) ? state : TO_SHIP;
        String expressMsg = Store.str(o, "expressMsg");
        if (expressMsg.isEmpty() && parcels.size() > 0) {
            expressMsg = Store.str(parcels.get(0).getAsJsonObject(), "kuaidiInfo");
        }
        JsonObject b = new JsonObject();
        b.addProperty("orderNum", Store.str(o, "orderNum"));
        b.addProperty("orderType", (int) Store.num(o, "orderType"));
        b.addProperty("orderTypeMsg", typeMsg(st, o));
        b.addProperty("orderState", state);
        b.addProperty("orderStateMsg", stateMsg(st, state));
        b.addProperty("payState", Store.str(o, "payState"));
        b.addProperty("payTime", Store.str(o, "payTime"));
        b.addProperty("goodsPrice", Store.str(o, "goodsPrice"));
        b.addProperty("orderAmount", Store.str(o, "orderAmount"));
        b.addProperty("orderFee", Store.str(o, "orderFee"));
        b.addProperty("orderquota", Store.str(o, "orderquota"));
        b.addProperty("orderBarter", Store.str(o, "orderBarter"));
        b.addProperty("orderConvert", Store.str(o, "orderConvert"));
        b.addProperty("priceIntro", Store.str(o, "priceIntro"));
        b.addProperty("trueName", Store.str(o, "trueName"));
        b.addProperty("phone", Store.str(o, "phone"));
        b.addProperty("address", Store.str(o, "address"));
        b.addProperty("expressStatus", express);
        b.addProperty("expressStatusMsg", express == TO_SHIP ? (state == UNPAID ? "等待付款" : state == COMPLETE ? "交易完成" : "等待发货")
                : state == COMPLETE ? "已签收" : "已发货");
        b.addProperty("expressMsg", expressMsg);
        b.addProperty("expressTime", Store.str(o, "expressTime"));
        b.add("opArray", opArray(o, false));
        return b;
    }
}
