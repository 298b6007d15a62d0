/*
 * Binds five views of WorkStationFragment: the project name text, the project selector, a
 * RecyclerView, a SwipeRefreshLayout and a DragImageView. The selector is both a field and a click
 * target, and its debounced clicks call the fragment's no-argument onViewClicked. unbind nulls all
 * five fields, detaches that one listener and throws if run twice.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.DragImageView;

public class WorkStationFragment_ViewBinding implements Unbinder {
  private WorkStationFragment target;

  /**
   * Only the selector has a listener, so it is the only view kept for unbind.
   */
  private View selectProjectView;

  @UiThread
  public WorkStationFragment_ViewBinding(final WorkStationFragment target, View source) {
    this.target = target;

    View view;
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    // Found once and reused for both the cast field and the click listener.
    view = Utils.findRequiredView(source, R.id.select_project, "field 'mSelectProject' and method 'onViewClicked'");
    target.mSelectProject = Utils.castView(view, R.id.select_project, "field 'mSelectProject'", TextView.class);
    selectProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRvStation = Utils.findRequiredViewAsType(source, R.id.rv_station, "field 'mRvStation'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mAi = Utils.findRequiredViewAsType(source, R.id.ai, "field 'mAi'", DragImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkStationFragment target = this.target;
    // target is nulled on the first call, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProjectName = null;
    target.mSelectProject = null;
    target.mRvStation = null;
    target.mSwipeRefreshLayout = null;
    target.mAi = null;

    selectProjectView.setOnClickListener(null);
    selectProjectView = null;
  }
}
