package com.solravio.jtg.bgt.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

/**
 * Binds the clicks that AbstractDormWorkerActivity declares; the screens' own bindings extend it.
 */
public class AbstractDormWorkerActivity_ViewBinding implements Unbinder {
  private AbstractDormWorkerActivity target;

  private View viewBack;

  private View viewCbAll;

  @UiThread
  public AbstractDormWorkerActivity_ViewBinding(final AbstractDormWorkerActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_all, "method 'onViewClicked'");
    viewCbAll = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCbAll.setOnClickListener(null);
    viewCbAll = null;
  }
}
