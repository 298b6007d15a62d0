/*
 * Connects WorkerMarketActivity's annotated fields to views found in a source view, and sends
 * clicks on five views (back, subtitle and the three filter bars) to the activity's onViewClicked
 * through debouncing listeners. The clickable views are kept in fields so that unbind can detach
 * their listeners and clear every reference to the activity.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class WorkerMarketActivity_ViewBinding implements Unbinder {
  private WorkerMarketActivity target;

  private View subtitleView;

  private View backView;

  private View regionFilView;

  private View roleFilView;

  private View workTypeFilView;

  @UiThread
  public WorkerMarketActivity_ViewBinding(WorkerMarketActivity target) {
    // With no source given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkerMarketActivity_ViewBinding(final WorkerMarketActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The subtitle is both a bound field and a click target, so it is looked up once, then cast to
    // TextView and given a listener.
    view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
    target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    subtitleView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mResultCount = Utils.findRequiredViewAsType(source, R.id.result_count, "field 'mResultCount'", TextView.class);
    target.mTvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'mTvRegion'", TextView.class);
    target.mIvRegion = Utils.findRequiredViewAsType(source, R.id.iv_region, "field 'mIvRegion'", ImageView.class);
    target.mTvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'mTvRole'", TextView.class);
    target.mIvRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'mIvRole'", ImageView.class);
    target.mTvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'mTvWorkType'", TextView.class);
    target.mIvWorkType = Utils.findRequiredViewAsType(source, R.id.iv_work_type, "field 'mIvWorkType'", ImageView.class);
    // Views that serve only as click targets are looked up without a type cast and are not stored
    // on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.region_fil, "method 'onViewClicked'");
    regionFilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.role_fil, "method 'onViewClicked'");
    roleFilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_type_fil, "method 'onViewClicked'");
    workTypeFilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * unbind may be called only once, because target is cleared first and a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    WorkerMarketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
    target.mResultCount = null;
    target.mTvRegion = null;
    target.mIvRegion = null;
    target.mTvRole = null;
    target.mIvRole = null;
    target.mTvWorkType = null;
    target.mIvWorkType = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // activity.
    subtitleView.setOnClickListener(null);
    subtitleView = null;
    backView.setOnClickListener(null);
    backView = null;
    regionFilView.setOnClickListener(null);
    regionFilView = null;
    roleFilView.setOnClickListener(null);
    roleFilView = null;
    workTypeFilView.setOnClickListener(null);
    workTypeFilView = null;
  }
}
