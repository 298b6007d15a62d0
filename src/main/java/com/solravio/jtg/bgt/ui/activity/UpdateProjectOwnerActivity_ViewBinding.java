/*
 * Binds UpdateProjectOwnerActivity's title, phone field, countdown view, code field and next
 * button, and sends clicks from send_code, btn_next and back to onViewClicked. References to those
 * three clickable views are kept so unbind can detach their listeners after it clears the
 * activity's fields. The binding must be released once only.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.CountdownView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class UpdateProjectOwnerActivity_ViewBinding implements Unbinder {
  private UpdateProjectOwnerActivity target;

  /**
   * These three fields let unbind reach the clickable views again; back has no activity field, so
   * backView is its only handle.
   */
  private View sendCodeView;

  private View nextView;

  private View backView;

  @UiThread
  public UpdateProjectOwnerActivity_ViewBinding(UpdateProjectOwnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateProjectOwnerActivity_ViewBinding(final UpdateProjectOwnerActivity target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEtNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'mEtNewPhone'", EditText.class);
    View view;
    // The view must exist and be a CountdownView, or the cast in castView throws; the same
    // instance is used for the field and the listener.
    view = Utils.findRequiredView(source, R.id.send_code, "field 'mSendCode' and method 'onViewClicked'");
    target.mSendCode = Utils.castView(view, R.id.send_code, "field 'mSendCode'", CountdownView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    // btn_next is stored as mBtnNext and also routed to onViewClicked, where its branch runs the
    // submit checks.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", TextView.class);
    nextView = view;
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
    UpdateProjectOwnerActivity target = this.target;
    // Null target means unbind already ran, so a repeat call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mEtNewPhone = null;
    target.mSendCode = null;
    target.mEtVerificationCode = null;
    target.mBtnNext = null;

    // Detaching the listeners removes the last references these views hold to the activity through
    // the binding.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
