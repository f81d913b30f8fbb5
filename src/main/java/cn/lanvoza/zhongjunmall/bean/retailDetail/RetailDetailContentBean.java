/*
 * Holds one titled section of the goods detail as two Strings; content is stored unchanged, so the
 * view that shows it must render any markup itself.
 */
package cn.lanvoza.zhongjunmall.bean.retailDetail;

import java.io.Serializable;

/**
 * 商品详情图文（goodsImgTxt）：标题和 HTML 内容
 */
public class RetailDetailContentBean implements Serializable {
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
