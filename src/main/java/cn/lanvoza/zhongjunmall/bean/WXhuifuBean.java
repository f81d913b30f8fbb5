/*
 * Holds the identifiers and amount needed to start a payment. Which of orderNum or applyId is set
 * depends on what is being paid, so a caller should check both for null rather than assume one.
 */
package cn.lanvoza.zhongjunmall.bean;

import java.io.Serializable;

/**
 * 汇付微信小程序支付参数（resultPay）：订单号或批发单号与支付金额
 */
public class WXhuifuBean implements Serializable {
    private String orderNum;
    private String applyId;
    private String payPrice;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }
}
