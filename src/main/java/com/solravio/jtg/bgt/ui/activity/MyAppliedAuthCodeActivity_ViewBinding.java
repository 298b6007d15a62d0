/*
 * Connects MyAppliedAuthCodeActivity's view fields and click handlers to the views in its layout,
 * and later disconnects them. The constructor finds each view by id and stores it in the
 * activity's fields. It also sends clicks on the back and subtitle views to onViewClicked. unbind
 * clears those fields and listeners, and it may run only once for each binding.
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

public class MyAppliedAuthCodeActivity_ViewBinding implements Unbinder {
  private MyAppliedAuthCodeActivity target;

  private View subtitleView;

  private View backView;

  @UiThread
  public MyAppliedAuthCodeActivity_ViewBinding(MyAppliedAuthCodeActivity target) {
    // With no root given, views are looked up from the activity window's decor view, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAppliedAuthCodeActivity_ViewBinding(final MyAppliedAuthCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mViewPager'", ViewPager.class);
    // The subtitle is both a field and a click target. It is looked up once and kept in
    // subtitleView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
    target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    subtitleView = view;
    // DebouncingOnClickListener ignores taps that follow another too closely, so a rapid double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is only a click target and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    MyAppliedAuthCodeActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mSubtitle = null;

    // Removing the listeners drops the anonymous listeners that refer to the activity.
    subtitleView.setOnClickListener(null);
    subtitleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
