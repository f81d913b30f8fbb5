package cn.jiguang.share.qqmodel;

/**
 * Stand-in for JShare's QZone platform: only its name, used to pick the share target.
 */
public class QZone {

    public static final String Name = "QZone";
}
