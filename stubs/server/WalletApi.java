// Stand-in for the shop's API server (stubs/server): endpoints of the area wallet, records, withdrawals, transfers (M1-M10).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Endpoints of the wallet area (M1-M10), with their rules.
 *
 * <h3>State</h3>
 * The member's amounts (bala, balaFroz, balaYj, quota, ...) and the ledger "records" (Store.addRecord;
 * parentType 300 balance, 301 frozen balance, 302 commission, 400.. quota kinds), which every area
 * writes as money and quota move and M2 lists. Own collections:
 * <ul>
 * <li>"recharges" {id, rechargeNo, memberId, payId, payName, amount, state, stateMsg, createTime}:
 *     state "17" 待支付, "18" 充值失败, "19" 充值成功. A recharge goes through an outside channel
 *     (WeChat, AdaPay, quick pay, the wallet app, ...) that is not rebuilt here, so it stays "17"
 *     and nothing is credited.</li>
 * <li>"withdrawals" {id, memberId, applyType, amount, fee, bankName, bankNo, state, stateMsg,
 *     createTime, steps[{content, time}], taxId}: the balance withdrawals (M2 withdraw list, M3
 *     progress); state "27" 审核中, "28" 失败/已撤销, "29" 提现成功.</li>
 * <li>"taxApplies" {taxId, memberId, applyType, withdrawId, taxName, taxMsg, applyAmount, taxAmount,
 *     actualAmount, taxStutas, createTime}: the withdrawal applications of M8. applyType 1 balance via
 *     XFS, 2 balance via personal invoice, 0 commission via XFS, 3 commission via personal invoice;
 *     taxStutas 0 审核中 (revocable), 1 已到账, -1 已撤销. The commission area adds its rows with
 *     {@link #addApplication}, after the rule of every withdrawal, {@link #withdrawalFee}: the amount
 *     must already have left balaYj.</li>
 * <li>"retailerTransfers": what left for the linked retailer account (M10, N5), an outside platform.</li>
 * </ul>
 * Member keys used besides AccountApi's: xfsCardStatus (0 none, 1 under review, 2 passed, 3 refused),
 * idCardFront / idCardBack (uploaded photo URLs), isPass (personal-invoice application: -1 none,
 * 0 applied, 1 passed/opening, 2 refused, 3 passed, 4 expired). Settings: "withdraw" (minAmount,
 * maxAmount, feePer in %, xfsFree = the tax rate, fulfillAmount / fulfillFee = the XFS payment fee
 * up to that amount, isOpenXfs, isOpenKP, descriptionImg, billingImg), "transfer" (isOpenTr,
 * minTrAmount, maxTrAmount, fee = the retailer transfer rate), "commission" (minAmount, fee = its retailer transfer rate), "companyData".
 * Nobody reviews here: an upload, an application or a withdrawal stays under review until a test
 * (or a person editing the state) moves it on.
 */
class WalletApi {

    /** Record kinds M2 lists through wallet/balancerecord and quota/quotadetail. */
    private static final String[] BALANCE_KINDS = {"300", "301", "302"};
    private static final String[] QUOTA_KINDS = {"400", "402", "403", "404", "405", "406"};

    static void register(final ApiServer s) {
        final Store st = s.store();

        // M1: the wallet.
        s.onMember("wallet/show", r -> {
            JsonObject m = r.member();
            JsonObject w = new JsonObject();
            for (String k : new String[]{"bala", "balaFroz", "quota", "quotaFroz", "balaYj", "balaPay", "balaShop", "quotaConvert"}) {
                w.addProperty(k, Store.money(Store.num(m, k)));
            }
            w.addProperty("hasBala", Store.money(0));
            w.addProperty("canBala", Store.money(Store.num(m, "bala")));
            w.addProperty("isOpenTr", Store.bool(st.settingsOf("transfer"), "isOpenTr"));
            JsonObject result = new JsonObject();
            result.add("wallet", w);
            return result;
        });

        // M2: the member's ledger by kind, newest first.
        s.onMember("wallet/balancerecord", r -> r.page(records(st, r.member(), kind(r, BALANCE_KINDS)), "resultArry"));
        s.onMember("quota/quotadetail", r -> r.page(records(st, r.member(), kind(r, QUOTA_KINDS)), "resultArry"));

        // M2: recharges.
        s.onMember("wallet/payshow", r -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject c : Store.newestFirst(st.mine("recharges", r.member()))) {
                out.add(recordRow(Store.str(c, "payName") + " · " + Store.str(c, "stateMsg"), Store.str(c, "createTime"),
                        "+" + Store.money(Store.num(c, "amount")), Store.str(c, "state"), Store.str(c, "id")));
            }
            return r.page(out, "resultArry");
        });

        // M2: balance withdrawals; detailId opens M3.
        s.onMember("wallet/withdrawshow", r -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject w : Store.newestFirst(st.mine("withdrawals", r.member()))) {
                out.add(recordRow("提现到" + Store.str(w, "bankName") + " · " + Store.str(w, "stateMsg"), Store.str(w, "createTime"),
                        "-" + Store.money(Store.num(w, "amount")), Store.str(w, "state"), Store.str(w, "id")));
            }
            return r.page(out, "resultArry");
        });

        // M3: the steps of one withdrawal.
        s.onMember("wallet/withdrawProcess", r -> {
            JsonObject w = st.findOwn("withdrawals", "id", r.pt("detailId"), r.member());
            if (w == null) {
                throw ApiError.fail("提现记录不存在");
            }
            JsonObject result = new JsonObject();
            result.add("array", Store.arr(w, "steps"));
            return result;
        });

        // M4: start a recharge through its channel. Nothing is credited: the channel pays or not.
        s.onMember("pay/payment", r -> {
            JsonObject m = r.member();
            String payId = r.pt("payId");
            JsonObject type = st.find("paymentTypes", "type", "310");
            JsonObject method = null;
            for (JsonElement id : Store.arr(type, "payIds")) {
                if (id.getAsString().equals(payId)) {
                    method = st.find("payments", "payId", payId);
                }
            }
            if (method == null) {
                throw ApiError.fail("请选择一种支付方式");
            }
            double amount = r.amount("amount", "请输入充值金额");
            if (amount < Store.num(method, "minAmount")) {
                throw ApiError.fail(Store.str(method, "payName") + "：单笔最低充值" + Store.money(Store.num(method, "minAmount")));
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", st.nextId("recharges", "id"));
            c.addProperty("rechargeNo", st.newOrderNum("C"));
            c.addProperty("memberId", Store.str(m, "memberId"));
            c.addProperty("payId", Integer.parseInt(payId));
            c.addProperty("payName", Store.str(method, "payName"));
            c.addProperty("amount", amount);
            c.addProperty("state", "17");
            c.addProperty("stateMsg", "待支付");
            c.addProperty("createTime", Store.now());
            String no = Store.str(c, "rechargeNo");
            JsonObject result = new JsonObject();
            switch (payId) {
                case "30": // the wallet app: the pay parameter it is opened with
                case "32":
                    result.addProperty("respDate", no);
                    break;
                case "31": // the wallet's scan-to-pay code, as a base64 image
                    result.addProperty("respDate", codeImage(no, Store.money(amount)));
                    break;
                case "33": // the wallet's H5 cashier page
                    result.addProperty("respDate", cashierPage(Store.str(method, "payName"), no, Store.money(amount)));
                    break;
                default: // 25, 26, 28, 29, 34, 35, 36: the payment area's channels
                    PayApi.answerUnpaid(r, PayApi.pay(r, m, amount, payId, "", "orderNum", no), result);
                    break;
            }
            st.add("recharges", c);
            r.message("请在" + Store.str(method, "payName") + "完成支付");
            return result;
        });

        // M5: what the withdraw screen shows. Code "2" sends the member to real-name + bank card.
        s.onMember("withdrawshow", r -> {
            JsonObject m = r.member();
            JsonObject bank = bankOf(m);
            JsonObject set = st.settingsOf("withdraw");
            double bala = Store.num(m, "bala");
            double min = Store.num(set, "minAmount");
            JsonObject b = new JsonObject();
            b.addProperty("bankId", Store.str(bank, "id"));
            b.addProperty("bankNo", maskCard(Store.str(bank, "bankNo")));
            b.addProperty("isBindBank", true);
            b.addProperty("bankName", Store.str(bank, "bankName"));
            b.addProperty("bankImg", Store.str(bank, "bankImg"));
            b.addProperty("withdraw", Store.money(bala));
            b.addProperty("isWithdraw", bala >= min);
            b.addProperty("isWithdrawMsg", bala >= min ? "" : "余额满" + Store.money(min) + "可提现");
            b.addProperty("minAmount", min);
            b.addProperty("maxAmount", Store.num(set, "maxAmount"));
            b.addProperty("feePer", Store.str(set, "feePer") + "%");
            b.addProperty("xfsFree", Store.num(set, "xfsFree"));
            b.addProperty("fulfillAmount", Store.str(set, "fulfillAmount"));
            b.addProperty("fulfillFee", Store.num(set, "fulfillFee"));
            b.addProperty("isOpenXfs", Store.bool(set, "isOpenXfs"));
            b.addProperty("isOpenKP", Store.bool(set, "isOpenKP"));
            b.addProperty("isTxWeek", inLastWeek(st, m, "1"));
            b.addProperty("isKpTxWeek", inLastWeek(st, m, "2"));
            b.addProperty("xfsCardStatus", (int) Store.num(m, "xfsCardStatus"));
            b.addProperty("isPass", isPass(m));
            putImages(b, set);
            JsonObject company = companyData(st, m, "2", "sumWithdrawals");
            if (company != null) {
                b.add("companyData", company);
            }
            return b;
        });

        // M5: withdraw balance. The amount leaves bala into balaFroz as an application under way.
        s.onMember("confrimWithdraw", r -> {
            JsonObject m = r.member();
            JsonObject bank = bankOf(m);
            if (!Store.str(bank, "id").equals(r.pt("bankId"))) {
                throw ApiError.fail("银行卡不存在");
            }
            String applyType = r.pt("applyType").isEmpty() ? "1" : r.pt("applyType");
            if (!"1".equals(applyType) && !"2".equals(applyType)) {
                throw ApiError.fail("提现方式错误");
            }
            AccountApi.checkPayPwd(m, r.p("paymentPW"));
            double amount = r.amount("amount", "请输入提现金额");
            double fee = withdrawalFee(st, m, applyType, amount);
            Store.add(m, "bala", -amount);
            Store.add(m, "balaFroz", amount);
            st.addRecord(m, "300", "余额提现", "-" + Store.money(amount), "");
            st.addRecord(m, "301", "提现冻结", "+" + Store.money(amount), "");
            JsonObject w = new JsonObject();
            w.addProperty("id", st.nextId("withdrawals", "id"));
            w.addProperty("memberId", Store.str(m, "memberId"));
            w.addProperty("applyType", Integer.parseInt(applyType));
            w.addProperty("amount", amount);
            w.addProperty("fee", fee);
            w.addProperty("bankName", Store.str(bank, "bankName"));
            w.addProperty("bankNo", Store.str(bank, "bankNo"));
            w.addProperty("state", "27");
            w.addProperty("stateMsg", "审核中");
            w.addProperty("createTime", Store.now());
            JsonArray steps = new JsonArray();
            steps.add(step("提现申请已提交，金额" + Store.money(amount) + "，手续费" + Store.money(fee)));
            steps.add(step("平台审核中"));
            w.add("steps", steps);
            st.add("withdrawals", w);
            JsonObject a = addApplication(st, m, Integer.parseInt(applyType), amount, fee);
            a.addProperty("withdrawId", Store.str(w, "id"));
            w.addProperty("taxId", Store.str(a, "taxId"));
            r.message("提现申请已提交");
            return null;
        });

        // M6: the two ID-card photos; the card then is under review.
        s.onMember("xfs/senCardInfo", r -> {
            JsonObject m = r.member();
            byte[] front = r.file("front");
            byte[] back = r.file("back");
            if (front == null || front.length == 0) {
                throw ApiError.fail("请拍摄并上传身份证正面");
            }
            if (back == null || back.length == 0) {
                throw ApiError.fail("请拍摄并上传身份证反面");
            }
            int card = (int) Store.num(m, "xfsCardStatus");
            if (card == 1) {
                throw ApiError.fail("身份证信息审核中，请耐心等待");
            }
            if (card == 2) {
                throw ApiError.fail("身份证信息已审核通过");
            }
            m.addProperty("idCardFront", r.saveUpload("front"));
            m.addProperty("idCardBack", r.saveUpload("back"));
            m.addProperty("xfsCardStatus", 1);
            r.message("身份证信息已提交，请等待审核");
            return null;
        });

        // M7: apply for the personal-invoice withdrawal; it then is under review (isPass 0).
        s.onMember("submitReview", r -> {
            JsonObject m = r.member();
            int pass = isPass(m);
            if (pass == 0 || pass == 1) {
                throw ApiError.fail("已申请，审核中");
            }
            if (pass == 3) {
                throw ApiError.fail("已审核通过，无需重复申请");
            }
            m.addProperty("isPass", 0);
            r.message("申请已提交");
            return null;
        });

        // M8: the withdrawal applications: applyType 1 = the balance ones (1, 2), 0 = the commission ones (0, 3).
        s.onMember("withdrawList", r -> {
            String want = r.pt("applyType");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject a : st.mine("taxApplies", r.member())) {
                String t = Store.str(a, "applyType");
                if ("1".equals(want) ? "1".equals(t) || "2".equals(t) : "0".equals(t) || "3".equals(t)) {
                    mine.add(a);
                }
            }
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject a : Store.newestFirst(mine)) {
                JsonObject o = Store.copy(a);
                o.remove("memberId");
                o.remove("withdrawId");
                o.addProperty("applyType", Store.str(a, "applyType"));
                out.add(o);
            }
            return r.page(out, "resultTaxs");
        });

        // M8: revoke an application under review; its amount comes back.
        s.onMember("withdrawRevoke", r -> {
            JsonObject m = r.member();
            JsonObject a = st.findOwn("taxApplies", "taxId", r.pt("taxId"), m);
            if (a == null) {
                throw ApiError.fail("提现申请不存在");
            }
            if ((int) Store.num(a, "taxStutas") != 0) {
                throw ApiError.fail("该申请已处理，不能撤销");
            }
            double amount = Store.num(a, "applyAmount");
            String t = Store.str(a, "applyType");
            if ("0".equals(t) || "3".equals(t)) {
                Store.add(m, "balaYj", amount);
                st.addRecord(m, "302", "佣金提现撤销", "+" + Store.money(amount), "");
            } else {
                Store.add(m, "balaFroz", -amount);
                Store.add(m, "bala", amount);
                st.addRecord(m, "301", "提现撤销解冻", "-" + Store.money(amount), "");
                st.addRecord(m, "300", "提现撤销退回", "+" + Store.money(amount), "");
                JsonObject w = st.find("withdrawals", "id", Store.str(a, "withdrawId"));
                if (w != null) {
                    w.addProperty("state", "28");
                    w.addProperty("stateMsg", "已撤销");
                    Store.arr(w, "steps").add(step("用户撤销提现申请，金额已退回余额"));
                }
            }
            a.addProperty("taxStutas", -1);
            a.addProperty("taxMsg", "已撤销");
            r.message("撤销成功");
            return null;
        });

        // M9: the member to transfer to, by phone and real name.
        s.onMember("wallet/verifyInfo", r -> {
            JsonObject m = r.member();
            JsonObject set = openTransfer(st);
            JsonObject to = payee(st, m, r.pt("account"), r.pt("name"), "不能转账给自己");
            JsonObject result = new JsonObject();
            result.addProperty("avatar", Store.str(to, "avatar"));
            result.addProperty("name", Store.str(to, "trueName"));
            result.addProperty("account", Store.str(to, "phone"));
            result.addProperty("amount", Store.round2(Store.num(m, "bala")));
            result.addProperty("maxTrAmount", Store.num(set, "maxTrAmount"));
            result.addProperty("minTrAmount", Store.num(set, "minTrAmount"));
            return result;
        });

        // M9: transfer balance to that member, with a record on both sides.
        s.onMember("wallet/walletTransfer", r -> {
            JsonObject m = r.member();
            JsonObject set = openTransfer(st);
            JsonObject to = payee(st, m, r.pt("account"), r.pt("name"), "不能转账给自己");
            AccountApi.checkPayPwd(m, r.p("paymentPW"));
            double money = r.amount("money", "请输入转账金额");
            if (money < Store.num(set, "minTrAmount") || money > Store.num(set, "maxTrAmount")) {
                throw ApiError.fail("单笔转账金额：" + Store.money(Store.num(set, "minTrAmount")) + " ~ " + Store.money(Store.num(set, "maxTrAmount")));
            }
            if (money > Store.num(m, "bala")) {
                throw ApiError.fail("可转账余额不足");
            }
            Store.add(m, "bala", -money);
            Store.add(to, "bala", money);
            st.addRecord(m, "300", "转账给" + Store.str(to, "trueName") + "(" + Store.maskPhone(Store.str(to, "phone")) + ")", "-" + Store.money(money), "");
            st.addRecord(to, "300", "收到" + Store.str(m, "trueName") + "(" + Store.maskPhone(Store.str(m, "phone")) + ")转账", "+" + Store.money(money), "");
            st.addMessage(to, "132", "转账到账", Store.str(m, "trueName") + "向您转账" + Store.money(money) + "元，已存入余额");
            r.message("转账成功");
            return null;
        });

        // M10: the member's linked retailer account and the transfer rate.
        s.onMember("wallet/thiridInfo", r -> {
            JsonObject m = r.member();
            JsonObject result = new JsonObject();
            result.add("thridInfo", retailer(m));
            result.addProperty("fee", Store.str(st.settingsOf("transfer"), "fee"));
            return result;
        });

        // M10 (type 0, from the balance) and N5 (type 1, from the commission): to the linked retailer account.
        s.onMember("wallet/addTransferComBal", r -> {
            JsonObject m = r.member();
            JsonObject acc = retailer(m);
            if (!Store.str(acc, "memberNo").equals(r.pt("memberNo")) || !Store.str(acc, "mobile").equals(r.pt("mobile"))
                    || !Store.str(acc, "trueName").equals(r.pt("trueName"))) {
                throw ApiError.fail("零售商账户信息不符");
            }
            String type = r.pt("type");
            if (!"0".equals(type) && !"1".equals(type)) {
                throw ApiError.fail("转账类型错误");
            }
            AccountApi.checkPayPwd(m, r.p("paymentPW"));
            boolean fromYj = "1".equals(type);
            JsonObject set = st.settingsOf(fromYj ? "commission" : "transfer");
            double money = r.amount("money", fromYj ? "请输入转出佣金" : "请输入转账金额");
            if (fromYj && money < Store.num(set, "minAmount")) {
                throw ApiError.fail("单笔" + Store.money(Store.num(set, "minAmount")) + "起");
            }
            if (money > Store.num(m, fromYj ? "balaYj" : "bala")) {
                throw ApiError.fail(fromYj ? "可转出佣金不足" : "可转账余额不足");
            }
            double fee = Store.round2(money * Store.num(set, "fee"));
            Store.add(m, fromYj ? "balaYj" : "bala", -money);
            st.addRecord(m, fromYj ? "302" : "300", "转到零售商账户" + Store.str(acc, "memberNo"), "-" + Store.money(money), "");
            JsonObject t = new JsonObject();
            t.addProperty("id", st.nextId("retailerTransfers", "id"));
            t.addProperty("memberId", Store.str(m, "memberId"));
            t.addProperty("memberNo", Store.str(acc, "memberNo"));
            t.addProperty("type", Integer.parseInt(type));
            t.addProperty("money", money);
            t.addProperty("fee", fee);
            t.addProperty("income", Store.round2(money - fee));
            t.addProperty("createTime", Store.now());
            st.add("retailerTransfers", t);
            r.message("转账成功，实际到账" + Store.money(money - fee));
            return null;
        });
    }

    // ---------------------------------------------------------------- for other areas

    /**
     * Adds a withdrawal application (M8 list, revocable while taxStutas is 0) for an amount that has
     * already left the member's balance (applyType 1, 2) or commission (0, 3); returns it.
     */
    static JsonObject addApplication(Store st, JsonObject m, int applyType, double amount, double fee) {
        JsonObject a = new JsonObject();
        a.addProperty("taxId", st.nextId("taxApplies", "taxId"));
        a.addProperty("memberId", Store.str(m, "memberId"));
        a.addProperty("applyType", applyType);
        a.addProperty("taxName", applyType == 0 || applyType == 3 ? "佣金提现" : "余额提现");
        a.addProperty("taxMsg", "审核中");
        a.addProperty("applyAmount", Store.money(amount));
        a.addProperty("taxAmount", Store.money(fee));
        a.addProperty("actualAmount", Store.money(amount - fee));
        a.addProperty("taxStutas", 0);
        a.addProperty("createTime", Store.now());
        return st.add("taxApplies", a);
    }

    /**
     * The rule of a withdrawal (M5 balance: applyType 1 XFS card, 2 personal invoice; N2, N3
     * commission: 0 XFS card, 3 personal invoice), checked in this order: the amount from the
     * minAmount (settings "withdraw", for the commission "commission") up to the "withdraw" maxAmount
     * and within bala (balaYj); the channel open (isOpenXfs / isOpenKP, for the commission xfsOpen /
     * isOpenKP) and the member admitted to it (XFS: ID card passed, personal invoice: isPass 3); no
     * application of that applyType within 7 days. Changes nothing.
     * @return the fee: the tax (xfsFree, for the commission feePer %) plus, via XFS, fulfillFee up to fulfillAmount
     */
    static double withdrawalFee(Store st, JsonObject m, String applyType, double amount) throws ApiError {
        boolean yj = "0".equals(applyType) || "3".equals(applyType);
        boolean xfs = "0".equals(applyType) || "1".equals(applyType);
        JsonObject w = st.settingsOf("withdraw");
        JsonObject set = yj ? st.settingsOf("commission") : w;
        if (amount < Store.num(set, "minAmount")) {
            throw ApiError.fail("单笔" + Store.money(Store.num(set, "minAmount")) + "起");
        }
        if (amount > Store.num(w, "maxAmount")) {
            throw ApiError.fail("单笔最多提现" + Store.money(Store.num(w, "maxAmount")));
        }
        if (amount > Store.num(m, yj ? "balaYj" : "bala")) {
            throw ApiError.fail(yj ? "可提现佣金不足" : "可提现金额不足");
        }
        if (xfs) {
            if (!Store.bool(set, yj ? "xfsOpen" : "isOpenXfs")) {
                throw ApiError.fail("鑫付盛提现暂未开放");
            }
            int card = (int) Store.num(m, "xfsCardStatus");
            if (card != 2) {
                throw ApiError.fail(card == 1 ? "身份证信息审核中，请耐心等待" : "请先上传身份证照片");
            }
        } else {
            if (!Store.bool(set, "isOpenKP")) {
                throw ApiError.fail("个人开票提现暂未开放");
            }
            if (isPass(m) != 3) {
                throw ApiError.fail("请先申请个人开票提现并等待审核通过");
            }
        }
        if (inLastWeek(st, m, applyType)) {
            throw ApiError.fail("七天内只可提现一次");
        }
        double tax = Store.round2(amount * (yj ? CommissionApi.rate(set, "feePer") : Store.num(set, "xfsFree")));
        double payFee = xfs && amount <= Store.num(w, "fulfillAmount") ? Store.num(w, "fulfillFee") : 0;
        return Store.round2(tax + payFee);
    }

    /**
     * A copy of the settings' companyData (null when there is none) with, as sumKey, this year's sum of
     * the member's personal-invoice applications of that applyType (2 balance, 3 commission) not revoked.
     */
    static JsonObject companyData(Store st, JsonObject m, String applyType, String sumKey) {
        JsonObject company = Store.copy(Store.obj(st.settings(), "companyData"));
        if (company != null) {
            double sum = 0;
            for (JsonObject a : st.mine("taxApplies", m)) {
                if (applyType.equals(Store.str(a, "applyType")) && (int) Store.num(a, "taxStutas") >= 0
                        && Store.str(a, "createTime").startsWith(Store.now().substring(0, 4))) {
                    sum += Store.num(a, "applyAmount");
                }
            }
            company.addProperty(sumKey, Store.money(sum));
        }
        return company;
    }

    // ---------------------------------------------------------------- own helpers

    private static String kind(Req r, String[] kinds) throws ApiError {
        for (String k : kinds) {
            if (k.equals(r.pt("parentType"))) {
                return k;
            }
        }
        throw ApiError.fail("记录类型错误");
    }

    private static List<JsonElement> records(Store st, JsonObject m, String kind) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject rec : st.mine("records", m)) {
            if (kind.equals(Store.str(rec, "parentType"))) {
                mine.add(rec);
            }
        }
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject rec : Store.newestFirst(mine, "time")) {
            out.add(recordRow(Store.str(rec, "title"), Store.str(rec, "time"), Store.str(rec, "content"),
                    Store.str(rec, "state"), Store.str(rec, "detailId")));
        }
        return out;
    }

    /** A RecordBean row. */
    private static JsonObject recordRow(String title, String time, String content, String state, String detailId) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("time", time);
        o.addProperty("content", content);
        o.addProperty("state", state);
        o.addProperty("detailId", detailId);
        return o;
    }

    private static boolean own(JsonObject item, JsonObject m) {
        return Store.str(item, "memberId").equals(Store.str(m, "memberId"));
    }

    private static JsonObject step(String content) {
        JsonObject o = new JsonObject();
        o.addProperty("content", content);
        o.addProperty("time", Store.now());
        return o;
    }

    /** The bound card; code "2" (real name and bank card needed) when there is none (M5, N1). */
    static JsonObject bankOf(JsonObject m) throws ApiError {
        JsonObject bank = Store.obj(m, "bank");
        if (bank == null || Store.str(m, "trueName").isEmpty() || Store.str(m, "idCardNo").isEmpty()) {
            throw new ApiError("2", "请先实名认证并绑定银行卡");
        }
        return bank;
    }

    /** The member's personal-invoice application state (see the class comment); -1 when there is none. */
    static int isPass(JsonObject m) {
        return Store.str(m, "isPass").isEmpty() ? -1 : (int) Store.num(m, "isPass");
    }

    /** descriptionImg and billingImg of the settings, null rather than "": the screens hand descriptionImg straight to Picasso, which refuses an empty path. */
    static void putImages(JsonObject b, JsonObject set) {
        for (String k : new String[]{"descriptionImg", "billingImg"}) {
            if (Store.str(set, k).isEmpty()) {
                Store.setNull(b, k);
            } else {
                b.addProperty(k, Store.str(set, k));
            }
        }
    }

    /** Whether the member has a withdrawal application of that applyType (not revoked) within the last 7 days. */
    static boolean inLastWeek(Store st, JsonObject m, String applyType) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long weekAgo = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
        for (JsonObject a : st.mine("taxApplies", m)) {
            if (applyType.equals(Store.str(a, "applyType")) && (int) Store.num(a, "taxStutas") >= 0) {
                try {
                    if (f.parse(Store.str(a, "createTime")).getTime() > weekAgo) {
                        return true;
                    }
                } catch (ParseException ignored) {
                    // a row without a readable time does not count
                }
            }
        }
        return false;
    }

    /** The transfer settings, when transfers to other members are open (M9). */
    private static JsonObject openTransfer(Store st) throws ApiError {
        JsonObject o = st.settingsOf("transfer");
        if (!Store.bool(o, "isOpenTr")) {
            throw ApiError.fail("转账功能暂未开放");
        }
        return o;
    }

    /** The other member with that phone and real name (M9, O2); selfMsg when it is the member. */
    static JsonObject payee(Store st, JsonObject m, String phone, String name, String selfMsg) throws ApiError {
        JsonObject to = st.memberByPhone(phone);
        if (to == null || name.isEmpty() || !name.equals(Store.str(to, "trueName"))) {
            throw ApiError.fail("未找到该用户，请核对手机号和姓名");
        }
        if (own(to, m)) {
            throw ApiError.fail(selfMsg);
        }
        return to;
    }

    /** The member's linked retailer account (ThiridInfoBean). */
    private static JsonObject retailer(JsonObject m) throws ApiError {
        JsonObject o = retailerOrNull(m);
        if (o == null) {
            throw ApiError.fail("未关联零售商账户");
        }
        return o;
    }

    /** The member's linked retailer account (ThiridInfoBean), or null when there is none (M10, N1). */
    static JsonObject retailerOrNull(JsonObject m) {
        String no = Store.str(m, "thirdId");
        if (no.isEmpty() || "暂无".equals(no)) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("memberNo", no);
        o.addProperty("mobile", Store.str(m, "phone"));
        o.addProperty("trueName", Store.str(m, "trueName"));
        return o;
    }

    /** The wallet's scan-to-pay image (payId 31), base64 PNG. The wallet service that would make the
     *  real code is not rebuilt: the image carries the recharge number and amount as text. */
    private static String codeImage(String no, String amount) {
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 240, 240);
        g.setColor(Color.BLACK);
        g.drawRect(8, 8, 223, 223);
        try {
            g.drawString(no, 24, 110);
            g.drawString("CNY " + amount, 24, 136);
        } catch (RuntimeException | Error ignored) {
            // no font in this JVM: the framed image alone
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** The wallet's H5 cashier (payId 33), as a data URL: the wallet service is not rebuilt. */
    private static String cashierPage(String name, String no, String amount) {
        String html = "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + name + "</title></head><body style=\"font-family:sans-serif;padding:16px\"><h3>" + name + "</h3>"
                + "<p>充值单号：" + no + "</p><p>充值金额：￥" + amount + "</p>"
                + "<p style=\"color:#c00\">钱包收银页面由钱包服务提供，此处不可用，未完成支付。</p></body></html>";
        return "data:text/html;charset=utf-8;base64," + Base64.getEncoder().encodeToString(html.getBytes(StandardCharsets.UTF_8));
    }

    /** 6222********0123 */
    private static String maskCard(String no) {
        return no.length() > 8 ? no.substring(0, 4) + "********" + no.substring(no.length() - 4) : no;
    }
}
