/*
 * Wires ChangeContrastPhotoActivity's four views to its fields and click handler, and undoes that
 * wiring on unbind. The constructor looks up each id under a source view and keeps the views that
 * get click listeners in private fields. It routes each click through a debouncing listener to
 * onViewClicked. unbind clears the target reference and every field it set, so it can run only
 * once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

public class ChangeContrastPhotoActivity_ViewBinding implements Unbinder {
  private ChangeContrastPhotoActivity target;

  private View ivFirstView;

  private View ivSecondView;

  private View tvSyncView;

  private View backView;

  @UiThread
  public ChangeContrastPhotoActivity_ViewBinding(ChangeContrastPhotoActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeContrastPhotoActivity_ViewBinding(final ChangeContrastPhotoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent. A layout without
    // iv_first therefore fails at binding time rather than with a later NullPointerException.
    view = Utils.findRequiredView(source, R.id.iv_first, "field 'mIvFirst' and method 'onViewClicked'");
    target.mIvFirst = Utils.castView(view, R.id.iv_first, "field 'mIvFirst'", ImageView.class);
    ivFirstView = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, so a double
    // tap opens one source dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_second, "field 'mIvSecond' and method 'onViewClicked'");
    target.mIvSecond = Utils.castView(view, R.id.iv_second, "field 'mIvSecond'", ImageView.class);
    ivSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sync, "field 'mTvSync' and method 'onViewClicked'");
    target.mTvSync = Utils.castView(view, R.id.tv_sync, "field 'mTvSync'", TextView.class);
    tvSyncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTitle has no click handler, so it is found and cast in one step and no view reference is
    // kept for unbind.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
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
    ChangeContrastPhotoActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFirst = null;
    target.mIvSecond = null;
    target.mTvSync = null;
    target.mTitle = null;

    // Clearing the listeners drops the views' references to the anonymous listeners, which capture
    // target.
    ivFirstView.setOnClickListener(null);
    ivFirstView = null;
    ivSecondView.setOnClickListener(null);
    ivSecondView = null;
    tvSyncView.setOnClickListener(null);
    tvSyncView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
