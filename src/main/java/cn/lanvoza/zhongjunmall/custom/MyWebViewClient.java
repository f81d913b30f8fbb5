package cn.lanvoza.zhongjunmall.custom;

import android.webkit.WebViewClient;

/**
 * The app's WebViewClient base; the screens override what they need.
 */
public class MyWebViewClient extends WebViewClient {
}
