// Stand-in for PageIndicatorView (com.rd.draw.drawer.type.ScaleDownDrawer): scale animation whose dots shrink to the
// indicator's radius; it draws the same way as ScaleDrawer, the animation's values differ.
package com.rd.draw.drawer.type;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.rd.draw.data.Indicator;

public class ScaleDownDrawer extends ScaleDrawer {

    public ScaleDownDrawer(@NonNull Paint paint, @NonNull Indicator indicator) {
        super(paint, indicator);
    }
}
