/*
 * Holds one wholesale order's details for display: goods name and image, prices, counts and the
 * creation time, all as Strings behind accessors.
 */
package cn.lanvoza.zhongjunmall.bean.response;

import java.io.Serializable;

/**
 * 批发单详情（wholesale/applyOrderDetail 的 orderVo）
 */
public class WholesaleMarketOrderBean implements Serializable {
    private String goodsImage;
    private String goodsName;
    /**
     * price, quota, applyCount, payAmount, sumPrice and quotaAmount are stored as received; this
     * class computes none of them from the others, so any relation between them comes from the
     * sender, and arithmetic needs parsing first.
     */
    private String price;
    private String quota;
    private String applyCount;
    private String payAmount;
    private String sumPrice;
    private String quotaAmount;
    /**
     * Kept as text; nothing here parses it into a date, so it is shown in whatever format it
     * arrives.
     */
    private String createTime;

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(String applyCount) {
        this.applyCount = applyCount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(String sumPrice) {
        this.sumPrice = sumPrice;
    }

    public String getQuotaAmount() {
        return quotaAmount;
    }

    public void setQuotaAmount(String quotaAmount) {
        this.quotaAmount = quotaAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
