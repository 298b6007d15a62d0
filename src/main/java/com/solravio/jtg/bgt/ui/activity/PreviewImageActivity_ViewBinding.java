/*
 * Fills PreviewImageActivity's pager and indicator fields from its layout, searching the window's
 * decor view unless a root view is given, and sets them back to null in unbind.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.PhotoViewPager;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PreviewImageActivity_ViewBinding implements Unbinder {
  private PreviewImageActivity target;

  @UiThread
  public PreviewImageActivity_ViewBinding(PreviewImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewImageActivity_ViewBinding(PreviewImageActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or has another type.
    target.mPhotoViewPager = Utils.findRequiredViewAsType(source, R.id.photo_view_pager, "field 'mPhotoViewPager'", PhotoViewPager.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'mIndicatorView'", PageIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewImageActivity target = this.target;
    // A second unbind call throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoViewPager = null;
    target.mIndicatorView = null;
  }
}
