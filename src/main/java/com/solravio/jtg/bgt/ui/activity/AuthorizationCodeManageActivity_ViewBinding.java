/*
 * Binds AuthorizationCodeManageActivity's annotated fields and its click method for ButterKnife.
 * The constructor looks up each view by id in source, which is the window's decor view when only
 * the activity is given. It assigns the four TextView fields and routes taps on tv_filter and back
 * to onViewClicked through debouncing listeners. Both clicked views are kept so unbind can detach
 * their listeners and clear the fields.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

public class AuthorizationCodeManageActivity_ViewBinding implements Unbinder {
  private AuthorizationCodeManageActivity target;

  private View filterView;

  private View backView;

  @UiThread
  public AuthorizationCodeManageActivity_ViewBinding(AuthorizationCodeManageActivity target) {
    // The one-argument form searches the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorizationCodeManageActivity_ViewBinding(final AuthorizationCodeManageActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent; the description string names the field in
    // that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    // tv_filter is both a field and a click target, so it is found once and then cast, and the
    // same view serves both uses.
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
    target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    AuthorizationCodeManageActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
    target.mTvNum = null;
    target.mTvFilter = null;

    // Removing the listeners drops their references to the activity.
    filterView.setOnClickListener(null);
    filterView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
