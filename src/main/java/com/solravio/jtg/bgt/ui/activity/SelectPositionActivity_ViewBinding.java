/*
 * Binds SelectPositionActivity's title, map and subtitle fields and sends clicks on the subtitle,
 * back, normal-map and satellite-map views to its single onViewClicked handler. The constructors,
 * the debounced click listeners and the single-use unbind follow the same pattern as the other
 * generated bindings: lookups fail at bind time for a missing or wrongly typed view, and unbind
 * throws if it runs twice.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SelectPositionActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat call is detected.
   */
  private SelectPositionActivity target;

  /**
   * The four saved views exist only so unbind can detach their click listeners.
   */
  private View viewBack;

  private View viewSubtitle;

  private View viewNormalLocate;

  private View viewSatelliteLocate;

  @UiThread
  public SelectPositionActivity_ViewBinding(SelectPositionActivity target) {
    // Looks up every id from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPositionActivity_ViewBinding(
      final SelectPositionActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    // The subtitle is both a field and the confirm click target, so it is fetched once and then
    // type-checked by castView.
    view = Utils.findRequiredView(
        source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
    target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    viewSubtitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked(v);
      }
    });
    // Back and the two map-type views have handlers only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_locate, "method 'onViewClicked'");
    viewNormalLocate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.satellite_locate, "method 'onViewClicked'");
    viewSatelliteLocate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPositionActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a later unbind fails at the null check.
    this.target = null;

    target.mTitle = null;
    // After this, the activity can no longer reach the map through mMapView.
    target.mMapView = null;
    target.mSubtitle = null;

    // Detaching the listeners stops clicks from reaching the activity after it is released.
    viewSubtitle.setOnClickListener(null);
    viewSubtitle = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNormalLocate.setOnClickListener(null);
    viewNormalLocate = null;
    viewSatelliteLocate.setOnClickListener(null);
    viewSatelliteLocate = null;
  }
}
