/*
 * Binds a LabourRecordActivity to its view tree using Butter Knife. The constructor stores the
 * title text view in the activity's field and attaches a debounced click listener to the back view
 * that calls onViewClicked. unbind reverses both steps, so the activity and this binding stop
 * holding references to the views.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class LabourRecordActivity_ViewBinding implements Unbinder {
  private LabourRecordActivity target;

  private View backView;

  @UiThread
  public LabourRecordActivity_ViewBinding(LabourRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LabourRecordActivity_ViewBinding(final LabourRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    LabourRecordActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
