/*
 * Wires AllowEnterListActivity's annotated fields and click handler to the views of its layout,
 * and undoes that wiring in unbind. The constructor finds each required view under source and
 * assigns it to the activity's field. Clicks on subtitle, back, filter_unit and filter_team are
 * routed to onViewClicked through debouncing listeners. The four clickable views are kept here so
 * unbind can detach their listeners. unbind can succeed once; a second call throws.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AllowEnterListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private AllowEnterListActivity target;

  private View viewBack;

  private View viewSubtitle;

  private View viewFilterUnit;

  private View viewFilterTeam;

  @UiThread
  public AllowEnterListActivity_ViewBinding(AllowEnterListActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllowEnterListActivity_ViewBinding(final AllowEnterListActivity target, View source) {
    this.target = target;

    View view;
    target.mFilterContainer = Utils.findRequiredViewAsType(source, R.id.filter_container, "field 'mFilterContainer'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // subtitle is both a bound field and a click target, so it is found once, then cast, and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
    target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    viewSubtitle = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on subtitle starts
    // AddEnterListActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", ProjectTextView.class);
    target.mUnitName = Utils.findRequiredViewAsType(source, R.id.unit_name, "field 'mUnitName'", TextView.class);
    target.mTeamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'mTeamName'", TextView.class);
    // back has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_unit, "method 'onViewClicked'");
    viewFilterUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_team, "method 'onViewClicked'");
    viewFilterTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllowEnterListActivity target = this.target;
    // Calling unbind twice throws here instead of failing on the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterContainer = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.mProjectName = null;
    target.mUnitName = null;
    target.mTeamName = null;

    // Listeners are removed so the views no longer hold a reference to the activity through
    // target.
    viewSubtitle.setOnClickListener(null);
    viewSubtitle = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFilterUnit.setOnClickListener(null);
    viewFilterUnit = null;
    viewFilterTeam.setOnClickListener(null);
    viewFilterTeam = null;
  }
}
