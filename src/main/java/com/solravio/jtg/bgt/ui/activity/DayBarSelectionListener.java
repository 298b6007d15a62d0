/*
 * Handles a tap on a daily bar by turning the bar's x position back into the date it stands for.
 * It uses the dates held by the chart's DateAxisFormatter, then opens TeamAlarmActivity with the
 * project name, project id and that day.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.util.Log;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.solravio.jtg.bgt.utils.DateUtil;

class DayBarSelectionListener extends AttendRateAlarmActivity.BarSelectionListener {
     final AttendRateAlarmActivity outer;
    DayBarSelectionListener(AttendRateAlarmActivity activity, BarChart chart) {
        // BarSelectionListener is an inner class of the activity, so its constructor has to be
        // called on an activity instance.
        activity.super(chart);
        outer = activity;
    }

    @Override
    void onBarClick(Entry e) {
        Log.d("AttendRateAlarmActivity", "onBarClick() called with: e = [" + e + "]");
        // The x value is the bar's list index, as set in setBarData.
        int index = (int) e.getX();
        String     date    = null;
        XAxis      xAxis   = outer.mDayBar.getXAxis();
        IAxisValueFormatter formatter = xAxis.getValueFormatter();
        // If the axis uses any other formatter, date stays null and is passed on as null.
        if (formatter instanceof AttendRateAlarmActivity.DateAxisFormatter) {
            AttendRateAlarmActivity.DateAxisFormatter dayAxisFormatter = ((AttendRateAlarmActivity.DateAxisFormatter) formatter);
            date = DateUtil.formatDate("yyyy-MM-dd", dayAxisFormatter.dates.get(index));
        }

        TeamAlarmActivity.start(outer.activity, outer.getIntent().getStringExtra("project_name"), outer.getIntent().getStringExtra("project_id"), date);
    }
}
