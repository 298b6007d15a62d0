// Stand-in for MPAndroidChart (com.github.mikephil.charting.utils.ViewPortHandler).
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The area of the chart where the data is drawn. */
public class ViewPortHandler {
    final RectF contentRect = new RectF();

    public RectF getContentRect() {
        return contentRect;
    }

    public float contentWidth() {
        return contentRect.width();
    }

    public float contentHeight() {
        return contentRect.height();
    }

    public void setContentRect(float left, float top, float right, float bottom) {
        contentRect.set(left, top, right, bottom);
    }
}
