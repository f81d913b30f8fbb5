package cn.jiguang.share.android.api;

/**
 * Stand-in for the JShare share service. No sharing client app is present here: no platform is
 * valid or authorisable, and share() reports an error to its listener.
 */
public class JShareInterface {

    private static final int ACTION_SHARE = 9;
    private static final int ERROR_CODE_NO_CLIENT = 40009;

    public static boolean isClientValid(String platformName) {
        return false;
    }

    public static boolean isSupportAuthorize(String platformName) {
        return false;
    }

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        if (listener != null) {
            listener.onError(new Platform(platformName), ACTION_SHARE, ERROR_CODE_NO_CLIENT,
                    new Throwable("No share client for " + platformName + " is available here"));
        }
    }
}
