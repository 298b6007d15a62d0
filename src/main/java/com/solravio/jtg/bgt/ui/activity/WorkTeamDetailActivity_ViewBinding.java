/*
 * Binds WorkTeamDetailActivity's view fields and click handling to its layout using ButterKnife
 * helpers. The constructor looks up each view by id and casts it to its declared type. It assigns
 * the view to the matching target field and, for thirteen views, installs a
 * DebouncingOnClickListener that forwards to target.onViewClicked. unbind reverses all of this: it
 * nulls the target fields, detaches every listener and drops the stored views. It may be called
 * only once per binding. The layout must contain every listed id with a compatible type, or
 * construction fails at the first mismatch.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

public class WorkTeamDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; a null value marks the binding as already cleared.
   */
  private WorkTeamDetailActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener. Seven of them (settle,
   * back, company name, add member, search, choose contract, manage) are not stored on the target
   * at all, so these fields are the only references to them.
   */
  private View subtitleView;

  private View moreActionView;

  private View modifyCheckTimeView;

  private View workTypeView;

  private View contractNameView;

  private View clearView;

  private View settleView;

  private View backView;

  private View companyNameView;

  private View addMemberView;

  private View searchView;

  private View chooseContractView;

  private View manageView;

  @UiThread
  public WorkTeamDetailActivity_ViewBinding(WorkTeamDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkTeamDetailActivity_ViewBinding(final WorkTeamDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message when the view is missing or of
    // the wrong type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // One lookup serves both a field and a listener. castView then checks the type separately, so
    // a wrong type fails with the field's own description.
    view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubTitle' and method 'onViewClicked'");
    target.mSubTitle = Utils.castView(view, R.id.subtitle, "field 'mSubTitle'", TextView.class);
    subtitleView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onViewClicked, so that method must tell the views
        // apart by the view passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_action, "field 'mMoreAction' and method 'onViewClicked'");
    target.mMoreAction = Utils.castView(view, R.id.more_action, "field 'mMoreAction'", ImageView.class);
    moreActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must declare this id as a ProjectTextView, or the type check fails.
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", ProjectTextView.class);
    target.mEtTeamName = Utils.findRequiredViewAsType(source, R.id.et_team_name, "field 'mEtTeamName'", EditText.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mEtExtMsg = Utils.findRequiredViewAsType(source, R.id.et_ext_msg, "field 'mEtExtMsg'", EditText.class);
    target.mTvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'mTvCheckTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_check_time, "field 'mTvModifyCheckTime' and method 'onViewClicked'");
    target.mTvModifyCheckTime = Utils.castView(view, R.id.tv_modify_check_time, "field 'mTvModifyCheckTime'", TextView.class);
    modifyCheckTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLeaderName = Utils.findRequiredViewAsType(source, R.id.tv_leader_name, "field 'mTvLeaderName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_work_type, "field 'mTvWorkType' and method 'onViewClicked'");
    target.mTvWorkType = Utils.castView(view, R.id.tv_work_type, "field 'mTvWorkType'", TextView.class);
    workTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contract_name, "field 'mContractName' and method 'onViewClicked'");
    target.mContractName = Utils.castView(view, R.id.contract_name, "field 'mContractName'", TextView.class);
    contractNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "field 'mClear' and method 'onViewClicked'");
    target.mClear = Utils.castView(view, R.id.clear, "field 'mClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlAddMember = Utils.findRequiredViewAsType(source, R.id.ll_add_member, "field 'mLlAddMember'", LinearLayout.class);
    target.mTvManage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'mTvManage'", TextView.class);
    target.tvSettle = Utils.findRequiredViewAsType(source, R.id.tv_settle, "field 'tvSettle'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    // This id binds only a click method; no target field receives the view.
    view = Utils.findRequiredView(source, R.id.ll_settle, "method 'onViewClicked'");
    settleView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_company_name, "method 'onViewClicked'");
    companyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_member, "method 'onViewClicked'");
    addMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_contract, "method 'onViewClicked'");
    chooseContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manage, "method 'onViewClicked'");
    manageView = view;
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
    WorkTeamDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later unbind call hits the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so the views are not kept
    // alive through the activity fields.
    target.mTitle = null;
    target.mSubTitle = null;
    target.mMoreAction = null;
    target.mTvProjectName = null;
    target.mEtTeamName = null;
    target.mTvCreateTime = null;
    target.mTvCompanyName = null;
    target.mEtExtMsg = null;
    target.mTvCheckTime = null;
    target.mTvModifyCheckTime = null;
    target.mTvLeaderName = null;
    target.mTvCount = null;
    target.mTvWorkType = null;
    target.mContractName = null;
    target.mClear = null;
    target.mLlAddMember = null;
    target.mTvManage = null;
    target.tvSettle = null;
    target.etPrice = null;

    // Each anonymous listener captures target. Setting the listener to null breaks the link from
    // the view back to the activity.
    subtitleView.setOnClickListener(null);
    subtitleView = null;
    moreActionView.setOnClickListener(null);
    moreActionView = null;
    modifyCheckTimeView.setOnClickListener(null);
    modifyCheckTimeView = null;
    workTypeView.setOnClickListener(null);
    workTypeView = null;
    contractNameView.setOnClickListener(null);
    contractNameView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    settleView.setOnClickListener(null);
    settleView = null;
    backView.setOnClickListener(null);
    backView = null;
    companyNameView.setOnClickListener(null);
    companyNameView = null;
    addMemberView.setOnClickListener(null);
    addMemberView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    chooseContractView.setOnClickListener(null);
    chooseContractView = null;
    manageView.setOnClickListener(null);
    manageView = null;
  }
}
