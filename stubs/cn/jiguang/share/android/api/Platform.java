package cn.jiguang.share.android.api;

/**
 * Stand-in for JShare's Platform: a share target, named by one of the Name constants of
 * Wechat, WechatMoments, QQ and QZone, plus the share-type constants.
 */
public class Platform {

    public static final int SHARE_WEBPAGE = 3;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
