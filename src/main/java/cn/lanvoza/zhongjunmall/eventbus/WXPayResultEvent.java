/*
 * Pairs a prepay id with a success flag; the only constructor sets both public fields, and they
 * stay changeable afterwards.
 */
package cn.lanvoza.zhongjunmall.eventbus;

/**
 * 微信支付结果（WXPayEntryActivity 发出）：prepayId 为发起支付时记下的预支付ID，result 为是否支付成功
 */
public class WXPayResultEvent {
    public String prepayId;
    public boolean result;

    public WXPayResultEvent(String prepayId, boolean result) {
        this.prepayId = prepayId;
        this.result = result;
    }
}
