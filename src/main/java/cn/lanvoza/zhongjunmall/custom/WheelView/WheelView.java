package cn.lanvoza.zhongjunmall.custom.WheelView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A vertical picker wheel: five rows show, the middle one is the selected entry. Dragging scrolls
 * the entries and reports selecting(); on release the wheel snaps to the nearest entry and reports
 * endSelect(). A tap on a row above or below the middle selects that row. setData, refreshData and
 * setDefault change the selection without calling the listener.
 */
public class WheelView extends View {

    private static final int ITEM_NUMBER = 5;

    private ArrayList<WheelEntity> itemList = new ArrayList<>();
    private int selected;
    /** How far the rows are dragged from the selected one, in px (down is positive). */
    private float offset;
    private float downY;
    private float lastY;
    private boolean moved;

    private int itemHeight;
    private Paint normalPaint;
    private Paint selectedPaint;
    private Paint linePaint;

    private OnSelectListener onSelectListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = (int) (36 * density);
        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setTextSize(14 * density);
        normalPaint.setColor(Color.parseColor("#999999"));
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setTextSize(16 * density);
        selectedPaint.setColor(Color.parseColor("#333333"));
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(density);
    }

    public interface OnSelectListener {
        /** The wheel stopped on the entry at index. */
        void endSelect(int index, WheelEntity item);

        /** The entry at index is under the middle while dragging. */
        void selecting(int id, WheelEntity text);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /** Shows the entries, the first one selected. */
    public void setData(ArrayList<WheelEntity> data) {
        itemList = data == null ? new ArrayList<WheelEntity>() : data;
        selected = 0;
        offset = 0;
        invalidate();
    }

    /** Replaces the entries (e.g. the cities of another province), the first one selected. */
    public void refreshData(ArrayList<WheelEntity> data) {
        setData(data);
    }

    /** Selects the entry at index; an index out of range is ignored. */
    public void setDefault(int index) {
        if (index >= 0 && index < itemList.size()) {
            selected = index;
            offset = 0;
            invalidate();
        }
    }

    /** The selected entry, or null when the wheel is empty. */
    public WheelEntity getSelectedItem() {
        return itemList.isEmpty() ? null : itemList.get(selected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * ITEM_NUMBER, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        int current = currentIndex();
        for (int i = 0; i < itemList.size(); i++) {
            float rowCenter = centerY + (i - selected) * itemHeight + offset;
            if (rowCenter < -itemHeight || rowCenter > getHeight() + itemHeight) {
                continue;
            }
            Paint paint = i == current ? selectedPaint : normalPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(itemList.get(i).value, centerX, rowCenter - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemList.isEmpty()) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = event.getY();
                lastY = downY;
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > itemHeight / 4f) {
                    moved = true;
                }
                offset += event.getY() - lastY;
                lastY = event.getY();
                // The rows stop at the first and the last entry.
                offset = Math.max((selected - (itemList.size() - 1)) * itemHeight, Math.min(selected * itemHeight, offset));
                invalidate();
                if (onSelectListener != null) {
                    int index = currentIndex();
                    onSelectListener.selecting(index, itemList.get(index));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int index;
                if (moved) {
                    index = currentIndex();
                } else {
                    // A tap: the row under the finger.
                    index = selected + Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    index = Math.max(0, Math.min(itemList.size() - 1, index));
                }
                selected = index;
                offset = 0;
                invalidate();
                if (onSelectListener != null) {
                    onSelectListener.endSelect(index, itemList.get(index));
                }
                break;
        }
        return true;
    }

    /** The entry nearest the middle, counting the drag. */
    private int currentIndex() {
        int index = selected - Math.round(offset / itemHeight);
        return Math.max(0, Math.min(itemList.size() - 1, index));
    }
}
