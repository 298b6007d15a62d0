/*
 * Butter Knife binding for ContractNoneSignatureActivity. The constructor finds the back button,
 * title, progress bar and BrowserView under the given root, or the window's decor view, assigns
 * them to the activity, and routes taps on back and sign to onViewClicked through debouncing
 * listeners. unbind clears the fields and listeners, and it throws if called twice.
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

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.BrowserView;

public class ContractNoneSignatureActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; null after unbind.
   */
  private ContractNoneSignatureActivity target;

  /**
   * Held so unbind can detach the listener.
   */
  private View viewBack;

  private View viewSign;

  @UiThread
  public ContractNoneSignatureActivity_ViewBinding(ContractNoneSignatureActivity target) {
    // Looks up views from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractNoneSignatureActivity_ViewBinding(final ContractNoneSignatureActivity target,
      View source) {
    this.target = target;

    View view;
    // Back is both a field and a click target, so the view is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops repeat taps until the main thread has handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBrowserProgress = Utils.findRequiredViewAsType(source, R.id.browser_progress, "field 'mBrowserProgress'", ProgressBar.class);
    // Throws if the web_view id is missing or is not a BrowserView.
    target.mBrowserView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mBrowserView'", BrowserView.class);
    view = Utils.findRequiredView(source, R.id.sign, "method 'onViewClicked'");
    viewSign = view;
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
    ContractNoneSignatureActivity target = this.target;
    // Prevents a second unbind from touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mBrowserProgress = null;
    target.mBrowserView = null;

    // Removing the listeners breaks the views' references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
  }
}
