/*
 * Holds one payment method of the deposit payment list as four plain fields behind getters and
 * setters, with no logic of its own; Serializable lets a whole instance go into a Bundle or Intent
 * extra.
 */
package cn.lanvoza.zhongjunmall.bean.response;

import java.io.Serializable;

/**
 * 支付方式（deposit/paymentlist 的 paymentlist[]）
 */
public class PersRechargeBean implements Serializable {
    private int payId;//22 余额 24 支付宝 25 微信 26/28/29 网页快捷 30-33 钱包 34/35 汇付 36 汇潮
    private String payName;//支付名称
    private String payImg;//支付图标
    /**
     * A double that reads 0.0 until setMinAmount is called.
     */
    private double minAmount;//单笔最低充值

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPayImg() {
        return payImg;
    }

    public void setPayImg(String payImg) {
        this.payImg = payImg;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }
}
