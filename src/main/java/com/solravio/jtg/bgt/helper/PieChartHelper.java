/*
 * Wraps an MPAndroidChart PieChart to draw a donut chart with a legend on the right and no text on
 * the slices. setPieData is the entry point: it reapplies the fixed styling from setupChart,
 * builds one data set from the given entries and colours, and redraws with an animation.
 */
package com.solravio.jtg.bgt.helper;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class PieChartHelper {

    private Context context;

    private  PieChart chart;

    public PieChartHelper(Context context,PieChart chart){
        this.context=context;
        this.chart=chart;
    }

    /**
     * The chart is display-only: tap highlighting, rotation, the description and slice labels are
     * off, and it has a white hole at 70% of the radius.
     */
    public void setupChart(){
        chart.setUsePercentValues(false);
        chart.getDescription().setEnabled(false);
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setDrawCenterText(true);
        chart.setHighlightPerTapEnabled(false);
        chart.setHoleRadius(70f);
        chart.setTransparentCircleRadius(61f);
        chart.setDragDecelerationFrictionCoef(0.95f);
        chart.setDrawEntryLabels(false);
        chart.setRotationEnabled(false);

        Legend legend= chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(0);
        legend.setYEntrySpace(14);
        legend.setYOffset(0);
        legend.setTextSize(14f);
    }

    /**
     * Each call replaces the chart's data entirely, and reapplies the styling first.
     */
    public void setPieData(List<PieEntry> entrylist,List<Integer> colorList){

        setupChart();


        //创建DataSet
        PieDataSet dataSet = new PieDataSet(entrylist, "");

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0f, 40f));
        dataSet.setSelectionShift(5f);

        dataSet.setColors(colorList);//设置color
        PieData data = new PieData(dataSet);

        chart.setData(data);
        // Clears any highlight left over from earlier data.
        chart.highlightValues(null);
        // Values are hidden on every data set, so slices are named only in the legend.
        for (IPieDataSet set : chart.getData().getDataSets()){
            set.setDrawValues(false);
        }
        chart.invalidate();
        // Slices animate in vertically over 1400 ms after the invalidate.
        chart.animateY(1400);
    }
}
