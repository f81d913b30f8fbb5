package cn.jiguang.share.wechat;

/**
 * Stand-in for JShare's WechatMoments platform: only its name, used to pick the share target.
 */
public class WechatMoments {

    public static final String Name = "WechatMoments";
}
