/*
 * Wires AddEnterListActivity to its layout. The constructor looks up six views by id and stores
 * them in the activity's fields. It then attaches debouncing click listeners to the back,
 * filter_unit and filter_team views, and all three forward to the activity's single onViewClicked
 * handler. The views that carry listeners are kept in this object's own fields so that unbind can
 * detach them. unbind may run only once; it reverses the constructor by clearing the activity
 * fields and the listeners.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.ui.widget.SearchView;

public class AddEnterListActivity_ViewBinding implements Unbinder {
  private AddEnterListActivity target;

  private View backView;

  private View filterUnitView;

  private View filterTeamView;

  @UiThread
  public AddEnterListActivity_ViewBinding(AddEnterListActivity target) {
    // With no explicit root view, lookups search the whole activity window through its decor view,
    // so the content view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEnterListActivity_ViewBinding(final AddEnterListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout change fails here at bind time rather than as a later
    // null.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", ProjectTextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", SearchView.class);
    target.mUnitName = Utils.findRequiredViewAsType(source, R.id.unit_name, "field 'mUnitName'", TextView.class);
    target.mTeamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'mTeamName'", TextView.class);
    target.mFilterContainer = Utils.findRequiredViewAsType(source, R.id.filter_container, "field 'mFilterContainer'", LinearLayout.class);
    View view;
    // All three click targets share one handler, and onViewClicked tells them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_unit, "method 'onViewClicked'");
    filterUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_team, "method 'onViewClicked'");
    filterTeamView = view;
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
    AddEnterListActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mProjectName = null;
    target.mSearch = null;
    target.mUnitName = null;
    target.mTeamName = null;
    target.mFilterContainer = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners, which capture the activity.
    backView.setOnClickListener(null);
    backView = null;
    filterUnitView.setOnClickListener(null);
    filterUnitView = null;
    filterTeamView.setOnClickListener(null);
    filterTeamView = null;
  }
}
