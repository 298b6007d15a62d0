/*
 * Binds ProjectWebVideoActivity's title, web video view, channel label and project name from its
 * layout. Back-view clicks go to the activity's no-argument onViewClicked. unbind clears those
 * fields and the listener, and throws on a second call.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.ui.widget.WebVideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ProjectWebVideoActivity_ViewBinding implements Unbinder {
  private ProjectWebVideoActivity target;

  private View backView;

  @UiThread
  public ProjectWebVideoActivity_ViewBinding(ProjectWebVideoActivity target) {
    // Uses the whole window's decor view as the root for every id lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectWebVideoActivity_ViewBinding(final ProjectWebVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The video_view id must be a WebVideoView in this layout; any other type makes binding fail
    // here rather than on first use.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", WebVideoView.class);
    target.mChannelName = Utils.findRequiredViewAsType(source, R.id.channel_name, "field 'mChannelName'", TextView.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", ProjectTextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The clicked view is not passed on, since the activity's handler takes no argument.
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
    ProjectWebVideoActivity target = this.target;
    // Nulling target before clearing fields makes any later unbind throw above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mVideoView = null;
    target.mChannelName = null;
    target.mProjectName = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
