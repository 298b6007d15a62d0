// Stand-in for MPAndroidChart (com.github.mikephil.charting.charts.BarLineChartBase).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Charts over an x and a y axis: axis labels and grid lines, a visible x window that can be
 * dragged sideways when it is narrower than the data, and value-to-pixel mapping.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean drawGridBackground;
    private int gridBackgroundColor = 0xFFF0F0F0;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoom = true;
    private float visibleXMin;
    private float visibleXMax;
    protected float xStart;
    protected float xVisible;
    protected float yMin;
    protected float yMax;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mXAxis.setDrawGridLines(true);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    /** The visible x range lies between minXRange and maxXRange (x units). */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        visibleXMin = minXRange;
        visibleXMax = maxXRange;
        invalidate();
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXMax = maxXRange;
        invalidate();
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        visibleXMin = minXRange;
        invalidate();
    }

    /** Scrolls the visible window so that it starts at xValue. */
    public void moveViewToX(float xValue) {
        xStart = xValue;
        invalidate();
    }

    /** Half a slot of room on both sides of the first and last x (bars). */
    protected float xPadding() {
        return 0f;
    }

    protected float fullXMin() {
        return mData.getXMin() - xPadding();
    }

    protected float fullXMax() {
        return mData.getXMax() + xPadding();
    }

    @Override
    protected void calculateOffsets(RectF area) {
        mTextPaint.setTextSize(sp(mAxisLeft.getTextSize()));
        float left = area.left;
        float right = area.right;
        float top = area.top + dp(8);
        float bottom = area.bottom;
        computeYRange();
        if (showsLabels(mAxisLeft)) {
            left += maxLabelWidth(mAxisLeft) + dp(mAxisLeft.getXOffset()) * 2;
        }
        if (showsLabels(mAxisRight)) {
            right -= maxLabelWidth(mAxisRight) + dp(mAxisRight.getXOffset()) * 2;
        }
        float labelHeight = mTextPaint.getFontSpacing() + dp(mXAxis.getYOffset());
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            XAxis.XAxisPosition position = mXAxis.getPosition();
            if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom -= labelHeight;
            }
            if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED) {
                top += labelHeight;
            }
        }
        mViewPortHandler.setContentRect(left, top, Math.max(left + 1, right - dp(8)), Math.max(top + 1, bottom));
        float full = fullXMax() - fullXMin();
        xVisible = full;
        if (visibleXMax > 0 && visibleXMax < full) {
            xVisible = visibleXMax;
        }
        if (visibleXMin > 0 && xVisible < visibleXMin) {
            xVisible = visibleXMin;
        }
        if (xVisible <= 0) {
            xVisible = 1;
        }
        clampXStart();
    }

    private void clampXStart() {
        float min = fullXMin();
        float max = Math.max(min, fullXMax() - xVisible);
        if (xStart < min || xStart > max) {
            xStart = Math.max(min, Math.min(max, xStart));
        }
    }

    private boolean showsLabels(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled()
                && axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
    }

    private void computeYRange() {
        float dataMin = mData.getYMin();
        float dataMax = mData.getYMax();
        yMin = mAxisLeft.getCustomAxisMinimum() != null ? mAxisLeft.getCustomAxisMinimum() : Math.min(0, dataMin);
        if (mAxisLeft.getCustomAxisMaximum() != null) {
            yMax = mAxisLeft.getCustomAxisMaximum();
        } else {
            float range = Math.max(dataMax - yMin, 1f);
            yMax = dataMax + range * mAxisLeft.getSpaceTop() / 100f;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
    }

    private float[] yLabelValues(YAxis axis) {
        int count = axis.getLabelCount();
        if (axis.isForceLabelsEnabled()) {
            float[] values = new float[count];
            for (int i = 0; i < count; i++) {
                values[i] = yMin + (yMax - yMin) * i / (count - 1);
            }
            return values;
        }
        double raw = (yMax - yMin) / (count - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double interval = Math.ceil(raw / magnitude) * magnitude;
        if (axis.isGranularityEnabled()) {
            interval = Math.max(interval, axis.getGranularity());
        }
        double first = Math.ceil(yMin / interval) * interval;
        int n = (int) Math.floor((yMax - first) / interval) + 1;
        float[] values = new float[Math.max(n, 0)];
        for (int i = 0; i < values.length; i++) {
            values[i] = (float) (first + i * interval);
        }
        return values;
    }

    private float maxLabelWidth(YAxis axis) {
        float width = 0;
        for (float value : yLabelValues(axis)) {
            width = Math.max(width, mTextPaint.measureText(axis.getValueFormatter().getFormattedValue(value, axis)));
        }
        return width;
    }

    protected float xToPixel(float x) {
        RectF c = mViewPortHandler.getContentRect();
        return c.left + (x - xStart) / xVisible * c.width();
    }

    protected float yToPixel(float y) {
        RectF c = mViewPortHandler.getContentRect();
        float animated = yMin + (y - yMin) * mPhase;
        return c.bottom - (animated - yMin) / (yMax - yMin) * c.height();
    }

    protected float pixelToX(float px) {
        RectF c = mViewPortHandler.getContentRect();
        return xStart + (px - c.left) / c.width() * xVisible;
    }

    @Override
    protected boolean onDrag(float dx) {
        if (!dragEnabled || isEmpty() || xVisible >= fullXMax() - fullXMin()) {
            return false;
        }
        xStart += dx / mViewPortHandler.contentWidth() * xVisible;
        clampXStart();
        invalidate();
        return true;
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF c = mViewPortHandler.getContentRect();
        if (drawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(gridBackgroundColor);
            canvas.drawRect(c, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        drawXAxis(canvas);
        int save = canvas.save();
        canvas.clipRect(c.left, 0, c.right, getHeight());
        drawValues(canvas);
        canvas.restoreToCount(save);
    }

    private void prepareLine(com.github.mikephil.charting.components.AxisBase axis, int color) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(color);
        linePaint.setStrokeWidth(dp(1));
        float[] dash = axis.getGridDash();
        linePaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dash[2]));
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        mTextPaint.setTextSize(sp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        mTextPaint.setTextAlign(left != inside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float labelX = left ? (inside ? c.left + dp(axis.getXOffset()) : c.left - dp(axis.getXOffset()))
                : (inside ? c.right - dp(axis.getXOffset()) : c.right + dp(axis.getXOffset()));
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (float value : yLabelValues(axis)) {
            float y = c.bottom - (value - yMin) / (yMax - yMin) * c.height();
            if (axis.isDrawGridLinesEnabled()) {
                prepareLine(axis, axis.getGridColor());
                canvas.drawLine(c.left, y, c.right, y, linePaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(axis.getValueFormatter().getFormattedValue(value, axis), labelX,
                        y - (fm.ascent + fm.descent) / 2, mTextPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            linePaint.setPathEffect(null);
            linePaint.setColor(axis.getAxisLineColor());
            float x = left ? c.left : c.right;
            canvas.drawLine(x, c.top, x, c.bottom, linePaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        mTextPaint.setTextSize(sp(mXAxis.getTextSize()));
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float step = mXAxis.isGranularityEnabled() ? Math.max(mXAxis.getGranularity(), 1e-3f) : 1f;
        float visibleCount = xVisible / step;
        if (visibleCount > mXAxis.getLabelCount() && !mXAxis.isGranularityEnabled()) {
            step *= (float) Math.ceil(visibleCount / mXAxis.getLabelCount());
        }
        XAxis.XAxisPosition position = mXAxis.getPosition();
        boolean top = position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED;
        boolean bottom = position != XAxis.XAxisPosition.TOP && position != XAxis.XAxisPosition.TOP_INSIDE;
        float first = (float) Math.ceil(xStart / step) * step;
        for (float x = first; x <= xStart + xVisible + 1e-3f; x += step) {
            float px = xToPixel(x);
            if (mXAxis.isDrawGridLinesEnabled()) {
                prepareLine(mXAxis, mXAxis.getGridColor());
                canvas.drawLine(px, c.top, px, c.bottom, linePaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                String label = mXAxis.getValueFormatter().getFormattedValue(x, mXAxis);
                if (label == null) {
                    continue;
                }
                if (bottom) {
                    canvas.drawText(label, px, c.bottom + dp(mXAxis.getYOffset()) - mTextPaint.ascent(), mTextPaint);
                }
                if (top) {
                    canvas.drawText(label, px, c.top - dp(mXAxis.getYOffset()), mTextPaint);
                }
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            linePaint.setPathEffect(null);
            linePaint.setColor(mXAxis.getAxisLineColor());
            if (bottom) {
                canvas.drawLine(c.left, c.bottom, c.right, c.bottom, linePaint);
            }
            if (top) {
                canvas.drawLine(c.left, c.top, c.right, c.top, linePaint);
            }
        }
    }

    /** Draws the data sets inside the content area. */
    protected abstract void drawValues(Canvas canvas);

    protected void drawValueText(Canvas canvas, IDataSet<? extends Entry> set, int setIndex, Entry e, float x, float y) {
        String text = set.getValueFormatter() != null
                ? set.getValueFormatter().getFormattedValue(e.getY(), e, setIndex, mViewPortHandler)
                : new java.text.DecimalFormat("#.#").format(e.getY());
        mTextPaint.setTextSize(sp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y, mTextPaint);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float px, float py) {
        if (!mViewPortHandler.getContentRect().contains(px, py)) {
            return null;
        }
        float x = pixelToX(px);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float d = Math.abs(e.getX() - x);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best != null && bestDistance <= maxHighlightDistance() ? best : null;
    }

    /** How far (x units) a tap may be from a value to select it. */
    protected float maxHighlightDistance() {
        return xVisible / 10f + 0.5f;
    }
}
