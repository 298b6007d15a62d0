/*
 * Connects a ValueAddedServiceProActivity to its layout. The constructor finds each required view
 * and stores it in the activity's fields. It gives the subtitle and back views debounced click
 * listeners that both pass the clicked view to onViewClicked. unbind undoes this by nulling those
 * fields and detaching both listeners, and it may run only once.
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
import com.solravio.jtg.bgt.ui.widget.SearchView;

public class ValueAddedServiceProActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ValueAddedServiceProActivity target;

  private View backView;

  private View subtitleView;

  @UiThread
  public ValueAddedServiceProActivity_ViewBinding(ValueAddedServiceProActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValueAddedServiceProActivity_ViewBinding(final ValueAddedServiceProActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'mTabLayout'", TabLayout.class);
    // The fragment_container id must be a ViewPager in this layout, or the typed lookup throws.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
    target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    subtitleView = view;
    // Rapid repeat taps are dropped. The view is forwarded so onViewClicked can tell the subtitle
    // from the back view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchView'", SearchView.class);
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
    ValueAddedServiceProActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails at the check above.
    this.target = null;

    target.mTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mSubtitle = null;
    target.searchView = null;

    // Listeners are detached so these views no longer call into the released activity.
    subtitleView.setOnClickListener(null);
    subtitleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
