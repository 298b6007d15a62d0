/*
 * Month grid for the haibin CalendarView library. For each day with schemes it draws a circle
 * whose fill or outline comes from the first scheme's type, then draws the day number over it.
 * Cell sizes come from the library fields mItemWidth, mItemHeight and mTextBaseLine. onPreviewHook
 * recomputes the circle radius from the current cell size. No selection highlight is drawn.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.Calendar;
import com.solravio.jtg.bgt.R;

import java.util.List;

public class InspectionMonthView extends MonthView {
    private static final String TAG = "InspectionMonthView";

    private Paint fillPaint = new Paint();
    private Context context;

    private int radius;
    private float strokeWidth;

    public InspectionMonthView(Context context) {
        super(context);
        this.context = context;
        // BlurMaskFilter is not supported by hardware-accelerated drawing, so this view renders in
        // software.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setTextAlign(Paint.Align.CENTER);
        fillPaint.setColor(ContextCompat.getColor(getContext(), R.color.FF3333));
        strokeWidth = dpToPx(context, 2f);
    }

    private static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 2 dp at density 3.0 is 2 * 3 + 0.5 = 6.5, which casts to 6.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onPreviewHook() {
        // Integer division comes first: a 100×120 cell gives 100 / 5 * 2 = 40 px, so the circle
        // spans 80 of the 100 px.
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // Resets the scheme paint to an outline before drawing; onDrawScheme then restyles it for
        // each cell.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onLoopStart(int x, int y) {

    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        Log.d(TAG, "onDrawScheme() called with: canvas = [" + canvas + "], calendar = [" + calendar.toString() + "], x = [" + x + "], y = [" + y + "],isCurrentDay" + calendar.isCurrentDay());
        // The circle is centred at x + mItemWidth/2, y + mItemHeight/2.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        List<Calendar.Scheme> s = calendar.getSchemes();
        // Only the first entry decides the style, and an empty list draws nothing. Since
        // mSchemePaint and mSchemeTextPaint are shared across cells, any type other than 1–3
        // keeps the last style set.
        if (!s.isEmpty()) {
            switch (s.get(0).getType()) {
                case 1:
                    mSchemePaint.setStyle(Paint.Style.FILL);
                    mSchemePaint.setColor(ContextCompat.getColor(getContext(), R.color.theme_color));
                    mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
                    break;
                case 2:
                    mSchemePaint.setStyle(Paint.Style.STROKE);
                    // Type 2 is an outline 2 dp wide; stroke width only matters in STROKE style.
                    mSchemePaint.setStrokeWidth(dpToPx(context, 2f));
                    mSchemePaint.setColor(ContextCompat.getColor(getContext(), R.color.refuse_btn));
                    mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.FF3333));
                    break;
                case 3:
                    mSchemePaint.setStyle(Paint.Style.FILL);
                    mSchemePaint.setColor(ContextCompat.getColor(getContext(), R.color.FFF66D));
                    mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
                    break;
                default:
                    break;
            }
            // Every type uses the same centre and radius; only the paint style and colour differ.
            canvas.drawCircle(cx, cy, radius, mSchemePaint);
        }
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        Log.d(TAG, "onDrawSelected() called with: canvas = [" + canvas + "], calendar = [" + calendar.toString() + "], x = [" + x + "], y = [" + y + "], hasScheme = [" + hasScheme + "]");
        // Draws nothing for the selected state and hands true back to the library's drawing loop.
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        Log.d(TAG, "onDrawText() called with: canvas = [" + canvas + "], calendar = [" + calendar + "], x = [" + x + "], y = [" + y + "], hasScheme = [" + hasScheme + "], isSelected = [" + isSelected + "],isCurrentDay" + calendar.isCurrentDay());
        // The horizontal centre matches the circle's cx; the vertical position comes from the
        // library's mTextBaseLine.
        float cy = y + mTextBaseLine;
        int cx = x + mItemWidth / 2;
        // mOtherMonthTextPaint's colour is reset on every call.
        mOtherMonthTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.FF3333));
        // Scheme days use the scheme text paint, then today uses the current-day paint. Every
        // other day, in this month or not, uses mOtherMonthTextPaint, so all plain days draw in
        // FF3333.
        canvas.drawText(String.valueOf(calendar.getDay()),
                cx,
                cy,
                hasScheme ? mSchemeTextPaint : (calendar.isCurrentDay() ? mCurDayTextPaint : mOtherMonthTextPaint));
    }
}
