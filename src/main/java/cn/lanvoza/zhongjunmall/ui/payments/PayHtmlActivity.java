/*
 * Shows a payment page in a WebView and hands payment-app links off to an external app. initView
 * reads a title and an HTML string from the launching Intent, configures the WebView, renders that
 * string, then installs a client. For each navigation, the client's shouldOverrideUrlLoading
 * either loads the link in place or launches the payment app through startAlipayActivity. The back
 * key steps through the WebView history before the default back handling runs.
 */
package cn.lanvoza.zhongjunmall.ui.payments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.MyWebViewClient;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.util.Layout;

@Layout(R.layout.activity_pay_html)
public class PayHtmlActivity extends BaseActivity {
    /**
     * Header text, read from the "title" extra.
     */
    String title;
    /**
     * Read from the "url" extra but passed as page content to loadDataWithBaseURL, so it must hold
     * HTML markup rather than an address.
     */
    String url;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public BasePresenter initPresenter() {
        // Returns null, so this screen has no presenter.
        return null;
    }

    @Override
    public void initView() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        setLeftIcon(R.drawable.ic_left_square);
        setTitle2(title,18,Color.parseColor("#ffffff"),Color.parseColor("#FB7D34"));
        WebSettings webSettings = webView.getSettings();
        //js自动弹窗允许
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置可以加载更多视图
        webSettings.setLoadWithOverviewMode(true);
        // Wide viewport plus overview mode lays the page out at its declared width and then zooms
        // out to fit the screen.
        webSettings.setUseWideViewPort(true);

        webSettings.setJavaScriptEnabled(true); //允许使用js
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        // Every load goes to the network and bypasses the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        //启用地理定位
        webSettings.setGeolocationEnabled(true);


        //去掉滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // The condition runs only on API 22 and above, so API 21 keeps the default mixed-content
        // mode.
        if (Build.VERSION.SDK_INT > 21) {
            // Allows http sub-resources inside an https page.
            webSettings.setMixedContentMode(webSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Null base URL and an empty history URL; the string is rendered as UTF-8 text/html.
        webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", "");
        // Every navigation the rendered page triggers passes through this client.
        webView.setWebViewClient(new MyWebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the request instead of proceeding with it.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null or empty url loads nothing, but true is still returned, so the navigation
                // is dropped.
                if (!TextUtils.isEmpty(url)) {
                    // A link containing the whole fragment "platformapi/startapp" launches the
                    // payment app on every API level.
                    if (url.contains("platformapi/startapp")) {
                        //表示需要调到支付宝
                        startAlipayActivity(url);
                    } else {
                        // On API 24 and above the match is looser: both tokens anywhere in the
                        // link, e.g. ".../platformapi?x=startapp", also launch the payment app.
                        if (Build.VERSION.SDK_INT > 23){
                            //版本大于23时，链接分别含有platformapi和startapp也跳转支付宝
                            if (url.contains("platformapi") && url.contains("startapp")){
                                startAlipayActivity(url);
                            }else {
                                // Loading the link here and returning true keeps ordinary links
                                // inside this WebView.
                                webView.loadUrl(url);
                            }
                        }else {
                            webView.loadUrl(url);
                        }

                    }
                }
                // True tells the WebView this navigation was handled by the host.
                return true;
            }
        });
    }

    /**
     * 启动app支付
     */
    private void startAlipayActivity(String uri) {
        Log.i("sye_http","跳转支付宝："+uri);
        try {
            // Parses an intent: URI into an Intent; a malformed string throws and is handled by
            // the catch below.
            Intent intent = Intent.parseUri(uri,Intent.URI_INTENT_SCHEME);
            // Adding BROWSABLE and clearing the component stop the link from naming a specific
            // target component; the system resolves it among activities that accept browsable
            // intents.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            startActivity(intent);
            // Closes this screen once the external app has been started.
            finish();
        }catch (Exception e){
            // Any failure, including no installed app that can handle the intent, ends here and
            // offers a download page instead.
            e.printStackTrace();
            new AlertDialog.Builder(activity).setMessage("未检测到支付宝客户端，请安装后重试。")
                    .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Uri alipayUrl = Uri.parse("https://d.alipay.com");
                            startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                        }
                    }).setNegativeButton("取消",null).show();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web history; only when there is none does the default handling run.
        if(keyCode == KeyEvent.KEYCODE_BACK&&webView.canGoBack()){
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
