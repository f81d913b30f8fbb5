/*
 * Holds the home screen payload: a list of banners and one object of common links. Each nested
 * type is static and Serializable, so the whole tree can be passed on as one value.
 * CommonLinkListBean uses Gson's @SerializedName to map JSON keys that are plain digits onto Java
 * fields, because a field name cannot start with a digit.
 */
package cn.lanvoza.zhongjunmall.bean.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：首页数据（home/homeShowList）
 */
public class HomeBean implements Serializable {

    private List<BannersBean> banners;
    private CommonLinkListBean commonLinkList;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannersBean> banners) {
        this.banners = banners;
    }

    public CommonLinkListBean getCommonLinkList() {
        return commonLinkList;
    }

    public void setCommonLinkList(CommonLinkListBean commonLinkList) {
        this.commonLinkList = commonLinkList;
    }

    /**
     * btype is a String, so checks against the listed codes must compare text such as "69", not
     * the int 69.
     */
    public static class BannersBean implements Serializable {
        /**
         * banner : 图片地址
         * btype : 69 商城置换 70 商城消费 71 零售 72 批发，其它为链接
         * goodsId :
         * link :
         * title :
         */
        private String banner;
        private String btype;
        private String goodsId;
        private String link;
        private String title;

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getBtype() {
            return btype;
        }

        public void setBtype(String btype) {
            this.btype = btype;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Reads the keys "1", "2" and "3", one per field; a key missing from the JSON leaves its field
     * null.
     */
    public static class CommonLinkListBean implements Serializable {
        /**
         * 1 : 首页地址
         * 2 : 帮助中心地址
         * 3 : 个人中心地址
         */
        @SerializedName("1")
        private String _$1;
        /**
         * Without this annotation, Gson would look for the key _$2 instead of "2".
         */
        @SerializedName("2")
        private String _$2;
        @SerializedName("3")
        private String _$3;

        /**
         * Accessor names mirror the field names, so each digit key shows up as _$1, _$2 or _$3 in
         * Java code.
         */
        public String get_$1() {
            return _$1;
        }

        public void set_$1(String _$1) {
            this._$1 = _$1;
        }

        public String get_$2() {
            return _$2;
        }

        public void set_$2(String _$2) {
            this._$2 = _$2;
        }

        public String get_$3() {
            return _$3;
        }

        public void set_$3(String _$3) {
            this._$3 = _$3;
        }
    }
}
