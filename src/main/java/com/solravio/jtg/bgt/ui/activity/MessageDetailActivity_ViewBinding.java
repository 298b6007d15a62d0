/*
 * Binds MessageDetailActivity's three TextView fields and four click targets to views found under
 * a source view. Clicks on back, look_detail, agree and send_back go through a
 * DebouncingOnClickListener to onViewClicked. unbind nulls the fields, removes the listeners and
 * may run only once.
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

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  /**
   * The click-only views are kept here so that unbind can remove their listeners; none of them is
   * an activity field.
   */
  private View backView;

  private View lookDetailView;

  private View agreeView;

  private View sendBackView;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // Uses the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    // back, look_detail, agree and send_back each get their own listener, and all of them forward
    // to the same onViewClicked, which switches on the id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_detail, "method 'onViewClicked'");
    lookDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "method 'onViewClicked'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_back, "method 'onViewClicked'");
    sendBackView = view;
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
    MessageDetailActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTime = null;
    target.mContent = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    lookDetailView.setOnClickListener(null);
    lookDetailView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    sendBackView.setOnClickListener(null);
    sendBackView = null;
  }
}
