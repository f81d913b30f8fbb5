/*
 * Holds one goods entry of the wholesale market list, the fields a list cell shows, as plain
 * Strings with accessors.
 */
package cn.lanvoza.zhongjunmall.bean.response;

import java.io.Serializable;

/**
 * 批发市场列表中的一个商品（wholesale/wholesaleshow 的 resaleGoodsList）
 */
public class WholesaleMarketBean implements Serializable {
    private String goodsId;
    private String goodsImg;
    private String goodsName;
    /**
     * Price and quota are Strings, so a view can show them unchanged, but they must be parsed
     * before they are compared or added up.
     */
    private String goodsPrice;
    private String goodsQuota;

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

    public String getGoodsQuota() {
        return goodsQuota;
    }

    public void setGoodsQuota(String goodsQuota) {
        this.goodsQuota = goodsQuota;
    }
}
