package cn.lanvoza.zhongjunmall.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.utils.ScreenUtils;

/**
 * Adds a clear icon to the right end of a text field. The icon shows only while the field has
 * focus and holds text, and releasing a touch inside it empties the field. In init the field
 * registers itself as its own focus listener and text watcher, so onFocusChange and onTextChanged
 * toggle the icon. afterTextChanged forwards the full text to an optional TextChangeListenr.
 */
public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {

    /**
     * 清除文本输入按钮
     */
    private Drawable mClearDrawable;

    /**
     * 输入框是否获取焦点
     */
    private boolean hasFoucs;

    private int drawablePadding = 0;

    /**
     * Optional. While it is null, afterTextChanged does nothing beyond the default behavior.
     */
    private TextChangeListenr onTextChangeListenr;

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ClearEditText(Context context) {
        // Chains to the two-argument constructor with null attrs, which uses the platform
        // editTextStyle, so init runs once for every constructor.
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    private void init(Context context) {
        if (Build.VERSION.SDK_INT >= 21) {
            mClearDrawable = ContextCompat.getDrawable(context, R.drawable.et_clear);
        } else {
            mClearDrawable = ContextCompat.getDrawable(context, R.drawable.et_clear);
        }

        // The icon padding is 10 dp; the icon bounds below use the intrinsic height for both sides,
        // so the icon is square.
        drawablePadding = ScreenUtils.dp2px(10, context);

        //设置drawable的尺寸
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicHeight(), mClearDrawable.getIntrinsicHeight());
        // This gap between the text and the icon is part of getTotalPaddingRight, so it also
        // widens the tap band checked in onTouchEvent.
        this.setCompoundDrawablePadding(drawablePadding);

        //默认不显示按钮
        setClearIconVisible(false);

        //设置焦点变化的监听器
        setOnFocusChangeListener(this);
        //添加文本变化的监听器
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release of a touch is checked. The event is still passed to the superclass
        // afterwards, so cursor placement and focus keep working.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            //当删除按钮出现时，再判断点击的位置是否在 删除按钮范围内
            if (getCompoundDrawables()[2] != null) {
                // Index 2 is the right drawable, present only while the icon shows. The hit band
                // runs from width - totalPaddingRight to width - paddingRight. E.g. width
                // 500, drawablePadding 30, paddingRight 20, icon 48 gives totalPaddingRight 98, so
                // the band is 402..480.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < (getWidth() - getPaddingRight()));

                if (touchable) {
                    // Clearing the text triggers onTextChanged, which hides the icon while the
                    // field has focus.
                    this.setText("");
                }
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFoucs = hasFocus;
        if (hasFocus) {
            // On gaining focus, the icon follows the current text; losing focus always hides it.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    protected void setClearIconVisible(boolean visible) {
        // Rebuilds the compound drawables, keeping left, top and bottom and replacing only the
        // right one. A null right drawable is what onTouchEvent reads as the icon being hidden.
        Drawable right = visible ? mClearDrawable : null;

        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                right,
                getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text changed while the field lacks focus, for example set from code, leaves the icon
        // hidden because of this check.
        if (hasFoucs) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, including a clear from the icon, and passes the whole current
        // text.
        if (onTextChangeListenr != null) {
            onTextChangeListenr.getChangedText(s.toString());
        }
    }

    public void setOnTextChangeListenr(TextChangeListenr onTextChangeListenr) {
        this.onTextChangeListenr = onTextChangeListenr;
    }


    public interface TextChangeListenr {
        void getChangedText(String name);
    }
}
