/*
 * Serializable holder for four strings: type, data, title and message. The getters and setters
 * store and return the values unchanged, nothing is validated, and each field stays null until it
 * is set.
 */
package cn.lanvoza.zhongjunmall.receiver;

import java.io.Serializable;

/**
 * 推送自定义消息的附加内容
 */
public class NotificationMsg implements Serializable {

    private String type;
    private String data;
    private String title;
    private String message;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
