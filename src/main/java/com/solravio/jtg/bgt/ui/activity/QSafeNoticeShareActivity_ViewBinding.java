/*
 * Connects QSafeNoticeShareActivity's four view fields to views under a root view, and routes
 * clicks on the print, back and share views to its onViewClicked. The print view is both a field
 * and a click target, so it is found once and then cast. Each clicked view is kept in a private
 * field so unbind can remove its listener. unbind nulls the target's view fields and listeners,
 * and a second call throws.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeButton;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.BrowserView;

public class QSafeNoticeShareActivity_ViewBinding implements Unbinder {
  private QSafeNoticeShareActivity target;

  /**
   * The three holders exist only so unbind can detach the listeners it set.
   */
  private View viewPrint;

  private View viewBack;

  private View viewShare;

  @UiThread
  public QSafeNoticeShareActivity_ViewBinding(QSafeNoticeShareActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QSafeNoticeShareActivity_ViewBinding(final QSafeNoticeShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBrowserProgress = Utils.findRequiredViewAsType(source, R.id.browser_progress, "field 'mBrowserProgress'", ProgressBar.class);
    target.mBrowserView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mBrowserView'", BrowserView.class);
    view = Utils.findRequiredView(source, R.id.print, "field 'mPrint' and method 'onViewClicked'");
    target.mPrint = Utils.castView(view, R.id.print, "field 'mPrint'", ShapeButton.class);
    viewPrint = view;
    // DebouncingOnClickListener drops a click that comes right after another debounced click, so a
    // double tap does not start two prints or shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    viewShare = view;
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
    QSafeNoticeShareActivity target = this.target;
    // target doubles as the "still bound" flag. It is nulled before anything else, so a repeated
    // unbind throws here instead of touching null holders.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBrowserProgress = null;
    target.mBrowserView = null;
    target.mPrint = null;

    // Listeners are removed before the holders are nulled, because the holders are the only route
    // to those views here.
    viewPrint.setOnClickListener(null);
    viewPrint = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
