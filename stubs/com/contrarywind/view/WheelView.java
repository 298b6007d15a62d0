// Stand-in for Android-PickerView's wheel (com.contrarywind.view.WheelView).
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/** A vertical wheel: the centre row between the two divider lines is the selected item. */
public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private static final int VISIBLE_COUNT = 7;

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    private float lineSpacingMultiplier = 2.2f;
    private float scrollY;
    private int lastReported = -1;
    private boolean cyclic = true;
    private boolean centerLabel = true;
    private String label;
    private DividerType dividerType = DividerType.FILL;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        outerPaint.setColor(0xFFA8A8A8);
        centerPaint.setColor(0xFF2A2A2A);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        setTextSize(18);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                setScroll(scrollY + dy);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                int count = getItemsCount();
                int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                int max = cyclic ? Integer.MAX_VALUE / 2 : (int) ((count - 1) * itemHeight());
                scroller.fling(0, (int) scrollY, 0, (int) -vy, 0, 0, min, max);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int rows = Math.round((e.getY() - getHeight() / 2f) / itemHeight());
                smoothScrollTo(Math.round(scrollY / itemHeight()) + rows);
                return true;
            }
        });
    }

    public final void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        setScroll(0);
        selected = 0;
        lastReported = 0;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
        invalidate();
    }

    /** Size in sp. */
    public final void setTextSize(float size) {
        if (size > 0) {
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
            outerPaint.setTextSize(px);
            centerPaint.setTextSize(px);
            requestLayout();
        }
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 1f) {
            lineSpacingMultiplier = multiplier;
            requestLayout();
        }
    }

    public void setTextColorOut(int color) {
        outerPaint.setColor(color);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setDividerType(DividerType type) {
        dividerType = type == null ? DividerType.FILL : type;
        invalidate();
    }

    public final void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        int count = getItemsCount();
        if (count > 0) {
            currentItem = Math.max(0, Math.min(count - 1, currentItem));
        }
        lastReported = currentItem;
        selected = currentItem;
        setScroll(currentItem * itemHeight());
    }

    /** Index of the item in the centre. */
    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        return Math.min(normalize(selected, count), count - 1);
    }

    private int selected;

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private static int normalize(int index, int count) {
        int i = index % count;
        return i < 0 ? i + count : i;
    }

    private float itemHeight() {
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        float text = Math.max(fm.descent - fm.ascent, centerPaint.getTextSize());
        return Math.max(1f, text * lineSpacingMultiplier / 1.4f);
    }

    private void setScroll(float y) {
        int count = getItemsCount();
        if (!cyclic || count == 0) {
            y = Math.max(0, Math.min(y, Math.max(0, count - 1) * itemHeight()));
        }
        scrollY = y;
        selected = Math.round(scrollY / itemHeight());
        invalidate();
    }

    private void smoothScrollTo(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (!cyclic) {
            index = Math.max(0, Math.min(count - 1, index));
        }
        int target = Math.round(index * itemHeight());
        scroller.startScroll(0, (int) scrollY, 0, target - (int) scrollY, 250);
        postInvalidateOnAnimation();
    }

    private void settle() {
        smoothScrollTo(Math.round(scrollY / itemHeight()));
    }

    private void reportSelection() {
        int current = getCurrentItem();
        if (current != lastReported) {
            lastReported = current;
            if (listener != null) {
                listener.onItemSelected(current);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            setScroll(scroller.getCurrY());
            if (scroller.isFinished()) {
                if (Math.abs(scrollY - Math.round(scrollY / itemHeight()) * itemHeight()) > 1f) {
                    settle();
                } else {
                    reportSelection();
                }
            }
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
            if (scroller.isFinished()) {
                reportSelection();
            }
        }
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_COUNT);
        int width = (int) (centerPaint.measureText("0000") + getPaddingLeft() + getPaddingRight());
        for (int i = 0; i < Math.min(getItemsCount(), 100); i++) {
            width = Math.max(width, (int) centerPaint.measureText(textOf(i)) + getPaddingLeft() + getPaddingRight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private String textOf(int index) {
        Object item = adapter.getItem(index);
        String text;
        if (item == null) {
            text = "";
        } else if (item instanceof IPickerViewData) {
            text = ((IPickerViewData) item).getPickerViewText();
        } else {
            text = item.toString();
        }
        if (label != null && !centerLabel) {
            text = text + label;
        }
        return text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float top = centerY - h / 2;
        float bottom = centerY + h / 2;
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP && count > 0) {
            float w = centerPaint.measureText(textOf(getCurrentItem())) + h / 2;
            left = Math.max(0, (getWidth() - w) / 2);
            right = getWidth() - left;
        }
        if (dividerType == DividerType.CIRCLE) {
            dividerPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(getWidth() / 2f, centerY, h / 2, dividerPaint);
        } else {
            canvas.drawLine(left, top, right, top, dividerPaint);
            canvas.drawLine(left, bottom, right, bottom, dividerPaint);
        }
        if (count == 0) {
            return;
        }
        int first = (int) Math.floor(scrollY / h) - VISIBLE_COUNT / 2 - 1;
        int last = first + VISIBLE_COUNT + 2;
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        int current = Math.round(scrollY / h);
        for (int i = first; i <= last; i++) {
            if (!cyclic && (i < 0 || i >= count)) {
                continue;
            }
            float y = centerY + i * h - scrollY;
            String text = textOf(normalize(i, count));
            Paint paint = i == current ? centerPaint : outerPaint;
            float x = (getWidth() - paint.measureText(text)) / 2;
            canvas.drawText(text, x, y + baselineShift, paint);
            if (i == current && label != null && centerLabel) {
                canvas.drawText(label, x + paint.measureText(text) + h / 6, y + baselineShift, centerPaint);
            }
        }
    }
}
