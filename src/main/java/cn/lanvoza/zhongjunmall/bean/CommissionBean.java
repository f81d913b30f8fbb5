/*
 * Carries account figures and feature flags for commission withdrawal as a serializable value
 * object with plain getters and setters and no logic. Amounts come in two forms: doubles for the
 * balance and several fees, and strings for other fees and limits, so callers must parse the
 * strings before doing arithmetic. Company details and a third-party info object sit in nested
 * beans, so the whole object graph serializes together; CompanyDataBean implements Serializable
 * for that reason.
 */
package cn.lanvoza.zhongjunmall.bean;

import java.io.Serializable;

/**
 *
 * ClassFunction: 佣金账户
 */
public class CommissionBean implements Serializable {

    /**
     * Held as a double, unlike the string-typed fulfillFee and fulfillAmount below.
     */
    private double balaYj;
    private double minAmount;
    /**
     * Kept as text; parse it before comparing it with the double amounts.
     */
    private String fulfillFee;// 减免金额
    private String fulfillAmount;// 限额
    /**
     * Boolean fields named with an is prefix get accessors without it, e.g. isTxWeek() and
     * setTxWeek(boolean) for this field.
     */
    private boolean isTxWeek;
    private boolean isWithdraw;
    /**
     * Despite the is prefix this holds a String, so its accessors use the getIsWithdrawMsg and
     * setIsWithdrawMsg form.
     */
    private String isWithdrawMsg;
    private boolean isOpenOr;//是否开通货款
    private boolean isOpenKP;//是否开通卡片
    private String ytFeePer;//提现手续费
    private boolean isKpTxWeek;//卡片提现日
    private boolean isBindBank;//是否绑卡（公户）
    /**
     * Plain int status; this class defines no mapping for its values.
     */
    private int xfsCardStatus;//幸福送卡片状态
    /**
     * A separate value from fee below, with its own getFree and setFree accessors.
     */
    private double free;
    private String billingImg;//帐单日或还款日页面说明图

    private CompanyDataBean companyData;
    /**
     * Stored as an int rather than a boolean; getIsPass returns the raw number unchanged.
     */
    private int isPass;//是否有实名通过的信息
    /**
     * Nested object returned as stored, so it is null when the source does not supply one.
     */
    private ThiridInfoBean thiridInfo;
    private String descriptionImg;//提现页面说明图

    private boolean xfsOpen;//是否开通幸福送
    /**
     * Text, whereas fee and yjFee just below are doubles.
     */
    private String feePer;//批发提现手续费
    /**
     * Read through getFee; not to be confused with free above.
     */
    private double fee;//提现手续费
    private boolean ytOpen;//是否开通云通提现
    private double payFee;//购买金帛手续费
    private double yjFee;//佣金兑换手续费

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    /**
     * The field keeps its is prefix while the accessor names drop it, so isOpenOr() reads isOpenOr
     * and setOpenOr writes it.
     */
    public boolean isOpenOr() {
        return isOpenOr;
    }

    public void setOpenOr(boolean openOr) {
        isOpenOr = openOr;
    }

    public ThiridInfoBean getThiridInfo() {
        return thiridInfo;
    }

    public void setThiridInfo(ThiridInfoBean thiridInfo) {
        this.thiridInfo = thiridInfo;
    }

    public boolean isKpTxWeek() {
        return isKpTxWeek;
    }

    public void setKpTxWeek(boolean kpTxWeek) {
        isKpTxWeek = kpTxWeek;
    }

    public String getDescriptionImg() {
        return descriptionImg;
    }

    public void setDescriptionImg(String descriptionImg) {
        this.descriptionImg = descriptionImg;
    }

    public boolean isOpenKP() {
        return isOpenKP;
    }

    public void setOpenKP(boolean openKP) {
        isOpenKP = openKP;
    }

    public String getYtFeePer() {
        return ytFeePer;
    }

    public void setYtFeePer(String ytFeePer) {
        this.ytFeePer = ytFeePer;
    }

    public String getBillingImg() {
        return billingImg;
    }

    public void setBillingImg(String billingImg) {
        this.billingImg = billingImg;
    }

    public double getPayFee() {
        return payFee;
    }

    public void setPayFee(double payFee) {
        this.payFee = payFee;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    /**
     * Returns the nested bean as stored; callers should check for null before reading company
     * fields.
     */
    public CompanyDataBean getCompanyData() {
        return companyData;
    }

    public void setCompanyData(CompanyDataBean companyData) {
        this.companyData = companyData;
    }

    public boolean isXfsOpen() {
        return xfsOpen;
    }

    public void setXfsOpen(boolean xfsOpen) {
        this.xfsOpen = xfsOpen;
    }

    public boolean isYtOpen() {
        return ytOpen;
    }

    public void setYtOpen(boolean ytOpen) {
        this.ytOpen = ytOpen;
    }

    public String getFeePer() {
        return feePer;
    }

    public void setFeePer(String feePer) {
        this.feePer = feePer;
    }

    public double getYjFee() {
        return yjFee;
    }

    public void setYjFee(double yjFee) {
        this.yjFee = yjFee;
    }

    /**
     * Follows the same naming pattern: isBindBank() and setBindBank(boolean) for the field
     * isBindBank.
     */
    public boolean isBindBank() {
        return isBindBank;
    }

    public void setBindBank(boolean bindBank) {
        isBindBank = bindBank;
    }



    public double getBalaYj() {
        return balaYj;
    }

    public void setBalaYj(double balaYj) {
        this.balaYj = balaYj;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }


    public boolean isTxWeek() {
        return isTxWeek;
    }

    public void setTxWeek(boolean txWeek) {
        isTxWeek = txWeek;
    }

    public boolean isWithdraw() {
        return isWithdraw;
    }

    public void setWithdraw(boolean withdraw) {
        isWithdraw = withdraw;
    }

    public String getFulfillFee() {
        return fulfillFee;
    }

    public void setFulfillFee(String fulfillFee) {
        this.fulfillFee = fulfillFee;
    }

    public String getIsWithdrawMsg() {
        return isWithdrawMsg;
    }

    public void setIsWithdrawMsg(String isWithdrawMsg) {
        this.isWithdrawMsg = isWithdrawMsg;
    }

    public int getXfsCardStatus() {
        return xfsCardStatus;
    }

    public void setXfsCardStatus(int xfsCardStatus) {
        this.xfsCardStatus = xfsCardStatus;
    }

    public double getFree() {
        return free;
    }

    public void setFree(double free) {
        this.free = free;
    }

    public String getFulfillAmount() {
        return fulfillAmount;
    }

    public void setFulfillAmount(String fulfillAmount) {
        this.fulfillAmount = fulfillAmount;
    }

    /**
     * Nested serializable holder for company details, so it can travel inside the outer bean.
     * Every field is text, including the summed balance sumbalaYj, unlike the double balaYj of the
     * outer class.
     */
    public static class CompanyDataBean implements Serializable {

        private String sumbalaYj;
        private String companyName;
        private String taxNumber;
        private String corporate;
        private String bankBranch;
        /**
         * Text like the other company fields; any formatting comes from the source.
         */
        private String bankAccount;

        public String getSumbalaYj() {
            return sumbalaYj;
        }

        public void setSumbalaYj(String sumbalaYj) {
            this.sumbalaYj = sumbalaYj;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getTaxNumber() {
            return taxNumber;
        }

        public void setTaxNumber(String taxNumber) {
            this.taxNumber = taxNumber;
        }

        public String getCorporate() {
            return corporate;
        }

        public void setCorporate(String corporate) {
            this.corporate = corporate;
        }

        public String getBankBranch() {
            return bankBranch;
        }

        public void setBankBranch(String bankBranch) {
            this.bankBranch = bankBranch;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }
    }
}
