package cn.lanvoza.zhongjunmall.ui.resell;

import java.io.Serializable;

/**
 * Resell totals of an order: the count and sum to sell and the product to sell.
 */
public class ResellBean implements Serializable {

    private String count;
    private String price;
    private String productId;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
