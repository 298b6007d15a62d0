// Stand-in for PageIndicatorView (com.rd.draw.drawer.type.SwapDrawer): the selected dot and the next one trade places.
package com.rd.draw.drawer.type;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.rd.draw.data.Indicator;

import app.holder.IntPair;
import model.PositionData;

public class SwapDrawer extends BaseDrawer {

    public SwapDrawer(@NonNull Paint paint, @NonNull Indicator indicator) {
        super(paint, indicator);
    }

    /**
     * value is an IntPair of x coordinates: the selected dot is drawn at the first, the dot being selected at the
     * second, any other dot at x.
     */
    public void draw(@NonNull Canvas canvas, @NonNull PositionData value, int position, int x, int y) {
        if (!(value instanceof IntPair)) {
            return;
        }
        IntPair v = (IntPair) value;
        int radius = indicator.getRadius();
        if (position == indicator.getSelectedPosition()) {
            dot(canvas, indicator.getSelectedColor(), radius, v.getFirst(), y);
        } else if (position == indicator.getSelectingPosition()) {
            dot(canvas, indicator.getUnselectedColor(), radius, v.getSecond(), y);
        } else {
            dot(canvas, indicator.getUnselectedColor(), radius, x, y);
        }
    }
}
