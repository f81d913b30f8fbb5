/*
 * Holds the signed-in user's profile, wallet and status values as plain fields with one getter and
 * setter each, with no logic between them. Money amounts, rates and points are kept as the text
 * received rather than numbers, so any arithmetic must parse them first. Yes/no flags are
 * primitive booleans and default to false when unset.
 */
package cn.lanvoza.zhongjunmall.bean.response;

public class UserInfoBean {
    /**
     * isWorth : true         是否vip会员
     * firstAmount : asd      首次入住储值的资产总金额
     * showAgreement : true   是否展示入住协议
     * wxName : asd           微信登录用户名
     * isPresence : true      是否居住证
     * phone                  手机号码
     * avatar                 用户头像地址
     * salefee : 70           分销返佣比率
     * profitfee : 30         分润返佣比率
     * isBindBank : true      是否绑定了银行卡
     * bala : 0               平台钱包
     * memberId : 11          用户ID
     * account                用户账号
     * payPwd : false         是否设置支付密码
     * balaYj : 0             支付账户
     * thirdId                分销用户编码
     * nickName : asd         用户昵称
     * quota : 0              商城积分
     * qrCodeUrl              分销商邀请码
     * areaAddress : asd      县级市级
     * residentAddress : asd  详细街道地址
     * realNameAuth : false   是否存在实名认证信息
     */

    private boolean isWorth;
    /**
     * Kept as a String, so a missing key leaves null rather than zero, and callers comparing or
     * summing amounts must parse and handle null.
     */
    private String firstAmount;
    private boolean showAgreement;
    private String wxName;
    private boolean isPresence;
    private String phone;
    private String avatar;
    /**
     * Both rebate rates are text such as "70" and "30", so reading them as percentages needs a
     * parse; nothing here checks that they add up to anything.
     */
    private String salefee;
    private String profitfee;
    private boolean isBindBank;
    private String bala;
    /**
     * The ID is a String here, while other beans use int IDs, so it must be converted before
     * comparing it with an int ID.
     */
    private String memberId;
    private String account;
    private boolean payPwd;
    private String balaYj;
    private String thirdId;
    private String nickName;
    private String quota;
    private String qrCodeUrl;
    private String areaAddress;
    private String residentAddress;
    private boolean realNameAuth;

    /**
     * The getter takes the field's own name, so JavaBeans-style tools see a read property called
     * "worth", which the setter name also uses.
     */
    public boolean isWorth() {
        return isWorth;
    }

    public void setWorth(boolean worth) {
        isWorth = worth;
    }

    public String getFirstAmount() {
        return firstAmount;
    }

    public void setFirstAmount(String firstAmount) {
        this.firstAmount = firstAmount;
    }

    public boolean isShowAgreement() {
        return showAgreement;
    }

    public void setShowAgreement(boolean showAgreement) {
        this.showAgreement = showAgreement;
    }

    public String getWxName() {
        return wxName;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }

    /**
     * This getter's name gives the read property "isPresence" while the setter's gives "presence";
     * code that pairs accessors by property name sees them as separate properties.
     */
    public boolean isIsPresence() {
        return isPresence;
    }

    public void setPresence(boolean presence) {
        isPresence = presence;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSalefee() {
        return salefee;
    }

    public void setSalefee(String salefee) {
        this.salefee = salefee;
    }

    public String getProfitfee() {
        return profitfee;
    }

    public void setProfitfee(String profitfee) {
        this.profitfee = profitfee;
    }

    /**
     * As with the residence flag, reading uses "isBindBank" and writing uses "bindBank", which
     * matters only to tools that match getters to setters by name.
     */
    public boolean isIsBindBank() {
        return isBindBank;
    }

    public void setBindBank(boolean bindBank) {
        isBindBank = bindBank;
    }

    public String getBala() {
        return bala;
    }

    public void setBala(String bala) {
        this.bala = bala;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public boolean isPayPwd() {
        return payPwd;
    }

    public void setPayPwd(boolean payPwd) {
        this.payPwd = payPwd;
    }

    public String getBalaYj() {
        return balaYj;
    }

    public void setBalaYj(String balaYj) {
        this.balaYj = balaYj;
    }

    public String getThirdId() {
        return thirdId;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getAreaAddress() {
        return areaAddress;
    }

    public void setAreaAddress(String areaAddress) {
        this.areaAddress = areaAddress;
    }

    public String getResidentAddress() {
        return residentAddress;
    }

    public void setResidentAddress(String residentAddress) {
        this.residentAddress = residentAddress;
    }

    public boolean isRealNameAuth() {
        return realNameAuth;
    }

    public void setRealNameAuth(boolean realNameAuth) {
        this.realNameAuth = realNameAuth;
    }
}
