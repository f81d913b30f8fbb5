/*
 * Holds one bound bank card with its owner's identity details, every field a String with a plain
 * getter and setter. Each sensitive number appears twice: the full value (bankNo, idCardNo) and a
 * display copy (bankNoNew, idCardNoNew). The class never derives one from the other, so code that
 * edits bankNo must also set bankNoNew, or the screen shows stale digits.
 */
package cn.lanvoza.zhongjunmall.bean.response;

import java.io.Serializable;

/**
 * The bound bank card and real-name info (the "showbank" object of account/showbank). bankNoNew
 * and idCardNoNew are the masked numbers for display.
 */
public class BankInfoBean implements Serializable {

    /**
     * Two separate ids: id identifies this record and bankId the bank, so the two must not be
     * swapped.
     */
    private String id;
    private String bankId;
    /**
     * Image reference for the bank logo, kept exactly as given.
     */
    private String bankImg;
    private String accountBankName;
    private String bankNo;
    private String bankNoNew;
    private String bankAddress;
    private String trueName;
    private String phone;
    private String idCardNo;
    private String idCardNoNew;
    /**
     * areaId is text like every other field here, so comparing it with a numeric region id needs
     * parsing first.
     */
    private String areaId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankImg() {
        return bankImg;
    }

    public void setBankImg(String bankImg) {
        this.bankImg = bankImg;
    }

    public String getAccountBankName() {
        return accountBankName;
    }

    public void setAccountBankName(String accountBankName) {
        this.accountBankName = accountBankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBankNoNew() {
        return bankNoNew;
    }

    public void setBankNoNew(String bankNoNew) {
        this.bankNoNew = bankNoNew;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getIdCardNoNew() {
        return idCardNoNew;
    }

    public void setIdCardNoNew(String idCardNoNew) {
        this.idCardNoNew = idCardNoNew;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
}
