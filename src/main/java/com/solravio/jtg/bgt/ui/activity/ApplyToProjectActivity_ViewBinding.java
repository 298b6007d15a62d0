/*
 * Fills ApplyToProjectActivity's view fields from a source view and routes clicks on four views
 * (the team and work type labels, back and tv_ensure) to onViewClicked. The team and work type
 * labels serve as both fields and click targets, so each is found once with findRequiredView and
 * then cast to TextView. unbind runs once, clearing every field and detaching all four listeners.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ApplyToProjectActivity_ViewBinding implements Unbinder {
  private ApplyToProjectActivity target;

  /**
   * One reference is held per clickable view so unbind can remove its listener.
   */
  private View teamView;

  private View workTypeView;

  private View backView;

  private View ensureView;

  @UiThread
  public ApplyToProjectActivity_ViewBinding(ApplyToProjectActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyToProjectActivity_ViewBinding(ApplyToProjectActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View view;
    // The description names both the field and the method, so a failed lookup reports both uses of
    // the id.
    view = Utils.findRequiredView(source, R.id.tv_work_team, "field 'mTvWorkTeam' and method 'onViewClicked'");
    target.mTvWorkTeam = Utils.castView(view, R.id.tv_work_team, "field 'mTvWorkTeam'", TextView.class);
    teamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_type, "field 'mTvWorkType' and method 'onViewClicked'");
    target.mTvWorkType = Utils.castView(view, R.id.tv_work_type, "field 'mTvWorkType'", TextView.class);
    workTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up regardless of its visibility, since initViews may hide the container but it is
    // still in the layout.
    target.mRemarkContainer = Utils.findRequiredViewAsType(source, R.id.remark_container, "field 'mRemarkContainer'", ViewGroup.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onViewClicked'");
    ensureView = view;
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
    ApplyToProjectActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvWorkTeam = null;
    target.mTvWorkType = null;
    target.mRemarkContainer = null;
    target.mRemark = null;

    // Listeners are cleared through the held views, which remain set after target's fields are
    // nulled.
    teamView.setOnClickListener(null);
    teamView = null;
    workTypeView.setOnClickListener(null);
    workTypeView = null;
    backView.setOnClickListener(null);
    backView = null;
    ensureView.setOnClickListener(null);
    ensureView = null;
  }
}
