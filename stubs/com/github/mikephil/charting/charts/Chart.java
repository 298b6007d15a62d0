// Stand-in for MPAndroidChart (com.github.mikephil.charting.charts.Chart).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the charts: data, legend, description, the no-data text, tap selection (reported to
 * the OnChartValueSelectedListener) and the grow-in animation.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected Highlight mHighlighted;
    protected float mPhase = 1f;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String noDataText = "No chart data available.";
    private int noDataTextColor = 0xFFF7BD33;
    private OnChartValueSelectedListener listener;
    private boolean touchEnabled = true;
    private boolean highlightPerTap = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private final GestureDetector gestures;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                return onDrag(dx);
            }
        });
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    protected float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setData(T data) {
        mData = data;
        mHighlighted = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Removes the data; the no-data text shows. */
    public void clear() {
        mData = null;
        mHighlighted = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        listener = l;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setHardwareAccelerationEnabled(boolean enabled) {
        setLayerType(enabled ? LAYER_TYPE_HARDWARE : LAYER_TYPE_SOFTWARE, null);
    }

    /** Marks the value (null: none) without telling the listener. */
    public void highlightValue(Highlight highlight) {
        mHighlighted = highlight;
        invalidate();
    }

    /** Marks the first of the values (null: none) without telling the listener. */
    public void highlightValues(Highlight[] highlights) {
        mHighlighted = highlights == null || highlights.length == 0 ? null : highlights[0];
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mHighlighted == null ? null : new Highlight[]{mHighlighted};
    }

    /** Values grow from the bottom (or the pie sweeps in) over durationMillis. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void animateX(int durationMillis) {
        animateY(durationMillis);
    }

    public Entry getEntryForHighlight(Highlight h) {
        if (mData == null || h == null || h.getDataSetIndex() >= mData.getDataSetCount()) {
            return null;
        }
        IDataSet<? extends Entry> set = mData.getDataSets().get(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX() && e.getY() == h.getY()) {
                return e;
            }
        }
        return null;
    }

    /** The value under the point, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Lays out the content area (inside legend and axes) for the view's size. */
    protected abstract void calculateOffsets(RectF area);

    protected abstract void drawData(Canvas canvas);

    protected boolean onDrag(float dx) {
        return false;
    }

    private void onTap(float x, float y) {
        if (!touchEnabled || !highlightPerTap || isEmpty()) {
            return;
        }
        Highlight h = getHighlightByTouchPoint(x, y);
        Entry e = h == null ? null : getEntryForHighlight(h);
        boolean same = h != null && mHighlighted != null && h.getX() == mHighlighted.getX()
                && h.getDataSetIndex() == mHighlighted.getDataSetIndex();
        if (e == null || same) {
            mHighlighted = null;
            invalidate();
            if (listener != null) {
                listener.onNothingSelected();
            }
        } else {
            mHighlighted = h;
            invalidate();
            if (listener != null) {
                listener.onValueSelected(e, h);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** Legend items: label and colour of each data set (pie: of each slice). */
    protected List<Object[]> legendItems() {
        List<Object[]> items = new ArrayList<>();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set != null && set.getLabel() != null && !set.getLabel().isEmpty()) {
                items.add(new Object[]{set.getLabel(), set.getColor()});
            }
        }
        return items;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isEmpty()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                mTextPaint.setColor(noDataTextColor);
                mTextPaint.setTextSize(sp(12));
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        RectF area = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        List<Object[]> items = mLegend.isEnabled() ? legendItems() : new ArrayList<Object[]>();
        RectF legendBox = layoutLegend(items, area);
        calculateOffsets(area);
        drawData(canvas);
        if (!items.isEmpty()) {
            drawLegend(canvas, items, legendBox);
        }
        if (mDescription.isEnabled() && mDescription.getText() != null && !mDescription.getText().isEmpty()) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            mTextPaint.setColor(mDescription.getTextColor());
            mTextPaint.setTextSize(sp(mDescription.getTextSize()));
            canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - dp(mDescription.getXOffset()),
                    getHeight() - getPaddingBottom() - dp(mDescription.getYOffset()), mTextPaint);
        }
    }

    private float itemWidth(Object[] item) {
        return dp(mLegend.getFormSize()) + dp(4) + mTextPaint.measureText((String) item[0]);
    }

    /** Reserves the legend's room in area (unless drawn inside) and returns the legend's box. */
    private RectF layoutLegend(List<Object[]> items, RectF area) {
        if (items.isEmpty()) {
            return null;
        }
        mTextPaint.setTextSize(sp(mLegend.getTextSize()));
        float lineHeight = Math.max(mTextPaint.getFontSpacing(), dp(mLegend.getFormSize()));
        float width;
        float height;
        if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            width = 0;
            for (Object[] item : items) {
                width = Math.max(width, itemWidth(item));
            }
            height = items.size() * lineHeight + (items.size() - 1) * dp(mLegend.getYEntrySpace());
        } else {
            width = 0;
            for (Object[] item : items) {
                width += itemWidth(item) + dp(mLegend.getXEntrySpace());
            }
            width = Math.min(width, area.width());
            height = lineHeight;
        }
        float xOff = dp(mLegend.getXOffset());
        float yOff = dp(mLegend.getYOffset());
        float left;
        switch (mLegend.getHorizontalAlignment()) {
            case RIGHT:
                left = area.right - xOff - width;
                break;
            case CENTER:
                left = area.centerX() - width / 2;
                break;
            default:
                left = area.left + xOff;
                break;
        }
        float top;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                top = area.top + yOff;
                break;
            case CENTER:
                top = area.centerY() - height / 2;
                break;
            default:
                top = area.bottom - yOff - height;
                break;
        }
        RectF box = new RectF(left, top, left + width, top + height);
        if (!mLegend.isDrawInsideEnabled()) {
            if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL
                    && mLegend.getHorizontalAlignment() != Legend.LegendHorizontalAlignment.CENTER) {
                if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                    area.right = box.left - xOff;
                } else {
                    area.left = box.right + xOff;
                }
            } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                area.top = box.bottom + yOff;
            } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                area.bottom = box.top - yOff;
            }
        }
        return box;
    }

    private void drawLegend(Canvas canvas, List<Object[]> items, RectF box) {
        mTextPaint.setTextSize(sp(mLegend.getTextSize()));
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float lineHeight = Math.max(mTextPaint.getFontSpacing(), dp(mLegend.getFormSize()));
        float form = dp(mLegend.getFormSize());
        float x = box.left;
        float y = box.top;
        for (Object[] item : items) {
            float cy = y + lineHeight / 2;
            mPaint.setColor((Integer) item[1]);
            mPaint.setStyle(Paint.Style.FILL);
            switch (mLegend.getForm()) {
                case NONE:
                case EMPTY:
                    break;
                case CIRCLE:
                    canvas.drawCircle(x + form / 2, cy, form / 2, mPaint);
                    break;
                case LINE:
                    mPaint.setStrokeWidth(dp(3));
                    canvas.drawLine(x, cy, x + form, cy, mPaint);
                    break;
                default:
                    canvas.drawRect(x, cy - form / 2, x + form, cy + form / 2, mPaint);
                    break;
            }
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            canvas.drawText((String) item[0], x + form + dp(4), cy - (fm.ascent + fm.descent) / 2, mTextPaint);
            if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                y += lineHeight + dp(mLegend.getYEntrySpace());
            } else {
                x += itemWidth(item) + dp(mLegend.getXEntrySpace());
            }
        }
    }
}
