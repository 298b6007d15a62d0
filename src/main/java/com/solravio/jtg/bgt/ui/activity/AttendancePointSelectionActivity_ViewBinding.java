/*
 * ButterKnife binding for AttendancePointSelectionActivity. It finds the title and project-name
 * text views, and routes clicks on back and tv_choose to onViewClicked through debouncing
 * listeners. unbind clears those fields and detaches the listeners.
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

public class AttendancePointSelectionActivity_ViewBinding implements Unbinder {
  private AttendancePointSelectionActivity target;

  private View backView;

  private View chooseView;

  @UiThread
  public AttendancePointSelectionActivity_ViewBinding(AttendancePointSelectionActivity target) {
    // Searches from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendancePointSelectionActivity_ViewBinding(final AttendancePointSelectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    // back and tv_choose have no fields, only the click method, so just their views are kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredView throws if tv_choose is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_choose, "method 'onViewClicked'");
    chooseView = view;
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
    AttendancePointSelectionActivity target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvProjectName = null;

    // Detaching the listeners releases the anonymous instances that reference the activity.
    backView.setOnClickListener(null);
    backView = null;
    chooseView.setOnClickListener(null);
    chooseView = null;
  }
}
