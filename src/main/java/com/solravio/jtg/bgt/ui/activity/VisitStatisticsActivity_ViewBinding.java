/*
 * Connects a VisitStatisticsActivity to its layout. The constructor stores the title view in
 * mTitle and gives the back view a debounced click listener that calls onViewClicked. unbind nulls
 * the field and detaches the listener, and it may run only once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

public class VisitStatisticsActivity_ViewBinding implements Unbinder {
  private VisitStatisticsActivity target;

  private View backView;

  @UiThread
  public VisitStatisticsActivity_ViewBinding(VisitStatisticsActivity target) {
    // Uses the window's decor view, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitStatisticsActivity_ViewBinding(final VisitStatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops taps that follow too closely on an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
