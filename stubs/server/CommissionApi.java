// Stand-in for the shop's API server (stubs/server): endpoints of the area commission, quota, released quota and object-value plans (N1-N6, O1-O8).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Endpoints of the commission and quota area (N1-N6, O1-O8), with their rules.
 *
 * <h3>State</h3>
 * The member's amounts: balaYj (commission), bala (balance), quota (usable quota, of which
 * firstAmount is priority quota), quotaFroz, quotaConvert (exchange / consume quota), platforms
 * (ids of the quota platforms the member is bound to); the ledger "records" (Store.addRecord:
 * 302 commission, 300 balance, 400 quota, 403 transfer quota, 406 exchange quota). Collections:
 * <ul>
 * <li>"platforms" {platformID, platformName, platformIntro}: the outside platforms quota can go to.</li>
 * <li>"ldquota" {memberId, protocolMsg, ridSumQuota (the plan's total), usedRidQuota (each
 *     period's release), usedRidDay (periods passed), originalQuota, sumQuota (released so far
 *     and not yet taken: 可释放), surplusRidQuota (not yet released: 剩余额度, quotaType 3)}: the
 *     transfer-quota plan (O6). Releasing takes from sumQuota into the usable quota.</li>
 * <li>"ldworth" {memberId, ridSumWorth, surplusRidWorth, everyRidWorth, sumWorth, ridDay,
 *     protocolMsg, goods[{id, goodsId, stock, count}]}: the object-value plan (O8); its goods are
 *     consigned and picked up by the wholesale area with operating 2.</li>
 * <li>"platformTransfers": quota that left for a bound platform (O3), an outside system.</li>
 * </ul>
 * Commission withdrawals become applications (WalletApi.addApplication, applyType 0 via XFS card,
 * 3 via personal invoice) that the M8 list shows and may revoke. Settings: "commission" (minAmount,
 * feePer = the tax rate in %, ytFeePer = the rate of moving to the balance in %, fee = the retailer
 * transfer rate as a fraction, ytOpen, xfsOpen, isOpenOr, isOpenKP), "withdraw" (maxAmount,
 * fulfillAmount / fulfillFee = the XFS payment fee up to that amount, descriptionImg, billingImg),
 * "companyData", "quotaRatio" (platform units per quota unit).
 */
class CommissionApi {

    static void register(final ApiServer s) {
        final Store st = s.store();

        // N1: the commission and where it may go. Code "2": real name and bank card first.
        s.onMember("getYjWithdraw", r -> {
            JsonObject m = r.member();
            WalletApi.bankOf(m);
            JsonObject c = st.settingsOf("commission");
            JsonObject w = st.settingsOf("withdraw");
            double yj = Store.num(m, "balaYj");
            double min = Store.num(c, "minAmount");
            JsonObject b = new JsonObject();
            b.addProperty("balaYj", Store.round2(yj));
            b.addProperty("minAmount", min);
            b.addProperty("fulfillFee", Store.str(w, "fulfillFee"));
            b.addProperty("fulfillAmount", Store.str(w, "fulfillAmount"));
            b.addProperty("isTxWeek", WalletApi.inLastWeek(st, m, "0"));
            b.addProperty("isKpTxWeek", WalletApi.inLastWeek(st, m, "3"));
            b.addProperty("isWithdraw", yj >= min);
            b.addProperty("isWithdrawMsg", yj >= min ? "" : "佣金满" + Store.money(min) + "可提现");
            b.addProperty("isOpenOr", Store.bool(c, "isOpenOr"));
            b.addProperty("isOpenKP", Store.bool(c, "isOpenKP"));
            b.addProperty("xfsOpen", Store.bool(c, "xfsOpen"));
            b.addProperty("ytOpen", Store.bool(c, "ytOpen"));
            b.addProperty("feePer", Store.str(c, "feePer") + "%");
            b.addProperty("ytFeePer", Store.str(c, "ytFeePer") + "%");
            b.addProperty("free", rate(c, "feePer"));
            b.addProperty("yjFee", rate(c, "ytFeePer"));
            b.addProperty("fee", Store.num(c, "fee"));
            b.addProperty("isBindBank", true);
            b.addProperty("xfsCardStatus", (int) Store.num(m, "xfsCardStatus"));
            b.addProperty("isPass", WalletApi.isPass(m));
            WalletApi.putImages(b, w);
            JsonObject company = WalletApi.companyData(st, m, "3", "sumbalaYj");
            if (company != null) {
                b.add("companyData", company);
            }
            JsonObject retailer = WalletApi.retailerOrNull(m);
            if (retailer != null) {
                b.add("thiridInfo", retailer);
            }
            return b;
        });

        // N2 (applyType 0, XFS card) and N3 (3, personal invoice), by the rule of every withdrawal
        // (WalletApi.withdrawalFee): the commission leaves balaYj as an application under review,
        // which M8 lists and may revoke.
        s.onMember("yjWithdraw", r -> {
            JsonObject m = r.member();
            String type = r.pt("applyType");
            if (!"0".equals(type) && !"3".equals(type)) {
                throw ApiError.fail("提现方式错误");
            }
            AccountApi.checkPayPwd(m, r.p("payPwd"));
            double amount = r.amount("amount", "请输入提现佣金");
            double fee = WalletApi.withdrawalFee(st, m, type, amount);
            Store.add(m, "balaYj", -amount);
            st.addRecord(m, "302", "佣金提现", "-" + Store.money(amount), "");
            WalletApi.addApplication(st, m, Integer.parseInt(type), amount, fee);
            r.message("提现申请已提交，请等待审核");
            return null;
        });

        // N4, N6: commission to the balance, less the ytFeePer fee.
        s.onMember("deposit/yjtransferbala", r -> {
            JsonObject m = r.member();
            JsonObject c = st.settingsOf("commission");
            if (!Store.bool(c, "ytOpen")) {
                throw ApiError.fail("佣金转余额暂未开放");
            }
            AccountApi.checkPayPwd(m, r.p("paypwd"));
            double amount = r.amount("yjbala", "请输入转出佣金");
            if (amount < Store.num(c, "minAmount")) {
                throw ApiError.fail("单笔" + Store.money(Store.num(c, "minAmount")) + "起");
            }
            if (amount > Store.num(m, "balaYj")) {
                throw ApiError.fail("可转出佣金不足");
            }
            double income = Store.round2(amount - Store.round2(amount * rate(c, "ytFeePer")));
            Store.add(m, "balaYj", -amount);
            Store.add(m, "bala", income);
            st.addRecord(m, "302", "佣金转余额", "-" + Store.money(amount), "");
            st.addRecord(m, "300", "佣金转入", "+" + Store.money(income), "");
            r.message("转出成功，余额到账" + Store.money(income));
            return null;
        });

        // O1, O4: a quota account (1 usable, 2 exchange, 3 remaining of the transfer plan) and the platforms.
        s.onMember("deposit/quotashow", r -> {
            JsonObject m = r.member();
            String type = r.pt("quotaType");
            JsonObject b = new JsonObject();
            b.addProperty("quota", Store.money(available(st, m, type)));
            if ("1".equals(type)) {
                b.addProperty("quotaFroz", Store.money(Store.num(m, "quotaFroz")));
                b.addProperty("quotaPriority", Store.money(Store.num(m, "firstAmount")));
            }
            b.addProperty("thirdId", Store.str(m, "thirdId"));
            b.addProperty("phone", Store.str(m, "phone"));
            b.addProperty("ratio", ratio(st));
            JsonArray bound = Store.arr(m, "platforms");
            JsonArray palt = new JsonArray();
            for (JsonElement e : st.list("platforms")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("isBind", bound.contains(Store.text(Store.str(p, "platformID"))));
                o.addProperty("platformID", Store.str(p, "platformID"));
                o.addProperty("platformName", Store.str(p, "platformName"));
                o.addProperty("platformIntro", Store.str(p, "platformIntro"));
                palt.add(o);
            }
            b.add("quotaPalt", palt);
            return b;
        });

        // O2: usable quota to the member with that phone and real name.
        s.onMember("quota/handselQuota", r -> {
            JsonObject m = r.member();
            JsonObject to = WalletApi.payee(st, m, r.pt("memberPhone"), r.pt("memberName"), "不能转让给自己");
            AccountApi.checkPayPwd(m, r.p("payPwd"));
            double amount = r.amount("amount", "请输入转让额度");
            if (amount > Store.num(m, "quota")) {
                throw ApiError.fail("可用额度不足");
            }
            take(st, m, "1", amount);
            Store.add(to, "quota", amount);
            st.addRecord(m, "400", "转让给" + Store.str(to, "trueName") + "(" + Store.maskPhone(Store.str(to, "phone")) + ")", "-" + Store.money(amount), "");
            st.addRecord(to, "400", "收到" + Store.str(m, "trueName") + "(" + Store.maskPhone(Store.str(m, "phone")) + ")转让", "+" + Store.money(amount), "");
            st.addMessage(to, "132", "额度到账", Store.str(m, "trueName") + "向您转让额度" + Store.money(amount) + "，已存入可用额度");
            r.message("转让成功");
            return null;
        });

        // O3: quota of a kind to the member's bound platform, at quotaRatio.
        s.onMember("deposit/quotaToPlatform", r -> {
            JsonObject m = r.member();
            String type = r.pt("quotaType");
            double have = available(st, m, type);
            if (Store.arr(m, "platforms").size() == 0) {
                throw ApiError.fail("请先绑定平台账户");
            }
            AccountApi.checkPayPwd(m, r.p("payPwd"));
            double amount = r.amount("quota", "请输入转移额度数量");
            if (amount > have) {
                throw ApiError.fail("额度不足");
            }
            take(st, m, type, amount);
            double credited = Store.round2(amount * Store.num(st.settings(), "quotaRatio"));
            st.addRecord(m, "1".equals(type) ? "400" : "2".equals(type) ? "406" : "403", "转入平台账户" + Store.str(m, "thirdId"),
                    "-" + Store.money(amount), "");
            JsonObject t = new JsonObject();
            t.addProperty("id", st.nextId("platformTransfers", "id"));
            t.addProperty("memberId", Store.str(m, "memberId"));
            t.addProperty("quotaType", Integer.parseInt(type));
            t.addProperty("quota", amount);
            t.addProperty("credited", credited);
            t.addProperty("thirdId", Store.str(m, "thirdId"));
            t.addProperty("createTime", Store.now());
            st.add("platformTransfers", t);
            r.message("转移成功，平台到账" + Store.money(credited));
            return null;
        });

        // O6: the transfer-quota plan (all zero when the member has none).
        s.onMember("laquota/ldquotaShow", r -> {
            JsonObject plan = Store.copy(plan(st, "ldquota", r.member()));
            JsonObject o = new JsonObject();
            for (String k : new String[]{"sumQuota", "ridSumQuota", "usedRidQuota", "originalQuota", "surplusRidQuota"}) {
                o.addProperty(k, Store.money(Store.num(plan, k)));
            }
            o.addProperty("usedRidDay", plan == null ? "0" : Store.str(plan, "usedRidDay"));
            o.addProperty("protocolMsg", Store.str(plan, "protocolMsg"));
            JsonObject result = new JsonObject();
            result.add("ldMemberQuota", o);
            return result;
        });

        // O7: release quota of the plan (within sumQuota) into the usable quota.
        s.onMember("laquota/ldTransferQuota", r -> {
            JsonObject m = r.member();
            JsonObject plan = plan(st, "ldquota", m);
            if (plan == null) {
                throw ApiError.fail("暂无可释放额度");
            }
            AccountApi.checkPayPwd(m, r.p("payPwd"));
            double amount = r.amount("quota", "请输入释放额度数量");
            if (amount > Store.num(plan, "sumQuota")) {
                throw ApiError.fail("可释放额度不足");
            }
            plan.addProperty("sumQuota", Store.money(Store.num(plan, "sumQuota") - amount));
            Store.add(m, "quota", amount);
            st.addRecord(m, "403", "额度释放", "-" + Store.money(amount), "");
            st.addRecord(m, "400", "转移额度释放", "+" + Store.money(amount), "");
            r.message("释放成功");
            return null;
        });

        // O8: the object-value plan with its goods (consigned / picked up with operating 2).
        s.onMember("ldworth/ldworthshow", r -> {
            JsonObject plan = plan(st, "ldworth", r.member());
            JsonObject o = new JsonObject();
            for (String k : new String[]{"ridSumWorth", "surplusRidWorth", "everyRidWorth", "sumWorth"}) {
                o.addProperty(k, Store.money(Store.num(plan, k)));
            }
            o.addProperty("ridDay", plan == null ? "0" : Store.str(plan, "ridDay"));
            o.addProperty("protocolMsg", Store.str(plan, "protocolMsg"));
            JsonArray goods = new JsonArray();
            for (JsonElement e : Store.arr(plan, "goods")) {
                if (Store.num(e.getAsJsonObject(), "stock") > 0) {
                    goods.add(WholesaleApi.libraryItem(st, e.getAsJsonObject()));
                }
            }
            o.add("goodsArray", goods);
            for (Map.Entry<String, JsonElement> e : WholesaleApi.rates(st).entrySet()) {
                o.add(e.getKey(), e.getValue());
            }
            return o;
        });
    }

    // ---------------------------------------------------------------- own helpers

    /** A rate kept in % in the settings, as a fraction: "0.6" → 0.006. */
    static double rate(JsonObject o, String key) {
        return Store.num(o, key) / 100;
    }

    private static String ratio(Store st) {
        String r = Store.str(st.settings(), "quotaRatio");
        return r.isEmpty() ? "1" : r;
    }

    /** The member's plan in the collection ("ldquota", "ldworth"), or null. */
    private static JsonObject plan(Store st, String coll, JsonObject m) {
        for (JsonObject p : st.mine(coll, m)) {
            return p;
        }
        return null;
    }

    /** What the quota account of that type holds: 1 quota, 2 quotaConvert, 3 the plan's surplusRidQuota. */
    private static double available(Store st, JsonObject m, String type) throws ApiError {
        switch (type) {
            case "1":
                return Store.num(m, "quota");
            case "2":
                return Store.num(m, "quotaConvert");
            case "3":
                return Store.num(plan(st, "ldquota", m), "surplusRidQuota");
            default:
                throw ApiError.fail("额度类型错误");
        }
    }

    /** Takes the amount from the quota account of that type (priority quota is part of the usable quota). */
    private static void take(Store st, JsonObject m, String type, double amount) {
        if ("1".equals(type)) {
            Store.takeQuota(m, amount, false);
        } else if ("2".equals(type)) {
            Store.add(m, "quotaConvert", -amount);
        } else {
            JsonObject plan = plan(st, "ldquota", m);
            plan.addProperty("surplusRidQuota", Store.money(Store.num(plan, "surplusRidQuota") - amount));
        }
    }
}
