/*
 * Connects a LoginFragment to its inflated layout by filling the fragment's fields for the inputs,
 * agreement checkbox, title and the password and code containers. Clicks from seven views are
 * forwarded to the fragment's single onViewClicked(View). Five of those clickable views are also
 * fragment fields, while forget_view and login_view are held only here. Each clickable view is
 * kept in a private field, so unbind can detach its listener after the fragment's fields are
 * nulled. Construct once after inflation and call unbind once; a second call throws.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.CountdownView;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to reject a repeated call.
   */
  private LoginFragment target;

  private View ivShowView;

  private View accountDelView;

  private View pwdDelView;

  private View sendCodeView;

  private View loginWayView;

  private View forgetView;

  private View loginView;

  /**
   * Every lookup is required, so a layout missing any of these ids throws during construction with
   * the quoted field name.
   */
  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    target.mAccount = Utils.findRequiredViewAsType(source, R.id.account, "field 'mAccount'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    View view;
    // Each clickable view is looked up once, cast into the fragment field, and saved in this class
    // for unbind, before its listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'mIvShow' and method 'onViewClicked'");
    target.mIvShow = Utils.castView(view, R.id.iv_show, "field 'mIvShow'", ImageView.class);
    ivShowView = view;
    // All seven listeners forward the clicked view to the same onViewClicked; the debouncing base
    // class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_del, "field 'mAccountDel' and method 'onViewClicked'");
    target.mAccountDel = Utils.castView(view, R.id.account_del, "field 'mAccountDel'", ImageView.class);
    accountDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_del, "field 'mPwdDel' and method 'onViewClicked'");
    target.mPwdDel = Utils.castView(view, R.id.pwd_del, "field 'mPwdDel'", ImageView.class);
    pwdDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast requires the layout's send_code view to be a CountdownView; any other type throws
    // with the quoted field name.
    view = Utils.findRequiredView(source, R.id.send_code, "field 'mSendCode' and method 'onViewClicked'");
    target.mSendCode = Utils.castView(view, R.id.send_code, "field 'mSendCode'", CountdownView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbUserAgreement = Utils.findRequiredViewAsType(source, R.id.cb_user_agreement, "field 'mCbUserAgreement'", CheckBox.class);
    target.mLoginTitle = Utils.findRequiredViewAsType(source, R.id.login_title, "field 'mLoginTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_way, "field 'mLoginWay' and method 'onViewClicked'");
    target.mLoginWay = Utils.castView(view, R.id.login_way, "field 'mLoginWay'", TextView.class);
    loginWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both containers are bound as plain ViewGroups, so the layout may use any group type for
    // them.
    target.mPwdContainer = Utils.findRequiredViewAsType(source, R.id.pwd_container, "field 'mPwdContainer'", ViewGroup.class);
    target.mVerContainer = Utils.findRequiredViewAsType(source, R.id.ver_container, "field 'mVerContainer'", ViewGroup.class);
    target.mVerCode = Utils.findRequiredViewAsType(source, R.id.ver_code, "field 'mVerCode'", EditText.class);
    // forget_view and login_view need no fragment field; this class keeps the only references so
    // their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.forget_view, "method 'onViewClicked'");
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_view, "method 'onViewClicked'");
    loginView = view;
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
    LoginFragment target = this.target;
    // this.target is cleared before the fields, so a second unbind throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccount = null;
    target.mPassword = null;
    target.mIvShow = null;
    target.mAccountDel = null;
    target.mPwdDel = null;
    target.mSendCode = null;
    target.mCbUserAgreement = null;
    target.mLoginTitle = null;
    target.mLoginWay = null;
    target.mPwdContainer = null;
    target.mVerContainer = null;
    target.mVerCode = null;

    // The seven saved Views are used because the fragment fields pointing at five of them were
    // already nulled above.
    ivShowView.setOnClickListener(null);
    ivShowView = null;
    accountDelView.setOnClickListener(null);
    accountDelView = null;
    pwdDelView.setOnClickListener(null);
    pwdDelView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    loginWayView.setOnClickListener(null);
    loginWayView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
