/*
 * Draws one month grid for a calendar library's MonthView and marks days whose first scheme
 * carries a log record with a filled circle: one colour when that day has a log, light grey when
 * it does not. onPreviewHook sizes the circle before drawing. onDrawScheme paints the circle and
 * sets the scheme text paint's colour, and onDrawText then draws the day number with that paint.
 * The shared paints therefore carry state from one callback to the next for each day.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.LogCalendarResponse;
import com.solravio.jtg.bgt.utils.ListUtil;

import java.util.List;

public class ConLogMonthView extends MonthView {

    private int radius;

    private float dotOffset;

    private Paint textPaint = new Paint();

    public ConLogMonthView(Context context) {
        super(context);

        // The view is drawn on a software layer, where the blur mask filter set on mSelectedPaint
        // below takes effect.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));

        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.FF3ECF));

       dotOffset = dpToPx(context, 2);
    }

    /**
     * dp转px
     *
     * @param context context
     * @param dpValue dp值
     * @return 像素值
     */
    private static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 1.5, 3 dp gives
        // 4.5 + 0.5 = 5 px, and at density 3, 2 dp gives 6.5, cast to 6.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onPreviewHook() {
        // Integer division on the smaller cell side: a 100 by 80 px cell gives a radius of 80 / 3
        // = 26 px.
        radius = Math.min(mItemWidth, mItemHeight) / 3 ;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onLoopStart(int w, int h) {

    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        List<Calendar.Scheme> schemes = calendar.getSchemes();
        if (ListUtil.isNotEmpty(schemes)) {
            // Only the first scheme is checked, and a day whose object is not a CalendarVosBean
            // gets no circle at all.
            Object data = schemes.get(0).getObj();
            if (data instanceof LogCalendarResponse.CalendarVosBean) {
                LogCalendarResponse.CalendarVosBean calendarVosBean = (LogCalendarResponse.CalendarVosBean) data;
                if (calendarVosBean.isHasLog()) {
                    // 有日志的日期，用特殊颜色画圆圈
                    mSchemePaint.setStyle(Paint.Style.FILL);
                    mSchemePaint.setColor(ContextCompat.getColor(getContext(), R.color.FF49A9));

                    // 文字白色
                    mSchemeTextPaint.setColor(Color.WHITE);
                } else {
                    mSchemePaint.setStyle(Paint.Style.FILL);
                    mSchemePaint.setColor(Color.parseColor("#FFE8E8E8"));

                    // 文字黑色字体
                    mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.FF3333));
                }

                canvas.drawCircle(cx, cy, radius, mSchemePaint);
            }
        }
    }

    /**
     * 绘制文本
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否是标记的日期
     * @param isSelected 是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The current day takes mCurDayTextPaint even when it has a scheme, and days with neither
        // take mOtherMonthTextPaint, which is reset to the dark colour on every call.
        float baseline = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        // 设置默认文字颜色
        mOtherMonthTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.FF3333));


        // Scheme days use mSchemeTextPaint, whose colour onDrawScheme last set: white for a logged
        // day, dark for one without a log.
        canvas.drawText(String.valueOf(calendar.getDay()), cx, baseline,
                calendar.isCurrentDay() ? mCurDayTextPaint : (hasScheme ? mSchemeTextPaint : mOtherMonthTextPaint));
    }

    /**
     * 绘制选中的日子
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否是标记的日期
     * @return true 则继续绘制标记
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Nothing is drawn for a selected day here, so a selected day looks the same as its scheme
        // or plain number draws it.
        return true;
    }
}
