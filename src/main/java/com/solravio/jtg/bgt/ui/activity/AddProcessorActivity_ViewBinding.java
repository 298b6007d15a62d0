/*
 * Wires AddProcessorActivity to its layout. Title, subtitle, search and tip are looked up into the
 * activity's fields, and subtitle and back get debouncing click listeners that call onViewClicked.
 * unbind, which may run only once, clears those fields and detaches both listeners.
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
import com.solravio.jtg.bgt.ui.widget.SearchView;

public class AddProcessorActivity_ViewBinding implements Unbinder {
  private AddProcessorActivity target;

  private View subtitleView;

  private View backView;

  @UiThread
  public AddProcessorActivity_ViewBinding(AddProcessorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProcessorActivity_ViewBinding(final AddProcessorActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View view;
    // subtitle is both a field and a click target, so it is found once, cast for the field and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
    target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    subtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", SearchView.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
    // back has no field; only its view is kept here so unbind can detach its listener.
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
    AddProcessorActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
    target.mSearch = null;
    target.mTip = null;

    subtitleView.setOnClickListener(null);
    subtitleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
