/*
 * Connects ComplainDetailActivity's annotated fields and its click handler to the views of its
 * layout, and later disconnects them. The constructor looks up each field's view by id inside a
 * source view, which is the window's decor view by default, and assigns it to the target. It also
 * installs debouncing click listeners on fill_form and back, both of which call
 * target.onViewClicked. unbind reverses this by nulling the fields and removing both listeners,
 * and it may run only once per binding.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.InfoDisplayView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ComplainDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null in unbind, which is how a second unbind is detected.
   */
  private ComplainDetailActivity target;

  /**
   * Kept only so that unbind can remove the listener installed on the fill_form view.
   */
  private View fillFormView;

  /**
   * back has no field in the activity, so this reference is the only handle unbind has on that
   * view.
   */
  private View backView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs, or the lookups below fail.
   */
  @UiThread
  public ComplainDetailActivity_ViewBinding(ComplainDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainDetailActivity_ViewBinding(final ComplainDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from source or the view has another class, so the
    // layout and these fields must be changed together. The third argument only names the field in
    // that failure message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mWorkerName = Utils.findRequiredViewAsType(source, R.id.worker_name, "field 'mWorkerName'", InfoDisplayView.class);
    target.mWorkerPhone = Utils.findRequiredViewAsType(source, R.id.worker_phone, "field 'mWorkerPhone'", InfoDisplayView.class);
    target.mWorkerIdcard = Utils.findRequiredViewAsType(source, R.id.worker_idcard, "field 'mWorkerIdcard'", InfoDisplayView.class);
    target.mWorkerAddr = Utils.findRequiredViewAsType(source, R.id.worker_addr, "field 'mWorkerAddr'", InfoDisplayView.class);
    target.mComplaintTime = Utils.findRequiredViewAsType(source, R.id.complaint_time, "field 'mComplaintTime'", InfoDisplayView.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", InfoDisplayView.class);
    target.mLargePackage = Utils.findRequiredViewAsType(source, R.id.large_package, "field 'mLargePackage'", InfoDisplayView.class);
    target.mProjectManager = Utils.findRequiredViewAsType(source, R.id.project_manager, "field 'mProjectManager'", InfoDisplayView.class);
    target.mPmPhone = Utils.findRequiredViewAsType(source, R.id.pm_phone, "field 'mPmPhone'", InfoDisplayView.class);
    target.mLittlePackage = Utils.findRequiredViewAsType(source, R.id.little_package, "field 'mLittlePackage'", InfoDisplayView.class);
    target.mLpManager = Utils.findRequiredViewAsType(source, R.id.lp_manager, "field 'mLpManager'", InfoDisplayView.class);
    target.mLpManagerPhone = Utils.findRequiredViewAsType(source, R.id.lp_manager_phone, "field 'mLpManagerPhone'", InfoDisplayView.class);
    target.mWorkerLeaderName = Utils.findRequiredViewAsType(source, R.id.worker_leader_name, "field 'mWorkerLeaderName'", InfoDisplayView.class);
    target.mWorkerLeaderPhone = Utils.findRequiredViewAsType(source, R.id.worker_leader_phone, "field 'mWorkerLeaderPhone'", InfoDisplayView.class);
    target.mComplaintContent = Utils.findRequiredViewAsType(source, R.id.complaint_content, "field 'mComplaintContent'", TextView.class);
    // fill_form is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and the same reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.fill_form, "field 'mFillForm' and method 'onViewClicked'");
    target.mFillForm = Utils.castView(view, R.id.fill_form, "field 'mFillForm'", RoundTextView.class);
    fillFormView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled on the main thread, so a rapid double tap opens the form only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This anonymous listener captures target, so detaching the listener in unbind matters as
        // much as nulling the field.
        target.onViewClicked(v);
      }
    });
    target.mProcessorName = Utils.findRequiredViewAsType(source, R.id.processor_name, "field 'mProcessorName'", InfoDisplayView.class);
    target.mProcessCompany = Utils.findRequiredViewAsType(source, R.id.process_company, "field 'mProcessCompany'", InfoDisplayView.class);
    target.mProcessPhone = Utils.findRequiredViewAsType(source, R.id.process_phone, "field 'mProcessPhone'", InfoDisplayView.class);
    target.mProcessTime = Utils.findRequiredViewAsType(source, R.id.process_time, "field 'mProcessTime'", InfoDisplayView.class);
    target.mProcessContent = Utils.findRequiredViewAsType(source, R.id.process_content, "field 'mProcessContent'", RoundTextView.class);
    target.mLlProcessingRecords = Utils.findRequiredViewAsType(source, R.id.ll_processing_records, "field 'mLlProcessingRecords'", LinearLayout.class);
    target.mConfirmorName = Utils.findRequiredViewAsType(source, R.id.confirmor_name, "field 'mConfirmorName'", InfoDisplayView.class);
    target.mConfirmorPhone = Utils.findRequiredViewAsType(source, R.id.confirmor_phone, "field 'mConfirmorPhone'", InfoDisplayView.class);
    target.mConfirmationTime = Utils.findRequiredViewAsType(source, R.id.confirmation_time, "field 'mConfirmationTime'", InfoDisplayView.class);
    target.mConfirmationResult = Utils.findRequiredViewAsType(source, R.id.confirmation_result, "field 'mConfirmationResult'", InfoDisplayView.class);
    target.mConfirmationContent = Utils.findRequiredViewAsType(source, R.id.confirmation_content, "field 'mConfirmationContent'", RoundTextView.class);
    target.mLlConfirmationContent = Utils.findRequiredViewAsType(source, R.id.ll_confirmation_content, "field 'mLlConfirmationContent'", LinearLayout.class);
    target.mLlProcessingConfirmation = Utils.findRequiredViewAsType(source, R.id.ll_processing_confirmation, "field 'mLlProcessingConfirmation'", LinearLayout.class);
    target.mAdjusterName = Utils.findRequiredViewAsType(source, R.id.adjuster_name, "field 'mAdjusterName'", InfoDisplayView.class);
    target.mAdjusterDepartment = Utils.findRequiredViewAsType(source, R.id.adjuster_department, "field 'mAdjusterDepartment'", InfoDisplayView.class);
    target.mAdjustmentTime = Utils.findRequiredViewAsType(source, R.id.adjustment_time, "field 'mAdjustmentTime'", InfoDisplayView.class);
    target.mAdjustmentResult = Utils.findRequiredViewAsType(source, R.id.adjustment_result, "field 'mAdjustmentResult'", InfoDisplayView.class);
    target.mAdjustmentContent = Utils.findRequiredViewAsType(source, R.id.adjustment_content, "field 'mAdjustmentContent'", RoundTextView.class);
    target.mLlAdjustmentRecord = Utils.findRequiredViewAsType(source, R.id.ll_adjustment_record, "field 'mLlAdjustmentRecord'", LinearLayout.class);
    // back is bound only for its click, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    ComplainDetailActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding itself no longer references the activity.
    this.target = null;

    // Drops the activity's references to its views; after this the activity must not touch these
    // fields.
    target.mTitle = null;
    target.mWorkerName = null;
    target.mWorkerPhone = null;
    target.mWorkerIdcard = null;
    target.mWorkerAddr = null;
    target.mComplaintTime = null;
    target.mProjectName = null;
    target.mLargePackage = null;
    target.mProjectManager = null;
    target.mPmPhone = null;
    target.mLittlePackage = null;
    target.mLpManager = null;
    target.mLpManagerPhone = null;
    target.mWorkerLeaderName = null;
    target.mWorkerLeaderPhone = null;
    target.mComplaintContent = null;
    target.mFillForm = null;
    target.mProcessorName = null;
    target.mProcessCompany = null;
    target.mProcessPhone = null;
    target.mProcessTime = null;
    target.mProcessContent = null;
    target.mLlProcessingRecords = null;
    target.mConfirmorName = null;
    target.mConfirmorPhone = null;
    target.mConfirmationTime = null;
    target.mConfirmationResult = null;
    target.mConfirmationContent = null;
    target.mLlConfirmationContent = null;
    target.mLlProcessingConfirmation = null;
    target.mAdjusterName = null;
    target.mAdjusterDepartment = null;
    target.mAdjustmentTime = null;
    target.mAdjustmentResult = null;
    target.mAdjustmentContent = null;
    target.mLlAdjustmentRecord = null;

    // Both views were assigned in the constructor, so they are non-null on the first unbind;
    // removing their listeners breaks the link from the views back to the activity.
    fillFormView.setOnClickListener(null);
    fillFormView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
