/*
 * Carries the details of one order: amounts, state codes with their display messages, buyer
 * contact and address, payment and delivery times, and a list of ordered goods lines. Each code
 * (orderState, orderType, expressStatus) is an int stored beside a separate String message field,
 * and the two are set independently, so nothing here keeps a code and its message in agreement.
 * Money amounts are Strings. The nested OpArrayBean holds one goods line and is Serializable like
 * the outer class, so the list's elements can travel with it.
 */
package cn.lanvoza.zhongjunmall.bean.response;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean implements Serializable {

    private String orderAmount;
    private String orderStateMsg;
    /**
     * Defaults to 0 when never set, as do orderType and expressStatus, so a 0 cannot be told apart
     * from an absent value.
     */
    private int orderState;
    private String phone;
    private String orderTypeMsg;
    private String expressStatusMsg;
    private int orderType;
    /**
     * Unlike orderState, the payment state is kept as text, so compare it as a String.
     */
    private String payState;
    private String trueName;
    private int expressStatus;
    private String expressMsg;
    /**
     * Order-level price, separate from orderAmount and orderFee; no relation between these amounts
     * is computed in this class.
     */
    private String goodsPrice;
    private String orderFee;
    private String orderNum;
    /**
     * Spelled with a lowercase q, so its accessors are getOrderquota and setOrderquota.
     */
    private String orderquota;
    private String orderBarter;
    private String address;
    /**
     * Kept as a String; no date parsing or formatting happens in this class, for payTime or
     * expressTime.
     */
    private String payTime;
    private String orderConvert;
    /**
     * The order-level intro text; each OpArrayBean line carries its own priceIntro as well.
     */
    private String priceIntro;
    private String expressTime;//收货时间
    /**
     * Null until setOpArray is called; the getter returns the stored list itself, so edits made
     * through it change this bean's contents.
     */
    private List<OpArrayBean> opArray;

    public String getPriceIntro() {
        return priceIntro;
    }

    public void setPriceIntro(String priceIntro) {
        this.priceIntro = priceIntro;
    }

    public String getExpressTime() {
        return expressTime;
    }

    public void setExpressTime(String expressTime) {
        this.expressTime = expressTime;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getOrderConvert() {
        return orderConvert;
    }

    public void setOrderConvert(String orderConvert) {
        this.orderConvert = orderConvert;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getOrderFee() {
        return orderFee;
    }

    public void setOrderFee(String orderFee) {
        this.orderFee = orderFee;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getExpressMsg() {
        return expressMsg;
    }

    public void setExpressMsg(String expressMsg) {
        this.expressMsg = expressMsg;
    }

    public String getOrderTypeMsg() {
        return orderTypeMsg;
    }

    public void setOrderTypeMsg(String orderTypeMsg) {
        this.orderTypeMsg = orderTypeMsg;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }


    public String getExpressStatusMsg() {
        return expressStatusMsg;
    }

    public void setExpressStatusMsg(String expressStatusMsg) {
        this.expressStatusMsg = expressStatusMsg;
    }

    public int getExpressStatus() {
        return expressStatus;
    }

    public void setExpressStatus(int expressStatus) {
        this.expressStatus = expressStatus;
    }

    public String getOrderStateMsg() {
        return orderStateMsg;
    }

    public void setOrderStateMsg(String orderStateMsg) {
        this.orderStateMsg = orderStateMsg;
    }

    public String getOrderBarter() {
        return orderBarter;
    }

    public void setOrderBarter(String orderBarter) {
        this.orderBarter = orderBarter;
    }

    public String getOrderquota() {
        return orderquota;
    }

    public void setOrderquota(String orderquota) {
        this.orderquota = orderquota;
    }

    public List<OpArrayBean> getOpArray() {
        return opArray;
    }

    public void setOpArray(List<OpArrayBean> opArray) {
        this.opArray = opArray;
    }

    /**
     * One ordered goods line with its spec name, image, quantity, name, price and price intro, all
     * Strings; this goodsPrice belongs to the line and is independent of the outer goodsPrice.
     */
    public static class OpArrayBean  implements Serializable{

        private String goodsSpeName;
        private String goodsImage;
        /**
         * Quantity is text, so a line total needs the caller to parse both goodsNum and
         * goodsPrice.
         */
        private String goodsNum;
        private String goodsName;
        private String goodsPrice;
        private String priceIntro;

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

        public String getGoodsSpeName() {
            return goodsSpeName;
        }

        public void setGoodsSpeName(String goodsSpeName) {
            this.goodsSpeName = goodsSpeName;
        }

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

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }
    }
}
