/*
 * Holds one message's type, alert text, time and content, plus a read flag, all through plain
 * accessors.
 */
package cn.lanvoza.zhongjunmall.bean.response;

import java.io.Serializable;

public class MessageTypeBean implements Serializable {
    private String parentType;
    private String alertMesg;
    private String time;
    private String content;
    /**
     * Starts true, so a new instance reports read until setRead(false) is called; the getter is
     * spelled isIsRead while the setter is setRead.
     */
    private boolean isRead = true;

    public boolean isIsRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getAlertMesg() {
        return alertMesg;
    }

    public void setAlertMesg(String alertMesg) {
        this.alertMesg = alertMesg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
