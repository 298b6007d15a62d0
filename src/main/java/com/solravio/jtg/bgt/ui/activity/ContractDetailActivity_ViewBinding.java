/*
 * Butter Knife binding for ContractDetailActivity. The constructor looks up each required view
 * under the given root, or the window's decor view, stores it in the activity's fields, and routes
 * taps on the back button, team row and status row to onViewClicked. unbind reverses this by
 * clearing fields and listeners, and it may be called only once.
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
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.ui.widget.SearchView;

public class ContractDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ContractDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View viewBack;

  private View viewWorkGroupContainer;

  private View viewStatusContainer;

  @UiThread
  public ContractDetailActivity_ViewBinding(ContractDetailActivity target) {
    // The decor view is the root so that any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractDetailActivity_ViewBinding(final ContractDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong type; the description string goes into that
    // error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", ProjectTextView.class);
    target.mTvWorkGroup = Utils.findRequiredViewAsType(source, R.id.tv_work_group, "field 'mTvWorkGroup'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // Butter Knife's DebouncingOnClickListener ignores further taps on bound views until the main
    // thread has handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_group_container, "method 'onViewClicked'");
    viewWorkGroupContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status_container, "method 'onViewClicked'");
    viewStatusContainer = view;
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
    ContractDetailActivity target = this.target;
    // A second call throws instead of failing silently on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvProjectName = null;
    target.mTvWorkGroup = null;
    target.mTvStatus = null;
    target.mTvNumber = null;
    target.mSearch = null;

    // Detaching the listeners stops the views from holding on to the activity through the
    // anonymous classes.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewWorkGroupContainer.setOnClickListener(null);
    viewWorkGroupContainer = null;
    viewStatusContainer.setOnClickListener(null);
    viewStatusContainer = null;
  }
}
