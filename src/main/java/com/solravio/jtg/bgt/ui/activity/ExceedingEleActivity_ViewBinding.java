/*
 * Connects ExceedingEleActivity's annotated view fields to views found under a given root. Clicks
 * on the back view go to onViewClicked through a debouncing listener. The one-argument constructor
 * uses the window's decor view as the root. unbind clears the fields and the listener and may run
 * once; a second call throws IllegalStateException.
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
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ExceedingEleActivity_ViewBinding implements Unbinder {
  private ExceedingEleActivity target;

  private View backView;

  @UiThread
  public ExceedingEleActivity_ViewBinding(ExceedingEleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExceedingEleActivity_ViewBinding(final ExceedingEleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails during binding if an id is missing or its view has another
    // type, so the layout and the field types must agree.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mProject = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProject'", ProjectTextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExceedingEleActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mProject = null;
    target.mTabLayout = null;
    target.mViewpager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
