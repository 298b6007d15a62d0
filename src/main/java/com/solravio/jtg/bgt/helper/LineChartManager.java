/*
 * Sets up an MPAndroidChart LineChart once and then redraws it from environmental monitoring rows.
 * The constructor stores the chart and context and applies fixed styling through setupChart.
 * updateChart turns each row into one x position with four y values (TSP, PM10, PM2.5, noise). It
 * then scales the left axis to the data, builds one data set per series and installs an x-axis
 * formatter that reads each row's time label. lineColors and lineLabels are parallel arrays in the
 * same order as the four series.
 */
package com.solravio.jtg.bgt.helper;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.EnvironmentalMonitoringStatisticsResponse;

import java.util.ArrayList;
import java.util.List;

public class LineChartManager {
    private static final String TAG = "LineChartManager";
    private LineChart chart;
    private Context context;
    /**
     * Color resource IDs, resolved through ContextCompat in createDataSet; index i pairs with
     * lineLabels[i] and the i-th series in updateChart.
     */
    private int[] lineColors = new int[]{
            R.color.FF2C6AFD,
            R.color.FF5CDDF3,
            R.color.FF7A55F7,
            R.color.FF3ECF
    };
    /**
     * The trailing spaces are removed by trim() in createDataSet before the label is shown.
     */
    private String[] lineLabels = new String[]{
            "TSP     ",
            "PM10 ",
            "PM2.5",
            "噪音    "
    };

    public LineChartManager(Context context, LineChart chart) {
        this.context = context;
        this.chart = chart;
        // setupChart reads context and chart, so it must run after both fields are assigned.
        setupChart();
    }

    private void setupChart() {
        // 基本交互配置
        chart.setTouchEnabled(true);
        chart.setPinchZoom(false);
        // Dragging stays on while every scaling mode is off, so users can scroll to points outside
        // the visible range but cannot zoom.
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setBackgroundColor(ContextCompat.getColor(context, R.color.F8F8F8));
        // 右侧Y轴配置
        YAxis rightAxis = chart.getAxisRight();
        // Only the left axis shows values; its range is set here and in updateChart.
        rightAxis.setEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        // 硬件加速
        chart.setHardwareAccelerationEnabled(true);
        // 描述与图例配置
        chart.getDescription().setEnabled(false);
        Legend legend = chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM); // 底部图例
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT); // 图例左对齐
        legend.setTextSize(14f); // 图例文字大小
        legend.setForm(Legend.LegendForm.LINE); // 图例形状为线条
        legend.setTextColor(ContextCompat.getColor(context, R.color.FF3333));
        // The legend is drawn outside the plot area, at the bottom left.
        legend.setDrawInside(false);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setXEntrySpace(10f);

        // X轴配置
        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.FF3333));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        // A granularity of 1 keeps x labels on whole indices, which the value formatter maps to
        // rows.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // 左侧Y轴配置
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextColor(ContextCompat.getColor(context, R.color.FF3333));
        // The minimum is fixed at 0 while updateChart sets the maximum for each data load.
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // 参数：刻度数，true = 均分模式
        leftAxis.setLabelCount(4, true);
    }

    /**
     * 创建折线数据集
     */
    private LineDataSet createDataSet(List<Entry> entries, int colorRes, String label) {
        // The label is trimmed so the padding in lineLabels does not reach the legend.
        LineDataSet dataSet = new LineDataSet(entries, label.trim());
        dataSet.setColor(ContextCompat.getColor(context, colorRes)); // 设置线条颜色
        dataSet.setCircleColor(ContextCompat.getColor(context, colorRes)); // 设置点颜色
        dataSet.setLineWidth(2f); // 线条粗细
        dataSet.setDrawHighlightIndicators(false); // 关闭点的高亮
        dataSet.setCircleRadius(2f); // 点圆形半径
        return dataSet;
    }

    /**
     * data may be null, giving four empty series and an axis maximum of 4; parkCompanyId only
     * changes the visible x range.
     */
    public void updateChart(
            String parkCompanyId,
            List<EnvironmentalMonitoringStatisticsResponse.DataBean.LineDataBean> data) {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        float maxValue = 0;
        List<Entry> datatsp = new ArrayList<>();
        List<Entry> datapm10 = new ArrayList<>();
        List<Entry> datapm25 = new ArrayList<>();
        List<Entry> datanoise = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                // 添加四条线数据
                EnvironmentalMonitoringStatisticsResponse.DataBean.LineDataBean dataBean = data.get(i);
                // x is the row index, and the same index is kept as the entry's data object.
                datatsp.add(new Entry(i, dataBean.getTsp(), i));
                datapm10.add(new Entry(i, dataBean.getPm10(), i));
                datapm25.add(new Entry(i, dataBean.getPm25(), i));
                datanoise.add(new Entry(i, dataBean.getNoise(), i));
                // maxValue starts at 0, so negative readings never lower the axis maximum.
                maxValue = Math.max(maxValue, Math.max(Math.max(dataBean.getTsp(), dataBean.getPm10()),
                        Math.max(dataBean.getPm25(), dataBean.getNoise())));
            }
        }
        // Worked example: a peak of 12.3 becomes 13; a peak of 2.5 becomes 3 and is then raised to
        // 4, so the axis always spans at least 0 to 4.
        int ymax = (int) Math.ceil(maxValue);
        ymax = Math.max(4, ymax);
        // 动态设置Y轴最大值
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setAxisMaximum(ymax);
        // Each index picks its own list, so all four data sets are added in color and label order
        // even when the lists are empty.
        for (int i = 0; i < lineColors.length; i++) {
            LineDataSet dataSet = null;
            if (i == 0) {
                dataSet = createDataSet(datatsp, lineColors[i], lineLabels[i]);
            } else if (i == 1) {
                dataSet = createDataSet(datapm10, lineColors[i], lineLabels[i]);
            } else if (i == 2) {
                dataSet = createDataSet(datapm25, lineColors[i], lineLabels[i]);
            } else if (i == 3) {
                dataSet = createDataSet(datanoise, lineColors[i], lineLabels[i]);
            }
            dataSets.add(dataSet);
        }
        // 创建数据
        LineData lineData = new LineData(dataSets);
        lineData.setDrawValues(false); // 禁用数值显示
        chart.setData(lineData);
        // 设置自定义格式化器
        chart.getXAxis().setValueFormatter((value, axis) -> {
            if (data != null && data.size() > 0) {
                int index = (int) value % data.size(); // 对数据大小取模确保索引不越界
                // A negative x value stays negative after %, so it is clamped to row 0; for
                // example value 9 with 7 rows maps to row 2.
                index = index < 0 ? 0 : index;
                return data.get(index).getTime();
            }
            return "";
        });
        // The visible-range calls come after setData because they scale against the x range of the
        // loaded data.
        if ("1".equals(parkCompanyId)) {
            chart.setVisibleXRange(0, 5);
        } else {
            chart.setVisibleXRange(0, 6);
        }
        chart.setVisibleXRangeMaximum(7);
        // Forces a redraw so the new data, axis maximum and formatter take effect.
        chart.invalidate();
    }
}
