/*
 * Carries one retail goods entry for list display. Every field is a String, including goodsPrice
 * and showQuota, so callers parse them before any arithmetic. Being Serializable lets an entry be
 * handed to another screen intact.
 */
package cn.lanvoza.zhongjunmall.bean;

import java.io.Serializable;

/**
 * 零售商品列表的一项（goodsResale/resaleShow 的 resaleGoodsList）
 */
public class CommProductBean implements Serializable {
    /**
     * Kept as a String even though it is an id; compare it with equals, not ==.
     */
    private String goodsId;
    private String goodsImg;
    private String goodsName;
    private String goodsPrice;
    private String showQuota;
    /**
     * Unit text shown beside the price; it stays null when not set, so display code should guard
     * it.
     */
    private String goodsUnit;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getShowQuota() {
        return showQuota;
    }

    public void setShowQuota(String showQuota) {
        this.showQuota = showQuota;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }
}
