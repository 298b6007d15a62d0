/*
 * Finds EquipmentWorkerActivity's title, project name, tab bar and pager views under a root view
 * and assigns them to its fields, and routes taps on the back view to onViewClicked. unbind
 * reverses this by nulling the fields and removing the click listener, and it may run only once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;

public class EquipmentWorkerActivity_ViewBinding implements Unbinder {
  private EquipmentWorkerActivity target;

  private View backView;

  @UiThread
  public EquipmentWorkerActivity_ViewBinding(EquipmentWorkerActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentWorkerActivity_ViewBinding(final EquipmentWorkerActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // The back view is bound only as a click source, not as a field, and is kept here so unbind
    // can clear its listener.
    View view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentWorkerActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mTvProjectName = null;
    target.mTabLayout = null;
    target.mViewpager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
