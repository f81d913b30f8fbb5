/*
 * Shows a web page inside a WebView, taking the screen title and the address from the launching
 * intent's title and url extras. initView configures the WebView, keeps link navigation inside it,
 * hides it when a page title contains Error, and then loads the address. The activity uses no
 * presenter, and initData does nothing.
 */
package cn.lanvoza.zhongjunmall.ui;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.MyWebViewClient;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NetUtils;

@Layout(R.layout.activity_html)
public class HtmlActivity extends BaseActivity {



    @BindView(R.id.webview)
    WebView webView;

    String title;
    String url;
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // The caller supplies both values as intent extras; url is loaded as the last step of
        // initView.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        setLeftIcon(R.drawable.ic_left_square);
        setTitle2(title, 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportZoom(true);
        // Fixing text zoom at 100 percent keeps page text size independent of the system font
        // scale.
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setBuiltInZoomControls(false);
        // Wide viewport together with overview mode makes the page follow its viewport meta tag
        // and open zoomed out to fit the screen width.
        webView.getSettings().setUseWideViewPort(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and later, compatibility mode lets an https page load some http content,
            // such as images.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Offline, cached pages are used even when stale; online, normal cache rules apply. The
        // network check runs only once, during setup.
        if (NetUtils.isNetworkAvailable(getApplicationContext())) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new MyWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading each clicked link into this same view and returning true keeps
                // navigation inside the app instead of handing it to a browser.
                view.loadUrl(url);

                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // Any page title containing Error hides the whole WebView, and nothing in this
                // class shows it again.
                if (title.contains("Error")){
                    HtmlActivity.this.webView.setVisibility(View.GONE);
                }

            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void initData() {

    }

}
