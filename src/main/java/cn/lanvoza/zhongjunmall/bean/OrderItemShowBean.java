/*
 * Describes one goods line for display inside an order card. The price texts sit in goodsPrice and
 * priceIntro as Strings, while goodsNum is an int quantity. No total is computed here, so a line
 * total must be worked out by the caller after parsing; for example, goodsPrice "12.50" with
 * goodsNum 3 gives 37.50.
 */
package cn.lanvoza.zhongjunmall.bean;

import java.io.Serializable;

/**
 * One goods line of an order in the order list (opArray of OrderShowBean).
 */
public class OrderItemShowBean implements Serializable {

    private String goodsName;
    private String goodsSpeName;
    private String priceIntro;
    private String goodsPrice;
    /**
     * Primitive, so a missing count reads as 0.
     */
    private int goodsNum;
    private String goodsImage;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSpeName() {
        return goodsSpeName;
    }

    public void setGoodsSpeName(String goodsSpeName) {
        this.goodsSpeName = goodsSpeName;
    }

    public String getPriceIntro() {
        return priceIntro;
    }

    public void setPriceIntro(String priceIntro) {
        this.priceIntro = priceIntro;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }
}
