package cn.jiguang.share.wechat;

/**
 * Stand-in for JShare's Wechat platform: only its name, used to pick the share target.
 */
public class Wechat {

    public static final String Name = "Wechat";
}
