/*
 * Binds the title and subtitle fields of ContractTemplateListActivity and routes clicks on the
 * subtitle and the back arrow to its onClick. unbind clears the fields and listeners, and a second
 * call throws.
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

public class ContractTemplateListActivity_ViewBinding implements Unbinder {
  private ContractTemplateListActivity target;

  private View viewSubtitle;

  private View viewBack;

  @UiThread
  public ContractTemplateListActivity_ViewBinding(ContractTemplateListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractTemplateListActivity_ViewBinding(final ContractTemplateListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The subtitle is both a bound field and a click target, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubTitle' and method 'onClick'");
    target.mSubTitle = Utils.castView(view, R.id.subtitle, "field 'mSubTitle'", TextView.class);
    viewSubtitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow has no field, so it is looked up only to attach a click listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractTemplateListActivity target = this.target;
    // Guards against a repeated unbind: the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubTitle = null;

    // Detaching the listeners stops the views from calling into a released activity.
    viewSubtitle.setOnClickListener(null);
    viewSubtitle = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
