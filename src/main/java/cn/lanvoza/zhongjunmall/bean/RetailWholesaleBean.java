/*
 * Public-field row for a list display, holding a name, price, count and icon as text plus a
 * checked flag; unlike most beans here it is not Serializable.
 */
package cn.lanvoza.zhongjunmall.bean;

/**
 * Describe：下级显示列表数据
 */

public class RetailWholesaleBean {
    public String id;
    public String name;         //零售客户
    public String price;        //￥12,8393.98
    public String count;        //34
    public String imgSmall;     //图标
    public String proID;
    public String unit;

    public boolean isSyeCheck;

    public RetailWholesaleBean() { }

    /**
     * Leaves isSyeCheck false and id, proID and unit null; the five-argument form below also sets
     * isSyeCheck.
     */
    public RetailWholesaleBean(String name, String price, String count, String imgSmall) {
        this.name = name;
        this.price = price;
        this.count = count;
        this.imgSmall = imgSmall;
    }

    public RetailWholesaleBean(boolean isSyeCheck, String name, String price, String count, String imgSmall) {
        this.isSyeCheck = isSyeCheck;
        this.name = name;
        this.price = price;
        this.count = count;
        this.imgSmall = imgSmall;
    }
}
