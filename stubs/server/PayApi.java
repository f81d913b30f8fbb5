// Stand-in for the shop's API server (stubs/server): endpoints of the area payment methods and payment channels (R1-R9, M4 recharge).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Endpoints of the payments area (R1-R9) and the shared pay step of every buying endpoint.
 *
 * <h3>The shared pay step: {@link #pay(Req, JsonObject, double, String, String, String, String)}</h3>
 * Every submit that takes a paymentId pays by it (retail/cart resaleOrderSubmit,
 * whole/wholeOrderSubmit, whole/unpaidApply for an order or an application, the recharge's outside
 * channels). One that keeps something new first refuses a payment that cannot go through by
 * {@link #checkPayable}, before any change, and pays after it has kept its order:
 * <pre>
 *   PayApi.checkPayable(m, amount, r.pt("paymentId"), r.p("payPwd"));   // before any change
 *   ...keep the order...
 *   JsonObject pay = PayApi.pay(r, m, amount, r.pt("paymentId"), r.p("payPwd"), "orderNum", orderNum);
 *   if (PayApi.paid(pay)) { ...mark it paid (an order: OrderApi.confirmPaid)... }
 *   else PayApi.answerUnpaid(r, pay, result);  // resultPay / resultHtml, message "请完成支付"
 * </pre>
 * orderKey is "orderNum" for an order, "applyId" for a wholesale application (the mini-program
 * payload names the one it pays, and pay/queryAdapayPayOrder finds it by it). What it does by payId:
 * <ul>
 * <li>22 balance: checks the pay password (AccountApi.checkPayPwd: "请先设置支付密码" /
 *     "支付密码错误"), then the balance ("余额不足，请选择其他支付方式"); lowers bala, writes a balance record (300,
 *     "-amount") and returns {paid:true}. Errors are thrown as ApiError (code "1"), nothing changed.</li>
 * <li>24 Alipay direct: error "支付宝支付暂未开放".</li>
 * <li>25 WeChat app pay: {paid:false, resultPay: JSON string of WXPayBean (prepay_id, paySign,
 *     partnerid, nonceStr, timeStamp)}.</li>
 * <li>34 AdaPay WeChat mini-program: {paid:false, resultPay: JSON string {orderNum|applyId, payPrice}}.</li>
 * <li>35 AdaPay Alipay: {paid:false, resultPay: the AdaPay pay string (any text, here JSON)}.</li>
 * <li>26 / 28 / 29 web quick pay: {paid:false, resultHtml: a small HTML page}.</li>
 * <li>36 Yimadai bank-card pay: {paid:false, resultPay: JSON string {payOrderNo, payGenAmount,
 *     payType}}; the ymdpay/* endpoints below work on that payOrderNo.</li>
 * <li>anything else: error "请选择一种支付方式".</li>
 * </ul>
 * Only payId 22 ever pays. Each outside channel leaves a trade in the collection "payTrades"
 * (tradeNo, memberId, payId, orderKey, orderNo, amount, state "pending") and nothing else: the
 * channels are payment services that are not rebuilt here (the WeChat SDK sends nothing without a
 * WeChat app, the AdaPay stand-in answers unpaid, the Yimadai submit answers unpaid).
 *
 * <h3>Endpoints</h3>
 * deposit/paymentlist (type → the seed's "paymentTypes" payIds, rows of "payments"),
 * wallet/verificationPayPwd, pay/queryAdapayPayOrder (status "succeeded" when the order / application
 * is paid, else "pending"), deposit/getPayMemberBankList (seed "payBankCards"), account/showreqbank
 * (card prefix → seed "bankBins"), ymdpay/ymdSendMsgCode, ymdpay/ymdSubmitPayOrderNo.
 */
class PayApi {

    static void register(final ApiServer s) {
        final Store st = s.store();

        // R1: the payment methods offered for a type (310 recharge, 600/604/606 retail modes, 315
        // wholesale, an orderType or -1 for the order lists).
        s.onMember("deposit/paymentlist", r -> {
            JsonArray list = new JsonArray();
            JsonObject type = st.find("paymentTypes", "type", r.pt("type"));
            if (type != null) {
                for (JsonElement id : Store.arr(type, "payIds")) {
                    JsonObject p = st.find("payments", "payId", id.getAsString());
                    if (p != null) {
                        list.add(p);
                    }
                }
            }
            JsonObject result = new JsonObject();
            result.add("paymentlist", list);
            return result;
        });

        // R2: the member's pay password.
        s.onMember("wallet/verificationPayPwd", r -> {
            AccountApi.checkPayPwd(r.member(), r.p("payPwd"));
            r.message("验证成功");
            return null;
        });

        // R4: the real payment state of an order ("2", by orderNum) or a wholesale application ("1", by applyId).
        s.onMember("pay/queryAdapayPayOrder", r -> {
            JsonObject m = r.member();
            String no = r.pt("monadOrderNum");
            JsonObject target;
            if ("2".equals(r.pt("monadType"))) {
                target = st.findOwn("orders", "orderNum", no, m);
            } else if ("1".equals(r.pt("monadType"))) {
                target = st.findOwn("wholesaleApplies", "id", no, m);
            } else {
                throw ApiError.fail("订单类型错误");
            }
            if (target == null) {
                throw ApiError.fail("订单不存在");
            }
            boolean paid = Store.bool(target, "payState");
            JsonObject result = new JsonObject();
            result.addProperty("status", paid ? "succeeded" : "pending");
            r.message(paid ? "支付成功" : "订单未支付");
            return result;
        });

        // R7: the member's saved cards for the bank-card pay.
        s.onMember("deposit/getPayMemberBankList", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : st.mine("payBankCards", r.member())) {
                JsonObject o = Store.copy(c);
                o.remove("memberId");
                list.add(o);
            }
            JsonObject result = new JsonObject();
            result.add("bankList", list);
            return result;
        });

        // R7, L: the bank of a card number, by its prefix (AddressApi.binOf); resultJson is a JSON string (BankNameBean).
        s.onMember("account/showreqbank", r -> {
            String cardNo = r.pt("cardNo").replace(" ", "");
            if (cardNo.isEmpty()) {
                throw ApiError.fail("请输入银行卡号");
            }
            if (!cardNo.matches("\\d{12,19}")) {
                throw ApiError.fail("未查询到该卡号所属银行，请核对卡号");
            }
            JsonObject bank = Store.copy(AddressApi.binOf(st, cardNo));
            bank.remove("prefix");
            JsonObject result = new JsonObject();
            result.addProperty("resultJson", bank.toString());
            return result;
        });

        // R7: the SMS code for a bank-card payment, sent to the card's phone through the SMS stand-in.
        s.onMember("ymdpay/ymdSendMsgCode", r -> {
            JsonObject trade = ymdTrade(r);
            for (String k : new String[]{"bankNo", "bankName", "trueName", "idCardNo", "phone"}) {
                if (r.pt(k).isEmpty()) {
                    throw ApiError.fail("请填写完整的银行卡信息");
                }
            }
            if (!r.pt("phone").matches("1\\d{10}")) {
                throw ApiError.fail("请输入有效的电话号码");
            }
            for (String k : new String[]{"bankNo", "bankName", "trueName", "idCardNo", "phone"}) {
                trade.addProperty(k, r.pt(k));
            }
            s.sendCode(r.pt("phone"));
            r.message("验证码已发送");
            return null;
        });

        // R7: the submit of a bank-card payment. The bank-card payment service is not rebuilt:
        // with a right code it answers that the payment was not made; nothing is paid.
        s.onMember("ymdpay/ymdSubmitPayOrderNo", r -> {
            JsonObject trade = ymdTrade(r);
            String phone = Store.str(trade, "phone");
            if (phone.isEmpty()) {
                throw ApiError.fail("请先获取验证码");
            }
            if (!s.checkCode(phone, r.pt("msgCode"))) {
                throw ApiError.fail("验证码错误");
            }
            throw ApiError.fail("银行卡支付服务在此不可用，未完成支付");
        });
    }

    /** The member's pending Yimadai trade named by payOrderNo (a trade made by {@link #pay}), else "支付单不存在". */
    private static JsonObject ymdTrade(Req r) throws ApiError {
        JsonObject t = r.store().findOwn("payTrades", "tradeNo", r.pt("payOrderNo"), r.member());
        if (t == null || !"36".equals(Store.str(t, "payId"))) {
            throw ApiError.fail("支付单不存在");
        }
        return t;
    }

    // ---------------------------------------------------------------- the shared pay step

    /**
     * Refuses a payment that cannot go through, before anything changes: payId 22 with a wrong or
     * missing pay password or a short balance, 24, or an unknown payId (see the class comment).
     */
    static void checkPayable(JsonObject member, double amount, String payId, String payPwd) throws ApiError {
        switch (payId == null ? "" : payId.trim()) {
            case "22":
                AccountApi.checkPayPwd(member, payPwd);
                if (Store.num(member, "bala") < Store.round2(amount)) {
                    throw ApiError.fail("余额不足，请选择其他支付方式");
                }
                break;
            case "24":
                throw ApiError.fail("支付宝支付暂未开放");
            case "25":
            case "26":
            case "28":
            case "29":
            case "34":
            case "35":
            case "36":
                break;
            default:
                throw ApiError.fail("请选择一种支付方式");
        }
    }

    /**
     * Pays amount for the member by payId (see the class comment), after {@link #checkPayable}.
     * orderKey is "orderNum" or "applyId", orderNo its value. Returns {paid:true} (22) or
     * {paid:false, resultPay|resultHtml}.
     * @throws ApiError what checkPayable refuses; nothing is changed then
     */
    static JsonObject pay(Req r, JsonObject member, double amount, String payId, String payPwd,
                          String orderKey, String orderNo) throws ApiError {
        checkPayable(member, amount, payId, payPwd);
        Store st = r.store();
        String id = payId.trim();
        String price = Store.money(amount);
        JsonObject out = new JsonObject();
        if ("22".equals(id)) {
            Store.add(member, "bala", -amount);
            st.addRecord(member, "300", ("applyId".equals(orderKey) ? "批发单支付 " : "订单支付 ") + orderNo,
                    "-" + price, "");
            out.addProperty("paid", true);
            return out;
        }
        JsonObject trade = trade(st, member, id, orderKey, orderNo, amount);
        String tradeNo = Store.str(trade, "tradeNo");
        out.addProperty("paid", false);
        JsonObject pay = new JsonObject();
        switch (id) {
            case "25":
                pay.addProperty("prepay_id", "wx" + tradeNo);
                pay.addProperty("partnerid", "1900000000");
                pay.addProperty("nonceStr", Long.toHexString(st.random.nextLong()));
                pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                pay.addProperty("paySign", Long.toHexString(st.random.nextLong()).toUpperCase());
                out.addProperty("resultPay", pay.toString());
                break;
            case "34":
                pay.addProperty(orderKey, orderNo);
                pay.addProperty("payPrice", price);
                out.addProperty("resultPay", pay.toString());
                break;
            case "35":
                pay.addProperty("order_no", tradeNo);
                pay.addProperty("pay_amt", price);
                pay.addProperty("pay_channel", "alipay");
                pay.addProperty("goods_title", orderNo);
                out.addProperty("resultPay", pay.toString());
                break;
            case "36":
                pay.addProperty("payOrderNo", tradeNo);
                pay.addProperty("payGenAmount", price);
                pay.addProperty("payType", "1");
                out.addProperty("resultPay", pay.toString());
                break;
            default: // 26, 28, 29
                JsonObject p = st.find("payments", "payId", id);
                String name = p == null ? "快捷支付" : Store.str(p, "payName");
                out.addProperty("resultHtml", "<html><head><meta charset=\"utf-8\">"
                        + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + name + "</title></head>"
                        + "<body style=\"font-family:sans-serif;padding:16px\"><h3>" + name + "</h3>"
                        + "<p>支付单号：" + tradeNo + "</p><p>订单号：" + orderNo + "</p><p>支付金额：￥" + price + "</p>"
                        + "<p style=\"color:#c00\">该支付通道的收银页面由支付服务提供，此处不可用，未完成支付。</p></body></html>");
                break;
        }
        return out;
    }

    /** Whether {@link #pay} paid at once (payId 22). */
    static boolean paid(JsonObject pay) {
        return pay.get("paid").getAsBoolean();
    }

    /**
     * The reply of a submit whose payment {@link #pay} left unpaid: the channel's payload
     * (resultPay / resultHtml) is added to the result, and the message asks to finish paying.
     */
    static void answerUnpaid(Req r, JsonObject pay, JsonObject result) {
        for (String k : pay.keySet()) {
            if (!"paid".equals(k)) {
                result.add(k, pay.get(k));
            }
        }
        r.message("请完成支付");
    }

    /** Keeps a pending outside-channel trade and returns it. */
    private static JsonObject trade(Store st, JsonObject member, String payId, String orderKey, String orderNo, double amount) {
        JsonObject t = new JsonObject();
        t.addProperty("tradeNo", st.newOrderNum("P"));
        t.addProperty("memberId", Store.str(member, "memberId"));
        t.addProperty("payId", payId);
        t.addProperty("orderKey", orderKey);
        t.addProperty("orderNo", orderNo);
        t.addProperty("amount", Store.round2(amount));
        t.addProperty("state", "pending");
        t.addProperty("createTime", Store.now());
        return st.add("payTrades", t);
    }
}
