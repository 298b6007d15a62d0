/*
 * Connects a QSafeNoticeDetailActivity to its layout. It fills the activity's title, subtitle,
 * progress bar, browser and sign button fields, and sends clicks on four views to onViewClicked.
 * Back and print get a click listener but no activity field, because the activity declares none
 * for them. unbind clears the fields and listeners and may run only once.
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

public class QSafeNoticeDetailActivity_ViewBinding implements Unbinder {
  private QSafeNoticeDetailActivity target;

  private View subtitleView;

  private View signView;

  private View backView;

  private View printView;

  @UiThread
  public QSafeNoticeDetailActivity_ViewBinding(QSafeNoticeDetailActivity target) {
    // Searches from the decor view, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QSafeNoticeDetailActivity_ViewBinding(final QSafeNoticeDetailActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The subtitle is both a field and a click source; the activity uses it as the cancel-merge
    // trigger.
    View view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubTitle' and method 'onViewClicked'");
    target.mSubTitle = Utils.castView(view, R.id.subtitle, "field 'mSubTitle'", TextView.class);
    subtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBrowserProgress = Utils.findRequiredViewAsType(source, R.id.browser_progress, "field 'mBrowserProgress'", ProgressBar.class);
    target.mBrowserView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mBrowserView'", BrowserView.class);
    view = Utils.findRequiredView(source, R.id.sign, "field 'mSign' and method 'onViewClicked'");
    target.mSign = Utils.castView(view, R.id.sign, "field 'mSign'", ShapeButton.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only the method, because back and print are looked up just to attach
    // the shared click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.print, "method 'onViewClicked'");
    printView = view;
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
    QSafeNoticeDetailActivity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubTitle = null;
    target.mBrowserProgress = null;
    target.mBrowserView = null;
    target.mSign = null;

    // Removes each listener so the views stop referencing the activity through it.
    subtitleView.setOnClickListener(null);
    subtitleView = null;
    signView.setOnClickListener(null);
    signView = null;
    backView.setOnClickListener(null);
    backView = null;
    printView.setOnClickListener(null);
    printView = null;
  }
}
