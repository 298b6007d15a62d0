// Stand-in for PageIndicatorView (com.rd.draw.drawer.type.ScaleDrawer): dots that change size and colour.
package com.rd.draw.drawer.type;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.rd.draw.data.Indicator;

import app.holder.IntQuad;
import model.PositionData;

public class ScaleDrawer extends BaseDrawer {

    public ScaleDrawer(@NonNull Paint paint, @NonNull Indicator indicator) {
        super(paint, indicator);
    }

    /**
     * value is an IntQuad of (colour, reverse colour, radius, reverse radius): the selected dot gets the first
     * colour and radius, the dot being selected the reverse ones, any other dot the unselected colour and the
     * indicator's radius.
     */
    public void draw(@NonNull Canvas canvas, @NonNull PositionData value, int position, int x, int y) {
        if (!(value instanceof IntQuad)) {
            return;
        }
        IntQuad v = (IntQuad) value;
        if (position == indicator.getSelectedPosition()) {
            dot(canvas, v.getFirst(), v.getThird(), x, y);
        } else if (position == indicator.getSelectingPosition()) {
            dot(canvas, v.getSecond(), v.getFourth(), x, y);
        } else {
            dot(canvas, indicator.getUnselectedColor(), indicator.getRadius(), x, y);
        }
    }
}
