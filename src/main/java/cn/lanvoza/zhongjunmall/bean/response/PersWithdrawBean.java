/*
 * Describes what a user may do when withdrawing: the bound bank card, whether withdrawal is
 * allowed with its messages, amount limits and fee values, several feature switches, status codes
 * and an optional company record. Limits and fees are doubles, while withdraw, fulfillAmount and
 * feePer are Strings, so combining them needs parsing. There is no logic here, so any check such
 * as comparing an entered amount with minAmount and maxAmount must be done by the caller. The
 * nested CompanyDataBean is Serializable so it travels with the outer object.
 */
package cn.lanvoza.zhongjunmall.bean.response;

import java.io.Serializable;

public class PersWithdrawBean implements Serializable {

    private String bankId;
    private String bankNo;
    private boolean isBindBank;
    private String bankName;
    private String bankImg;
    /**
     * The boolean isWithdraw and the String withdraw are distinct fields that share the setter
     * name setWithdraw; Java picks the overload by argument type, so calling it with a boolean
     * writes isWithdraw and calling it with a String writes withdraw.
     */
    private boolean isWithdraw;
    private String withdraw;
    private String isWithdrawMsg;
    private String withdrawMsg;
    /**
     * The double limits and fees all default to 0.0 when never set, so from this class's view a 0
     * maximum looks the same as an unset one.
     */
    private double maxAmount;
    private double minAmount;
    private double free;
    private double maxfree;
    private double minfree;
    /**
     * These boolean switches, like isBindBank and isWithdraw, default to false, and each setter
     * drops the is prefix, for example setOpenXfs.
     */
    private boolean isOpenXfs;
    private boolean isOpenKP;
    private boolean isTxWeek;
    private boolean isKpTxWeek;
    /**
     * Kept as a String although the related fulfillFee is a double.
     */
    private String fulfillAmount;
    private double  xfsFree;
    private double fulfillFee;
    /**
     * Text, while free, maxfree and minfree are doubles, so combining the fee values requires
     * parsing feePer first.
     */
    private String feePer;
    private boolean isOldWithdraw;
    private String descriptionImg;
    /**
     * Null unless set; callers reading company details should check for null first.
     */
    private CompanyDataBean companyData;
    /**
     * Both status codes are ints defaulting to 0; isPass is an int, not a boolean, read through
     * getIsPass, so compare it as a number.
     */
    private int xfsCardStatus;
    private int isPass;
    private String billingImg;//账单图片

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

    public CompanyDataBean getCompanyData() {
        return companyData;
    }

    public void setCompanyData(CompanyDataBean companyData) {
        this.companyData = companyData;
    }

    public boolean isBindBank() {
        return isBindBank;
    }

    public void setBindBank(boolean bindBank) {
        isBindBank = bindBank;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankImg() {
        return bankImg;
    }

    public void setBankImg(String bankImg) {
        this.bankImg = bankImg;
    }

    /**
     * Reads the boolean field; getWithdraw below returns the unrelated String field.
     */
    public boolean isWithdraw() {
        return isWithdraw;
    }

    public void setWithdraw(boolean withdraw) {
        isWithdraw = withdraw;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(String withdraw) {
        this.withdraw = withdraw;
    }

    public String getIsWithdrawMsg() {
        return isWithdrawMsg;
    }

    public void setIsWithdrawMsg(String isWithdrawMsg) {
        this.isWithdrawMsg = isWithdrawMsg;
    }

    public String getWithdrawMsg() {
        return withdrawMsg;
    }

    public void setWithdrawMsg(String withdrawMsg) {
        this.withdrawMsg = withdrawMsg;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    public double getFree() {
        return free;
    }

    public void setFree(double free) {
        this.free = free;
    }

    public double getMaxfree() {
        return maxfree;
    }

    public void setMaxfree(double maxfree) {
        this.maxfree = maxfree;
    }

    public double getMinfree() {
        return minfree;
    }

    public void setMinfree(double minfree) {
        this.minfree = minfree;
    }

    public boolean isOpenXfs() {
        return isOpenXfs;
    }

    public void setOpenXfs(boolean openXfs) {
        isOpenXfs = openXfs;
    }

    public boolean isOpenKP() {
        return isOpenKP;
    }

    public void setOpenKP(boolean openKP) {
        isOpenKP = openKP;
    }

    public boolean isTxWeek() {
        return isTxWeek;
    }

    public void setTxWeek(boolean txWeek) {
        isTxWeek = txWeek;
    }

    public String getFulfillAmount() {
        return fulfillAmount;
    }

    public void setFulfillAmount(String fulfillAmount) {
        this.fulfillAmount = fulfillAmount;
    }

    public double getXfsFree() {
        return xfsFree;
    }

    public void setXfsFree(double xfsFree) {
        this.xfsFree = xfsFree;
    }

    public double getFulfillFee() {
        return fulfillFee;
    }

    public void setFulfillFee(double fulfillFee) {
        this.fulfillFee = fulfillFee;
    }

    public String getFeePer() {
        return feePer;
    }

    public void setFeePer(String feePer) {
        this.feePer = feePer;
    }

    public int getXfsCardStatus() {
        return xfsCardStatus;
    }

    public void setXfsCardStatus(int xfsCardStatus) {
        this.xfsCardStatus = xfsCardStatus;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    public String getBillingImg() {
        return billingImg;
    }

    public void setBillingImg(String billingImg) {
        this.billingImg = billingImg;
    }

    /**
     * Company name, tax number, corporate, bank branch and account plus a sumWithdrawals figure,
     * all Strings behind plain accessors.
     */
    public static class CompanyDataBean implements Serializable {

        /**
         * Text like the outer amounts, so a sum must be parsed before it is compared with limits
         * such as maxAmount.
         */
        private String sumWithdrawals;
        private String companyName;
        private String taxNumber;
        private String corporate;
        private String bankBranch;
        private String bankAccount;

        public String getSumWithdrawals() {
            return sumWithdrawals;
        }

        public void setSumWithdrawals(String sumWithdrawals) {
            this.sumWithdrawals = sumWithdrawals;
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
