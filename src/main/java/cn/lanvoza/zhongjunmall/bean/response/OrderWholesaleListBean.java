/*
 * Groups wholesale purchase lines under one time label for a sectioned list: the outer object
 * gives the section header and apply holds its rows. Every value, including quantities and
 * amounts, is a String. The list stays null when not set, so iterating apply needs a null check.
 */
package cn.lanvoza.zhongjunmall.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * Wholesale purchase records of one time (批发记录): the time and the goods bought then.
 */
public class OrderWholesaleListBean implements Serializable {

    private String time;
    private List<ApplyBean> apply;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<ApplyBean> getApply() {
        return apply;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes to that list show through
     * getApply.
     */
    public void setApply(List<ApplyBean> apply) {
        this.apply = apply;
    }

    /**
     * One goods line of a wholesale purchase.
     */
    public static class ApplyBean implements Serializable {
        private String goodsName;
        private String buyPrice;
        /**
         * quota is text like the other amounts; parse it before comparing.
         */
        private String quota;
        private String buyCount;
        /**
         * countMsg is separate text beside buyCount; nothing here builds one from the other.
         */
        private String countMsg;
        /**
         * buyAmount is stored, not computed from buyPrice and buyCount, so all three are shown as
         * given.
         */
        private String buyAmount;
        private String goodsImage;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getBuyPrice() {
            return buyPrice;
        }

        public void setBuyPrice(String buyPrice) {
            this.buyPrice = buyPrice;
        }

        public String getQuota() {
            return quota;
        }

        public void setQuota(String quota) {
            this.quota = quota;
        }

        public String getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(String buyCount) {
            this.buyCount = buyCount;
        }

        public String getCountMsg() {
            return countMsg;
        }

        public void setCountMsg(String countMsg) {
            this.countMsg = countMsg;
        }

        public String getBuyAmount() {
            return buyAmount;
        }

        public void setBuyAmount(String buyAmount) {
            this.buyAmount = buyAmount;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }
    }
}
