/*
 * Acts as a button that is enabled only while every registered text field holds at least one
 * character. setEditText disables it and registers it as a text watcher on each field. Each text
 * change then rechecks all fields and sets both the enabled state and the text color.
 */
package cn.lanvoza.zhongjunmall.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.R;

/**
 * 功能：自定义 EditText 不为空时 按钮可点击，反之则不可点击。
 */
public class CheckEditTextEmptyButton extends TextView implements TextWatcher {

    private TextView[] mTextViews;

    public CheckEditTextEmptyButton(Context context) {
        super(context);
    }

    public CheckEditTextEmptyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckEditTextEmptyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 传入 EditText 并添加文本监听器
     */
    public void setEditText(TextView... textViews) {
        // Starts disabled even if the fields already contain text. The state is updated again only
        // when one of them changes.
        setEnabled(false);
        if (textViews != null && textViews.length > 0) {
            this.mTextViews = textViews;
            for (TextView et : textViews) {
                et.addTextChangedListener(this);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mTextViews != null && mTextViews.length > 0) {
            // Fields are scanned in order and the scan stops at the first empty one. The button
            // ends up enabled with white text only when none is empty; for example, fields "a" and
            // "" leave it disabled and orange.
            for (TextView et : mTextViews) {
                String value = et.getText().toString();
                if (value.length() > 0) {
                    setEnabled(true);
                    setTextColor(getResources().getColor(R.color.white));
                } else {
                    setEnabled(false);
                    setTextColor(getResources().getColor(R.color.orange));
                    break;
                }
            }
        } else {
            // With no fields registered, only the color is set and the enabled state is left as it
            // is.
            setTextColor(getResources().getColor(R.color.orange));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
