/*
 * Binds ProjectVideoActivity's title, video player, channel label and project name views from its
 * layout. Clicks on the back view go to the activity's no-argument onViewClicked. unbind clears
 * those four fields and the back listener, and throws if called again.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import xyz.doikki.videoplayer.player.VideoView;

public class ProjectVideoActivity_ViewBinding implements Unbinder {
  private ProjectVideoActivity target;

  private View backView;

  @UiThread
  public ProjectVideoActivity_ViewBinding(ProjectVideoActivity target) {
    // The decor view as root means the ids are searched across the full window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectVideoActivity_ViewBinding(final ProjectVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // findRequiredViewAsType also checks the type, so the video_view id must be a VideoView in
    // this layout or binding fails here.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    target.mChannelName = Utils.findRequiredViewAsType(source, R.id.channel_name, "field 'mChannelName'", TextView.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", ProjectTextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The listener drops the clicked view because the activity's handler takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectVideoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mVideoView = null;
    target.mChannelName = null;
    target.mProjectName = null;

    // Unlike the four activity fields, the back view is held only here, so its listener can be
    // removed only through this object.
    backView.setOnClickListener(null);
    backView = null;
  }
}
