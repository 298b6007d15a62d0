// Stand-in for PageIndicatorView (com.rd.draw.drawer.type.BaseDrawer): what every drawer shares.
package com.rd.draw.drawer.type;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.rd.draw.data.Indicator;

/**
 * Holds the Paint and the Indicator settings. Drawers of animated values read the value holder (model.PositionData)
 * that the animation filled; a value of another holder type draws nothing.
 */
abstract class BaseDrawer {
    final Paint paint;
    final Indicator indicator;

    BaseDrawer(@NonNull Paint paint, @NonNull Indicator indicator) {
        this.paint = paint;
        this.indicator = indicator;
    }

    /** A filled dot of the given colour and radius centred at (x, y). */
    void dot(Canvas canvas, int color, float radius, float x, float y) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawCircle(x, y, radius, paint);
    }
}
