/*
 * Connects ContractPreviewActivity's annotated fields to views in its layout and sends clicks on
 * the back arrow and the sign button to onViewClicked. unbind reverses all of it and may run only
 * once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundButton;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.BrowserView;

public class ContractPreviewActivity_ViewBinding implements Unbinder {
  private ContractPreviewActivity target;

  private View viewBack;

  private View viewSign;

  @UiThread
  public ContractPreviewActivity_ViewBinding(ContractPreviewActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractPreviewActivity_ViewBinding(final ContractPreviewActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, findRequiredView fails at once, and the string names
    // the field and method in its message.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops a click that follows another too closely, then calls
    // onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBrowserView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mBrowserView'", BrowserView.class);
    target.mBrowserProgress = Utils.findRequiredViewAsType(source, R.id.browser_progress, "field 'mBrowserProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.sign, "field 'mSign' and method 'onViewClicked'");
    target.mSign = Utils.castView(view, R.id.sign, "field 'mSign'", RoundButton.class);
    viewSign = view;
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
    ContractPreviewActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mBrowserView = null;
    target.mBrowserProgress = null;
    target.mSign = null;

    // Removes the listeners so the views stop referring to this binding and, through it, to the
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
  }
}
