/*
 * Handles taps on monthly bars by logging the entry and nothing more; the base class still clears
 * the highlight first.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.util.Log;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;

class MonthBarSelectionListener extends AttendRateAlarmActivity.BarSelectionListener {
    MonthBarSelectionListener(AttendRateAlarmActivity activity, BarChart chart) {
        activity.super(chart);
    }

    @Override
    void onBarClick(Entry e) {
        Log.d("AttendRateAlarmActivity", "onBarClick() called with: e = [" + e + "]");
    }
}
