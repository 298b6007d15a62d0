/*
 * Connects the activity's annotated fields and its onViewClicked handler to views in the layout,
 * and undoes that on unbind. The constructor finds each required view and assigns it to the target
 * field, then wires the back and date container views to onViewClicked. unbind clears all of them
 * and may run only once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

public class VisitStatisticsDepartmentDetailActivity_ViewBinding implements Unbinder {
  private VisitStatisticsDepartmentDetailActivity target;

  private View backView;

  private View dateContainerView;

  @UiThread
  public VisitStatisticsDepartmentDetailActivity_ViewBinding(
      VisitStatisticsDepartmentDetailActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitStatisticsDepartmentDetailActivity_ViewBinding(
      final VisitStatisticsDepartmentDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or belongs
    // to a different view type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mVisitNum = Utils.findRequiredViewAsType(source, R.id.visit_num, "field 'mVisitNum'", TextView.class);
    target.mPersonRv = Utils.findRequiredViewAsType(source, R.id.person_rv, "field 'mPersonRv'", RecyclerView.class);
    target.mDateRv = Utils.findRequiredViewAsType(source, R.id.date_rv, "field 'mDateRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
    // doesn't open the picker twice or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_container, "method 'onViewClicked'");
    dateContainerView = view;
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
    VisitStatisticsDepartmentDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDate = null;
    target.mVisitNum = null;
    target.mPersonRv = null;
    target.mDateRv = null;

    // Listeners are removed so these views no longer point at the activity.
    backView.setOnClickListener(null);
    backView = null;
    dateContainerView.setOnClickListener(null);
    dateContainerView = null;
  }
}
