/*
 * Base fragment that mirrors BaseActivity: it wraps a subclass layout in a shell with a title bar,
 * status spacer and content frame, binds ButterKnife to that layout and attaches an optional
 * presenter. The presenter is created and attached in onCreate, and views are built in
 * onCreateView. rootView and contentView are cached, so later onCreateView calls reuse them;
 * initView and initData run in onViewCreated. Loading dialogs are delegated to the host when it is
 * a BaseActivity, and the content frame swaps content, loading and error views as in the activity.
 */
package com.telmevan.develop.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telmevan.develop.R;
import com.telmevan.develop.util.DeviceUtils;
import com.telmevan.develop.util.LayoutUtils;
import com.telmevan.develop.util.ToastUtils;
import com.telmevan.develop.view.TitleBar;

/**
 * 实现功能:Fragment基类
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    /**
     * Simple class name of the concrete subclass, for subclasses to use as a tag.
     */
    public final String TAG = getClass().getSimpleName();
    protected P presenter;
    protected Activity activity;
    protected Unbinder unbinder;

    /**
     * Cached across onCreateView calls, so the shell and subclass layout are inflated only once
     * per fragment instance.
     */
    View rootView, statusSpaceView;
    TitleBar titleBar;
    FrameLayout contentLayout;
    View contentView;
    View loadingView;
    View errorView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored host; used as the inflation context in onCreateView and when inflating the error
        // and loading views.
        this.activity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached before any view exists; show*View calls made before
        // onCreateView find contentLayout null and do nothing.
        presenter = initPresenter();
        attachView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates the shell and looks up its parts; later calls reuse them.
        if (rootView == null) {
            rootView = View.inflate(activity, R.layout.fragment_base, null);
            statusSpaceView = rootView.findViewById(R.id.view_status_space);
            titleBar = rootView.findViewById(R.id.title_bar);
            titleBar.setBackgroundColor(Color.parseColor("#FB7D34"));
            contentLayout = rootView.findViewById(R.id.layout_content);
        }


        // 初始化View视图
        if (contentView == null) {
            int layoutResID = this.getLayoutId();
            // Zero is getLayoutId's default, so LayoutUtils.LayoutInflater(this) supplies the
            // layout id.
            if (layoutResID == 0) {
                layoutResID = LayoutUtils.LayoutInflater(this);
            }
            contentView = View.inflate(activity, layoutResID, null);
            // Called once per inflation and before ButterKnife binds in onViewCreated, so bound
            // fields are not yet set here.
            onContentInflated(contentView);
        }

        // Runs on every onCreateView, so a loading or error view left from an earlier view is
        // replaced by the content again.
        showContentView();
        return rootView;
    }


    /**
     * Subclass can override this to do something after contentView inflated.
     *
     * @param contentView the contentView.
     */
    protected void onContentInflated(View contentView) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (contentView != null) {
            // Binds again each time the view is created; unbinder keeps only the latest binding.
            unbinder = ButterKnife.bind(this, contentView);
        }
        // Both hooks run every time the fragment's view is created, not just once per fragment.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        // Unbinding and presenter detach happen in onDestroy, when the fragment itself ends, not
        // when only its view is destroyed.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        detachView();
    }

    protected TitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * Unlike the activity, this hides only the title bar; the status spacer is controlled
     * separately by setStatusSpace.
     */
    protected void hideTitleBar() {
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the title bar's right slot, whereas the activity uses the right-most slot.
     */
    protected void setRightIcon(int resId, View.OnClickListener listener) {
        titleBar.setRightImageResourceDrawRight(resId);
        titleBar.setRightClickListener(listener);
    }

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

    @Override
    public void showLoading(String msg) {
        // Does nothing when the fragment has no host or the host is not a BaseActivity.
        if (getActivity() != null &&
                getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading(msg);
        }
    }

    @Override
    public void showLoading() {
        if (getActivity() != null &&
                getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() != null &&
                getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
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

    @Override
    public void onRetry() {

    }

    /**
     * Only acts on Lollipop and later; on older versions the call does nothing. The height and
     * bgcolor are applied only when showing. statusSpaceView is set in onCreateView, so that must
     * have run first.
     */
    protected void setStatusSpace(boolean visible, int bgcolor) {
        if (DeviceUtils.hasLOLLIPOP()) {
            statusSpaceView.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) {
                int statusBarHeight = DeviceUtils.getStatusBarHeight(getContext());
                ViewGroup.LayoutParams params = statusSpaceView.getLayoutParams();
                params.height = statusBarHeight;
                statusSpaceView.setLayoutParams(params);
                statusSpaceView.setBackgroundColor(bgcolor);
            }
        }
    }

    @Override
    public void showErrorView() {
        if (contentLayout != null) {
            // Inflated once and reused. A click shows the loading view, then calls onRetry.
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
            // Clearing first keeps one child and detaches a reused view before it is re-added; -1
            // is MATCH_PARENT.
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


    private void attachView() {
        // A subclass may return null from initPresenter; attach and detach then do nothing.
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    private void detachView() {
        if (presenter != null) {
            presenter.detachView();
        }
    }

    //初始化View
    public abstract void initView();

    //初始化数据
    public abstract void initData();

    public abstract P initPresenter();

    @Override
    public BaseActivity getBaseActivity() {
        // Returns null when the fragment is detached or its host is not a BaseActivity.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            return (BaseActivity) getActivity();
        }
        return null;
    }

    @Override
    public BaseFragment getBaseFragment() {
        return this;
    }
}
