/*
 * Connects the paper-contract layout to PaperContractActivity. It stores the title view and the
 * photo grid on the activity and routes back clicks through a debounced listener to onViewClicked.
 * unbind clears both fields and the listener, and it may be called only once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PaperContractActivity_ViewBinding implements Unbinder {
  private PaperContractActivity target;

  private View viewBack;

  @UiThread
  public PaperContractActivity_ViewBinding(PaperContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaperContractActivity_ViewBinding(final PaperContractActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The grid lookup checks that the view is a BGANinePhotoLayout, because the activity sets its
    // delegate and data directly.
    target.mContractImg = Utils.findRequiredViewAsType(source, R.id.contract_img, "field 'mContractImg'", BGANinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's handler takes no View argument, so this call passes none.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperContractActivity target = this.target;
    // The exception marks a second unbind call, after target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContractImg = null;

    // Removing the listener stops a late back click from reaching an unbound activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
