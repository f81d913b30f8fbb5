/*
 * Holds one step of a withdrawal's progress, its text and its time as two Strings, so a list of
 * these can be shown as a timeline.
 */
package cn.lanvoza.zhongjunmall.bean.response;

import java.io.Serializable;

/**
 * 提现进度（wallet/withdrawProcess 的 array[]）
 */
public class WithdrawResultBean implements Serializable {
    private String content;//进度内容
    private String time;//时间

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
