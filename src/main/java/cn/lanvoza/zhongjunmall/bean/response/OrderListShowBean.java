package cn.lanvoza.zhongjunmall.bean.response;

import cn.lanvoza.zhongjunmall.bean.OrderShowBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the order list: the page count and the orders of the page.
 */
public class OrderListShowBean implements Serializable {

    private int pageTotal;
    private List<OrderShowBean> orderArray;

    public int getPageTotal() {
        return pageTotal;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public List<OrderShowBean> getOrderArray() {
        return orderArray;
    }

    public void setOrderArray(List<OrderShowBean> orderArray) {
        this.orderArray = orderArray;
    }
}
