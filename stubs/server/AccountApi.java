// Stand-in for the shop's API server (stubs/server): login, registration, passwords and member info (C1-C9, J5, Q2).
package server;

import com.google.gson.JsonObject;

/**
 * Endpoints of the account area, with their rules, and the account helpers other areas use:
 * {@link #memberInfo(JsonObject)} and {@link #checkPayPwd(JsonObject, String)}.
 *
 * Member fields in the store (seed "members"): memberId, account, phone, password, payPassword
 * ("" = none), nickName, avatar, wxName, thirdId, inviteCode (the referral code others give as
 * sCode), referee (memberId), trueName, idCardNo (real-name info), bank (bound card object or null),
 * bala, balaFroz, quota, quotaFroz, firstAmount (priority quota), quotaConvert, balaYj, balaShop,
 * balaPay, isPresence, isWorth, showAgreement, areaAddress, residentAddress, salefee, profitfee,
 * qrCodeUrl, ...
 */
class AccountApi {

    static void register(final ApiServer s) {
        final Store st = s.store();

        s.on("loginCheck", r -> {
            JsonObject m = st.memberByPhone(r.pt("name"));
            if (r.pt("name").isEmpty() || m == null || !Store.str(m, "password").equals(r.p("password"))) {
                throw ApiError.fail("账号或密码错误");
            }
            m.addProperty("clientId", r.p("clientId"));
            m.addProperty("brand", r.p("brand"));
            m.addProperty("versionNum", r.p("versionNum"));
            m.addProperty("lastLogin", Store.now());
            JsonObject result = new JsonObject();
            result.addProperty("sessionId", s.newSession(Store.str(m, "memberId")));
            result.add("memberinfo", memberInfo(m));
            r.message("登录成功");
            return result;
        });

        s.on("isRegistered", r -> {
            JsonObject result = new JsonObject();
            result.addProperty("registered", Store.bool(st.settings(), "registered"));
            return result;
        });

        s.onMember("account/isAgreement", r -> {
            r.member().addProperty("showAgreement", true);
            r.message("已同意会员服务协议");
            return null;
        });

        // Code for registering (C3).
        s.on("account/signMobileCode", r -> {
            String mobile = phone(r);
            s.sendCode(mobile);
            r.message("验证码已发送");
            return null;
        });

        // Code for a forgotten login or pay password (C5, C6): only a registered phone gets one.
        s.on("account/getMobileCode", r -> {
            String mobile = phone(r);
            if (st.memberByPhone(mobile) == null) {
                throw ApiError.fail("该手机号未注册");
            }
            s.sendCode(mobile);
            r.message("验证码已发送");
            return null;
        });

        s.on("memberregistered", r -> {
            if (!Store.bool(st.settings(), "registered")) {
                throw ApiError.fail("暂未开放注册");
            }
            String mobile = phone(r);
            if (st.memberByPhone(mobile) != null) {
                throw ApiError.fail("该手机号已注册");
            }
            String pwd = r.p("loginPWD");
            if (pwd.length() < 6 || pwd.length() > 16) {
                throw ApiError.fail("密码长度为6-16位");
            }
            JsonObject referee = null;
            String sCode = r.pt("sCode");
            if (!sCode.isEmpty()) {
                referee = st.find("members", "inviteCode", sCode);
                if (referee == null) {
                    throw ApiError.fail("推荐码不存在");
                }
            }
            if (!s.checkCode(mobile, r.pt("mobileCode"))) {
                throw ApiError.fail("验证码错误");
            }
            JsonObject m = newMember(st, mobile, pwd, referee);
            m.addProperty("brand", r.p("brand"));
            m.addProperty("versionNum", r.p("versionNum"));
            st.add("members", m);
            if (referee != null) {
                st.addMessage(referee, "135", "新会员加入", "您推荐的会员" + Store.maskPhone(mobile) + "已注册成功");
            }
            r.message("注册成功");
            return null;
        });

        s.on("account/forgotThePwd", r -> {
            String mobile = phone(r);
            JsonObject m = st.memberByPhone(mobile);
            if (m == null) {
                throw ApiError.fail("该手机号未注册");
            }
            String pwd = newPassword(r, false);
            if (!s.checkCode(mobile, r.pt("mobileCode"))) {
                throw ApiError.fail("验证码错误");
            }
            m.addProperty("password", pwd);
            s.endSessionsOf(Store.str(m, "memberId"));
            r.message("密码重置成功");
            return null;
        });

        s.onMember("account/forgetPayPassword", r -> {
            JsonObject m = r.member();
            String mobile = phone(r);
            if (!mobile.equals(Store.str(m, "phone"))) {
                throw ApiError.fail("手机号与当前账号不一致");
            }
            String pwd = newPassword(r, true);
            if (!s.checkCode(mobile, r.pt("mobileCode"))) {
                throw ApiError.fail("验证码错误");
            }
            m.addProperty("payPassword", pwd);
            r.message("支付密码重置成功");
            return null;
        });

        s.onMember("account/updateLoginPassword", r -> {
            JsonObject m = r.member();
            if (!Store.str(m, "password").equals(r.p("oldPwd"))) {
                throw ApiError.fail("原密码错误");
            }
            String pwd = newPassword(r, false);
            m.addProperty("password", pwd);
            s.endSessionsOf(Store.str(m, "memberId"));
            r.message("登录密码修改成功，请重新登录");
            return null;
        });

        s.onMember("account/updatePayPassword", r -> {
            JsonObject m = r.member();
            if (Store.str(m, "payPassword").isEmpty()) {
                throw ApiError.fail("请先设置支付密码");
            }
            if (!Store.str(m, "payPassword").equals(r.p("oldPwd"))) {
                throw ApiError.fail("原支付密码错误");
            }
            m.addProperty("payPassword", newPassword(r, true));
            r.message("支付密码修改成功");
            return null;
        });

        s.onMember("account/addPayPassword", r -> {
            JsonObject m = r.member();
            if (!Store.str(m, "payPassword").isEmpty()) {
                throw ApiError.fail("支付密码已设置");
            }
            String pwd = r.p("payPwd");
            if (!pwd.matches("\\d{6}")) {
                throw ApiError.fail("支付密码须为6位数字");
            }
            m.addProperty("payPassword", pwd);
            r.message("支付密码设置成功");
            return null;
        });

        s.onMember("account/getmemberinfo", r -> {
            JsonObject result = new JsonObject();
            result.add("memberinfo", memberInfo(r.member()));
            return result;
        });

        s.on("logout", r -> {
            s.endSession(r.sessionId());
            r.message("已退出登录");
            return null;
        });
    }

    // ---------------------------------------------------------------- helpers for every area

    /**
     * The member as the app's UserInfoBean reads it: exactly its fields, with its types (flags as
     * booleans, amounts and ids as text). payPwd = a pay password is set; realNameAuth = real-name
     * info (trueName and idCardNo) is on file; isBindBank = a bank card is bound.
     */
    static JsonObject memberInfo(JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("isWorth", Store.bool(m, "isWorth"));
        o.addProperty("firstAmount", Store.money(Store.num(m, "firstAmount")));
        o.addProperty("showAgreement", Store.bool(m, "showAgreement"));
        o.addProperty("wxName", Store.str(m, "wxName"));
        o.addProperty("isPresence", Store.bool(m, "isPresence"));
        o.addProperty("phone", Store.str(m, "phone"));
        o.addProperty("avatar", Store.str(m, "avatar"));
        o.addProperty("salefee", Store.str(m, "salefee"));
        o.addProperty("profitfee", Store.str(m, "profitfee"));
        o.addProperty("isBindBank", Store.obj(m, "bank") != null);
        o.addProperty("bala", Store.money(Store.num(m, "bala")));
        o.addProperty("memberId", Store.str(m, "memberId"));
        o.addProperty("account", Store.str(m, "account"));
        o.addProperty("payPwd", !Store.str(m, "payPassword").isEmpty());
        o.addProperty("balaYj", Store.money(Store.num(m, "balaYj")));
        o.addProperty("thirdId", Store.str(m, "thirdId"));
        o.addProperty("nickName", Store.str(m, "nickName"));
        o.addProperty("quota", Store.money(Store.num(m, "quota")));
        o.addProperty("qrCodeUrl", Store.str(m, "qrCodeUrl"));
        o.addProperty("areaAddress", Store.str(m, "areaAddress"));
        o.addProperty("residentAddress", Store.str(m, "residentAddress"));
        o.addProperty("realNameAuth", !Store.str(m, "trueName").isEmpty() && !Store.str(m, "idCardNo").isEmpty());
        return o;
    }

    /**
     * Checks the member's pay password (for every pay, transfer and withdraw step).
     * @throws ApiError "请先设置支付密码" when none is set, "支付密码错误" when it does not match
     */
    static void checkPayPwd(JsonObject m, String pwd) throws ApiError {
        String own = Store.str(m, "payPassword");
        if (own.isEmpty()) {
            throw ApiError.fail("请先设置支付密码");
        }
        if (!own.equals(pwd == null ? "" : pwd.trim())) {
            throw ApiError.fail("支付密码错误");
        }
    }

    // ---------------------------------------------------------------- own helpers

    /** The "mobile" param, which must be an 11-digit phone number. */
    private static String phone(Req r) throws ApiError {
        String mobile = r.pt("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw ApiError.fail("请输入有效的手机号码");
        }
        return mobile;
    }

    /** newPwd / confirmPwd: equal, 6-16 characters (a pay password: 6 digits). */
    private static String newPassword(Req r, boolean pay) throws ApiError {
        String pwd = r.p("newPwd");
        if (pay) {
            if (!pwd.matches("\\d{6}")) {
                throw ApiError.fail("支付密码须为6位数字");
            }
        } else if (pwd.length() < 6 || pwd.length() > 16) {
            throw ApiError.fail("密码长度为6-16位");
        }
        if (!pwd.equals(r.p("confirmPwd"))) {
            throw ApiError.fail("两次输入的密码不一致");
        }
        return pwd;
    }

    private static JsonObject newMember(Store st, String mobile, String pwd, JsonObject referee) {
        String id = st.nextId("members", "memberId");
        JsonObject m = new JsonObject();
        m.addProperty("memberId", id);
        m.addProperty("account", mobile);
        m.addProperty("phone", mobile);
        m.addProperty("password", pwd);
        m.addProperty("payPassword", "");
        m.addProperty("nickName", "用户" + mobile.substring(7));
        m.addProperty("avatar", "");
        m.addProperty("wxName", "");
        m.addProperty("thirdId", "暂无");
        String code;
        do {
            code = "A" + (10000 + st.random.nextInt(90000));
        } while (st.find("members", "inviteCode", code) != null);
        m.addProperty("inviteCode", code);
        m.addProperty("referee", referee == null ? "" : Store.str(referee, "memberId"));
        m.addProperty("trueName", "");
        m.addProperty("idCardNo", "");
        Store.setNull(m, "bank");
        for (String k : new String[]{"bala", "balaFroz", "quota", "quotaFroz", "firstAmount", "quotaConvert",
                "balaYj", "balaShop", "balaPay"}) {
            m.addProperty(k, 0);
        }
        m.addProperty("isPresence", false);
        m.addProperty("isWorth", false);
        m.addProperty("showAgreement", false);
        m.addProperty("areaAddress", "");
        m.addProperty("residentAddress", "");
        m.addProperty("salefee", Store.str(st.settings(), "salefee"));
        m.addProperty("profitfee", Store.str(st.settings(), "profitfee"));
        m.addProperty("qrCodeUrl", "");
        m.addProperty("xfsCardStatus", 0);
        m.addProperty("isPass", -1);
        m.add("platforms", new com.google.gson.JsonArray());
        m.addProperty("createTime", Store.now());
        return m;
    }
}
