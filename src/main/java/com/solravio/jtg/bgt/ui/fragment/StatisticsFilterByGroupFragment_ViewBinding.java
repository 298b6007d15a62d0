/*
 * Binds mWorkGroup and routes clicks on the work_group_select view, through a debouncing listener,
 * to the fragment's no-argument onViewClicked. unbind clears the field and that listener, and
 * throws if called twice.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

public class StatisticsFilterByGroupFragment_ViewBinding implements Unbinder {
  private StatisticsFilterByGroupFragment target;

  /**
   * Held only so that unbind can detach its click listener.
   */
  private View workGroupSelectView;

  @UiThread
  public StatisticsFilterByGroupFragment_ViewBinding(final StatisticsFilterByGroupFragment target,
      View source) {
    this.target = target;

    View view;
    target.mWorkGroup = Utils.findRequiredViewAsType(source, R.id.work_group, "field 'mWorkGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.work_group_select, "method 'onViewClicked'");
    workGroupSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, matching the fragment's no-argument handler.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsFilterByGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWorkGroup = null;

    workGroupSelectView.setOnClickListener(null);
    workGroupSelectView = null;
  }
}
