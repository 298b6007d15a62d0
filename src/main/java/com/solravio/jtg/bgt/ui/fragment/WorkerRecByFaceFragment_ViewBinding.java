/*
 * Generated ButterKnife binder for the face fragment. The constructor finds figure_side, casts it
 * to ImageView into figureSide, and finds start; both get debouncing click listeners that call
 * onViewClicked. unbind clears the field and both listeners, and works only once.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

import androidx.annotation.UiThread;

public class WorkerRecByFaceFragment_ViewBinding implements Unbinder {
  private WorkerRecByFaceFragment target;

  private View figureSideView;

  private View startView;

  @UiThread
  public WorkerRecByFaceFragment_ViewBinding(WorkerRecByFaceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the inflated layout. The description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.figure_side, "field 'figureSide' and method 'onViewClicked'");
    target.figureSide = Utils.castView(view, R.id.figure_side, "field 'figureSide'", ImageView.class);
    // The raw view is kept so unbind can remove its listener after figureSide itself is nulled.
    figureSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start, "method 'onViewClicked'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    WorkerRecByFaceFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.figureSide = null;

    figureSideView.setOnClickListener(null);
    figureSideView = null;
    startView.setOnClickListener(null);
    startView = null;
  }
}
