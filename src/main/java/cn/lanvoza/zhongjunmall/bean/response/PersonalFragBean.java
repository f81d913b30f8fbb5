/*
 * Holds the figures shown on a personal page: quota, balance, an order pay count, smsNotice, which
 * the sample below shows as a URL, and balaYj, each a String behind a plain getter and setter with
 * no conversion.
 */
package cn.lanvoza.zhongjunmall.bean.response;

import java.io.Serializable;

/**
 * Describe：个人主页的數據，优化接口
 */

public class PersonalFragBean implements Serializable {

    /**
     * quota : 9875.35
     * bala : 4,656.40
     * orderPayCount : 12
     * smsNotice : http://203.0.113.10/upload/news.png
     * balaYj:元宝
     */

    private String quota;
    private String bala;
    /**
     * A count held as text, so parse it before numeric use; a null value means it was never set.
     */
    private String orderPayCount;
    private String smsNotice;
    private String balaYj;

    public String getBalaYj() {
        return balaYj;
    }

    public void setBalaYj(String balaYj) {
        this.balaYj = balaYj;
    }

    public String getSmsNotice() {
        return smsNotice;
    }

    public void setSmsNotice(String smsNotice) {
        this.smsNotice = smsNotice;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getOrderPayCount() {
        return orderPayCount;
    }

    public void setOrderPayCount(String orderPayCount) {
        this.orderPayCount = orderPayCount;
    }

    public String getBala() {
        return bala;
    }

    public void setBala(String bala) {
        this.bala = bala;
    }
}
