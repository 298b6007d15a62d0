/*
 * Binds SignTimeManageActivity's title bar and label fields to views found under a root view. It
 * routes the modify button to onViewClicked through a debouncing listener. unbind clears those
 * fields and the listener. A second unbind throws, because the target is set to null first.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.TitleBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SignTimeManageActivity_ViewBinding implements Unbinder {
  private SignTimeManageActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View viewModify;

  @UiThread
  public SignTimeManageActivity_ViewBinding(SignTimeManageActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignTimeManageActivity_ViewBinding(final SignTimeManageActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.defaultTime = Utils.findRequiredViewAsType(source, R.id.default_time, "field 'defaultTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_modify, "method 'onViewClicked'");
    viewModify = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignTimeManageActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target first makes any later unbind call hit the exception above.
    this.target = null;

    target.mTitleBar = null;
    target.defaultTime = null;

    viewModify.setOnClickListener(null);
    viewModify = null;
  }
}
