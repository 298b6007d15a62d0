/*
 * Wires TemporarySalaryActivity's annotated fields and its back-button handler to the views in its
 * layout, and undoes both on unbind. The one-argument constructor binds against the window's decor
 * view. Each lookup requires the view to exist with the expected type, so a missing or mistyped id
 * fails at bind time rather than at first use.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class TemporarySalaryActivity_ViewBinding implements Unbinder {
  private TemporarySalaryActivity target;

  /**
   * Held so that unbind can detach the click listener it installed.
   */
  private View backView;

  @UiThread
  public TemporarySalaryActivity_ViewBinding(TemporarySalaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemporarySalaryActivity_ViewBinding(final TemporarySalaryActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'mTabLayout'", TabLayout.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding them to onViewClicked.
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
    TemporarySalaryActivity target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields by the activity finds null.
    target.mTitle = null;
    target.mSubtitle = null;
    target.mTabLayout = null;
    target.mTvNumber = null;
    target.mViewpager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
