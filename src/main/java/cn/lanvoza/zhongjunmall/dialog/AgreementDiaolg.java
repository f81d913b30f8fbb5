/*
 * Shows a centered web page with a title, plus cancel and agree buttons; a tap outside the dialog
 * does not close it. The constructor stores the title, URL and callback, inflates the layout,
 * sizes and styles the window, binds the views and then calls initView, which sets up the WebView
 * and starts loading. A button click reports the choice through onClickAgree, if one was given,
 * and then dismisses the dialog.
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
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.MyWebViewClient;
import cn.lanvoza.zhongjunmall.utils.ScreenUtils;

import com.telmevan.develop.util.NetUtils;

public class AgreementDiaolg extends Dialog {

    private Context mContext;
    /**
     * Callback for the buttons. It may be null, and then a click only dismisses the dialog.
     */
    public onClickAgree listener;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.btn_cancle)
    Button btnCancle;
    @BindView(R.id.btn_ok)
    Button btnOk;
    public String title;
    public String webUrl;

    /**
     * A button press calls one of these two methods, and the call comes before the dialog closes.
     */
    public interface onClickAgree {

        void clickAgree();

        void clickNoAgree();
    }


    public AgreementDiaolg(@NonNull Context context, String title, String webUrl, onClickAgree listener) {
        super(context, R.style.MyAlertDialog);
        mContext = context;
        this.title = title;
        this.webUrl = webUrl;
        this.listener = listener;
        setContentView(R.layout.dialog_agreement);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        // The width is 90% of the screen width and the height equals the screen width, so a 1080
        // px wide screen gives a 972 x 1080 window.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9f);
        layoutParams.height = ScreenUtils.getScreenWidth(context);
        Window window = this.getWindow();
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.frame_white_10corner));
        window.setWindowAnimations(R.style.alert_dialog_anim_style);
        // This must follow setContentView so the bound views exist, and it must come before
        // initView, which reads them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(title);
        wvContent.getSettings().setJavaScriptEnabled(true);
        wvContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wvContent.getSettings().setSupportZoom(true);
        wvContent.getSettings().setBuiltInZoomControls(false);
        wvContent.getSettings().setUseWideViewPort(true);
        wvContent.getSettings().setLoadWithOverviewMode(true);
        WebSettings.LayoutAlgorithm layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS;
        wvContent.getSettings().setLayoutAlgorithm(layoutAlgorithm);
        // With no network the WebView prefers any cached copy, so a page loaded before can still
        // show offline.
        if (NetUtils.isNetworkAvailable(mContext.getApplicationContext())) {
            wvContent.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            wvContent.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        wvContent.setWebViewClient(new MyWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        wvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webVie, String s) {
                super.onReceivedTitle(webVie, s);

                // 标题中包含"Error"时隐藏网页
                if (s.contains("Error")) {
                    // Once hidden, the WebView is not shown again by this dialog, even if a later
                    // page has a normal title.
                    wvContent.setVisibility(View.GONE);
                }
            }
        });
        wvContent.loadUrl(webUrl);
    }

    @OnClick({R.id.btn_cancle, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancle:
                if (listener != null) {
                    listener.clickNoAgree();
                }
                dismiss();
                break;
            case R.id.btn_ok:
                if (listener != null) {
                    listener.clickAgree();
                }
                dismiss();
                break;
        }
    }
}
