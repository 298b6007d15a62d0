/*
 * Binds a LedSettingActivity to its views using Butter Knife. It stores the title text view in the
 * activity's field and routes clicks on the back and add-line views, through debounced listeners,
 * to the activity's onViewClicked(View). unbind detaches both listeners and clears the references.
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

public class LedSettingActivity_ViewBinding implements Unbinder {
  private LedSettingActivity target;

  private View backView;

  private View addLineView;

  @UiThread
  public LedSettingActivity_ViewBinding(LedSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LedSettingActivity_ViewBinding(final LedSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Back and add-line have no activity field; their views are kept here only so their listeners
    // can be removed.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_line, "method 'onViewClicked'");
    addLineView = view;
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
    LedSettingActivity target = this.target;
    // The target is cleared first, so a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    backView.setOnClickListener(null);
    backView = null;
    addLineView.setOnClickListener(null);
    addLineView = null;
  }
}
