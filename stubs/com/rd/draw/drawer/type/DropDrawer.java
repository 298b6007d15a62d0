// Stand-in for PageIndicatorView (com.rd.draw.drawer.type.DropDrawer): a stretching drop in the selected colour.
package com.rd.draw.drawer.type;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.rd.draw.data.Indicator;

import app.holder.IntTriple;
import model.PositionData;

public class DropDrawer extends BaseDrawer {
    private final RectF oval = new RectF();

    public DropDrawer(@NonNull Paint paint, @NonNull Indicator indicator) {
        super(paint, indicator);
    }

    /** value is an IntTriple of (width, height, vertical offset from y) of an oval centred below or above (x, y). */
    public void draw(@NonNull Canvas canvas, @NonNull PositionData value, int x, int y) {
        if (!(value instanceof IntTriple)) {
            return;
        }
        IntTriple v = (IntTriple) value;
        float cy = y + v.getThird();
        oval.set(x - v.getFirst() / 2f, cy - v.getSecond() / 2f, x + v.getFirst() / 2f, cy + v.getSecond() / 2f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(indicator.getSelectedColor());
        canvas.drawOval(oval, paint);
    }
}
