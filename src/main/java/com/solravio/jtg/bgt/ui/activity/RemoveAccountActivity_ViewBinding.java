/*
 * Binds RemoveAccountActivity's views to its fields and sends clicks on three views to the single
 * handler onViewClicked, which tells them apart by view id. The constructor looks up each view in
 * the given root and assigns the activity fields. It also keeps each clickable view so that unbind
 * can detach its listener. Call unbind at most once per binding, because a second call finds
 * target already cleared and throws.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.CountdownView;

public class RemoveAccountActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and that null value is how a repeated unbind is detected.
   */
  private RemoveAccountActivity target;

  /**
   * Kept only so unbind can remove the listener; the back and remove-account views have no
   * activity field at all.
   */
  private View viewBtnYzm;

  private View viewRemoveAccount;

  private View viewBack;

  @UiThread
  public RemoveAccountActivity_ViewBinding(RemoveAccountActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoveAccountActivity_ViewBinding(final RemoveAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.account, "field 'mAccount'", TextView.class);
    // findRequiredView throws if the id is absent from the layout, with the description string in
    // the message, so a renamed id fails here rather than later.
    view = Utils.findRequiredView(source, R.id.btn_yzm, "field 'mBtnYzm' and method 'onViewClicked'");
    // castView checks the type, so a layout that changes btn_yzm to another widget class throws
    // instead of yielding null.
    target.mBtnYzm = Utils.castView(view, R.id.btn_yzm, "field 'mBtnYzm'", CountdownView.class);
    viewBtnYzm = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap on the code button
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'mEtYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_account, "method 'onViewClicked'");
    viewRemoveAccount = view;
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
    // Copied to a local first so the field can be nulled before the activity fields are cleared.
    RemoveAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mAccount = null;
    target.mBtnYzm = null;
    target.mEtYzm = null;

    // After detaching, a late click no longer calls onViewClicked on an activity whose view fields
    // are now null.
    viewBtnYzm.setOnClickListener(null);
    viewBtnYzm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRemoveAccount.setOnClickListener(null);
    viewRemoveAccount = null;
  }
}
