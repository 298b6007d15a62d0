/*
 * Connects ExclusionAreaManageActivity's title, subtitle and project-name fields to views under a
 * given root. Clicks on the subtitle and back views both go to onViewClicked, which tells them
 * apart by view id, and each click passes through a debouncing listener. unbind nulls the fields,
 * removes both listeners, and throws IllegalStateException if it has already run.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ExclusionAreaManageActivity_ViewBinding implements Unbinder {
  private ExclusionAreaManageActivity target;

  private View subtitleView;

  private View backView;

  @UiThread
  public ExclusionAreaManageActivity_ViewBinding(ExclusionAreaManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExclusionAreaManageActivity_ViewBinding(final ExclusionAreaManageActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The subtitle is both a field and a click target, so it is found once as a plain view and
    // then cast. The same instance therefore gets the listener.
    view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
    target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    subtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so onViewClicked can tell the subtitle from back by its
        // id.
        target.onViewClicked(clicked);
      }
    });
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", ProjectTextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExclusionAreaManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
    target.mProjectName = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    subtitleView.setOnClickListener(null);
    subtitleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
