/*
 * Draws each month-grid cell: a coloured dot with scheme text at the top-right, an inset filled
 * rectangle behind the selected day, and the day number above its lunar text. Paint choice depends
 * on selection, scheme, current day or month, and whether isInRange accepts the date.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.solravio.jtg.bgt.R;

public class YiJiCalMonthView extends MonthView {
    private Paint textPaint = new Paint();
    private Paint dotPaint = new Paint();
    private float dotRadius;
    private int dotMargin;
    private float textBaseline;
    private Context context;

    public YiJiCalMonthView(Context context) {
        super(context);
        this.context = context;
        textPaint.setTextSize(dp2px(context, 8));
        textPaint.setColor(0xffffffff);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setFakeBoldText(true);
        //7dp
        dotRadius = dp2px(getContext(), 7);
        //4dp
        dotMargin = dp2px(getContext(), 4);

        Paint.FontMetrics fontMetrics = dotPaint.getFontMetrics();
        // Puts the label baseline below the dot centre by half the font height minus its descent,
        // plus 1dp, so the text sits roughly centred in the dot.
        textBaseline = dotRadius - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2 + dp2px(getContext(), 1);
    }

    private float measureTextWidth(String text) {
        return textPaint.measureText(text);
    }

    /**
     * Rounds to the nearest pixel, e.g. 7dp at density 2.75 is 19.25 + 0.5, truncated to 19.
     */
    private static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        dotPaint.setColor(calendar.getSchemeColor());
        // The dot centre is dotMargin plus half a radius in from the right edge, and dotMargin
        // plus a radius below the top. textPaint is left-aligned, so the label moves left by half
        // its width to centre on the dot.
        canvas.drawCircle(x + mItemWidth - dotMargin - dotRadius / 2, y + dotMargin + dotRadius, dotRadius, dotPaint);
        canvas.drawText(calendar.getScheme(), x + mItemWidth - dotMargin - dotRadius / 2 - measureTextWidth(calendar.getScheme()) / 2, y + dotMargin + textBaseline, textPaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(ContextCompat.getColor(context, R.color.FFB841));
        // Fills the cell inset by dotMargin on all sides; e.g. a 100×80 cell with a 4 px margin
        // gives a 92×72 rectangle.
        canvas.drawRect(x + dotMargin, y + dotMargin, x + mItemWidth - dotMargin, y + mItemHeight - dotMargin, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendars, int x, int y, boolean hasScheme, boolean isSelected) {
        // cy lifts the day number a sixth of the cell height above the shared baseline, while the
        // lunar text drops a tenth below it; e.g. a 60 px cell moves them up 10 px and down 6 px.
        int cx = x + mItemWidth / 2;
        int cy = y - mItemHeight / 6;
        boolean isWorkday = isInRange(calendars);
        mSelectTextPaint.setColor(ContextCompat.getColor(context, R.color.FF3333));

        if (isSelected) {
            mSelectTextPaint.setColor(ContextCompat.getColor(context, R.color.white));
            canvas.drawText(String.valueOf(calendars.getDay()), cx, mTextBaseLine + cy, mSelectTextPaint);
            canvas.drawText(calendars.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10, mSelectedLunarTextPaint);
        } else {
            // Scheme days that are not in-range days of the current month use the other-month
            // paint for the number, while their lunar text always uses the current-month paint.
            if (hasScheme) {
                canvas.drawText(String.valueOf(calendars.getDay()), cx, mTextBaseLine + cy, calendars.isCurrentMonth() && isWorkday ? mSchemeTextPaint : mOtherMonthTextPaint);
                canvas.drawText(calendars.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10, this.mCurMonthLunarTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendars.getDay()), cx, mTextBaseLine + cy,
                        calendars.isCurrentDay() ? mCurDayTextPaint :
                                (calendars.isCurrentMonth() && isWorkday ? mCurMonthTextPaint : mOtherMonthTextPaint));
                canvas.drawText(calendars.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10,
                        calendars.isCurrentDay() && isWorkday ? mCurDayLunarTextPaint :
                                (calendars.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint));
            }
        }
    }

}
