/*
 * Builds a 4 by 3 key pad from KEYS at construction: each row is a horizontal LinearLayout of
 * equal-width TextViews, and a click on a labelled key reaches the listener as onInput with its
 * label or as onDelete.
 */
package cn.lanvoza.zhongjunmall.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数字密码键盘：1-9、0和删除键
 */
public class PwdKeyboardView extends LinearLayout {

    /**
     * Read row by row, three per row; the empty string at index 9 is the blank bottom-left cell.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
    private OnKeyListener mOnKeyListener;

    public PwdKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#DDDDDD"));
        // 52 dp converted to pixels, the height of every key.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (int col = 0; col < 3; col++) {
                // For example row 3, column 1 gives index 10, the "0" key.
                final String key = KEYS[row * 3 + col];
                TextView tv = new TextView(context);
                tv.setText(key);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(22);
                tv.setTextColor(Color.parseColor("#333333"));
                tv.setBackgroundColor(key.length() == 0 ? Color.parseColor("#DDDDDD") : Color.WHITE);
                LayoutParams lp = new LayoutParams(0, height, 1);
                // The 1 px margins let the grey background show as lines between keys.
                lp.setMargins(1, 1, 1, 1);
                line.addView(tv, lp);
                // The blank cell gets no listener, so tapping it does nothing.
                if (key.length() > 0) {
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener is read at click time, so it may be set after
                            // construction; until then clicks are ignored.
                            if (mOnKeyListener == null) {
                                return;
                            }
                            if ("删除".equals(key)) {
                                mOnKeyListener.onDelete();
                            } else {
                                mOnKeyListener.onInput(key);
                            }
                        }
                    });
                }
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnKeyListener(OnKeyListener listener) {
        this.mOnKeyListener = listener;
    }

    public interface OnKeyListener {
        /**
         * 数字键
         */
        void onInput(String key);

        /**
         * 删除键
         */
        void onDelete();
    }
}
