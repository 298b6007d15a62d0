/*
 * Binds the title view of ProjectTypeSelectActivity and routes clicks on the back view and on both
 * project entry views to its onViewClicked, which dispatches on the clicked view's id. Only mTitle
 * is stored on the activity; the three clickable views are held here so unbind can remove their
 * listeners.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ProjectTypeSelectActivity_ViewBinding implements Unbinder {
  private ProjectTypeSelectActivity target;

  private View backView;

  private View homeProjectView;

  private View constructionProjectView;

  @UiThread
  public ProjectTypeSelectActivity_ViewBinding(ProjectTypeSelectActivity target) {
    // Looks views up from the window's decor view, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectTypeSelectActivity_ViewBinding(final ProjectTypeSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // A missing id makes binding fail here with the quoted description.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // Each debouncing listener forwards the clicked view unchanged, so the activity's switch on
    // getId selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_project_enter, "method 'onViewClicked'");
    homeProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.construction_project_enter, "method 'onViewClicked'");
    constructionProjectView = view;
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
    ProjectTypeSelectActivity target = this.target;
    // A null target means unbind already ran, and the exception makes a double unbind visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    // Removing the listeners stops them from keeping the activity reachable through these views.
    backView.setOnClickListener(null);
    backView = null;
    homeProjectView.setOnClickListener(null);
    homeProjectView = null;
    constructionProjectView.setOnClickListener(null);
    constructionProjectView = null;
  }
}
