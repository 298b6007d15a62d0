/*
 * Connects BaseWebActivity's fields to views in its layout and routes clicks on the more-action
 * and back views to the activity's onViewClicked. The constructor looks up each view by id and
 * fails if one is missing. unbind clears the fields and listeners, and refuses to run a second
 * time.
 */
package com.solravio.jtg.bgt.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.BrowserView;

public class BaseWebActivity_ViewBinding implements Unbinder {
  private BaseWebActivity target;

  private View moreActionView;

  private View backView;

  @UiThread
  public BaseWebActivity_ViewBinding(BaseWebActivity target) {
    // With only the activity given, the search starts from its window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseWebActivity_ViewBinding(final BaseWebActivity target, View source) {
    this.target = target;
    target.mBrowser = Utils.findRequiredViewAsType(source, R.id.browser, "field 'mBrowser'", BrowserView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.more_action, "field 'moreAction' and method 'onViewClicked'");
    target.moreAction = Utils.castView(view, R.id.more_action, "field 'moreAction'", ImageView.class);
    moreActionView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field on the activity; only its listener is bound, and backView keeps
    // the view so unbind can detach it.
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
    BaseWebActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBrowser = null;
    target.mTitle = null;
    target.moreAction = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    moreActionView.setOnClickListener(null);
    moreActionView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
