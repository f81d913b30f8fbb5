package cn.jiguang.share.qqmodel;

/**
 * Stand-in for JShare's QQ platform: only its name, used to pick the share target.
 */
public class QQ {

    public static final String Name = "QQ";
}
