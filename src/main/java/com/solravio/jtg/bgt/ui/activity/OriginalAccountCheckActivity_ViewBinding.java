/*
 * Connects OriginalAccountCheckActivity's title, phone and password fields and its back and next
 * clicks to views found under a root view, and undoes the bindings in unbind.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class OriginalAccountCheckActivity_ViewBinding implements Unbinder {
  private OriginalAccountCheckActivity target;

  private View backView;

  private View nextView;

  @UiThread
  public OriginalAccountCheckActivity_ViewBinding(OriginalAccountCheckActivity target) {
    // With no root given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OriginalAccountCheckActivity_ViewBinding(final OriginalAccountCheckActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups: the layout must provide each id with the expected view type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mOriginalPhone = Utils.findRequiredViewAsType(source, R.id.original_phone, "field 'mOriginalPhone'", TextView.class);
    target.mOriginalPwd = Utils.findRequiredViewAsType(source, R.id.original_pwd, "field 'mOriginalPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // Back and next both reach onViewClicked through debouncing listeners, which filter rapid
    // repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    nextView = view;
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
    OriginalAccountCheckActivity target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mOriginalPhone = null;
    target.mOriginalPwd = null;

    // Clearing the listeners detaches the views from the activity before they are dropped.
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
