/*
 * Binds SignUpFragment's views from an inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and assigns it to the fragment. It wires the send-code
 * and commit buttons to onViewClicked through debouncing listeners. unbind reverses this once,
 * nulling the fields and detaching both listeners.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.CountdownView;

public class SignUpFragment_ViewBinding implements Unbinder {
  private SignUpFragment target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View sendCodeView;

  private View commitView;

  @UiThread
  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mVerCode = Utils.findRequiredViewAsType(source, R.id.ver_code, "field 'mVerCode'", EditText.class);
    // The send-code view is both a field and a click target, so it is found once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.send_code, "field 'mSendCode' and method 'onViewClicked'");
    target.mSendCode = Utils.castView(view, R.id.send_code, "field 'mSendCode'", CountdownView.class);
    sendCodeView = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, which limits
    // duplicate requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    target.mConfirmPwd = Utils.findRequiredViewAsType(source, R.id.confirm_pwd, "field 'mConfirmPwd'", EditText.class);
    target.mCbUserAgreement = Utils.findRequiredViewAsType(source, R.id.cb_user_agreement, "field 'mCbUserAgreement'", CheckBox.class);
    // Commit is only a click target, so no fragment field is assigned for it.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    commitView = view;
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
    SignUpFragment target = this.target;
    // A second unbind throws here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mVerCode = null;
    target.mSendCode = null;
    target.mPassword = null;
    target.mConfirmPwd = null;
    target.mCbUserAgreement = null;

    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
