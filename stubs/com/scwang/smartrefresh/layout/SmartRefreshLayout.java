package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout's pull-to-refresh layout: a FrameLayout around the one content
 * view its layout gives it. Dragging the content down while it cannot scroll up, and letting go
 * past the trigger distance, calls the refresh listener; dragging it up while it cannot scroll
 * down calls the load-more listener. The content stays pulled aside, with a text header or
 * footer, until finishRefresh / finishLoadMore. finishLoadMoreWithNoMoreData stops load-more until
 * the next refresh starts; setEnableLoadMore(false) stops it for good.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;
    /** Content moves half as far as the finger. */
    private static final float DRAG_RATE = 0.5f;

    private View mContent;
    private TextView mHeader;
    private TextView mFooter;
    private OnRefreshListener mRefreshListener;
    private OnRefreshLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    private int mState = STATE_IDLE;

    private final int mTouchSlop;
    private final int mTriggerDistance;
    private final int mMaxDistance;
    private float mDownY;
    private boolean mDragging;
    /** 1 while pulling down (refresh), -1 while pulling up (load more). */
    private int mDragDirection;
    private float mOffset;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        mTriggerDistance = (int) (60 * density);
        mMaxDistance = (int) (150 * density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContent = getChildAt(0);
        }
        // Header and footer sit behind the content and show only while it is pulled aside.
        mHeader = makeIndicator("下拉刷新");
        mFooter = makeIndicator("上拉加载更多");
        // In this stub the header and footer are fixed-text TextViews added here. In the library
        // they are pluggable RefreshHeader and RefreshFooter views.
        addView(mHeader, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mTriggerDistance, Gravity.TOP));
        addView(mFooter, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mTriggerDistance, Gravity.BOTTOM));
    }

    private TextView makeIndicator(String text) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setText(text);
        tv.setVisibility(INVISIBLE);
        return tv;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /**
     * In this stub the finish calls and setEnableLoadMore return nothing. The library's versions
     * return the RefreshLayout, so calls can be chained.
     */
    @Override
    public void finishRefresh() {
        finishRefresh(true);
    }

    @Override
    public void finishRefresh(boolean success) {
        if (mState == STATE_REFRESHING) {
            mState = STATE_IDLE;
            mHeader.setText(success ? "刷新完成" : "刷新失败");
            animateOffset(0);
        }
    }

    @Override
    public void finishLoadMore() {
        finishLoadMore(true);
    }

    @Override
    public void finishLoadMore(boolean success) {
        if (mState == STATE_LOADING) {
            mState = STATE_IDLE;
            mFooter.setText(success ? "加载完成" : "加载失败");
            animateOffset(0);
        }
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        mNoMoreData = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mContent == null || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    mDragging = startDrag(ev.getY() - mDownY);
                    if (mDragging) {
                        dragTo(ev.getY());
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mContent == null || !isEnabled()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the touch; keep it so a drag can still start.
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    mDragging = startDrag(ev.getY() - mDownY);
                    if (!mDragging) {
                        return true;
                    }
                }
                dragTo(ev.getY());
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mDragging = false;
                    dragTo(ev.getY());
                    release();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    animateOffset(0);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * A drag starts when the finger has moved past the touch slop in a direction the content
     * cannot scroll, that action has a listener and allows it, and nothing is in progress.
     */
    private boolean startDrag(float dy) {
        if (mState != STATE_IDLE) {
            return false;
        }
        View target = scrollTarget();
        if (dy > mTouchSlop && mRefreshListener != null && !target.canScrollVertically(-1)) {
            mDragDirection = 1;
            cancelAnimation();
            return true;
        }
        if (dy < -mTouchSlop && mLoadMoreListener != null && mEnableLoadMore && !mNoMoreData
                && !target.canScrollVertically(1)) {
            mDragDirection = -1;
            cancelAnimation();
            return true;
        }
        return false;
    }

    /** The content itself, or the first scrolling view inside it. */
    private View scrollTarget() {
        View found = findScrollable(mContent);
        return found != null ? found : mContent;
    }

    private View findScrollable(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Moves the content with the finger, damped and limited to the drag direction. */
    private void dragTo(float y) {
        float offset = (y - mDownY) * DRAG_RATE;
        if (mDragDirection > 0) {
            offset = Math.max(0, Math.min(offset, mMaxDistance));
            mHeader.setText(offset >= mTriggerDistance ? "释放立即刷新" : "下拉刷新");
        } else {
            offset = Math.min(0, Math.max(offset, -mMaxDistance));
            mFooter.setText(-offset >= mTriggerDistance ? "释放立即加载" : "上拉加载更多");
        }
        setOffset(offset);
    }

    private void release() {
        if (mDragDirection > 0 && mOffset >= mTriggerDistance) {
            mState = STATE_REFRESHING;
            // A refresh reloads from the first page, so load-more is possible again.
            mNoMoreData = false;
            mHeader.setText("正在刷新...");
            animateOffset(mTriggerDistance);
            mRefreshListener.onRefresh(this);
        } else if (mDragDirection < 0 && -mOffset >= mTriggerDistance) {
            mState = STATE_LOADING;
            mFooter.setText("正在加载...");
            animateOffset(-mTriggerDistance);
            mLoadMoreListener.onLoadMore(this);
        } else {
            animateOffset(0);
        }
    }

    private void setOffset(float offset) {
        mOffset = offset;
        mContent.setTranslationY(offset);
        mHeader.setTranslationY(offset - mTriggerDistance);
        mFooter.setTranslationY(offset + mTriggerDistance);
        mHeader.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        mFooter.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    private void animateOffset(float target) {
        cancelAnimation();
        if (mOffset == target) {
            setOffset(target);
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        super.onDetachedFromWindow();
    }
}
