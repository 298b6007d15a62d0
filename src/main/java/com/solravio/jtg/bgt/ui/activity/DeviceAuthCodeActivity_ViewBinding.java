/*
 * Wires the auth-code activity's layout to its fields and click handler. Title, subtitle, count
 * and filter label are assigned to the activity. Taps on subtitle, filter label and back all go to
 * onViewClicked through debouncing listeners. unbind clears the four fields, detaches the three
 * listeners and throws if called a second time.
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

public class DeviceAuthCodeActivity_ViewBinding implements Unbinder {
  private DeviceAuthCodeActivity target;

  /**
   * Kept here so unbind can still detach the listeners after the activity's fields are nulled;
   * back has no activity field at all.
   */
  private View subtitleView;

  private View filterView;

  private View backView;

  @UiThread
  public DeviceAuthCodeActivity_ViewBinding(DeviceAuthCodeActivity target) {
    // The lookup root is the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceAuthCodeActivity_ViewBinding(final DeviceAuthCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
    target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    subtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
    target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back is bound for its click only, but the lookup is still required, so a layout without this
    // id fails here.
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
    DeviceAuthCodeActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
    target.mTvNum = null;
    target.mTvFilter = null;

    subtitleView.setOnClickListener(null);
    subtitleView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
