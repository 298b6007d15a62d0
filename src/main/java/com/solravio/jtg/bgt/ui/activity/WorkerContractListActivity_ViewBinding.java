/*
 * Binds WorkerContractListActivity's annotated fields and its click handler. The constructor looks
 * up each id under the given root, assigns the six view fields, and routes clicks on
 * tv_work_group, tv_status and back to onViewClicked through debouncing listeners. Views that
 * carry a listener are kept in fields so unbind can detach them, and unbind reverses the binding
 * and may run only once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.SearchView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class WorkerContractListActivity_ViewBinding implements Unbinder {
    private WorkerContractListActivity target;

    private View workGroupView;
    private View statusView;
    private View backView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    @UiThread
    public WorkerContractListActivity_ViewBinding(WorkerContractListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkerContractListActivity_ViewBinding(WorkerContractListActivity target,
                                                  View source) {
        this.target = target;

        // The required lookups throw if an id is missing or has the wrong view type, and the
        // quoted text names the field or method in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title,
                "field 'mTitle'", TextView.class);
        target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name,
                "field 'mTvProjectName'", TextView.class);
        View workView = Utils.findRequiredView(source, R.id.tv_work_group,
                "field 'mTvWorkGroup' and method 'onViewClicked'");
        target.mTvWorkGroup = Utils.castView(workView,
                R.id.tv_work_group, "field 'mTvWorkGroup'", TextView.class);
        this.workGroupView = workView;
        // All three listeners forward to the same onViewClicked, which tells the views apart by
        // their id.
        workView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View statusView = Utils.findRequiredView(source, R.id.tv_status,
                "field 'mTvStatus' and method 'onViewClicked'");
        target.mTvStatus = Utils.castView(statusView,
                R.id.tv_status, "field 'mTvStatus'", TextView.class);
        // The this. prefix is needed because the local statusView shadows the field of the same
        // name; the same holds for backView below.
        this.statusView = statusView;
        statusView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number,
                "field 'mTvNumber'", TextView.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.search,
                "field 'mSearch'", SearchView.class);
        // back is bound only for its click; it has no field on the activity.
        View backView = Utils.findRequiredView(source, R.id.back,
                "method 'onViewClicked'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkerContractListActivity target = this.target;
        // target is cleared on the first call, so a second unbind fails here instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTvProjectName = null;
        target.mTvWorkGroup = null;
        target.mTvStatus = null;
        target.mTvNumber = null;
        target.mSearch = null;

        // The listeners are removed so these views stop referring to the activity through the
        // anonymous listener classes.
        this.workGroupView.setOnClickListener(null);
        this.workGroupView = null;
        this.statusView.setOnClickListener(null);
        this.statusView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
