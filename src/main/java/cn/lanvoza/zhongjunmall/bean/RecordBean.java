/*
 * One row of a wallet or quota history list. The same shape serves several record kinds, so every
 * field, even the amount in content, is free text to be shown as given. detailId ties a row to its
 * detail and stays null when not set.
 */
package cn.lanvoza.zhongjunmall.bean;

import java.io.Serializable;

/**
 * 钱包/额度记录（wallet/balancerecord、payshow、withdrawshow、quota/quotadetail 的 resultArry[]）
 */
public class RecordBean implements Serializable {
    private String title;//标题
    private String time;//时间
    private String content;//金额
    private String state;//状态
    private String detailId;//明细id

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }
}
