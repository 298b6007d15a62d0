/*
 * Binds the title, top bar and two check images of HandOverProjectListActivity to its fields, and
 * connects back, all_check_container, reverse_check_container and next to onViewClicked through
 * debouncing listeners. The click targets are the containers, not the images, so a tap anywhere in
 * each container reaches the handler. unbind nulls the fields, detaches all four listeners, and
 * can run only once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class HandOverProjectListActivity_ViewBinding implements Unbinder {
  private HandOverProjectListActivity target;

  private View viewBack;

  private View viewAllCheckContainer;

  private View viewReverseCheckContainer;

  private View viewNext;

  @UiThread
  public HandOverProjectListActivity_ViewBinding(HandOverProjectListActivity target) {
    // Uses the decor view, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandOverProjectListActivity_ViewBinding(final HandOverProjectListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", RelativeLayout.class);
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
    // layout mismatch fails at bind time instead of at the first click.
    target.mReverseCheckImg = Utils.findRequiredViewAsType(source, R.id.reverse_check_img, "field 'mReverseCheckImg'", ImageView.class);
    target.mAllCheckImg = Utils.findRequiredViewAsType(source, R.id.all_check_img, "field 'mAllCheckImg'", ImageView.class);
    // The four click-only views are kept in fields only so that unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_check_container, "method 'onViewClicked'");
    viewAllCheckContainer = view;
    // Each listener forwards to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reverse_check_container, "method 'onViewClicked'");
    viewReverseCheckContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    viewNext = view;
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
    HandOverProjectListActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTopBar = null;
    target.mReverseCheckImg = null;
    target.mAllCheckImg = null;

    // Removing the listeners stops late clicks from reaching an unbound activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAllCheckContainer.setOnClickListener(null);
    viewAllCheckContainer = null;
    viewReverseCheckContainer.setOnClickListener(null);
    viewReverseCheckContainer = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
