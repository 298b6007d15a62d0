/*
 * Looks up the tab layout and view pager for ThreeSectionAttendFragment and assigns them to its
 * fields. unbind nulls both and throws if the bindings were already cleared. No click listeners
 * are set, so there is nothing else to detach.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;

public class ThreeSectionAttendFragment_ViewBinding implements Unbinder {
  private ThreeSectionAttendFragment target;

  @UiThread
  public ThreeSectionAttendFragment_ViewBinding(ThreeSectionAttendFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field if the id is missing from the
    // layout or the view has another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeSectionAttendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewpager = null;
  }
}
