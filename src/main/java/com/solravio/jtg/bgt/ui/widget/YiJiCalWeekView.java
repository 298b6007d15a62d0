/*
 * Draws a single week row with the same cell look as the month grid: scheme dot and label at
 * top-right, an inset fill for the selected day, and the day number over lunar text. Cells get
 * only an x offset, so every y is measured from the row top.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class YiJiCalWeekView extends WeekView {
    private Paint textPaint = new Paint();
    private Paint dotPaint = new Paint();
    private float dotRadius;
    private int dotMargin;
    private float textBaseline;

    public YiJiCalWeekView(Context context) {
        super(context);
        textPaint.setTextSize(dp2px(context, 8));
        textPaint.setColor(0xffffffff);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        // onDrawScheme replaces this colour with the calendar entry's colour before every dot is
        // drawn.
        dotPaint.setColor(0xffed5353);
        dotPaint.setFakeBoldText(true);
        //7dp
        dotRadius = dp2px(getContext(), 7);
        //4dp
        dotMargin = dp2px(getContext(), 4);

        Paint.FontMetrics fontMetrics = dotPaint.getFontMetrics();
        // Half the font height minus descent below the dot centre, plus 1dp, so the label sits
        // roughly centred in the dot.
        textBaseline = dotRadius - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2 + dp2px(getContext(), 1);
    }

    private float measureTextWidth(String text) {
        return textPaint.measureText(text);
    }

    /**
     * Rounds to the nearest pixel, e.g. 4dp at density 1.5 is 6 + 0.5, truncated to 6.
     */
    private static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        dotPaint.setColor(calendar.getSchemeColor());
        // The dot centre is dotMargin plus half a radius from the cell's right edge and a radius
        // below the top margin; the left-aligned label moves back half its width to centre there.
        canvas.drawCircle(x + mItemWidth - dotMargin - dotRadius / 2, dotMargin + dotRadius, dotRadius, dotPaint);
        canvas.drawText(calendar.getScheme(), x + mItemWidth - dotMargin - dotRadius / 2 - measureTextWidth(calendar.getScheme()) / 2, dotMargin + textBaseline, textPaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // Inset by dotMargin on every side. Unlike the month view, no colour is set here, so the
        // fill uses the colour already on mSelectedPaint.
        canvas.drawRect(x + dotMargin, dotMargin, x + mItemWidth - dotMargin, mItemHeight - dotMargin, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendars, int x, boolean hasScheme, boolean isSelected) {
        // The day number rises a sixth of the row height above the baseline, and the lunar text
        // drops a tenth below it; e.g. a 60 px row gives -10 and +6.
        int cx = x + mItemWidth / 2;
        int cy = -mItemHeight / 6;
        boolean isWorkday = isInRange(calendars);

        // Selected days use mSelectTextPaint as already configured, since no colour is set on it
        // here.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendars.getDay()), cx, mTextBaseLine + cy, mSelectTextPaint);
            canvas.drawText(calendars.getLunar(), cx, mTextBaseLine + mItemHeight / 10, mSelectedLunarTextPaint);
        } else {
            if (hasScheme) {
                canvas.drawText(String.valueOf(calendars.getDay()), cx, mTextBaseLine + cy, calendars.isCurrentMonth() && isWorkday ? mSchemeTextPaint : mOtherMonthTextPaint);
                canvas.drawText(calendars.getLunar(), cx, mTextBaseLine + mItemHeight / 10, this.mCurMonthLunarTextPaint);
            } else {
                // Here the current day gets mCurDayTextPaint only when isInRange also accepts it;
                // otherwise the current-month rule applies.
                canvas.drawText(String.valueOf(calendars.getDay()), cx, mTextBaseLine + cy,
                        calendars.isCurrentDay() && isWorkday ? mCurDayTextPaint :
                                (calendars.isCurrentMonth() && isWorkday ? mCurMonthTextPaint : mOtherMonthTextPaint));
                canvas.drawText(calendars.getLunar(), cx, mTextBaseLine + mItemHeight / 10,
                        calendars.isCurrentDay() && isWorkday ? mCurDayLunarTextPaint :
                                (calendars.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint));
            }
        }
    }

}
