/*
 * Holds one consignment sale record for a list row, every field a String with a getter and setter.
 * Counts, prices, fee, profitPay and brokerage all arrive as text, and nothing here computes one
 * from another. Any arithmetic needs parsing first: multiplying saleCount "3" by salePrice "10.00"
 * means parsing both to reach 30.00.
 */
package cn.lanvoza.zhongjunmall.bean.response;

import java.io.Serializable;

/**
 * One consignment sale record (批发寄售).
 */
public class OrderWholesaleConsignBean implements Serializable {

    private String createTime;
    private String goodsName;
    /**
     * price and salePrice are two separate values; nothing here relates them.
     */
    private String price;
    /**
     * saleCount is text even though it is a count; parse it before any arithmetic.
     */
    private String saleCount;
    private String salePrice;
    private String sumPrice;
    private String fee;
    private String profitPay;
    private String brokerage;
    private String goodsImage;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(String sumPrice) {
        this.sumPrice = sumPrice;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getProfitPay() {
        return profitPay;
    }

    public void setProfitPay(String profitPay) {
        this.profitPay = profitPay;
    }

    public String getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(String brokerage) {
        this.brokerage = brokerage;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }
}
