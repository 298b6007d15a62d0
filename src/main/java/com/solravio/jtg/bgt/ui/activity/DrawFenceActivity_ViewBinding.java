/*
 * Binds DrawFenceActivity to its layout. The constructor looks up each required view under a root
 * view and stores the title, subtitle, project name, redraw, finish and map views in the
 * activity's fields. Clicks on subtitle, redraw, finish, back, normal-locate and satellite-locate
 * all go to the one onViewClicked method. Clickable views are also kept in this object's own
 * fields so that unbind, which may run only once, can detach every listener and null every
 * injected field.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

public class DrawFenceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings have already been cleared.
   */
  private DrawFenceActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener; back, normal_locate
   * and satellite_locate have no field in the activity at all.
   */
  private View subtitleView;
  private View redrawView;
  private View finishView;
  private View backView;
  private View normalLocateView;
  private View satelliteLocateView;

  @UiThread
  public DrawFenceActivity_ViewBinding(DrawFenceActivity target) {
    // The search root is the activity's whole window decor view, so every id must exist somewhere
    // in the inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawFenceActivity_ViewBinding(final DrawFenceActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // If the id is missing, the lookup throws an exception that names this field and method,
    // instead of leaving mSubTitle null.
    View view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubTitle' and method 'onViewClicked'");
    target.mSubTitle = Utils.castView(view, R.id.subtitle, "field 'mSubTitle'", TextView.class);
    subtitleView = view;
    // All six listeners forward to the single onViewClicked, which must switch on the view id; the
    // debouncing base ignores taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", ProjectTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_redraw, "field 'mTvRedraw' and method 'onViewClicked'");
    target.mTvRedraw = Utils.castView(view, R.id.tv_redraw, "field 'mTvRedraw'", TextView.class);
    redrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onViewClicked'");
    target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_locate, "method 'onViewClicked'");
    normalLocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.satellite_locate, "method 'onViewClicked'");
    satelliteLocateView = view;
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
    // The field is copied to a local and nulled before anything is cleared, so a second call
    // throws instead of touching the views twice.
    DrawFenceActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mSubTitle = null;
    target.mTvProjectName = null;
    target.mTvRedraw = null;
    target.mTvFinish = null;
    target.mMapView = null;

    // Removing each listener drops the anonymous class's captured reference to the activity, so
    // the views no longer keep it reachable.
    subtitleView.setOnClickListener(null);
    subtitleView = null;
    redrawView.setOnClickListener(null);
    redrawView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    backView.setOnClickListener(null);
    backView = null;
    normalLocateView.setOnClickListener(null);
    normalLocateView = null;
    satelliteLocateView.setOnClickListener(null);
    satelliteLocateView = null;
  }
}
