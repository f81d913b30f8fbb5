/*
 * Turns an EditText into a six-box PIN field: a length filter caps the text at six characters,
 * onMeasure makes the boxes square, and onDraw paints the boxes and one dot per character instead
 * of the text.
 */
package cn.lanvoza.zhongjunmall.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 6位密码输入框，每位一个格子，输入内容显示为圆点，由数字键盘填入
 */
public class InputPwdEditText extends EditText {

    private static final int PWD_LENGTH = 6;
    private Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public InputPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PWD_LENGTH)});
        // Not focusable, so the system keyboard does not open; text arrives from code such as a
        // key pad.
        setFocusable(false);
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2);
        mBorderPaint.setColor(Color.parseColor("#CCCCCC"));
        mDotPaint.setColor(Color.parseColor("#333333"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 格子为正方形
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() / PWD_LENGTH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (float) PWD_LENGTH;
        float h = getHeight();
        for (int i = 0; i < PWD_LENGTH; i++) {
            // Each box is inset by 1 px so the 2 px stroke is not cut off at the view edges.
            canvas.drawRect(i * w + 1, 1, (i + 1) * w - 1, h - 1, mBorderPaint);
        }
        // super.onDraw is never called, so the characters themselves are never painted, only dots.
        int len = getPasswordString().length();
        for (int i = 0; i < len; i++) {
            canvas.drawCircle(i * w + w / 2, h / 2, Math.min(w, h) / 8, mDotPaint);
        }
    }

    /**
     * 已输入的密码
     */
    public String getPasswordString() {
        return getText() == null ? "" : getText().toString();
    }

    /**
     * 清空密码
     */
    public void cleanPsd() {
        setText("");
    }
}
