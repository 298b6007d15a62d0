/*
 * Connects FormerManagerPhoneCheckActivity to its layout. The constructor looks up each required
 * view by id, casts it into the activity's fields, and attaches debouncing click listeners to
 * send_code, btn_next and back, all calling onViewClicked. unbind undoes this once by nulling the
 * fields and detaching the listeners; a second call throws IllegalStateException.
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

public class FormerManagerPhoneCheckActivity_ViewBinding implements Unbinder {
  private FormerManagerPhoneCheckActivity target;

  private View viewSendCode;

  private View viewBtnNext;

  private View viewBack;

  @UiThread
  public FormerManagerPhoneCheckActivity_ViewBinding(FormerManagerPhoneCheckActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormerManagerPhoneCheckActivity_ViewBinding(final FormerManagerPhoneCheckActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Cast to TextView to match the declared type of mPhone.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'mPhone'", TextView.class);
    // findRequiredView throws if the id is missing; the description names the field and method
    // that needed the view, so the error points at them.
    view = Utils.findRequiredView(source, R.id.send_code, "field 'mSendCode' and method 'onViewClicked'");
    target.mSendCode = Utils.castView(view, R.id.send_code, "field 'mSendCode'", CountdownView.class);
    // The view references kept in this class are used only by unbind, to detach the listeners.
    viewSendCode = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not call
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", TextView.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
    // back is looked up only for its click listener and is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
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
    FormerManagerPhoneCheckActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPhone = null;
    target.mSendCode = null;
    target.mEtVerificationCode = null;
    target.mBtnNext = null;
    target.mTip = null;

    // Clearing the listeners stops clicks from reaching the activity after unbinding.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
