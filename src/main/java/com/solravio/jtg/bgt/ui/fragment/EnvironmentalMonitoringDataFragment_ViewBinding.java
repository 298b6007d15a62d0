/*
 * Connects EnvironmentalMonitoringDataFragment's view fields to the views inside a given root
 * view, and later disconnects them. The constructor looks up each field by layout id with
 * ButterKnife's Utils.findRequiredViewAsType, which throws if an id is missing or its view has the
 * wrong type. unbind sets the same fields back to null and may be called only once.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.DustIndexView;
import com.solravio.jtg.bgt.ui.widget.HintLayout;

public class EnvironmentalMonitoringDataFragment_ViewBinding implements Unbinder {
  private EnvironmentalMonitoringDataFragment target;

  @UiThread
  public EnvironmentalMonitoringDataFragment_ViewBinding(
      EnvironmentalMonitoringDataFragment target, View source) {
    // Kept so that unbind knows which fragment to clear; it is null after unbind.
    this.target = target;

    // Lookups run in this order, so the first missing view stops the constructor and leaves the
    // later fields unset.
    target.mTemperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'mTemperature'", TextView.class);
    target.mHumidity = Utils.findRequiredViewAsType(source, R.id.humidity, "field 'mHumidity'", TextView.class);
    target.mWindSpeed = Utils.findRequiredViewAsType(source, R.id.wind_speed, "field 'mWindSpeed'", TextView.class);
    target.mDust1 = Utils.findRequiredViewAsType(source, R.id.dust1, "field 'mDust1'", DustIndexView.class);
    target.mDust2 = Utils.findRequiredViewAsType(source, R.id.dust2, "field 'mDust2'", DustIndexView.class);
    target.mDust3 = Utils.findRequiredViewAsType(source, R.id.dust3, "field 'mDust3'", DustIndexView.class);
    target.mNoiseNumber = Utils.findRequiredViewAsType(source, R.id.noise_number, "field 'mNoiseNumber'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'mHint'", HintLayout.class);
    target.mNoiseState = Utils.findRequiredViewAsType(source, R.id.noise_state, "field 'mNoiseState'", RoundTextView.class);
    target.mNoiseUnit = Utils.findRequiredViewAsType(source, R.id.noise_unit, "field 'mNoiseUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and then cleared, so a second unbind throws
    // IllegalStateException instead of touching the fragment again.
    EnvironmentalMonitoringDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same eleven fields the constructor set, so none of them still references a view.
    target.mTemperature = null;
    target.mHumidity = null;
    target.mWindSpeed = null;
    target.mDust1 = null;
    target.mDust2 = null;
    target.mDust3 = null;
    target.mNoiseNumber = null;
    target.mRecyclerView = null;
    target.mHint = null;
    target.mNoiseState = null;
    target.mNoiseUnit = null;
  }
}
