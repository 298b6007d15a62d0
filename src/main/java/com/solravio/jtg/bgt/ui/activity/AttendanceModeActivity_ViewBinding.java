/*
 * ButterKnife view binding for AttendanceModeActivity. The constructor looks up each required view
 * under a root view and stores it in the activity's annotated fields. It also wires iv_attendance,
 * iv_open and back to onViewClicked through debouncing listeners, keeping those views so unbind
 * can detach the listeners and null the fields again.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

public class AttendanceModeActivity_ViewBinding implements Unbinder {
  private AttendanceModeActivity target;

  private View ivAttendanceView;

  private View ivOpenView;

  private View backView;

  @UiThread
  public AttendanceModeActivity_ViewBinding(AttendanceModeActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceModeActivity_ViewBinding(final AttendanceModeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // findRequiredView throws if the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_attendance, "field 'mIvAttendance' and method 'onViewClicked'");
    target.mIvAttendance = Utils.castView(view, R.id.iv_attendance, "field 'mIvAttendance'", ImageView.class);
    // Kept only so unbind can remove the click listener later.
    ivAttendanceView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to
    // onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'mIvOpen' and method 'onViewClicked'");
    target.mIvOpen = Utils.castView(view, R.id.iv_open, "field 'mIvOpen'", ImageView.class);
    ivOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvAttendancePoint = Utils.findRequiredViewAsType(source, R.id.tv_attendance_point, "field 'mTvAttendancePoint'", TextView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    // back has no field, only the click method, so only its view reference is stored.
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
    AttendanceModeActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIvAttendance = null;
    target.mIvOpen = null;
    target.mTvAttendancePoint = null;
    target.mTvProjectName = null;

    // Removing the listeners drops the anonymous instances that still reference the activity.
    ivAttendanceView.setOnClickListener(null);
    ivAttendanceView = null;
    ivOpenView.setOnClickListener(null);
    ivOpenView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
