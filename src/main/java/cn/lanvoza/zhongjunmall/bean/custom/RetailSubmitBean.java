/*
 * Holds one unit of a submitted collection: a goods item, its spec ID and intro, spec price,
 * quantity and image, each stored as a String behind plain getters and setters. Because goodsNum
 * and spePrice are text, any total such as price times quantity has to be parsed by the caller,
 * and nothing here checks their format or rejects null.
 */
package cn.lanvoza.zhongjunmall.bean.custom;

import java.io.Serializable;

/**
 * Describe：提交的集合单元
 */

public class RetailSubmitBean implements Serializable {
    private String goodsID;
    private String goodsSpeID;
    private String goodsSpeIntro;
    private String spePrice;
    private String goodsNum;
    private String goodsImage;

    public String getSpePrice() {
        return spePrice;
    }

    public void setSpePrice(String spePrice) {
        this.spePrice = spePrice;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public String getGoodsSpeIntro() {
        return goodsSpeIntro;
    }

    public void setGoodsSpeIntro(String goodsSpeIntro) {
        this.goodsSpeIntro = goodsSpeIntro;
    }

    public String getGoodsSpeID() {
        return goodsSpeID;
    }

    public void setGoodsSpeID(String goodsSpeID) {
        this.goodsSpeID = goodsSpeID;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }
}
