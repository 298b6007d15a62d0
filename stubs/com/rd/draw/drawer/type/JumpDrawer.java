// Stand-in for PageIndicatorView (com.rd.draw.drawer.type.JumpDrawer): the selected dot jumping to the next one.
package com.rd.draw.drawer.type;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.rd.draw.data.Indicator;

import app.holder.IntValueHolder;
import model.PositionData;

public class JumpDrawer extends BaseDrawer {

    public JumpDrawer(@NonNull Paint paint, @NonNull Indicator indicator) {
        super(paint, indicator);
    }

    /** value is an IntValueHolder of (x offset, y offset, radius) of the jumping dot, relative to (x, y). */
    public void draw(@NonNull Canvas canvas, @NonNull PositionData value, int x, int y) {
        if (value instanceof IntValueHolder) {
            IntValueHolder v = (IntValueHolder) value;
            dot(canvas, indicator.getSelectedColor(), v.getValue(), x + v.getFirst(), y + v.getSecond());
        }
    }
}
