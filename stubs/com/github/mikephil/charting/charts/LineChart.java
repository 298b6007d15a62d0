// Stand-in for MPAndroidChart (com.github.mikephil.charting.charts.LineChart).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Lines through the entries of each data set, with circles on the values. */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSets().get(s);
            if (set == null || set.getEntryCount() == 0) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xToPixel(e.getX());
                float y = yToPixel(e.getY());
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setPathEffect(null);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
            boolean hole = !(set instanceof LineDataSet) || ((LineDataSet) set).isDrawCircleHoleEnabled();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xToPixel(e.getX());
                float y = yToPixel(e.getY());
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
                    if (hole) {
                        mPaint.setColor(0xFFFFFFFF);
                        canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2, mPaint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    drawValueText(canvas, set, s, e, x, y - dp(set.getCircleRadius()) - dp(3));
                }
            }
        }
        boolean indicators = mHighlighted != null && mHighlighted.getDataSetIndex() < mData.getDataSetCount()
                && mData.getDataSets().get(mHighlighted.getDataSetIndex()).isHighlightEnabled()
                && (!(mData.getDataSets().get(mHighlighted.getDataSetIndex()) instanceof LineDataSet)
                || ((LineDataSet) mData.getDataSets().get(mHighlighted.getDataSetIndex())).isDrawHighlightIndicatorsEnabled());
        if (indicators) {
            RectF c = mViewPortHandler.getContentRect();
            float x = xToPixel(mHighlighted.getX());
            float y = yToPixel(mHighlighted.getY());
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(0xFFBB7373);
            canvas.drawLine(x, c.top, x, c.bottom, mPaint);
            canvas.drawLine(c.left, y, c.right, y, mPaint);
        }
    }
}
