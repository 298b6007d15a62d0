/*
 * Binds the filter label of a ManagerMaintainFragment and forwards its clicks to the fragment's
 * no-argument onViewClicked. unbind later nulls the field and removes the listener.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

public class ManagerMaintainFragment_ViewBinding implements Unbinder {
  private ManagerMaintainFragment target;

  /**
   * Kept so unbind can remove the listener after target.mTvFilter has been nulled.
   */
  private View filterView;

  @UiThread
  public ManagerMaintainFragment_ViewBinding(final ManagerMaintainFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
    target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerMaintainFragment target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFilter = null;

    filterView.setOnClickListener(null);
    filterView = null;
  }
}
