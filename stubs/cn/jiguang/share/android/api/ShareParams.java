/*
 * Setters only store values; nothing in this stub reads them back.
 */
package cn.jiguang.share.android.api;

import android.graphics.Bitmap;

/**
 * Stand-in for JShare's ShareParams: what to share (type, title, text, image, link).
 */
public class ShareParams {

    private int shareType;
    private String title;
    private String text;
    private Bitmap imageData;
    private String imageUrl;
    private String url;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
