/*
 * Wraps one text field describing the top-up result; getMessage returns null when none was set.
 */
package cn.lanvoza.zhongjunmall.bean;

import java.io.Serializable;

/**
 * 示例钱包APP充值返回的 parameter
 */
public class ZJWalletResultBean implements Serializable {
    private String message;//结果说明

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
