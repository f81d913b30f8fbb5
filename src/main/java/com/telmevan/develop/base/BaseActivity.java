/*
 * Base activity that wraps each subclass layout in a fixed shell: a title bar, a status-bar spacer
 * and a content frame. It binds ButterKnife to the subclass layout and attaches an optional
 * presenter. onCreate is final and runs a fixed order: register with BaseApplication, set up the
 * window, call initPreContent, set the shell, inflate the subclass layout, bind, attach the
 * presenter, then call initView and initData. The content frame holds one of the content, loading
 * or error views at a time, swapped by the show*View methods. One LoadingDialog reference is
 * replaced on each showLoading and dismissed on destroy.
 */
package com.telmevan.develop.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telmevan.develop.R;
import com.telmevan.develop.dialog.LoadingDialog;
import com.telmevan.develop.util.DeviceUtils;
import com.telmevan.develop.util.LayoutUtils;
import com.telmevan.develop.util.ToastUtils;
import com.telmevan.develop.view.TitleBar;

/**
 * 实现功能: Activity基类
 */
public abstract class BaseActivity<P extends BasePresenter> extends FragmentActivity implements BaseView {

    /**
     * Comes from initPresenter and may be null; it is attached in onCreate and detached in
     * onDestroy.
     */
    protected P presenter;
    protected Activity activity;

    /**
     * Each showLoading call replaces this, so only the most recently created dialog is tracked.
     */
    private LoadingDialog mDialog;
    private Unbinder mUnBinder;

    TitleBar titleBar;
    /**
     * Looked up only when DeviceUtils.hasKITKAT() is true; otherwise it stays null, which is why
     * setTitleBarVisible and setTitle2 check it.
     */
    View statusSpaceView;

    FrameLayout contentLayout;
    /**
     * contentView is inflated once in onCreate; loadingView and errorView are inflated on first
     * use and then reused.
     */
    View contentView;
    View loadingView;
    View errorView;

    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.addActivity(this);
        // Window features must be requested before any content is set, so this has to stay ahead
        // of setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);   // 无标题
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 竖屏
        //初始化状态栏
        initStatusBar();

        //初始化基类页面
        initPreContent();
        setContentView(R.layout.activity_base);
        titleBar = findViewById(R.id.title_bar);
        contentLayout = findViewById(R.id.layout_content);

        // Fixed title colour, also given to the spacer below; setTitle2 can later override both.
        titleBar.setBackgroundColor(Color.parseColor("#FB7D34"));

        if (DeviceUtils.hasKITKAT()) {
            statusSpaceView = findViewById(R.id.view_status_space);
            statusSpaceView.setVisibility(View.VISIBLE);
            // The spacer is sized to the status bar so the title bar starts below it, since
            // initStatusBar lets the layout extend under the status bar.
            int statusBarHeight = DeviceUtils.getStatusBarHeight(this);
            ViewGroup.LayoutParams params = statusSpaceView.getLayoutParams();
            params.height = statusBarHeight;
            statusSpaceView.setLayoutParams(params);
            statusSpaceView.setBackgroundColor(Color.parseColor("#FB7D34"));
        }
        // 初始化View视图
        int layoutResID = this.getLayoutId();
        // Zero is getLayoutId's default, meaning the subclass gave no layout, so
        // LayoutUtils.LayoutInflater(this) supplies the id instead.
        if (layoutResID == 0) {
            layoutResID = LayoutUtils.LayoutInflater(this);
        }
        // activity must be assigned before the inflate on the next line, which uses it as the
        // context.
        activity = this;
        contentView = View.inflate(activity, layoutResID, null);
        // Needs both contentLayout and contentView set, so it comes after both.
        showContentView();

        //黄油刀
        mUnBinder = ButterKnife.bind(this, contentView);

        //绑定View与Presenter的关系
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }

        initView();

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.removeActivity(this);
        // Dismisses any loading dialog still showing, so none outlives the activity.
        hideLoading();
        if (presenter != null) {
            presenter.detachView();
        }
        // ButterKnife returns Unbinder.EMPTY when a class has no bindings; unbinding is skipped in
        // that case.
        if (mUnBinder != Unbinder.EMPTY) {
            mUnBinder.unbind();
        }
    }

    private void initStatusBar() {
        //初始化状态栏
        if (DeviceUtils.hasKITKAT()) {
            // On Lollipop and later the translucent flags are cleared, and the layout extends
            // under a transparent status bar whose background the window draws. KitKat only gets a
            // translucent status flag; older versions are left unchanged.
            if (DeviceUtils.hasLOLLIPOP()) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            }
        }

    }

    protected TitleBar getTitleBar() {
        return titleBar;
    }

    //隐藏标题栏
    protected void hideTitleBar() {
        setTitleBarVisible(false);
    }


    /**
     * The spacer follows the title bar, so hiding the title leaves no coloured strip above the
     * content.
     */
    protected void setTitleBarVisible(boolean visible) {
        titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (statusSpaceView != null) {
            statusSpaceView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * bgColor goes to both the title bar and the spacer so they read as one band.
     */
    protected void setTitle2(String title, int titleSize, int titleColor, int bgColor) {
        titleBar.setTitle(title);
        titleBar.setTitleSize(titleSize);
        titleBar.setTitleColor(titleColor);
        titleBar.setBackgroundColor(bgColor);
        if (statusSpaceView != null) {
            statusSpaceView.setBackgroundColor(bgColor);
        }

    }

    /**
     * The left button always triggers onBackPressed; this method takes no custom listener.
     */
    protected void setLeftIcon(int resId) {
        titleBar.setLeftImageResourceDrawLeft(resId);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Uses the title bar's right-most slot; setRightText shares that slot's click listener, so
     * whichever is called last sets it.
     */
    protected void setRightIcon(int resId, View.OnClickListener listener) {
        titleBar.setRightMostImageResourceDrawRight(resId);
        titleBar.setRightMostClickListener(listener);
    }

    protected void setRightText(CharSequence text, int textColor, float textSize, View.OnClickListener listener) {
        titleBar.setRightMostText(text);
        titleBar.setRightMostTextColor(textColor);
        titleBar.setRightMostTextSize(textSize);
        titleBar.setRightMostClickListener(listener);
    }

    /**
     * Runs before setContentView, so it is the hook for work that must happen before content is
     * added.
     */
    protected void initPreContent() {

    }

    /**
     * Returning 0 selects the LayoutUtils fallback in onCreate.
     */
    @LayoutRes
    public int getLayoutId() {
        return 0;
    }

    @LayoutRes
    public int getLoadingView() {
        return R.layout.layout_loading;
    }

    @LayoutRes
    public int getErrorView() {
        return R.layout.layout_error;
    }

    //初始化View
    public abstract void initView();

    //初始化数据
    public abstract void initData();

    public abstract P initPresenter();


    @Override
    public void showLoading() {
        // The previous dialog is dismissed before a new one is created, so mDialog always refers
        // to the one on screen.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = LoadingDialog.createDialog(this);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    @Override
    public void showLoading(String msg) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = LoadingDialog.createDialog(this);
        mDialog.setMessage(msg);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    @Override
    public void hideLoading() {
        // Dismisses only if showing; mDialog is kept, and the next showLoading replaces it.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void showSuccess(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showFailed(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showNoNet() {
        ToastUtils.showShort("无网络");
    }

    /**
     * Empty by default; called after the loading view is shown when the error view is clicked.
     */
    @Override
    public void onRetry() {

    }

    @Override
    public void showErrorView() {
        if (contentLayout != null) {
            // errorView is inflated once. Its click handler first swaps in the loading view and
            // then calls onRetry, so retry logic starts with the loading view visible.
            if (errorView == null) {
                errorView = View.inflate(activity, getErrorView(), null);
                errorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoadingView();
                        onRetry();
                    }
                });
            }
            // Clearing the frame first keeps a single child. It also detaches a reused view from
            // its parent before it is added again, since adding a view that already has a parent
            // throws. The -1 arguments are MATCH_PARENT for width and height.
            contentLayout.removeAllViews();
            contentLayout.addView(errorView, -1, -1);
        }
    }

    @Override
    public void showLoadingView() {
        if (contentLayout != null) {
            if (loadingView == null) {
                loadingView = View.inflate(activity, getLoadingView(), null);
            }
            contentLayout.removeAllViews();
            contentLayout.addView(loadingView, -1, -1);
        }
    }

    @Override
    public void showContentView() {
        if (contentLayout != null) {
            contentLayout.removeAllViews();
            contentLayout.addView(contentView, -1, -1);
        }
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    /**
     * An activity is not a fragment, so this always returns null.
     */
    @Override
    public BaseFragment getBaseFragment() {
        return null;
    }
}
