/*
 * Holds one entry of the wholesale or consignment application list as plain fields with accessors;
 * it only stores what it is given and derives nothing.
 */
package cn.lanvoza.zhongjunmall.bean.response;

import java.io.Serializable;

/**
 * 批发单 / 寄售申请列表中的一条（memberVos）
 */
public class WholesaleListBean implements Serializable {
    private String id;
    private String goodsId;
    /**
     * payState and first are primitive booleans, so they read false whenever they were never set.
     */
    private boolean payState;
    private boolean first;
    private String createTime;
    /**
     * isQueue is a String in spite of its prefix, so its getter is getIsQueue rather than
     * isIsQueue; this class gives its values no meaning.
     */
    private String isQueue;
    private String goodsName;
    /**
     * price, payAmount and the other amount and count fields stay Strings as received; any sum or
     * comparison must parse them first, and Double.parseDouble throws NumberFormatException on
     * text that is not a number.
     */
    private String price;
    private String countMsg;
    private String sumMs;
    private String payAmount;
    private String goodsImage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public boolean isPayState() {
        return payState;
    }

    public void setPayState(boolean payState) {
        this.payState = payState;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIsQueue() {
        return isQueue;
    }

    public void setIsQueue(String isQueue) {
        this.isQueue = isQueue;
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

    public String getCountMsg() {
        return countMsg;
    }

    public void setCountMsg(String countMsg) {
        this.countMsg = countMsg;
    }

    public String getSumMs() {
        return sumMs;
    }

    public void setSumMs(String sumMs) {
        this.sumMs = sumMs;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }
}
