/*
 * Connects RightsResultActivity's annotated fields and its back-button handler to the views of a
 * given root view, and later disconnects them. The constructor looks up each bound id and fails if
 * a required view is missing or has the wrong type. unbind clears those fields and the back
 * listener, and may be called only once per instance.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.InfoDisplayView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class RightsResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which marks this binding as cleared.
   */
  private RightsResultActivity target;

  /**
   * Kept so unbind can remove the click listener it set on the back view.
   */
  private View backView;

  @UiThread
  public RightsResultActivity_ViewBinding(RightsResultActivity target) {
    // With no source given, lookups run against the window's decor view, which contains the
    // activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RightsResultActivity_ViewBinding(final RightsResultActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws when an id is missing from source or its view is not of
    // the requested class. The description string names the field in that error.
    target.mComplaintType = Utils.findRequiredViewAsType(source, R.id.complaint_type, "field 'mComplaintType'", InfoDisplayView.class);
    target.mWorkerName = Utils.findRequiredViewAsType(source, R.id.worker_name, "field 'mWorkerName'", InfoDisplayView.class);
    target.mWorkerPhone = Utils.findRequiredViewAsType(source, R.id.worker_phone, "field 'mWorkerPhone'", InfoDisplayView.class);
    target.mWorkerIdcard = Utils.findRequiredViewAsType(source, R.id.worker_idcard, "field 'mWorkerIdcard'", InfoDisplayView.class);
    target.mWorkerAddr = Utils.findRequiredViewAsType(source, R.id.worker_addr, "field 'mWorkerAddr'", InfoDisplayView.class);
    target.mComplaintProject = Utils.findRequiredViewAsType(source, R.id.complaint_project, "field 'mComplaintProject'", InfoDisplayView.class);
    target.mLargeCompany = Utils.findRequiredViewAsType(source, R.id.large_company, "field 'mLargeCompany'", InfoDisplayView.class);
    target.mPmName = Utils.findRequiredViewAsType(source, R.id.pm_name, "field 'mPmName'", InfoDisplayView.class);
    target.mPmPhone = Utils.findRequiredViewAsType(source, R.id.pm_phone, "field 'mPmPhone'", InfoDisplayView.class);
    target.mLabourCompany = Utils.findRequiredViewAsType(source, R.id.labour_company, "field 'mLabourCompany'", InfoDisplayView.class);
    target.mLeaderName = Utils.findRequiredViewAsType(source, R.id.leader_name, "field 'mLeaderName'", InfoDisplayView.class);
    target.mLeaderPhone = Utils.findRequiredViewAsType(source, R.id.leader_phone, "field 'mLeaderPhone'", InfoDisplayView.class);
    target.mAddrSelect = Utils.findRequiredViewAsType(source, R.id.addr_select, "field 'mAddrSelect'", InfoDisplayView.class);
    target.mAddrDetail = Utils.findRequiredViewAsType(source, R.id.addr_detail, "field 'mAddrDetail'", InfoDisplayView.class);
    target.mBackPayPerson = Utils.findRequiredViewAsType(source, R.id.back_pay_person, "field 'mBackPayPerson'", InfoDisplayView.class);
    target.mBackPayMoney = Utils.findRequiredViewAsType(source, R.id.back_pay_money, "field 'mBackPayMoney'", InfoDisplayView.class);
    target.mBackPayTime = Utils.findRequiredViewAsType(source, R.id.back_pay_time, "field 'mBackPayTime'", InfoDisplayView.class);
    target.mComplaintContent = Utils.findRequiredViewAsType(source, R.id.complaint_content, "field 'mComplaintContent'", TextView.class);
    target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'mContentContainer'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The back view is looked up but not stored in any field of the activity. Only its click is
    // routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops clicks that come too quickly after one already handled, so a
    // double tap calls onViewClicked once.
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
    RightsResultActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields so the binding stops pointing at the activity.
    this.target = null;

    target.mComplaintType = null;
    target.mWorkerName = null;
    target.mWorkerPhone = null;
    target.mWorkerIdcard = null;
    target.mWorkerAddr = null;
    target.mComplaintProject = null;
    target.mLargeCompany = null;
    target.mPmName = null;
    target.mPmPhone = null;
    target.mLabourCompany = null;
    target.mLeaderName = null;
    target.mLeaderPhone = null;
    target.mAddrSelect = null;
    target.mAddrDetail = null;
    target.mBackPayPerson = null;
    target.mBackPayMoney = null;
    target.mBackPayTime = null;
    target.mComplaintContent = null;
    target.mContentContainer = null;
    target.mTitle = null;

    // Removing the listener lets the back view stop pointing at the activity through this binding.
    backView.setOnClickListener(null);
    backView = null;
  }
}
