// Stand-in for PageIndicatorView (com.rd.draw.drawer.type.ColorDrawer): a dot whose colour the animation sets.
package com.rd.draw.drawer.type;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.rd.draw.data.Indicator;

import app.holder.IntValue;
import model.PositionData;

public class ColorDrawer extends BaseDrawer {

    public ColorDrawer(@NonNull Paint paint, @NonNull Indicator indicator) {
        super(paint, indicator);
    }

    /** value is an IntValue holding the colour of the dot at (x, y). */
    public void draw(@NonNull Canvas canvas, @NonNull PositionData value, int x, int y) {
        if (value instanceof IntValue) {
            dot(canvas, ((IntValue) value).getValue(), indicator.getRadius(), x, y);
        }
    }
}
