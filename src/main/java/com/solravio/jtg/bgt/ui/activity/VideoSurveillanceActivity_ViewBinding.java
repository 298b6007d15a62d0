/*
 * Connects a VideoSurveillanceActivity to its layout. The constructor finds the title, project,
 * camera-count and online-rate views and stores them in the activity's fields. It then gives the
 * back view a debounced click listener that calls onViewClicked. unbind nulls those fields and
 * detaches the listener, and it may run only once.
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

public class VideoSurveillanceActivity_ViewBinding implements Unbinder {
  private VideoSurveillanceActivity target;

  private View backView;

  @UiThread
  public VideoSurveillanceActivity_ViewBinding(VideoSurveillanceActivity target) {
    // Searching the window's decor view covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSurveillanceActivity_ViewBinding(final VideoSurveillanceActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type, so a layout change fails here
    // at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mProject = Utils.findRequiredViewAsType(source, R.id.project, "field 'mProject'", ProjectTextView.class);
    target.mCameraNumber = Utils.findRequiredViewAsType(source, R.id.cameraNumber, "field 'mCameraNumber'", TextView.class);
    target.mOnlineRate = Utils.findRequiredViewAsType(source, R.id.online_rate, "field 'mOnlineRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSurveillanceActivity target = this.target;
    // A second unbind call fails here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mProject = null;
    target.mCameraNumber = null;
    target.mOnlineRate = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
