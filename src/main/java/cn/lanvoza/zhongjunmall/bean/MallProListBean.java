/*
 * Serializable holder for one mall product entry: an id, an image, a name and a display name/value
 * pair, with plain getters and setters.
 */
package cn.lanvoza.zhongjunmall.bean;

import java.io.Serializable;

public class MallProListBean implements Serializable{

    /**
     * The field is spelled goodsID while its accessors are getGoodsId and setGoodsId; code that
     * reads the field by name must use this spelling.
     */
    private String goodsID;
    private String goodsImg;
    private String goodsName;
    /**
     * Paired with viewValue; the two are set independently, and nothing here keeps them in step.
     */
    private String viewName;
    private String viewValue;

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public String getGoodsId() {
        return goodsID;
    }

    public void setGoodsId(String goodsId) {
        this.goodsID = goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getViewValue() {
        return viewValue;
    }

    public void setViewValue(String viewValue) {
        this.viewValue = viewValue;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
