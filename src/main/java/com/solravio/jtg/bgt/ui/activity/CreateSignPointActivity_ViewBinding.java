/*
 * Wires the views of a CreateSignPointActivity layout into the activity's fields and routes clicks
 * on nine of those views to the activity's single onViewClicked(View) handler. The constructor
 * looks up each view by id under a root view, assigns fourteen activity fields and keeps every
 * clickable view in a private field. unbind() reverses this: it nulls the activity fields,
 * detaches the click listeners and releases the kept views. The binding must be constructed before
 * the fields are read and unbound at most once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class CreateSignPointActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() reads a null here as "already cleared" and
   * throws.
   */
  private CreateSignPointActivity target;

  /**
   * Each clickable view is kept here so unbind() can detach its listener later, including back,
   * search and the locate buttons, which have no activity field.
   */
  private View finishView;
  private View subtitleView;
  private View redrawView;
  private View actionPanelView;
  private View backView;
  private View placeSearchView;
  private View locateView;
  private View normalLocateView;
  private View satelliteLocateView;

  @UiThread
  public CreateSignPointActivity_ViewBinding(CreateSignPointActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // window; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateSignPointActivity_ViewBinding(final CreateSignPointActivity activity, View source) {
    this.target = activity;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    activity.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    activity.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    activity.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    activity.mEtRadius = Utils.findRequiredViewAsType(source, R.id.et_radius, "field 'mEtRadius'", EditText.class);
    // Clickable views are found once as plain Views, then cast for the field, so the same instance
    // carries both the field and the listener.
    View view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onViewClicked'");
    activity.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    finishView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending
    // on the main thread, so a double tap calls onViewClicked once; the handler tells buttons
    // apart by the passed view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
    activity.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    subtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mMaxTip = Utils.findRequiredViewAsType(source, R.id.max_radius_tip, "field 'mMaxTip'", TextView.class);
    activity.mTypeGroup = Utils.findRequiredViewAsType(source, R.id.type_group, "field 'mTypeGroup'", RadioGroup.class);
    activity.mSpot1Rb = Utils.findRequiredViewAsType(source, R.id.spot_icon1, "field 'mSpot1Rb'", RadioButton.class);
    activity.mSpot2Rb = Utils.findRequiredViewAsType(source, R.id.spot_icon2, "field 'mSpot2Rb'", RadioButton.class);
    activity.mRadiusContainer = Utils.findRequiredViewAsType(source, R.id.radius_container, "field 'mRadiusContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_redraw, "field 'mTvRedraw' and method 'onViewClicked'");
    activity.mTvRedraw = Utils.castView(view, R.id.tv_redraw, "field 'mTvRedraw'", TextView.class);
    redrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The action panel is stored as a plain View with no cast, so any view type with this id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.cl, "field 'mActionPanel' and method 'onViewClicked'");
    activity.mActionPanel = view;
    actionPanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The remaining clickable views are bound only for their listener; their lookup text names the
    // method alone, and failure still throws.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.place_search, "method 'onViewClicked'");
    placeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.locate, "method 'onViewClicked'");
    locateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_locate, "method 'onViewClicked'");
    normalLocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.satellite_locate, "method 'onViewClicked'");
    satelliteLocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target locally and nulling the field first makes a second unbind() call fail at
    // the check instead of clearing again.
    CreateSignPointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so code touching them after
    // unbind() gets a NullPointerException.
    target.mTvProjectName = null;
    target.mMapView = null;
    target.mEtName = null;
    target.mEtRadius = null;
    target.mTvFinish = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.mMaxTip = null;
    target.mTypeGroup = null;
    target.mSpot1Rb = null;
    target.mSpot2Rb = null;
    target.mRadiusContainer = null;
    target.mTvRedraw = null;
    target.mActionPanel = null;

    // Removing each listener breaks the reference from the view to the anonymous listener, which
    // captures the activity, so the views no longer keep the activity reachable through this
    // binding.
    finishView.setOnClickListener(null);
    finishView = null;
    subtitleView.setOnClickListener(null);
    subtitleView = null;
    redrawView.setOnClickListener(null);
    redrawView = null;
    actionPanelView.setOnClickListener(null);
    actionPanelView = null;
    backView.setOnClickListener(null);
    backView = null;
    placeSearchView.setOnClickListener(null);
    placeSearchView = null;
    locateView.setOnClickListener(null);
    locateView = null;
    normalLocateView.setOnClickListener(null);
    normalLocateView = null;
    satelliteLocateView.setOnClickListener(null);
    satelliteLocateView = null;
  }
}
