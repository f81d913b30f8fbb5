/*
 * Holds one shipment package's express id, shopping code and name, order status, tracking text and
 * a list of image strings as a serializable value with plain accessors and no logic.
 */
package cn.lanvoza.zhongjunmall.bean;

import java.io.Serializable;
import java.util.List;

public class LogisticsPackgeBean implements Serializable {

    private String expressId;
    private String shoppingCode;
    private String shoppingName;
    /**
     * Kept as text here, unlike the int state codes that OrderShowBean compares against constants.
     */
    private String orderStatus;
    private String kuaidiInfo;
    private List<String> imgs;

    public String getShoppingCode() {
        return shoppingCode;
    }

    public void setShoppingCode(String shoppingCode) {
        this.shoppingCode = shoppingCode;
    }

    public String getShoppingName() {
        return shoppingName;
    }

    public void setShoppingName(String shoppingName) {
        this.shoppingName = shoppingName;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getKuaidiInfo() {
        return kuaidiInfo;
    }

    public void setKuaidiInfo(String kuaidiInfo) {
        this.kuaidiInfo = kuaidiInfo;
    }

    public String getExpressId() {
        return expressId;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show in this bean; it is null if
     * never set.
     */
    public List<String> getImgs() {
        return imgs;
    }

    /**
     * Keeps the caller's list instance rather than a copy.
     */
    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
