/*
 * Binds IssueNoticeActivity's views into its fields (title, subtitle, project, classification and
 * the issue list). It also routes clicks on four views to the activity's single onViewClicked,
 * which must tell them apart by the view it receives. Every lookup uses ButterKnife's findRequired
 * calls, so construction must happen after the activity's content view is set, or it throws.
 * unbind() undoes the binding once; a second call throws.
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
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

public class IssueNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null so a repeated unbind can be
   * detected.
   */
  private IssueNoticeActivity target;

  /**
   * The clickable views are kept in fields only so unbind can remove their listeners.
   */
  private View chooseClassificationView;

  private View backView;

  private View publishView;

  private View publishAndRenewView;

  @UiThread
  public IssueNoticeActivity_ViewBinding(IssueNoticeActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueNoticeActivity_ViewBinding(final IssueNoticeActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    target.mProject = Utils.findRequiredViewAsType(source, R.id.project, "field 'mProject'", ProjectTextView.class);
    target.tvClassification = Utils.findRequiredViewAsType(source, R.id.classification, "field 'tvClassification'", TextView.class);
    target.rvIssue = Utils.findRequiredViewAsType(source, R.id.rv_issue, "field 'rvIssue'", RecyclerView.class);
    View view;
    // The text argument is used only in the exception message that names the member needing the
    // view.
    view = Utils.findRequiredView(source, R.id.choose_classification, "method 'onViewClicked'");
    chooseClassificationView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish, "method 'onViewClicked'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_and_renew, "method 'onViewClicked'");
    publishAndRenewView = view;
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
    IssueNoticeActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the listener views already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
    target.mProject = null;
    target.tvClassification = null;
    target.rvIssue = null;

    // Each listener is removed before its field is set to null, because the field is needed to
    // reach the view. Removing the listener stops the view from keeping a reference to the
    // activity through the captured target.
    chooseClassificationView.setOnClickListener(null);
    chooseClassificationView = null;
    backView.setOnClickListener(null);
    backView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    publishAndRenewView.setOnClickListener(null);
    publishAndRenewView = null;
  }
}
