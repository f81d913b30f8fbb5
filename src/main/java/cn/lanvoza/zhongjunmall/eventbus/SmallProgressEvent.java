/*
 * Holds a payment result as a public ResultBean whose only data is a status string; bean stays
 * null until a caller sets it.
 */
package cn.lanvoza.zhongjunmall.eventbus;

import java.io.Serializable;

/**
 * 小程序支付结果：bean.status "1" 支付成功，"0" 支付失败
 */
public class SmallProgressEvent {
    public ResultBean bean;

    public static class ResultBean implements Serializable {
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
