// Stand-in for PageIndicatorView (com.rd.draw.drawer.type.WormDrawer): the selected dot stretching to the next one.
package com.rd.draw.drawer.type;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.rd.draw.data.Indicator;

import app.holder.IntPairBase;
import model.PositionData;

public class WormDrawer extends BaseDrawer {
    private final RectF rect = new RectF();

    public WormDrawer(@NonNull Paint paint, @NonNull Indicator indicator) {
        super(paint, indicator);
    }

    /**
     * value is an IntPairBase of the worm's left and right edges as offsets from x; it is a dot's height and has
     * round ends.
     */
    public void draw(@NonNull Canvas canvas, @NonNull PositionData value, int x, int y) {
        if (!(value instanceof IntPairBase)) {
            return;
        }
        IntPairBase v = (IntPairBase) value;
        int radius = indicator.getRadius();
        rect.set(x + v.getFirst(), y - radius, x + v.getSecond(), y + radius);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(indicator.getSelectedColor());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
