// Stand-in for MPAndroidChart (com.github.mikephil.charting.formatter.IAxisValueFormatter).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Text of an axis label at value. */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
