/*
 * Binds SignatureActivity's back, title, project name, pad, clear, next and current-letter fields
 * to views found under a root view. Back, clear and next are each wired to the shared
 * onViewClicked through debouncing listeners, which pass the clicked view so its id can select the
 * action. The three clickable views are kept so unbind can detach their listeners after clearing
 * every bound field. unbind works once; a second call throws because the target reference is
 * nulled before anything else is released.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.kproduce.roundcorners.RoundButton;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SignatureActivity_ViewBinding implements Unbinder {
  private SignatureActivity target;

  /**
   * Held only so unbind can remove the listener from the back view.
   */
  private View viewBack;

  /**
   * Held only so unbind can remove the listener from the clear button.
   */
  private View viewClear;

  /**
   * Held only so unbind can remove the listener from the next button.
   */
  private View viewNext;

  @UiThread
  public SignatureActivity_ViewBinding(SignatureActivity target) {
    // Searches from the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignatureActivity_ViewBinding(final SignatureActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both stored in mBack and wired to onViewClicked, which switches on the view
    // id.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", ProjectTextView.class);
    target.mSignatureView = Utils.findRequiredViewAsType(source, R.id.signature_view, "field 'mSignatureView'", SignaturePad.class);
    // The clear button goes through the same onViewClicked, where it wipes the pad and may drop
    // the last stored signature.
    view = Utils.findRequiredView(source, R.id.clear, "field 'mClear' and method 'onViewClicked'");
    target.mClear = Utils.castView(view, R.id.clear, "field 'mClear'", RoundButton.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next button also goes through onViewClicked; this debounce comes on top of the
    // ClickThrottle check inside it.
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onViewClicked'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", RoundButton.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCurLetter = Utils.findRequiredViewAsType(source, R.id.cur_letter, "field 'mCurLetter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignatureActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target before releasing fields makes any repeated unbind fail fast.
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mProjectName = null;
    target.mSignatureView = null;
    target.mClear = null;
    target.mNext = null;
    target.mCurLetter = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
