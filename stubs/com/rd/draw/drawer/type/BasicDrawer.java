// Stand-in for PageIndicatorView (com.rd.draw.drawer.type.BasicDrawer): the plain dot under every animation.
package com.rd.draw.drawer.type;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.rd.draw.data.Indicator;

public class BasicDrawer extends BaseDrawer {

    public BasicDrawer(@NonNull Paint paint, @NonNull Indicator indicator) {
        super(paint, indicator);
    }

    /**
     * The dot at position in the selected colour if it is the selected one, else in the unselected colour;
     * with fadeOutBackground the selected dot too gets the unselected colour (an animation paints over it).
     */
    public void draw(@NonNull Canvas canvas, int position, boolean fadeOutBackground, int x, int y) {
        boolean selected = position == indicator.getSelectedPosition() && !fadeOutBackground;
        dot(canvas, selected ? indicator.getSelectedColor() : indicator.getUnselectedColor(), indicator.getRadius(), x, y);
    }
}
