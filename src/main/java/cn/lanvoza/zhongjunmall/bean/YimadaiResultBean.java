/*
 * Holds the result of creating a bank card payment: the payment order number, the amount and a
 * payType, all as text. Because the amount stays a String, showing it needs no conversion, but
 * comparing it does.
 */
package cn.lanvoza.zhongjunmall.bean;

import java.io.Serializable;

/**
 * 汇潮银行卡支付单（resultPay）
 */
public class YimadaiResultBean implements Serializable {
    private String payOrderNo;
    private String payGenAmount;//支付金额
    private String payType;

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public String getPayGenAmount() {
        return payGenAmount;
    }

    public void setPayGenAmount(String payGenAmount) {
        this.payGenAmount = payGenAmount;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
