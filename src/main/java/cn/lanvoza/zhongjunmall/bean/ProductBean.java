/*
 * Public-field record of one product's name, price, unit, two image references and detail text,
 * with no accessors or validation.
 */
package cn.lanvoza.zhongjunmall.bean;

import java.io.Serializable;

/**
 * Describe：产品
 */

public class ProductBean implements Serializable {

    public String proID;                   //ID

    public String name;
    public String price;
    public String unit;              //单位
    public String imgSmall;          //图片
    public String imgBig;
    public String detail;

    public ProductBean() { }

    /**
     * Leaves proID null; it has to be assigned on the field directly afterwards when needed.
     */
    public ProductBean(String name, String price, String unit, String imgSmall, String imgBig, String detail) {
        this.name = name;
        this.price = price;
        this.unit = unit;
        this.imgSmall = imgSmall;
        this.imgBig = imgBig;
        this.detail = detail;
    }
}
