/*
 * Butter Knife binding for the report activity: on construction it looks up the feedback, back and
 * share views in the given source view, stores the feedback view in the activity's subAction
 * field, and routes clicks on all three to onViewClicked through debouncing listeners. unbind
 * reverses this and may run only once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseWebActivity_ViewBinding;

public class AiPredictionReportActivity_ViewBinding extends BaseWebActivity_ViewBinding {
  private AiPredictionReportActivity target;

  private View subActionView;

  private View backView;

  private View moreActionView;

  @UiThread
  public AiPredictionReportActivity_ViewBinding(AiPredictionReportActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AiPredictionReportActivity_ViewBinding(final AiPredictionReportActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.sub_action, "field 'subAction' and method 'onViewClicked'");
    target.subAction = Utils.castView(view, R.id.sub_action, "field 'subAction'", ImageView.class);
    subActionView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_action, "method 'onViewClicked'");
    moreActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AiPredictionReportActivity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subAction = null;

    // Clearing listeners stops the views from keeping the activity reachable through the anonymous
    // click handlers.
    subActionView.setOnClickListener(null);
    subActionView = null;
    backView.setOnClickListener(null);
    backView = null;
    moreActionView.setOnClickListener(null);
    moreActionView = null;

    // Parent bindings are released after this class's own.
    super.unbind();
  }
}
