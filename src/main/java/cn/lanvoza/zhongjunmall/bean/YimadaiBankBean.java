/*
 * Describes one bank card a user may choose for payment, together with the holder's name, id card
 * number and phone, all as Strings. Unlike BankInfoBean it has no display copies, so the full card
 * and id numbers are what any display code receives.
 */
package cn.lanvoza.zhongjunmall.bean;

import java.io.Serializable;

/**
 * 汇潮支付可选的银行卡（deposit/getPayMemberBankList 的 bankList[]）
 */
public class YimadaiBankBean implements Serializable {
    private String bankNo;
    private String bankName;
    private String trueName;
    private String idCardNo;
    private String phone;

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

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
