package com.solravio.jtg.bgt.helper;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * A plain bar chart: no description, legend, grid or zoom; one bar per entry in its own colour,
 * the left axis from 0 to the largest value.
 */
public class BarChartHelper {

    private final Context context;
    private final BarChart chart;

    public BarChartHelper(Context context, BarChart chart) {
        this.context = context;
        this.chart = chart;
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        chart.getAxisRight().setEnabled(false);
        YAxis left = chart.getAxisLeft();
        left.setAxisMinimum(0f);
        left.setGranularity(1f);
        left.setGridColor(Color.LTGRAY);
    }

    /** Shows the bars; max sets the top of the left axis (at least 1). */
    public void setBarData(List<BarEntry> entries, String label, List<Integer> colors, int max) {
        BarDataSet dataSet = new BarDataSet(entries, label);
        dataSet.setColors(colors);
        dataSet.setDrawValues(true);
        BarData data = new BarData(dataSet);
        data.setBarWidth(0.5f);
        chart.getAxisLeft().setAxisMaximum(Math.max(1, max));
        chart.getAxisLeft().setLabelCount(Math.min(Math.max(1, max), 5) + 1, false);
        chart.setData(data);
        chart.invalidate();
    }
}
