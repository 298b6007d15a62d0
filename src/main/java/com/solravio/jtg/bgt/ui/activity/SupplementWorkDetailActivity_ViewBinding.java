/*
 * Connects SupplementWorkDetailActivity's annotated fields and click handler to the views of its
 * layout. The constructor looks up every view by id and writes it into the activity's
 * package-visible fields. It then attaches click listeners to back, disagree and agree, and each
 * one forwards the clicked view to onViewClicked. unbind reverses this by clearing the fields and
 * listeners, and it may be called only once per binding.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SupplementWorkDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only between binding and unbind; unbind sets it to null, which marks the binding as
     * cleared.
     */
    private SupplementWorkDetailActivity target;

    /**
     * The clickable views are kept so unbind can remove the listeners it set.
     */
    private View viewBack;
    private View viewDisagree;
    private View viewAgree;

    @UiThread
    public SupplementWorkDetailActivity_ViewBinding(SupplementWorkDetailActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SupplementWorkDetailActivity_ViewBinding(SupplementWorkDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view has another type. A layout edit that drops or changes one of these views
        // therefore breaks the screen at bind time.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mTvApplyTime'", TextView.class);
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
        target.mTvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'mTvWorkType'", TextView.class);
        target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
        target.mTvNoRecording = Utils.findRequiredViewAsType(source, R.id.tv_no_recording, "field 'mTvNoRecording'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mTvManagerOpinion = Utils.findRequiredViewAsType(source, R.id.tv_manager_opinion, "field 'mTvManagerOpinion'", TextView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
        target.mTvStateTime = Utils.findRequiredViewAsType(source, R.id.tv_state_time, "field 'mTvStateTime'", TextView.class);
        target.mLlState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'mLlState'", LinearLayout.class);
        target.mTvAttendDate = Utils.findRequiredViewAsType(source, R.id.tv_attend_date, "field 'mTvAttendDate'", TextView.class);
        target.mTvManagerReason = Utils.findRequiredViewAsType(source, R.id.tv_manager_reason, "field 'mTvManagerReason'", TextView.class);
        target.mTeamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'mTeamName'", TextView.class);
        target.mAuditorTitle = Utils.findRequiredViewAsType(source, R.id.auditor_title, "field 'mAuditorTitle'", TextView.class);
        target.mAuditor = Utils.findRequiredViewAsType(source, R.id.auditor, "field 'mAuditor'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        // DebouncingOnClickListener ignores a tap that follows right after another, so one quick
        // double press triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The view is passed on so onViewClicked can branch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_disagree, "method 'onViewClicked'");
        viewDisagree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
        viewAgree = view;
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
        SupplementWorkDetailActivity target = this.target;
        // A second unbind throws IllegalStateException, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the check above catches any repeat call.
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.mTitle = null;
        target.mHeadImg = null;
        target.mTvName = null;
        target.mTvApplyTime = null;
        target.mTvSex = null;
        target.mTvAge = null;
        target.mTvWorkType = null;
        target.mTvProjectName = null;
        target.mTvNoRecording = null;
        target.mRecyclerView = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mTvReason = null;
        target.mLlBottom = null;
        target.mTvManagerOpinion = null;
        target.mTvState = null;
        target.mTvStateTime = null;
        target.mLlState = null;
        target.mTvAttendDate = null;
        target.mTvManagerReason = null;
        target.mTeamName = null;
        target.mAuditorTitle = null;
        target.mAuditor = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewDisagree.setOnClickListener(null);
        viewDisagree = null;
        viewAgree.setOnClickListener(null);
        viewAgree = null;
    }
}
