/*
 * Binds IssueNoticeFillActivity's views into seventeen of its fields and routes clicks on twelve
 * views to the activity's single onViewClicked. That method receives the clicked view and has to
 * tell the twelve apart, for example by id. The photo layout and the public check box are both
 * fields and click targets. Every lookup uses ButterKnife's findRequired or castView, which throw
 * when an id is missing or has the wrong type. So the activity's content view must be set before
 * construction. unbind() clears the fields, removes the listeners and drops its own references,
 * and may run only once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

public class IssueNoticeFillActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind, which sets it to null so a repeated unbind throws
   * instead of failing part way.
   */
  private IssueNoticeFillActivity target;

  /**
   * The same view object as target.mPhoto. It is kept separately so unbind can still remove its
   * listener after mPhoto has been set to null.
   */
  private View photoView;

  /**
   * The same view object as target.mCbPublic, kept for the same reason as photoView.
   */
  private View publicCheckView;

  private View backView;

  private View chooseCheckTimeView;

  private View chooseTimeView;

  private View chooseQTypeView;

  private View chooseLevelView;

  private View chooseStateView;

  private View chooseRectifierView;

  private View chooseAlerterView;

  private View publishView;

  private View publishAndRenewView;

  @UiThread
  public IssueNoticeFillActivity_ViewBinding(IssueNoticeFillActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueNoticeFillActivity_ViewBinding(final IssueNoticeFillActivity target, View source) {
    this.target = target;

    // The lookups run in order, and the first missing id throws. The fields assigned before that
    // point stay set on the activity.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mProject = Utils.findRequiredViewAsType(source, R.id.project, "field 'mProject'", ProjectTextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
    target.mContentNumber = Utils.findRequiredViewAsType(source, R.id.content_number, "field 'mContentNumber'", TextView.class);
    target.mRequest = Utils.findRequiredViewAsType(source, R.id.request, "field 'mRequest'", EditText.class);
    target.mRequestNumber = Utils.findRequiredViewAsType(source, R.id.request_number, "field 'mRequestNumber'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    View view;
    // Views that are both a field and a click target are found first as a plain View and then cast
    // with castView. The cast throws if the layout's view is not the declared type.
    view = Utils.findRequiredView(source, R.id.photo, "field 'mPhoto' and method 'onViewClicked'");
    target.mPhoto = Utils.castView(view, R.id.photo, "field 'mPhoto'", BGASortableNinePhotoLayout.class);
    photoView = view;
    // The listener goes on the photo layout itself, so a click on the layout, rather than on a
    // single picture inside it, reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", TextView.class);
    target.mQType = Utils.findRequiredViewAsType(source, R.id.q_type, "field 'mQType'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.state, "field 'mState'", TextView.class);
    target.mRectifier = Utils.findRequiredViewAsType(source, R.id.rectifier, "field 'mRectifier'", LinearLayout.class);
    target.mAlertOthers = Utils.findRequiredViewAsType(source, R.id.alert_others, "field 'mAlertOthers'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mTvCheckTime = Utils.findRequiredViewAsType(source, R.id.check_time, "field 'mTvCheckTime'", TextView.class);
    // A CheckedTextView does not flip its checked state when clicked. Any toggling of mCbPublic is
    // left to onViewClicked.
    view = Utils.findRequiredView(source, R.id.cb_open, "field 'mCbPublic' and method 'onViewClicked'");
    target.mCbPublic = Utils.castView(view, R.id.cb_open, "field 'mCbPublic'", CheckedTextView.class);
    publicCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTaskType = Utils.findRequiredViewAsType(source, R.id.task_type, "field 'mTaskType'", TextView.class);
    // The back view only gets a listener and has no field, so its behaviour also lives in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chooser rows below follow the same pattern: a listener only, with no field on the
    // activity. Each click arrives at onViewClicked with the clicked row as its argument.
    view = Utils.findRequiredView(source, R.id.choose_check_time, "method 'onViewClicked'");
    chooseCheckTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_time, "method 'onViewClicked'");
    chooseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_q_type, "method 'onViewClicked'");
    chooseQTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_level, "method 'onViewClicked'");
    chooseLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_state, "method 'onViewClicked'");
    chooseStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_rectifier, "method 'onViewClicked'");
    chooseRectifierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_alerter, "method 'onViewClicked'");
    chooseAlerterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two publish actions use the same ids as in IssueNoticeActivity's binding, and both go
    // through onViewClicked.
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
    IssueNoticeFillActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the listener views already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null here. A new bound field needs a
    // matching line in this list.
    target.mTitle = null;
    target.mProject = null;
    target.mContent = null;
    target.mContentNumber = null;
    target.mRequest = null;
    target.mRequestNumber = null;
    target.mTime = null;
    target.mPhoto = null;
    target.mLevel = null;
    target.mQType = null;
    target.mState = null;
    target.mRectifier = null;
    target.mAlertOthers = null;
    target.mScrollView = null;
    target.mTvCheckTime = null;
    target.mCbPublic = null;
    target.mTaskType = null;

    // Each listener is removed before its field is set to null, because the field is needed to
    // reach the view. Afterwards none of these views keeps a reference to the activity through the
    // listener that captured target.
    photoView.setOnClickListener(null);
    photoView = null;
    publicCheckView.setOnClickListener(null);
    publicCheckView = null;
    backView.setOnClickListener(null);
    backView = null;
    chooseCheckTimeView.setOnClickListener(null);
    chooseCheckTimeView = null;
    chooseTimeView.setOnClickListener(null);
    chooseTimeView = null;
    chooseQTypeView.setOnClickListener(null);
    chooseQTypeView = null;
    chooseLevelView.setOnClickListener(null);
    chooseLevelView = null;
    chooseStateView.setOnClickListener(null);
    chooseStateView = null;
    chooseRectifierView.setOnClickListener(null);
    chooseRectifierView = null;
    chooseAlerterView.setOnClickListener(null);
    chooseAlerterView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    publishAndRenewView.setOnClickListener(null);
    publishAndRenewView = null;
  }
}
