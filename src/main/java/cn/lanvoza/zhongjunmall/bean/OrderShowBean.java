/*
 * Describes one order for display: numeric type and state codes, each paired with a message
 * string, the price as text, several int counters and the list of line items. The static constants
 * name the code values, with states from 610 and types from 600, and -1 in both families meaning
 * all. Callers compare getOrderType or getOrderState against these constants. The bean has plain
 * accessors, no logic, and serializes together with its item list.
 */
package cn.lanvoza.zhongjunmall.bean;

import java.io.Serializable;
import java.util.List;

public class OrderShowBean implements Serializable {

    /**
     * State codes matched against orderState; for example, an order whose getOrderState() returns
     * 612 equals ORDER_STATE_DELIVERED.
     */
    public static final int ORDER_STATE_PENDING_PAYMENT = 610;//待支付
    public static final int ORDER_STATE_READY_DELIVERT = 611;//待发货
    public static final int ORDER_STATE_DELIVERED = 612;//已发货
    public static final int ORDER_STATE_FINISH = 614;//完成
    /**
     * Type codes matched against orderType; they lie in 600 to 607, below every state code.
     */
    public static final int ORDER_TYPE_WHLESALE = 601;//批发
    public static final int ORDER_TYPE_SHOPING = 602;//商城
    public static final int ORDER_TYPE_REPLACE = 603;//置换
    public static final int ORDER_TYPE_RETAIL = 600;//零售
    public static final int ORDER_TYPE_RETAIL_REPLACE = 604;//零售置换
    public static final int ORDER_TYPE_WHOLESALE_REPLACE = 605;//批发置换
    public static final int ORDER_TYPE_RETAIL_EXCHANGE = 606;//零售兑换
    public static final int ORDER_TYPE_OBJECT_PICKUP = 607;//实物提货
    /**
     * Both ALL values are -1, outside every type and state code, so they never equal a real
     * order's code.
     */
    public static final int ORDER_TYPE_ALL = -1;//全部
    public static final int ORDER_STATE_ALL = -1;//全部


    private String orderId;
    private String orderNum;
    /**
     * Price kept as text, so parse it before any arithmetic.
     */
    private String goodsPrice;
    private int orderType;
    /**
     * Text for orderType that arrives alongside the code and is not derived from it.
     */
    private String orderTypeMsg;
    private int payState;
    private String payStateMsg;
    private int orderState;
    private String orderStateMsg;
    /**
     * This and the next two counters are plain ints with no meaning defined in this class.
     */
    private int orderBarter;
    private int orderquota;
    private int orderConvert;
    private String priceIntro;
    /**
     * Boolean with an is prefix, so the accessors are isResale() and setResale(boolean).
     */
    private boolean isResale;


    /**
     * Line items of the order; getOpArray returns the same list instance that was set, possibly
     * null.
     */
    private List<OrderItemShowBean> opArray;

    public boolean isResale() {
        return isResale;
    }

    public void setResale(boolean resale) {
        isResale = resale;
    }

    public String getPriceIntro() {
        return priceIntro;
    }

    public void setPriceIntro(String priceIntro) {
        this.priceIntro = priceIntro;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderConvert() {
        return orderConvert;
    }

    public void setOrderConvert(int orderConvert) {
        this.orderConvert = orderConvert;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderTypeMsg() {
        return orderTypeMsg;
    }

    public void setOrderTypeMsg(String orderTypeMsg) {
        this.orderTypeMsg = orderTypeMsg;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }


    public String getOrderStateMsg() {
        return orderStateMsg;
    }

    public void setOrderStateMsg(String orderstatemsg) {
        this.orderStateMsg = orderstatemsg;
    }

    public String getPayStateMsg() {
        return payStateMsg;
    }

    public void setPayStateMsg(String paystatemsg) {
        this.payStateMsg = paystatemsg;
    }

    public int getOrderBarter() {
        return orderBarter;
    }

    public void setOrderBarter(int orderBarter) {
        this.orderBarter = orderBarter;
    }

    /**
     * The accessors keep the lower-case q of the field name orderquota.
     */
    public int getOrderquota() {
        return orderquota;
    }

    public void setOrderquota(int orderquota) {
        this.orderquota = orderquota;
    }

    public List<OrderItemShowBean> getOpArray() {
        return opArray;
    }

    public void setOpArray(List<OrderItemShowBean> opArray) {
        this.opArray = opArray;
    }


}
