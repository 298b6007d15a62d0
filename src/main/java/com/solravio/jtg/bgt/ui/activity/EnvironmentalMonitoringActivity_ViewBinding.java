/*
 * Binds EnvironmentalMonitoringActivity's annotated fields and its onViewClicked handler to the
 * layout. The constructor finds the title, project, view pager, equipment, time and offline views
 * under a root view. It attaches a click forwarder to equipment, back, environmental_monitoring
 * and statistics. unbind may run only once; it clears the fields and detaches those forwarders.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.NoScrollViewPager;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

public class EnvironmentalMonitoringActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind call finds it null and throws.
   */
  private EnvironmentalMonitoringActivity target;

  /**
   * Clickable views kept so unbind can remove their listeners; back, environmental_monitoring and
   * statistics have no activity field.
   */
  private View equipmentView;
  private View backView;
  private View environmentalMonitoringView;
  private View statisticsView;

  @UiThread
  public EnvironmentalMonitoringActivity_ViewBinding(EnvironmentalMonitoringActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnvironmentalMonitoringActivity_ViewBinding(final EnvironmentalMonitoringActivity target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mProject = Utils.findRequiredViewAsType(source, R.id.project, "field 'mProject'", ProjectTextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    // Equipment is both a field and a click target, so one lookup serves the cast and the
    // listener, and a missing id throws naming both.
    View view = Utils.findRequiredView(source, R.id.equipment, "field 'mEquipment' and method 'onViewClicked'");
    target.mEquipment = Utils.castView(view, R.id.equipment, "field 'mEquipment'", TextView.class);
    equipmentView = view;
    // Every forwarder calls the same onViewClicked, which dispatches on the view id; taps on the
    // equipment label while it is disabled never arrive here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mOffline = Utils.findRequiredViewAsType(source, R.id.offline, "field 'mOffline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.environmental_monitoring, "method 'onViewClicked'");
    environmentalMonitoringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.statistics, "method 'onViewClicked'");
    statisticsView = view;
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
    EnvironmentalMonitoringActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so any later call fails at the null check above.
    this.target = null;

    target.mTitle = null;
    target.mProject = null;
    target.mViewPager = null;
    target.mEquipment = null;
    target.mTime = null;
    target.mOffline = null;

    // Detaching each listener releases its captured reference to the activity.
    equipmentView.setOnClickListener(null);
    equipmentView = null;
    backView.setOnClickListener(null);
    backView = null;
    environmentalMonitoringView.setOnClickListener(null);
    environmentalMonitoringView = null;
    statisticsView.setOnClickListener(null);
    statisticsView = null;
  }
}
