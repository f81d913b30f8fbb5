/*
 * Holds one news or notice entry: a title, its add time, a banner image reference and a link, all
 * as Strings with no checks. The banner and link are kept exactly as given; nothing here resolves
 * or validates them.
 */
package cn.lanvoza.zhongjunmall.bean;

import java.io.Serializable;

/**
 * Describe：新闻公告（home/newsList）
 */
public class NewsBean implements Serializable {
    private String addtime;
    private String title;
    private String banner;
    private String link;

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
