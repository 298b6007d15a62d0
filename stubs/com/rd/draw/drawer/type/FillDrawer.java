// Stand-in for PageIndicatorView (com.rd.draw.drawer.type.FillDrawer): rings that fill up as they are selected.
package com.rd.draw.drawer.type;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.rd.draw.data.Indicator;

import app.holder.IntQuad;
import model.PositionData;

public class FillDrawer extends BaseDrawer {

    public FillDrawer(@NonNull Paint paint, @NonNull Indicator indicator) {
        super(paint, indicator);
    }

    /**
     * value is an IntQuad of (colour, reverse colour, stroke, reverse stroke): the selected dot is a ring of the
     * first colour and stroke, the dot being selected one of the reverse ones, any other dot a ring of the
     * unselected colour and the indicator's stroke. A stroke as wide as the radius gives a full dot.
     */
    public void draw(@NonNull Canvas canvas, @NonNull PositionData value, int position, int x, int y) {
        if (!(value instanceof IntQuad)) {
            return;
        }
        IntQuad v = (IntQuad) value;
        if (position == indicator.getSelectedPosition()) {
            ring(canvas, v.getFirst(), v.getThird(), x, y);
        } else if (position == indicator.getSelectingPosition()) {
            ring(canvas, v.getSecond(), v.getFourth(), x, y);
        } else {
            ring(canvas, indicator.getUnselectedColor(), indicator.getStroke(), x, y);
        }
    }

    private void ring(Canvas canvas, int color, int stroke, int x, int y) {
        int radius = indicator.getRadius();
        float width = Math.max(0, Math.min(stroke, radius));
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        canvas.drawCircle(x, y, radius - width / 2, paint);
        paint.setStyle(Paint.Style.FILL);
    }
}
