/*
 * Connects the over-age alarm layout to OverAgeAlarmActivity. It stores the title, project name,
 * threshold text and fragment container views on the activity. Clicks on the back view and on the
 * threshold action view go through debounced listeners to onViewClicked, which switches on the
 * view id. unbind clears the fields and listeners, and a second call throws.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class OverAgeAlarmActivity_ViewBinding implements Unbinder {
  private OverAgeAlarmActivity target;

  private View viewBack;

  private View viewThresholdAction;

  @UiThread
  public OverAgeAlarmActivity_ViewBinding(OverAgeAlarmActivity target) {
    // Looks up views in the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverAgeAlarmActivity_ViewBinding(final OverAgeAlarmActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The project name view is a ProjectTextView, so the lookup also checks that the layout uses
    // that class. A plain TextView here would make the lookup throw.
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", ProjectTextView.class);
    target.mThresholdResult = Utils.findRequiredViewAsType(source, R.id.threshold_result, "field 'mThresholdResult'", TextView.class);
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.threshold_action, "method 'onViewClicked'");
    // viewThresholdAction is kept only so that unbind can later remove the listener that opens the
    // threshold dialog.
    viewThresholdAction = view;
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
    OverAgeAlarmActivity target = this.target;
    // Reading target into a local variable first lets the check and the clearing work on one
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mProjectName = null;
    target.mThresholdResult = null;
    target.mFragmentContainer = null;

    // Removing the listeners stops late clicks from calling onViewClicked on an activity whose
    // bound fields are now null.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewThresholdAction.setOnClickListener(null);
    viewThresholdAction = null;
  }
}
