/*
 * Builds a title bar in code with a left text item, a centered title that a custom view can
 * replace, and two right-hand items side by side. The constructor creates every child, so any
 * setter can be called right after construction, and each setter writes straight to one child.
 * onMeasure fixes the height at 48dp, and the static helpers use the system display density.
 */
package com.telmevan.develop.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 实现功能: 标题栏：左侧返回、居中标题（或自定义标题视图）、右侧按钮和最右侧文字/图标
 */
public class TitleBar extends FrameLayout {

    private TextView leftView;
    private TextView titleView;
    private FrameLayout customTitleLayout;
    private TextView rightView;
    private TextView rightMostView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp in pixels, used as the side padding of the left and right items.
        int padding = dip2px(12);
        leftView = newItem(context, padding);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));

        // The title has no padding and is centered in the whole bar, not between the side items,
        // so it stays centered whatever their widths.
        titleView = newItem(context, 0);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // Shares the center position with titleView and stays empty until setCustomTitle fills it.
        customTitleLayout = new FrameLayout(context);
        addView(customTitleLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        // A horizontal LinearLayout keeps rightView and rightMostView in one row, with
        // rightMostView at the far end.
        LinearLayout rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightView = newItem(context, padding);
        rightMostView = newItem(context, padding);
        rightLayout.addView(rightView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        rightLayout.addView(rightMostView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(rightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        setMinimumHeight(dip2px(48));
    }

    /**
     * Gives every text item the same look: centered, white, 15sp, with side padding only; the
     * title then overrides its size to 18sp.
     */
    private TextView newItem(Context context, int padding) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, 0, padding, 0);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the parent's height spec with exactly 48dp, so wrap_content or match_parent
        // heights from XML have no effect; the width spec is passed through.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(dip2px(48), MeasureSpec.EXACTLY));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleSize(float size) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * Replaces the text title with the given view.
     */
    public void setCustomTitle(View view) {
        // Hiding the text title and clearing the holder means only the latest custom view shows;
        // nothing here brings the text title back.
        titleView.setVisibility(GONE);
        customTitleLayout.removeAllViews();
        customTitleLayout.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Puts the icon to the left of the left item's text; resId 0 removes it, and the other sides
     * are cleared.
     */
    public void setLeftImageResourceDrawLeft(int resId) {
        leftView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftClickListener(OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    public void setRightImageResourceDrawRight(int resId) {
        rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setRightClickListener(OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }

    /**
     * Gives callers the far-right item to change anything the setters below don't cover.
     */
    public TextView getRightMost() {
        return rightMostView;
    }

    public void setRightMostText(CharSequence text) {
        rightMostView.setText(text);
    }

    public void setRightMostTextColor(int color) {
        rightMostView.setTextColor(color);
    }

    public void setRightMostTextSize(float size) {
        rightMostView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setRightMostImageResourceDrawRight(int resId) {
        rightMostView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setRightMostClickListener(OnClickListener listener) {
        rightMostView.setOnClickListener(listener);
    }

    /**
     * Reads the framework dimen through system resources, so no Context is needed; the result is 0
     * when it is absent.
     */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int resId = res.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? res.getDimensionPixelSize(resId) : 0;
    }

    public static int dip2px(float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 12dp at density 2.625 is 31.5
        // + 0.5, giving 32.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
