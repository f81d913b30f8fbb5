/*
 * Holds the mall home payload as read-only data. No class here has setters, so values arrive only
 * through reflection-based parsing or deserialization. The two hot lists share HotGoodsBean, so
 * one adapter can render either zone. Both balances are Strings and are shown as given.
 */
package cn.lanvoza.zhongjunmall.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * 商城首页（goods/showShopHome）：会员的置换积分和消费积分、轮播图、两个专区的热门商品。
 */
public class MallBannerBean implements Serializable {
    private String balaShop;
    private String balaPay;
    private List<ShopBannersBean> shopBanners;
    /**
     * shopZhHots and shopXfHots hold the same element type; only the field name tells the two
     * lists apart.
     */
    private List<HotGoodsBean> shopZhHots;
    private List<HotGoodsBean> shopXfHots;

    public String getBalaShop() {
        return balaShop;
    }

    public String getBalaPay() {
        return balaPay;
    }

    public List<ShopBannersBean> getShopBanners() {
        return shopBanners;
    }

    public List<HotGoodsBean> getShopZhHots() {
        return shopZhHots;
    }

    public List<HotGoodsBean> getShopXfHots() {
        return shopXfHots;
    }

    /** 轮播图：图片、链接、标题 */
    public static class ShopBannersBean implements Serializable {
        private String banner;
        private String link;
        private String title;

        public String getBanner() {
            return banner;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }
    }

    /** 专区热门商品 */
    public static class HotGoodsBean implements Serializable {
        private String goodsId;
        private String goodsImg;
        private String goodsName;
        /**
         * viewName and viewValue come as a pair of Strings; nothing here formats or checks them.
         */
        private String viewName;
        private String viewValue;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getViewName() {
            return viewName;
        }

        public String getViewValue() {
            return viewValue;
        }
    }
}
