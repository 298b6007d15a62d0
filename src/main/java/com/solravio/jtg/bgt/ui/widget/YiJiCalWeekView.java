package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * Week-row counterpart of YiJiCalMonthView. The row holds a single line of cells, so vertical
 * positions start at 0 instead of a y offset.
 */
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
        // w() replaces this colour with the calendar entry's colour before every dot is drawn.
        dotPaint.setColor(0xffed5353);
        dotPaint.setFakeBoldText(true);
        //7dp
        dotRadius = dp2px(getContext(), 7);
        //4dp
        dotMargin = dp2px(getContext(), 4);

        Paint.FontMetrics fontMetrics = dotPaint.getFontMetrics();
        // Same baseline rule as the month view: it starts at the dot's centre, dotRadius below
        // dotMargin.
        textBaseline = dotRadius - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2 + dp2px(getContext(), 1);
    }

    private float measureTextWidth(String text) {
        return textPaint.measureText(text);
    }

    private static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 4dp at density 1.5 is 6.0, plus 0.5 is 6.5, truncated to 6.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void w(Canvas canvas, Calendar calendar, int x) {
        dotPaint.setColor(calendar.r());
        canvas.drawCircle(x + q - dotMargin - dotRadius / 2, dotMargin + dotRadius, dotRadius, dotPaint);
        // The label is centred on the dot's x by shifting it left by half its textPaint width.
        canvas.drawText(calendar.q(), x + q - dotMargin - dotRadius / 2 - measureTextWidth(calendar.q()) / 2, dotMargin + textBaseline, textPaint);
    }

    @Override
    protected boolean x(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        i.setStyle(Paint.Style.FILL);
        // Inset by dotMargin on every side. Unlike the month view, no colour is set here, so the
        // fill uses the colour already on i.
        canvas.drawRect(x + dotMargin, dotMargin, x + q - dotMargin, p - dotMargin, i);
        return true;
    }

    @Override
    protected void y(Canvas canvas, Calendar calendars, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + q / 2;
        // Row-relative, so the month view's y term drops out of every vertical position.
        int cy = -p / 6;
        boolean isWorkday = d(calendars);

        if (isSelected) {
            canvas.drawText(String.valueOf(calendars.i()), cx, r + cy, k);
            canvas.drawText(calendars.m(), cx, r + p / 10, e);
        } else {
            if (hasScheme) {
                canvas.drawText(String.valueOf(calendars.i()), cx, r + cy, calendars.C() && isWorkday ? j : c);
                canvas.drawText(calendars.m(), cx, r + p / 10, this.d);
            } else {
                canvas.drawText(String.valueOf(calendars.i()), cx, r + cy,
                        calendars.B() && isWorkday ? l :
                                (calendars.C() && isWorkday ? b : c));
                canvas.drawText(calendars.m(), cx, r + p / 10,
                        calendars.B() && isWorkday ? m :
                                (calendars.C() ? d : f));
            }
        }
    }

}
