/*
 * Assigns the title, project name and search fields of WorkTeamActivity2 from its layout and
 * routes back clicks to onViewClicked. unbind reverses all of it and may run only once.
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
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.ui.widget.SearchView;

public class WorkTeamActivity2_ViewBinding implements Unbinder {
  private WorkTeamActivity2 target;

  private View backView;

  @UiThread
  public WorkTeamActivity2_ViewBinding(WorkTeamActivity2 target) {
    // Looks views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkTeamActivity2_ViewBinding(final WorkTeamActivity2 target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or belongs to another view
    // type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", ProjectTextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", SearchView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores a rapid second tap, so one double tap doesn't call finish
    // twice.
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
    WorkTeamActivity2 target = this.target;
    // Calling unbind again throws rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mProjectName = null;
    target.mSearch = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
