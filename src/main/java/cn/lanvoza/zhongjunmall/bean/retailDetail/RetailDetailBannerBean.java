/*
 * Wraps a single image URL of the goods detail carousel, so each carousel entry is an object
 * rather than a bare string.
 */
package cn.lanvoza.zhongjunmall.bean.retailDetail;

import java.io.Serializable;

/**
 * 商品详情轮播图（goodsImgs）
 */
public class RetailDetailBannerBean implements Serializable {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
