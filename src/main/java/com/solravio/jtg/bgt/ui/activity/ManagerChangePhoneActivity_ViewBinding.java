/*
 * Binds ManagerChangePhoneActivity's view fields and click handler to views found under a source
 * view. The constructor looks up and casts each required view and then stores it in the activity's
 * field. On back, send_code and btn_next it sets a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind undoes this by nulling the fields and removing the listeners, and it may
 * run only once.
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

public class ManagerChangePhoneActivity_ViewBinding implements Unbinder {
  private ManagerChangePhoneActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners later.
   */
  private View sendCodeView;

  private View nextView;

  private View backView;

  @UiThread
  public ManagerChangePhoneActivity_ViewBinding(ManagerChangePhoneActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerChangePhoneActivity_ViewBinding(final ManagerChangePhoneActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string is used in that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEtNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'mEtNewPhone'", EditText.class);
    // send_code is both a field and a click target, so it is looked up once and then cast
    // separately with castView.
    view = Utils.findRequiredView(source, R.id.send_code, "field 'mSendCode' and method 'onViewClicked'");
    target.mSendCode = Utils.castView(view, R.id.send_code, "field 'mSendCode'", CountdownView.class);
    sendCodeView = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first has
    // been handled, which limits duplicate send-code requests from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back has a click handler but no field, so it is only looked up, never stored on the target.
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
    ManagerChangePhoneActivity target = this.target;
    // A second call to unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEtNewPhone = null;
    target.mSendCode = null;
    target.mEtVerificationCode = null;
    target.mBtnNext = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
