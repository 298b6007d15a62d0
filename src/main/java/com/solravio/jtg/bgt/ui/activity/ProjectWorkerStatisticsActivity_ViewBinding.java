/*
 * Wires a ProjectWorkerStatisticsActivity to its layout: it fills the title, project and two count
 * labels, then sends clicks on back, project worker, exit worker and upload contract to one
 * onViewClicked. That method branches on the view id. The four clickable views are kept only so
 * unbind can clear their listeners, and unbind may run once.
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

public class ProjectWorkerStatisticsActivity_ViewBinding implements Unbinder {
  private ProjectWorkerStatisticsActivity target;

  private View backView;

  private View projectWorkerView;

  private View exitWorkerView;

  private View uploadContractView;

  @UiThread
  public ProjectWorkerStatisticsActivity_ViewBinding(ProjectWorkerStatisticsActivity target) {
    // Uses the window's decor view as the root, which needs the activity's layout to be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectWorkerStatisticsActivity_ViewBinding(final ProjectWorkerStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or the view is not a TextView,
    // rather than leaving a null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mProject = Utils.findRequiredViewAsType(source, R.id.project, "field 'mProject'", TextView.class);
    target.mTvProjectWorkerNum = Utils.findRequiredViewAsType(source, R.id.tv_project_worker_num, "field 'mTvProjectWorkerNum'", TextView.class);
    target.mTvExitWorkerNum = Utils.findRequiredViewAsType(source, R.id.tv_exit_worker_num, "field 'mTvExitWorkerNum'", TextView.class);
    // None of the four click sources is stored on the activity; each is looked up only to attach a
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_worker, "method 'onViewClicked'");
    projectWorkerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_worker, "method 'onViewClicked'");
    exitWorkerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_contract, "method 'onViewClicked'");
    uploadContractView = view;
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
    ProjectWorkerStatisticsActivity target = this.target;
    // A repeated unbind throws, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared before the listeners, so no views stay reachable through
    // the activity after unbinding.
    target.mTitle = null;
    target.mProject = null;
    target.mTvProjectWorkerNum = null;
    target.mTvExitWorkerNum = null;

    // Removing each listener releases the captured activity reference held by the anonymous
    // listener.
    backView.setOnClickListener(null);
    backView = null;
    projectWorkerView.setOnClickListener(null);
    projectWorkerView = null;
    exitWorkerView.setOnClickListener(null);
    exitWorkerView = null;
    uploadContractView.setOnClickListener(null);
    uploadContractView = null;
  }
}
