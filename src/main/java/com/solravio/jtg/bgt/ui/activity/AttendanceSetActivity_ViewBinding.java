/*
 * Wires an AttendanceSetActivity's views into its fields and sends clicks on the title and back
 * views to its onViewClicked handler through a debouncing listener. Views are looked up under the
 * window's decor view unless another root is given. unbind may run only once; it clears the fields
 * and listeners and drops the reference to the activity.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AttendanceSetActivity_ViewBinding implements Unbinder {
  private AttendanceSetActivity target;
  private View titleView;
  private View backView;

  @UiThread
  public AttendanceSetActivity_ViewBinding(AttendanceSetActivity target) {
    // The decor view is the lookup root, so the content view must already be set; each required
    // lookup fails with an exception if its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceSetActivity_ViewBinding(AttendanceSetActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.title, "field 'mTitle' and method 'onViewClicked'");
    target.mTitle = Utils.castView(view, R.id.title, "field 'mTitle'", TextView.class);
    // The title and back views are kept only so unbind can detach their listeners.
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubTitle'", TextView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", ProjectTextView.class);
    target.mRvAttendancePoint = Utils.findRequiredViewAsType(source, R.id.rv_attendance_point, "field 'mRvAttendancePoint'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    AttendanceSetActivity target = this.target;
    // target is nulled straight after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubTitle = null;
    target.mTvProjectName = null;
    target.mRvAttendancePoint = null;

    // Removing the listeners stops the views from holding anonymous listeners that still reference
    // the activity.
    titleView.setOnClickListener(null);
    titleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
