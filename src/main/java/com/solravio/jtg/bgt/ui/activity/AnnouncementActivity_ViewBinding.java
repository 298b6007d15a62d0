/*
 * Binds AnnouncementActivity's views by id into its fields and sends clicks on play, back, delete
 * and publish to its onViewClicked. Each lookup throws if the view is missing or has the wrong
 * type, so the layout must contain every one of these ids. Only play is both a field and a click
 * target; the other three views are kept solely so unbind can detach their listeners. unbind nulls
 * the activity's fields and listeners and may run only once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.HintLayout;

public class AnnouncementActivity_ViewBinding implements Unbinder {
  private AnnouncementActivity target;

  private View viewPlay;

  private View viewBack;

  private View viewDelete;

  private View viewPublish;

  @UiThread
  public AnnouncementActivity_ViewBinding(AnnouncementActivity target) {
    // Searches the whole window from its decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnouncementActivity_ViewBinding(final AnnouncementActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mAudioTime = Utils.findRequiredViewAsType(source, R.id.audio_time, "field 'mAudioTime'", TextView.class);
    target.mAudio = Utils.findRequiredViewAsType(source, R.id.audio, "field 'mAudio'", LinearLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'mHint'", HintLayout.class);
    target.mBody = Utils.findRequiredViewAsType(source, R.id.body, "field 'mBody'", LinearLayout.class);
    // The play view is cast into mPlay and also receives the listener, so onViewClicked sees it by
    // its id.
    view = Utils.findRequiredView(source, R.id.play, "field 'mPlay' and method 'onViewClicked'");
    target.mPlay = Utils.castView(view, R.id.play, "field 'mPlay'", ImageView.class);
    viewPlay = view;
    // Each clickable view gets its own debouncing listener. All of them forward to the same
    // onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back, delete and publish have no field in the activity, so they are looked up only to attach
    // click listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish, "method 'onViewClicked'");
    viewPublish = view;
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
    AnnouncementActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mProjectName = null;
    target.mContent = null;
    target.mAudioTime = null;
    target.mAudio = null;
    target.mTime = null;
    target.mHint = null;
    target.mBody = null;
    target.mPlay = null;

    // Listeners are removed so the views stop referring to the activity after unbind.
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewPublish.setOnClickListener(null);
    viewPublish = null;
  }
}
