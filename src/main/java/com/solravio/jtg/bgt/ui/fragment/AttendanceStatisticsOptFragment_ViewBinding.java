/*
 * Binds the tab layout and the view pager of AttendanceStatisticsOptFragment by id when it is
 * constructed. unbind clears those two fields again. Both lookups are required, so a layout
 * without either id makes the constructor throw.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;

import androidx.annotation.UiThread;

public class AttendanceStatisticsOptFragment_ViewBinding implements Unbinder {
  private AttendanceStatisticsOptFragment target;

  @UiThread
  public AttendanceStatisticsOptFragment_ViewBinding(AttendanceStatisticsOptFragment target,
      View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    AttendanceStatisticsOptFragment target = this.target;
    // The target doubles as the "still bound" flag, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewpager = null;
  }
}
