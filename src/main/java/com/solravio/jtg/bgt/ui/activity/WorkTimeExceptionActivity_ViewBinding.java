/*
 * Connects WorkTimeExceptionActivity to its layout. The constructor looks up eight views by id
 * into the activity's fields. It also attaches debounced click listeners to four views, each of
 * which calls the activity's onViewClicked with the clicked view. The subtitle view is both stored
 * in a field and made clickable. The four clickable views are kept in this object's own fields so
 * that unbind can detach their listeners and clear every reference, and unbind may run only once
 * per binding.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

public class WorkTimeExceptionActivity_ViewBinding implements Unbinder {
    private WorkTimeExceptionActivity target;
    private View viewBack;
    private View viewSearchContainer;
    private View viewWorkGroupSelect;
    private View viewSubtitle;

    @UiThread
    public WorkTimeExceptionActivity_ViewBinding(WorkTimeExceptionActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkTimeExceptionActivity_ViewBinding(final WorkTimeExceptionActivity target, View source) {
        this.target = target;
        // Each required lookup fails with the quoted description if the id is missing or the view
        // has another type, so a layout change shows up at once rather than as a later null field.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
        target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvWorkerNum = Utils.findRequiredViewAsType(source, R.id.tv_worker_num, "field 'mTvWorkerNum'", TextView.class);
        target.mLlTeamMessage = Utils.findRequiredViewAsType(source, R.id.ll_team_message, "field 'mLlTeamMessage'", LinearLayout.class);
        target.mWorkGroup = Utils.findRequiredViewAsType(source, R.id.work_group, "field 'mWorkGroup'", TextView.class);
        // One lookup serves both the mSubtitle field and the click handler; castView then checks
        // that the found view is a TextView.
        View view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
        target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
        this.viewSubtitle = view;
        // Debouncing drops rapid repeat taps, and passing v lets the activity tell the four
        // clickable views apart by their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View back = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        this.viewBack = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View workGroupSelect = Utils.findRequiredView(source, R.id.work_group_select, "method 'onViewClicked'");
        this.viewWorkGroupSelect = workGroupSelect;
        workGroupSelect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View searchContainer = Utils.findRequiredView(source, R.id.search_container, "method 'onViewClicked'");
        this.viewSearchContainer = searchContainer;
        searchContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target marks the binding as already unbound, so a second call throws instead of
        // failing later on the already-cleared views.
        WorkTimeExceptionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTitle = null;
        target.mTvProjectName = null;
        target.mTvMonth = null;
        target.mTvTime = null;
        target.mTvWorkerNum = null;
        target.mLlTeamMessage = null;
        target.mWorkGroup = null;
        target.mSubtitle = null;
        // Listeners are removed because each anonymous listener holds the activity, which would
        // otherwise stay reachable from these views.
        this.viewSubtitle.setOnClickListener(null);
        this.viewSubtitle = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewWorkGroupSelect.setOnClickListener(null);
        this.viewWorkGroupSelect = null;
        this.viewSearchContainer.setOnClickListener(null);
        this.viewSearchContainer = null;
    }
}
