/*
 * Shows a centered modal with a title and a WebView that loads an agreement page from the given
 * URL, and reports when the confirm button is tapped. A tap outside the dialog does not close it.
 * initView loads the page once. It picks the cache mode from the current network state, follows
 * links inside the same WebView, and hides the WebView when the page title contains "Error". On
 * btn_ok the optional listener's clickAgree runs, and then the dialog closes.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.MyWebViewClient;
import cn.lanvoza.zhongjunmall.utils.ScreenUtils;

import com.telmevan.develop.util.NetUtils;

public class LoginAgreementDiaolg extends Dialog {
    private Context mContext;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_content)
    WebView wvContent;

    public interface onClickAgree {
        void clickAgree();
    }

    /**
     * This may be null, and onClick checks for that before calling it.
     */
    public onClickAgree listener;
    public String webUrl;//协议
    public String title;

    public LoginAgreementDiaolg(@NonNull Context context, String title, String url, onClickAgree listener) {
        super(context, R.style.MyAlertDialog);
        this.mContext = context;
        this.title = title;
        this.webUrl = url;
        this.listener = listener;
        setContentView(R.layout.dialog_login_agreement);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The width is 90% of the screen width, truncated to an int, and the height equals the
        // full screen width. A screen 1080 wide gives a window 972 wide and 1080 tall.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9f);
        layoutParams.height = ScreenUtils.getScreenWidth(context);
        Window window = getWindow();
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.frame_white_10corner));//设置圆角
        window.setWindowAnimations(R.style.alert_dialog_anim_style);
        // Binding must follow setContentView, and initView needs tvTitle and wvContent already
        // bound.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tvTitle.setText(title);
        //用WebView显示图片，可使用这个参数 设置网页布局类型：
        //LayoutAlgorithm.NARROW_COLUMNS ：适应内容大小
        //LayoutAlgorithm.SINGLE_COLUMN:适应屏幕，内容将自动缩放
        wvContent.getSettings().setJavaScriptEnabled(true);
        wvContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wvContent.getSettings().setSupportZoom(true);//支持缩放
        wvContent.getSettings().setBuiltInZoomControls(false);//不设置缩放按钮，只能手动双指缩放
        // A wide viewport combined with overview mode lays the page out at its own width and then
        // zooms out so the whole page fits the view.
        wvContent.getSettings().setUseWideViewPort(true);//将图片调整到适合webView的大小
        wvContent.getSettings().setLoadWithOverviewMode(true);
        wvContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //判断网络状态 优先加载缓存数据
        boolean network = NetUtils.isNetworkAvailable(mContext.getApplicationContext());
        // With a network, normal cache rules apply. Without one, a cached copy is used even if it
        // has expired, and the network is tried only when no copy exists.
        if (network) {
            wvContent.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            wvContent.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        wvContent.setWebViewClient(new MyWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every followed link inside this
                // dialog's WebView.
                view.loadUrl(url);
                return true;
            }
        });
        wvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // This is a case-sensitive substring test, so a title "Error 404" hides the view
                // but "error" does not.
                if (title.contains("Error"))//如果页面不存在，则隐藏WEBVIEW
                    wvContent.setVisibility(View.GONE);
            }
        });
        // The load comes after both clients are set, so the first page's callbacks already go
        // through them.
        wvContent.loadUrl(webUrl);
    }

    @OnClick({R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // The listener runs before dismiss, so it is notified even though the dialog
                // closes right after.
                if (listener != null) listener.clickAgree();
                dismiss();
                break;
        }
    }


}
