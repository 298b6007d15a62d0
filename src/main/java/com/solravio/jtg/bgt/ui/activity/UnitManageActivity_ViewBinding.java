/*
 * Binds UnitManageActivity's five view fields and makes subtitle, back and zlj_container call its
 * onViewClicked. It keeps a reference to each of those three clickable views so unbind can remove
 * their listeners after clearing the activity's fields. Unbind works only once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class UnitManageActivity_ViewBinding implements Unbinder {
  private UnitManageActivity target;

  /**
   * Held so unbind can reach the subtitle view again; the same view is also stored in the
   * activity's mSubtitle field.
   */
  private View subtitleView;

  private View backView;

  private View zljContainerView;

  @UiThread
  public UnitManageActivity_ViewBinding(UnitManageActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be in that
    // window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnitManageActivity_ViewBinding(final UnitManageActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View view;
    // A single lookup both fills mSubtitle, after castView checks it is a TextView, and gets the
    // click listener.
    view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
    target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    subtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", ProjectTextView.class);
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
    target.mThirdContainer = Utils.findRequiredViewAsType(source, R.id.third_container, "field 'mThirdContainer'", ViewGroup.class);
    // back and zlj_container have no activity field; their only link to the activity is this
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zlj_container, "method 'onViewClicked'");
    zljContainerView = view;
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
    UnitManageActivity target = this.target;
    // Calling unbind a second time throws instead of touching views that are already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
    target.mProjectName = null;
    target.mFragmentContainer = null;
    target.mThirdContainer = null;

    // Removing each listener drops the views' reference to the activity captured in the listener.
    subtitleView.setOnClickListener(null);
    subtitleView = null;
    backView.setOnClickListener(null);
    backView = null;
    zljContainerView.setOnClickListener(null);
    zljContainerView = null;
  }
}
