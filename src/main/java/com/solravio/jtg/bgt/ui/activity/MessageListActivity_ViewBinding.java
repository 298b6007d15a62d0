/*
 * Connects MessageListActivity to its layout: the title and more-action views are looked up into
 * the activity's fields, and clicks on the more-action and back views go to onViewClicked. unbind
 * undoes this once, clearing the fields and listeners and dropping the target.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  private View moreActionView;

  private View backView;

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    // With no root given, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View view;
    // A required lookup throws when the id is missing, so a layout without either view fails here
    // rather than later.
    view = Utils.findRequiredView(source, R.id.more_action, "field 'mMoreAction' and method 'onViewClicked'");
    target.mMoreAction = Utils.castView(view, R.id.more_action, "field 'mMoreAction'", ImageView.class);
    moreActionView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    MessageListActivity target = this.target;
    // Because target is set to null right after this check, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMoreAction = null;

    moreActionView.setOnClickListener(null);
    moreActionView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
