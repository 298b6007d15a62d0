// Stand-in for MPAndroidChart (com.github.mikephil.charting.utils.MPPointF).
package com.github.mikephil.charting.utils;

/** A point (offset) in pixels. */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
