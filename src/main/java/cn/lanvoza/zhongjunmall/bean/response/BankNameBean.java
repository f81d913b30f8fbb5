/*
 * Describes the bank that a typed card number belongs to: bank id and name, card kind and icon.
 * All four are Strings set only through setters, so any value the source omits stays null.
 */
package cn.lanvoza.zhongjunmall.bean.response;

import java.io.Serializable;

/**
 * 银行卡号所属银行（account/showreqbank 的 resultJson）
 */
public class BankNameBean implements Serializable {
    private String bankId;
    private String bankName;
    private String brand;//卡种
    private String imageUrl;//银行图标

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
