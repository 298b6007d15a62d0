/*
 * Wires a ProjectWorkerActivity to its layout: the constructor looks up the tab layout, project
 * name label, time label and view pager from a root view and stores them in the activity's fields.
 * It also routes clicks on the time, back and search views to the activity's single onViewClicked,
 * which tells them apart by the clicked view. unbind reverses all of this and may run only once
 * per binding.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.NoScrollViewPager;

public class ProjectWorkerActivity_ViewBinding implements Unbinder {
  private ProjectWorkerActivity target;

  private View timeView;

  private View backView;

  private View searchView;

  @UiThread
  public ProjectWorkerActivity_ViewBinding(ProjectWorkerActivity target) {
    // The lookup root is the window's decor view, so the activity's content view must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectWorkerActivity_ViewBinding(final ProjectWorkerActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'mTabLayout'", TabLayout.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", TextView.class);
    // The time view is both a bound field and a click source, so it is looked up once and then
    // cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.time, "field 'mTime' and method 'onViewClicked'");
    target.mTime = Utils.castView(view, R.id.time, "field 'mTime'", TextView.class);
    // The view reference is kept only so unbind can detach its listener later; back and search
    // follow the same pattern.
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    searchView = view;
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
    ProjectWorkerActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mProjectName = null;
    target.mTime = null;
    target.mViewPager = null;

    // Clearing each listener drops the anonymous listener, which captures the activity, so the
    // views stop referring to it.
    timeView.setOnClickListener(null);
    timeView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
