// Stand-in for MPAndroidChart (com.github.mikephil.charting.charts.PieChart).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/** Slices clockwise from the top, sized by value; optional hole with centre text. */
public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = 0xFFFFFFFF;
    private int transparentCircleColor = 0xFFFFFFFF;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private boolean drawEntryLabels = true;
    private boolean rotationEnabled = true;
    private final RectF circleBox = new RectF();
    private final TextPaint centerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    /** Percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    private IPieDataSet set() {
        return mData.getDataSetCount() == 0 ? null : mData.getDataSets().get(0);
    }

    private float total() {
        float total = 0;
        IPieDataSet set = set();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        return total;
    }

    @Override
    protected List<Object[]> legendItems() {
        List<Object[]> items = new ArrayList<>();
        IPieDataSet set = set();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label != null) {
                items.add(new Object[]{label, set.getColor(i)});
            }
        }
        return items;
    }

    @Override
    protected void calculateOffsets(RectF area) {
        IPieDataSet set = set();
        float shift = set == null ? 0 : dp(set.getSelectionShift());
        float radius = Math.max(0, Math.min(area.width(), area.height()) / 2 - shift);
        circleBox.set(area.centerX() - radius, area.centerY() - radius, area.centerX() + radius, area.centerY() + radius);
        mViewPortHandler.setContentRect(area.left, area.top, area.right, area.bottom);
    }

    @Override
    protected void drawData(Canvas canvas) {
        IPieDataSet set = set();
        float total = total();
        if (set == null || total <= 0) {
            return;
        }
        float radius = circleBox.width() / 2;
        float cx = circleBox.centerX();
        float cy = circleBox.centerY();
        float gap = radius > 0 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0;
        float angle = 270f;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f * mPhase;
            float mid = (float) Math.toRadians(angle + sweep / 2);
            RectF box = new RectF(circleBox);
            if (mHighlighted != null && (int) mHighlighted.getX() == i && set.isHighlightEnabled()) {
                float shift = dp(set.getSelectionShift());
                box.offset((float) Math.cos(mid) * shift, (float) Math.sin(mid) * shift);
            }
            mPaint.setColor(set.getColor(i));
            float drawn = set.getEntryCount() > 1 ? Math.max(0, sweep - gap) : sweep;
            canvas.drawArc(box, angle + (sweep - drawn) / 2, drawn, true, mPaint);
            angle += sweep;
        }
        if (drawHole) {
            mPaint.setColor(transparentCircleColor);
            mPaint.setAlpha(100);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, mPaint);
            mPaint.setAlpha(255);
            mPaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, mPaint);
        }
        float labelRadius = drawHole ? radius * (1 + holeRadiusPercent / 100f) / 2 : radius * 0.7f;
        angle = 270f;
        DecimalFormat format = new DecimalFormat("#.#");
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f * mPhase;
            double mid = Math.toRadians(angle + sweep / 2);
            float x = cx + (float) Math.cos(mid) * labelRadius;
            float y = cy + (float) Math.sin(mid) * labelRadius;
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(value, e, 0, mViewPortHandler)
                        : format.format(value) + (usePercentValues ? " %" : "");
                mTextPaint.setTextSize(sp(set.getValueTextSize()));
                mTextPaint.setColor(set.getValueTextColor());
                canvas.drawText(text, x, y, mTextPaint);
                y += mTextPaint.getFontSpacing();
            }
            if (drawEntryLabels && e.getLabel() != null) {
                mTextPaint.setTextSize(sp(10));
                mTextPaint.setColor(0xFFFFFFFF);
                canvas.drawText(e.getLabel(), x, y, mTextPaint);
            }
            angle += sweep;
        }
        if (drawHole && drawCenterText && centerText.length() > 0) {
            float width = radius * holeRadiusPercent / 100f * 2 * 0.8f;
            centerTextPaint.setTextSize(sp(12));
            centerTextPaint.setColor(0xFF000000);
            StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), centerTextPaint,
                    Math.max(1, (int) width)).setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            int save = canvas.save();
            canvas.translate(cx - width / 2, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        IPieDataSet set = set();
        float total = total();
        float dx = x - circleBox.centerX();
        float dy = y - circleBox.centerY();
        float distance = (float) Math.hypot(dx, dy);
        float radius = circleBox.width() / 2;
        if (set == null || total <= 0 || distance > radius || (drawHole && distance < radius * holeRadiusPercent / 100f)) {
            return null;
        }
        float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float fromTop = ((touchAngle - 270f) % 360f + 360f) % 360f;
        float angle = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            angle += Math.abs(e.getValue()) / total * 360f;
            if (fromTop <= angle) {
                return new Highlight(i, e.getY(), 0);
            }
        }
        return null;
    }

    @Override
    public com.github.mikephil.charting.data.Entry getEntryForHighlight(Highlight h) {
        IPieDataSet set = set();
        int index = h == null ? -1 : (int) h.getX();
        return set != null && index >= 0 && index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }
}
