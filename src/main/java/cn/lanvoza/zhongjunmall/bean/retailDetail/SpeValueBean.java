/*
 * Holds the price, stock, text and image of one specification combination of a goods item, with
 * plain accessors and no logic.
 */
package cn.lanvoza.zhongjunmall.bean.retailDetail;

import java.io.Serializable;

/**
 * 一个规格组合的值（goodsSpeValue 的一项）：规格值 id、价格、库存
 */
public class SpeValueBean implements Serializable {
    private int id;
    private int goodsID;
    private String goodsPrice;
    /**
     * An int that reads 0 when never set, so a missing stock count looks the same as none in
     * stock; goodsPrice, by contrast, stays a String.
     */
    private int stockCount;
    private String speIntro;
    private String goodsImage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(int goodsID) {
        this.goodsID = goodsID;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getStockCount() {
        return stockCount;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
    }

    public String getSpeIntro() {
        return speIntro;
    }

    public void setSpeIntro(String speIntro) {
        this.speIntro = speIntro;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }
}
