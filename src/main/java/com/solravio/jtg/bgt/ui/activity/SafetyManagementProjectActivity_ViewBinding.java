/*
 * Binds SafetyManagementProjectActivity's title and search views into its fields and gives the
 * back button a debounced listener that calls onViewClicked. unbind clears those fields and the
 * listener, and throws if the binding was already cleared.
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

public class SafetyManagementProjectActivity_ViewBinding implements Unbinder {
  private SafetyManagementProjectActivity target;

  private View backView;

  @UiThread
  public SafetyManagementProjectActivity_ViewBinding(SafetyManagementProjectActivity target) {
    // Resolves ids against the window's decor view, so the layout must contain title, search and
    // back.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafetyManagementProjectActivity_ViewBinding(final SafetyManagementProjectActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", SearchView.class);
    // The back button is bound for clicks only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SafetyManagementProjectActivity target = this.target;
    // Nulling the target right after the check makes a repeated unbind throw instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSearch = null;

    // Detaching the listener stops the back view from holding a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
