// Stand-in for MPAndroidChart (com.github.mikephil.charting.data.BarEntry).
package com.github.mikephil.charting.data;

/** One bar: height y at position x. */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
