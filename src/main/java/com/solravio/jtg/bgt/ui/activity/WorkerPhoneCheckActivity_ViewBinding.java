/*
 * Connects WorkerPhoneCheckActivity's annotated fields and click handler to views in its layout.
 * The one-argument constructor binds against the window's decor view, so it needs the content view
 * to be set already. Required lookups throw when an id is missing or has the wrong type. Back and
 * next both route to onViewClicked through debouncing listeners, which drop rapid repeat taps.
 * unbind clears the fields and listeners and may run only once; a second call throws
 * IllegalStateException.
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

public class WorkerPhoneCheckActivity_ViewBinding implements Unbinder {
  private WorkerPhoneCheckActivity target;

  /**
   * Kept only so unbind can detach their listeners.
   */
  private View backView;

  private View nextView;

  @UiThread
  public WorkerPhoneCheckActivity_ViewBinding(WorkerPhoneCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkerPhoneCheckActivity_ViewBinding(final WorkerPhoneCheckActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mTvPackageInfo = Utils.findRequiredViewAsType(source, R.id.package_info, "field 'mTvPackageInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    nextView = view;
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
    WorkerPhoneCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEtPhone = null;
    target.mTvPackageInfo = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
