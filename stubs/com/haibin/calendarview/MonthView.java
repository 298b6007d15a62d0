// Stand-in for CalendarView (com.haibin.calendarview.MonthView).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * One month as a grid of 7 columns, weeks starting on Sunday. For each cell: onLoopStart, then
 * onDrawSelected (selected days), onDrawScheme (marked days; also after onDrawSelected returned
 * true) and onDrawText.
 */
public abstract class MonthView extends BaseView {

    private int lineCount = 6;

    public MonthView(Context context) {
        super(context);
    }

    /** Draws the selection of a selected cell; true lets the scheme be drawn over it. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    void setItems(java.util.List<Calendar> items) {
        mItems = items;
        lineCount = (items.size() + 6) / 7;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), lineCount * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        if (mItemWidth <= 0 || mItems.isEmpty()) {
            return;
        }
        onPreviewHook();
        boolean onlyCurrent = mDelegate != null && mDelegate.onlyCurrentMode;
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            onLoopStart(x, y);
            if (onlyCurrent && !calendar.isCurrentMonth()) {
                continue;
            }
            boolean selected = isSelected(calendar);
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                boolean drawScheme = !selected || onDrawSelected(canvas, calendar, x, y, true);
                if (drawScheme) {
                    if (calendar.getSchemeColor() != 0) {
                        mSchemePaint.setColor(calendar.getSchemeColor());
                    }
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (selected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, selected);
        }
    }
}
