/*
 * Holds one message with its title, time and body, all as text. createTime is a String, so sorting
 * or formatting by time needs parsing first. Being Serializable lets a message be passed between
 * screens.
 */
package cn.lanvoza.zhongjunmall.bean;

import java.io.Serializable;

/**
 * 消息
 */
public class MessageBean implements Serializable {

    private String title;
    private String createTime;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
