/*
 * Holds one shopping cart row as sent by the server, plus one flag that exists only on the device.
 * The count is an int, the price and the three multiples are Strings, and take, barter and convert
 * are separate booleans that nothing here ties together. isSyeCheck is a public field with no
 * accessors, so list and total code read and write it directly; it starts false on every newly
 * parsed row.
 */
package cn.lanvoza.zhongjunmall.bean;

import java.io.Serializable;

/**
 * 购物车的一行（goodsResale/shoppingCartList 的 shoppingCartList）；id 是规格值 id
 */
public class ShoppingCartBean implements Serializable {
    /**
     * Identifies the chosen spec rather than the goods, so it and goodsID are not interchangeable
     * when building requests.
     */
    private String id;
    private String goodsID;
    private String goodsName;
    private String speIntro;
    private String goodsPrice;
    private String goodsImage;
    /**
     * Primitive int; a row missing its count reads as 0.
     */
    private int goodsCount;
    /**
     * The three multiples are kept as text, so any arithmetic on them needs parsing first.
     */
    private String quotaMultiple;
    private String barterMultiple;
    private String convertMultiple;
    /**
     * Each of these three flags is independent and defaults to false when absent.
     */
    private boolean take;
    private boolean barter;
    private boolean convert;
    /** 本地勾选状态，不来自服务器 */
    public boolean isSyeCheck;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSpeIntro() {
        return speIntro;
    }

    public void setSpeIntro(String speIntro) {
        this.speIntro = speIntro;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getQuotaMultiple() {
        return quotaMultiple;
    }

    public void setQuotaMultiple(String quotaMultiple) {
        this.quotaMultiple = quotaMultiple;
    }

    public String getBarterMultiple() {
        return barterMultiple;
    }

    public void setBarterMultiple(String barterMultiple) {
        this.barterMultiple = barterMultiple;
    }

    public String getConvertMultiple() {
        return convertMultiple;
    }

    public void setConvertMultiple(String convertMultiple) {
        this.convertMultiple = convertMultiple;
    }

    public boolean isTake() {
        return take;
    }

    public void setTake(boolean take) {
        this.take = take;
    }

    public boolean isBarter() {
        return barter;
    }

    public void setBarter(boolean barter) {
        this.barter = barter;
    }

    public boolean isConvert() {
        return convert;
    }

    public void setConvert(boolean convert) {
        this.convert = convert;
    }
}
