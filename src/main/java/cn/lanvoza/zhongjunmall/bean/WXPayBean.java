/*
 * Carries the parameters an app payment request is built from. Every value, even timeStamp, is a
 * String, so each can be copied into a request without conversion. Field names mix the forms
 * prepay_id, camelCase and all-lowercase partnerid, and each getter follows its field name as it
 * stands.
 */
package cn.lanvoza.zhongjunmall.bean;

import java.io.Serializable;

/**
 * 微信APP支付参数（resultPay）
 */
public class WXPayBean implements Serializable {
    private String prepay_id;
    private String paySign;
    private String partnerid;//商户号
    private String nonceStr;
    private String timeStamp;

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getPaySign() {
        return paySign;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
