/*
 * Names one goods category for a category list. The id is an int, so a missing id reads as 0
 * rather than null.
 */
package cn.lanvoza.zhongjunmall.bean;

import java.io.Serializable;

/**
 * 商城商品分类（goods/showGoodsType 的 goodsTypes）
 */
public class MallProTypeBean implements Serializable {
    private int id;
    private String typeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
