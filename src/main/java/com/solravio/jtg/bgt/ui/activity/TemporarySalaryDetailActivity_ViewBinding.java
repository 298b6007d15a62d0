/*
 * Connects the 22 annotated view fields of TemporarySalaryDetailActivity to its layout and routes
 * the back, cancel and ensure buttons to onViewClicked, then reverses all of it in unbind. Binding
 * with only the activity uses its window's decor view as the root. Every lookup is required, so a
 * view that is missing from the layout, or of a different type than its field, fails during
 * binding rather than later. unbind may be called only once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.bgt.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class TemporarySalaryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a non-null value marks the binding as live.
   */
  private TemporarySalaryDetailActivity target;

  /**
   * The three button views are held so that unbind can remove the listeners set on them.
   */
  private View backView;

  private View cancelView;

  private View ensureView;

  @UiThread
  public TemporarySalaryDetailActivity_ViewBinding(TemporarySalaryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemporarySalaryDetailActivity_ViewBinding(final TemporarySalaryDetailActivity target,
      View source) {
    this.target = target;

    // One local is reused for all three buttons, and each listener is set on the view looked up
    // just before it.
    View view;
    // The description string names the field in the exception raised when the view is missing or
    // has the wrong type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'mGender'", TextView.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.age, "field 'mAge'", TextView.class);
    target.mWorkType = Utils.findRequiredViewAsType(source, R.id.work_type, "field 'mWorkType'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.state, "field 'mState'", ImageView.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", TextView.class);
    target.mTeamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'mTeamName'", TextView.class);
    target.mUploadTime = Utils.findRequiredViewAsType(source, R.id.upload_time, "field 'mUploadTime'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
    // The layout view must be a RoundTextView, or a subclass of it, for this typed lookup to
    // succeed; the same holds for mBackReason.
    target.mAdjustmentReason = Utils.findRequiredViewAsType(source, R.id.adjustment_reason, "field 'mAdjustmentReason'", RoundTextView.class);
    target.mApproverName = Utils.findRequiredViewAsType(source, R.id.approver_name, "field 'mApproverName'", TextView.class);
    target.mApproveTime = Utils.findRequiredViewAsType(source, R.id.approve_time, "field 'mApproveTime'", TextView.class);
    target.mApproveResult = Utils.findRequiredViewAsType(source, R.id.approve_result, "field 'mApproveResult'", TextView.class);
    target.mBackReason = Utils.findRequiredViewAsType(source, R.id.back_reason, "field 'mBackReason'", RoundTextView.class);
    target.mLlBackReason = Utils.findRequiredViewAsType(source, R.id.ll_back_reason, "field 'mLlBackReason'", LinearLayout.class);
    target.mLlApprover = Utils.findRequiredViewAsType(source, R.id.ll_approver, "field 'mLlApprover'", LinearLayout.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
    target.mLlButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'mLlButton'", LinearLayout.class);
    // The message names the handler method, so a missing button reports which method it was bound
    // for.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // All three buttons share onViewClicked, which tells them apart by view id; rapid repeat taps
    // are dropped before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ensure, "method 'onViewClicked'");
    ensureView = view;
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
    TemporarySalaryDetailActivity target = this.target;
    // Throws on a second call, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views; any use of these fields
    // after unbind finds null.
    target.mTitle = null;
    target.mHead = null;
    target.mName = null;
    target.mGender = null;
    target.mAge = null;
    target.mWorkType = null;
    target.mState = null;
    target.mProjectName = null;
    target.mTeamName = null;
    target.mUploadTime = null;
    target.mMoney = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mAdjustmentReason = null;
    target.mApproverName = null;
    target.mApproveTime = null;
    target.mApproveResult = null;
    target.mBackReason = null;
    target.mLlBackReason = null;
    target.mLlApprover = null;
    target.mTips = null;
    target.mLlButton = null;

    // The listeners are removed before the references are dropped, so the buttons no longer call
    // into the activity.
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    ensureView.setOnClickListener(null);
    ensureView = null;
  }
}
