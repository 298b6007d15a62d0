/*
 * Wires EquipmentActivity's annotated fields and click handler to views found under a root view,
 * and clears them again in unbind. Each required lookup fails if the layout lacks the id or the
 * view has the wrong type, and the quoted text names the field or method involved. The subtitle
 * and back views both call onViewClicked and are kept in fields so unbind can detach their
 * listeners.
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
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

public class EquipmentActivity_ViewBinding implements Unbinder {
  private EquipmentActivity target;

  private View subtitleView;
  private View backView;

  @UiThread
  public EquipmentActivity_ViewBinding(EquipmentActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentActivity_ViewBinding(final EquipmentActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", ProjectTextView.class);
    View view;
    // The subtitle id serves both as the mSubTitle field and as a click source, so it is looked up
    // once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubTitle' and method 'onViewClicked'");
    target.mSubTitle = Utils.castView(view, R.id.subtitle, "field 'mSubTitle'", TextView.class);
    subtitleView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, which keeps a double
    // tap from opening the bind chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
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
    EquipmentActivity target = this.target;
    // target doubles as the bound flag: it is nulled on the first call, so a second unbind throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mTvProjectName = null;
    target.mSubTitle = null;
    target.mTabLayout = null;
    target.mViewpager = null;

    // Removing the listeners stops these views from holding references back to the activity.
    subtitleView.setOnClickListener(null);
    subtitleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
