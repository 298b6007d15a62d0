/*
 * Binds AppliedAuthCodeInfoActivity's title, tab layout and pager by id, and sends back clicks to
 * its onViewClicked. Each required lookup throws if a view is missing or of the wrong type. unbind
 * nulls the three fields, detaches the back listener, and throws if called a second time.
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

public class AppliedAuthCodeInfoActivity_ViewBinding implements Unbinder {
  private AppliedAuthCodeInfoActivity target;

  private View viewBack;

  @UiThread
  public AppliedAuthCodeInfoActivity_ViewBinding(AppliedAuthCodeInfoActivity target) {
    // Searches from the window's decor view, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppliedAuthCodeInfoActivity_ViewBinding(final AppliedAuthCodeInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mViewPager'", ViewPager.class);
    // The back view has no field, so it is kept only so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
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
    AppliedAuthCodeInfoActivity target = this.target;
    // target is cleared at once, so any later unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
