/*
 * Holds a wholesale goods detail: scalar fields for the header and two lists of nested beans, one
 * of carousel image URLs and one of titled content sections. Serializing the bean also serializes
 * both lists, which needs the list objects themselves to be Serializable.
 */
package cn.lanvoza.zhongjunmall.bean.response;

import java.util.List;
import java.io.Serializable;

/**
 * 批发市场商品详情（wholesale/wholesaledetails 的 resaleDetailsList）。resaleBeginStatus 为 2 时可批发，0 和 1 时显示 resaleBeginStr 的提示
 */
public class WholesaleMarketDetailBean implements Serializable {
    /**
     * Spelled goodsID here, unlike goodsId in the list beans, so the accessors are getGoodsID and
     * setGoodsID.
     */
    private String goodsID;
    private String goodsName;
    private String goodsImage;
    /**
     * price and wholesaleQuota are doubles in this bean, while the list and order beans keep the
     * same kind of values as Strings.
     */
    private double price;
    private double wholesaleQuota;
    private String goodsUnit;
    /**
     * The getter is isActivity() and the setter setIsActivity(), so tools that pair accessors by
     * JavaBeans naming treat them as two different properties.
     */
    private boolean isActivity;
    private String activityCount;
    /**
     * Starts at 0 when never set, which is one of the prompt states rather than the wholesale-open
     * state 2.
     */
    private int resaleBeginStatus;
    private String resaleBeginStr;
    /**
     * Both lists stay null unless a setter is called, so callers must check for null before
     * iterating.
     */
    private List<ImageUrlBean> imageUrl;
    private List<ContentBean> content;

    public String getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getWholesaleQuota() {
        return wholesaleQuota;
    }

    public void setWholesaleQuota(double wholesaleQuota) {
        this.wholesaleQuota = wholesaleQuota;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public boolean isActivity() {
        return isActivity;
    }

    public void setIsActivity(boolean isActivity) {
        this.isActivity = isActivity;
    }

    public String getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(String activityCount) {
        this.activityCount = activityCount;
    }

    public int getResaleBeginStatus() {
        return resaleBeginStatus;
    }

    public void setResaleBeginStatus(int resaleBeginStatus) {
        this.resaleBeginStatus = resaleBeginStatus;
    }

    public String getResaleBeginStr() {
        return resaleBeginStr;
    }

    public void setResaleBeginStr(String resaleBeginStr) {
        this.resaleBeginStr = resaleBeginStr;
    }

    public List<ImageUrlBean> getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(List<ImageUrlBean> imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * 轮播图片
     */
    public static class ImageUrlBean implements Serializable {
        /**
         * Wraps one URL so that each carousel entry is an object with an imageUrl field rather
         * than a bare string.
         */
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    /**
     * 图文详情
     */
    public static class ContentBean implements Serializable {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
