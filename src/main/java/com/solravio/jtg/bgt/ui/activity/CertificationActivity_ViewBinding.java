/*
 * Connects a CertificationActivity to its layout. The title, subtitle and view pager are looked up
 * by id and stored in the activity's fields. The subtitle, back and commit views all send clicks
 * to the same onViewClicked, which tells them apart by view id. unbind throws if called twice;
 * otherwise it nulls the fields and removes all three listeners.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.NoScrollViewPager;

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  private View viewSubtitle;

  private View viewBack;

  private View viewCommit;

  /**
   * Binds against the whole window, so the content view must already be set.
   */
  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The subtitle is both a field and a click source, so it is found once and then cast, instead
    // of being looked up twice.
    view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
    target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    viewSubtitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    viewCommit = view;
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
    CertificationActivity target = this.target;
    // A second unbind fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
    target.mViewPager = null;

    // Each kept view drops its listener, which had captured the activity.
    viewSubtitle.setOnClickListener(null);
    viewSubtitle = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
