/*
 * Connects ModifyPasswordActivity to its layout by looking up the title, the three password fields
 * and the two eye icons into the activity's fields. Clicks on the icons, back, forgot and commit
 * views are all routed to the single onViewClicked, which tells them apart by view id. unbind
 * reverses this once: it clears the fields, removes every listener and drops the target.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View ivShowPwd1View;

  private View ivShowPwd2View;

  private View backView;

  private View forgetView;

  private View commitView;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // With no root given, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    // Each required lookup throws when its id is missing or the view has the wrong type, so a
    // mismatched layout fails while binding.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mEtOldPassword'", EditText.class);
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPassword'", EditText.class);
    target.mEtCheckPassword = Utils.findRequiredViewAsType(source, R.id.et_check_password, "field 'mEtCheckPassword'", EditText.class);
    View view;
    // The icons are both stored in fields and clickable, so each view is fetched once, cast for
    // the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_show_pwd1, "field 'mIvShowPwd1' and method 'onViewClicked'");
    target.mIvShowPwd1 = Utils.castView(view, R.id.iv_show_pwd1, "field 'mIvShowPwd1'", ImageView.class);
    ivShowPwd1View = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled,
    // so a double tap on commit does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_pwd2, "field 'mIvShowPwd2' and method 'onViewClicked'");
    target.mIvShowPwd2 = Utils.castView(view, R.id.iv_show_pwd2, "field 'mIvShowPwd2'", ImageView.class);
    ivShowPwd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back, forgot and commit have no activity field; their views are kept here only so unbind can
    // remove the listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    commitView = view;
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
    ModifyPasswordActivity target = this.target;
    // Because target is set to null right after this check, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEtOldPassword = null;
    target.mEtNewPassword = null;
    target.mEtCheckPassword = null;
    target.mIvShowPwd1 = null;
    target.mIvShowPwd2 = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped.
    ivShowPwd1View.setOnClickListener(null);
    ivShowPwd1View = null;
    ivShowPwd2View.setOnClickListener(null);
    ivShowPwd2View = null;
    backView.setOnClickListener(null);
    backView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
