package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.c_2;
import butterknife.internal.g_2;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import j.i_2;
import j.j1_2;

public class AttendanceSetActivity_ViewBinding implements Unbinder {
  private AttendanceSetActivity target;
  private View titleView;
  private View backView;

  @j1_2
  public AttendanceSetActivity_ViewBinding(AttendanceSetActivity target) {
    // Without an explicit root, views are looked up in the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @j1_2
  public AttendanceSetActivity_ViewBinding(AttendanceSetActivity target, View source) {
    this.target = target;

    View view = g_2.e(source, R.id.title, "field 'mTitle' and method 'onViewClicked'");
    target.mTitle = g_2.c(view, R.id.title, "field 'mTitle'", TextView.class);
    // The title view is kept so unbind can detach its click listener; the back view is kept for
    // the same reason.
    titleView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSubTitle = g_2.f(source, R.id.subtitle, "field 'mSubTitle'", TextView.class);
    target.mTvProjectName = g_2.f(source, R.id.tv_project_name, "field 'mTvProjectName'", ProjectTextView.class);
    target.mRvAttendancePoint = g_2.f(source, R.id.rv_attendance_point, "field 'mRvAttendancePoint'", RecyclerView.class);
    view = g_2.e(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @i_2
  public void unbind() {
    AttendanceSetActivity target = this.target;
    // Clearing target first makes unbind a one-shot call; a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubTitle = null;
    target.mTvProjectName = null;
    target.mRvAttendancePoint = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    titleView.setOnClickListener(null);
    titleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
