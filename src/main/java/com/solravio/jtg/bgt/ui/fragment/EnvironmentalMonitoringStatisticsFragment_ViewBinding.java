/*
 * Binds EnvironmentalMonitoringStatisticsFragment's three view fields and routes clicks on four
 * range buttons to its onViewClicked, and unbind undoes both. Views are looked up by id in the
 * given root, and each lookup throws if its view is missing. The button views are kept in fields
 * because unbind has to remove their click listeners. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.solravio.jtg.bgt.R;

public class EnvironmentalMonitoringStatisticsFragment_ViewBinding implements Unbinder {
  private EnvironmentalMonitoringStatisticsFragment target;

  /**
   * Each of these four fields holds a button only so that unbind can detach its listener.
   */
  private View sixHourView;

  private View oneMonthView;

  private View oneDayView;

  private View oneWeekView;

  @UiThread
  public EnvironmentalMonitoringStatisticsFragment_ViewBinding(
      final EnvironmentalMonitoringStatisticsFragment target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'mPieChart'", PieChart.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    // All four buttons call the same onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.six_hour, "method 'onViewClicked'");
    sixHourView = view;
    // DebouncingOnClickListener ignores a click that comes right after another click it has
    // handled, until the main thread has run again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_day, "method 'onViewClicked'");
    oneDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_week, "method 'onViewClicked'");
    oneWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_month, "method 'onViewClicked'");
    oneMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnvironmentalMonitoringStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails at the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.mTitle = null;
    target.mPieChart = null;
    target.mLineChart = null;

    // The listeners are removed before the view references are dropped, so the buttons no longer
    // call into the fragment.
    sixHourView.setOnClickListener(null);
    sixHourView = null;
    oneDayView.setOnClickListener(null);
    oneDayView = null;
    oneWeekView.setOnClickListener(null);
    oneWeekView = null;
    oneMonthView.setOnClickListener(null);
    oneMonthView = null;
  }
}
