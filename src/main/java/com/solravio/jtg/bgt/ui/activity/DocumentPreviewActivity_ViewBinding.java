/*
 * Connects a DocumentPreviewActivity to its layout. The constructor finds the title and the
 * browser container and assigns them to the activity's fields, then routes clicks on the back view
 * to onViewClicked through a debouncing listener; unbind() clears the fields and the listener.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

public class DocumentPreviewActivity_ViewBinding implements Unbinder {
  private DocumentPreviewActivity target;

  private View viewBack;

  @UiThread
  public DocumentPreviewActivity_ViewBinding(DocumentPreviewActivity target) {
    // Looks up views from the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocumentPreviewActivity_ViewBinding(final DocumentPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBrowserContainer = Utils.findRequiredViewAsType(source, R.id.browser_container, "field 'mBrowserContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // The back view is kept so unbind can detach its listener.
    viewBack = view;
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
    DocumentPreviewActivity target = this.target;
    // A null target means the binding was already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBrowserContainer = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
