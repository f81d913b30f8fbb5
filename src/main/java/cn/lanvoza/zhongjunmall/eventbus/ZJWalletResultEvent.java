/*
 * Holds a flag string and a parameter string; create() sets both, while the implicit no-argument
 * constructor leaves them null.
 */
package cn.lanvoza.zhongjunmall.eventbus;

/**
 * 钱包APP支付返回：flag 为业务标记（如 "recharge"），parameter 为结果 JSON
 */
public class ZJWalletResultEvent {
    public String flag;
    public String parameter;

    public static ZJWalletResultEvent create(String flag, String parameter) {
        ZJWalletResultEvent event = new ZJWalletResultEvent();
        event.flag = flag;
        event.parameter = parameter;
        return event;
    }
}
