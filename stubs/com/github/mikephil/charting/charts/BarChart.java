// Stand-in for MPAndroidChart (com.github.mikephil.charting.charts.BarChart).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** A bar per entry (coloured per entry), the selected bar darkened. */
public class BarChart extends BarLineChartBase<BarData> {

    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    @Override
    protected float xPadding() {
        return mData.getBarWidth() / 2 + 0.1f;
    }

    @Override
    protected float maxHighlightDistance() {
        return mData.getBarWidth() / 2;
    }

    @Override
    protected void drawValues(Canvas canvas) {
        RectF c = mViewPortHandler.getContentRect();
        float half = mData.getBarWidth() / 2;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSets().get(s);
            if (set == null) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = xToPixel(e.getX() - half);
                float right = xToPixel(e.getX() + half);
                mPaint.setStyle(Paint.Style.FILL);
                if (drawBarShadow) {
                    mPaint.setColor(0xFFD7D7D7);
                    canvas.drawRect(left, c.top, right, c.bottom, mPaint);
                }
                float zero = yToPixel(Math.max(yMin, 0));
                float top = yToPixel(e.getY());
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(top, zero), right, Math.max(top, zero), mPaint);
                if (mHighlighted != null && set.isHighlightEnabled() && mHighlighted.getDataSetIndex() == s
                        && mHighlighted.getX() == e.getX()) {
                    mPaint.setColor(0x78000000);
                    canvas.drawRect(left, Math.min(top, zero), right, Math.max(top, zero), mPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    float y = drawValueAboveBar ? Math.min(top, zero) - dp(4) : Math.min(top, zero) + sp(set.getValueTextSize()) + dp(2);
                    drawValueText(canvas, set, s, e, (left + right) / 2, y);
                }
            }
        }
    }
}
