/*
 * Wires RightsDisposeActivity's title, content editor, length counter and attachment list fields
 * from a source view. Taps on its back and commit views go to onViewClicked with the tapped view,
 * which the activity switches on by id. unbind clears the fields and detaches both listeners.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class RightsDisposeActivity_ViewBinding implements Unbinder {
  private RightsDisposeActivity target;

  private View viewBack;

  private View viewCommit;

  @UiThread
  public RightsDisposeActivity_ViewBinding(RightsDisposeActivity target) {
    // Searching the decor view means the lookups succeed only after the activity has set its
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RightsDisposeActivity_ViewBinding(final RightsDisposeActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has another type, so layout
    // ids and field types must stay in step.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
    target.mContentLen = Utils.findRequiredViewAsType(source, R.id.content_len, "field 'mContentLen'", TextView.class);
    target.mAttachRv = Utils.findRequiredViewAsType(source, R.id.attach_rv, "field 'mAttachRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both buttons share one handler; the view passed in carries the id that selects the back or
    // commit branch, and the debouncing listener drops rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    viewCommit = view;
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
    RightsDisposeActivity target = this.target;
    // Calling unbind a second time fails here, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    target.mContentLen = null;
    target.mAttachRv = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
