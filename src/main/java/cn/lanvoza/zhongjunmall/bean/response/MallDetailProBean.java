/*
 * Carries one mall goods item's detail: name, prices, sales count, quota and balance amounts,
 * intro, image and weight, plus a purchase count. All values except goodsCount are Strings read
 * and written through plain accessors with no checks or conversion, so any numeric use needs
 * parsing by the caller. goodsCount is the only int and starts at 0 until setGoodsCount is called.
 */
package cn.lanvoza.zhongjunmall.bean.response;

import java.io.Serializable;

public class MallDetailProBean implements Serializable {

    private String goodsName;
    private String balaShop;
    private String marketPrice;
    private String goodsNo;
    private String saleCount;
    private String cashAmount;
    private String goodsUnit;
    private String quotaAmount;
    private String allQuota;
    private String goodsIntro;
    private String goodsImg;
    private String goodsWeight;
    private String goodsID;
    private String balaPay;
    /**
     * Being an int, it defaults to 0 on a new instance, so a quantity of 0 cannot be told apart
     * from one that was never set.
     */
    private int goodsCount; //购买数量

    public String getBalaPay() {
        return balaPay;
    }

    public void setBalaPay(String balaPay) {
        this.balaPay = balaPay;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getQuotaAmount() {
        return quotaAmount;
    }

    public void setQuotaAmount(String quotaAmount) {
        this.quotaAmount = quotaAmount;
    }

    /**
     * The accessor pair is spelled getGoodsId/setGoodsId while the field is goodsID, so Java bean
     * introspection derives the property name goodsId from these methods, not goodsID.
     */
    public String getGoodsId() {
        return goodsID;
    }

    public void setGoodsId(String goodsID) {
        this.goodsID = goodsID;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }

    public String getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(String cashAmount) {
        this.cashAmount = cashAmount;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getBalaShop() {
        return balaShop;
    }

    public void setBalaShop(String balaShop) {
        this.balaShop = balaShop;
    }

    public String getGoodsIntro() {
        return goodsIntro;
    }

    public void setGoodsIntro(String goodsIntro) {
        this.goodsIntro = goodsIntro;
    }

    /**
     * Likewise exposes the goodsImg field under the property name goodsImage.
     */
    public String getGoodsImage() {
        return goodsImg;
    }

    public void setGoodsImage(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getAllQuota() {
        return allQuota;
    }

    public void setAllQuota(String allQuota) {
        this.allQuota = allQuota;
    }
}
