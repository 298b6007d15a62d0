package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.Calendar;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.AttendanceCalendarResponse;

import java.util.List;

/**
 * A month view that colours each day's circle from the attend state of that day's first scheme
 * item.
 */
public class AttendanceMonthView extends MonthView {
    private Paint textPaint = new Paint();
    private int radius;
    private float borderWidth;

    public AttendanceMonthView(Context context) {
        super(context);

        //兼容硬件加速无效的代码
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));

        //使用画笔，可以很方便的去设置字体大小，颜色等
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.FF3ECF));


        borderWidth = dpToPx(context, 2);
    }
    /**
     * Rounds to the nearest pixel. 2 dp at density 1.5 gives 3 + 0.5, which truncates to 3.
     */
    private static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onPreviewHook() {

        // Integer division: with mItemWidth = 120 and mItemHeight = 90, the radius is 90 / 3 = 30.
        radius = Math.min(mItemWidth, mItemHeight) / 3;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * 绘制标记的事件的背景
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // 获取计算中心点
        int cx = x + mItemWidth / 2;
        // The centre is x + mItemWidth / 2, y + mItemHeight / 2. With x = 0, y = 0, mItemWidth =
        // 120 and mItemHeight = 90, that gives (60, 45).
        int cy = y + mItemHeight / 2;

        // 判断是否有事件
        List<Calendar.Scheme> list = calendar.getSchemes();
        // Only the first scheme item is looked at. A payload of any other type draws nothing for
        // that day.
        if (!list.isEmpty()) {
            Object obj = list.get(0).getObj();
            if (obj instanceof AttendanceCalendarResponse.AttendMonthCalendarListsBean) {
                AttendanceCalendarResponse.AttendMonthCalendarListsBean bean = (AttendanceCalendarResponse.AttendMonthCalendarListsBean) obj;
                // Attend states -1, 0, 1, 9 and 3 draw a filled circle, and 2 draws an outline.
                // Any other state draws with the style and colours left from the previous call,
                // because the same paints are changed in place.
                if (bean.getAttendState() == -1) {
                    mSchemePaint.setStyle(Paint.Style.FILL);
                    mSchemePaint.setColor(ContextCompat.getColor(getContext(), R.color.CCCCCC));
                    mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.FF3333));
                } else if (bean.getAttendState() == 0) {
                    mSchemePaint.setStyle(Paint.Style.FILL);
                    mSchemePaint.setColor(ContextCompat.getColor(getContext(), R.color.FF49A9));
                    mSchemeTextPaint.setColor(Color.WHITE);
                } else if (bean.getAttendState() == 1) {
                    mSchemePaint.setStyle(Paint.Style.FILL);
                    mSchemePaint.setColor(Color.parseColor("#FFC24C"));
                    mSchemeTextPaint.setColor(Color.WHITE);
                } else if (bean.getAttendState() == 9) {
                    mSchemePaint.setStyle(Paint.Style.FILL);
                    mSchemePaint.setColor(ContextCompat.getColor(getContext(), R.color.FF00FF));
                    mSchemeTextPaint.setColor(Color.WHITE);
                } else if (bean.getAttendState() == 2) {
                    mSchemePaint.setStyle(Paint.Style.STROKE);
                    mSchemePaint.setColor(ContextCompat.getColor(getContext(), R.color.FFFC4E));
                    mSchemeTextPaint.setColor(Color.BLACK);
                } else if (bean.getAttendState() == 3) {
                    mSchemePaint.setStyle(Paint.Style.FILL);
                    mSchemePaint.setColor(Color.parseColor("#F66D61"));
                    mSchemeTextPaint.setColor(Color.WHITE);
                }
                canvas.drawCircle(cx, cy, radius, mSchemePaint);
            }
        }
    }

    /**
     * 绘制标记文本
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否是标记的日期
     * @param isSelected 是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        float baseline = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;

        // mOtherMonthTextPaint is reset to black on every call, so earlier colour changes to it do
        // not carry over.
        mOtherMonthTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.black));

        // Paint precedence: mCurDayTextPaint when calendar.isCurrentDay() is true, otherwise
        // mSchemeTextPaint for a day with a scheme, otherwise mOtherMonthTextPaint.
        canvas
                .drawText(String.valueOf(calendar.getDay()), cx, baseline,
                        calendar.isCurrentDay() ? mCurDayTextPaint : (hasScheme ? mSchemeTextPaint : mOtherMonthTextPaint));
    }


    /**
     * 不绘制选中状态
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param isSelected 是否选中
     * @return true
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        return true;
    }

    @Override
    protected void onLoopStart(int w, int h) {

    }
}
