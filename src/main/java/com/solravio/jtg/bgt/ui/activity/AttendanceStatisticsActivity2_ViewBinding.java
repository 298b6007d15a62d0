/*
 * Connects AttendanceStatisticsActivity2's views and clicks in the ButterKnife style. The
 * constructor finds each required view under the given root, stores it in the activity's fields
 * and routes clicks on four views to onViewClicked. The four clickable views are kept here only so
 * that unbind can detach their listeners and null the activity's fields. unbind may run once; a
 * second call throws.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AttendanceStatisticsActivity2_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are gone.
     */
    private AttendanceStatisticsActivity2 target;

    private View subtitleView;
    private View backView;

    private View workGroupSelectView;
    private View searchContainerView;

    /**
     * Uses the window's decor view as the root, so any view in the activity's layout can be found.
     */
    @UiThread
    public AttendanceStatisticsActivity2_ViewBinding(AttendanceStatisticsActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before anything else, so a second unbind throws instead of touching
        // views that are already nulled.
        AttendanceStatisticsActivity2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls the activity's view fields so they no longer reference the view tree.
        target.mTitle = null;
        target.mWorkGroup = null;
        target.mProject = null;
        target.mDateRv = null;
        target.mSubtitle = null;

        this.subtitleView.setOnClickListener(null);
        this.subtitleView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.workGroupSelectView.setOnClickListener(null);
        this.workGroupSelectView = null;
        this.searchContainerView.setOnClickListener(null);
        this.searchContainerView = null;
    }

    @UiThread
    public AttendanceStatisticsActivity2_ViewBinding(AttendanceStatisticsActivity2 target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mWorkGroup = Utils.findRequiredViewAsType(source, R.id.work_group, "field 'mWorkGroup'", TextView.class);
        target.mProject = Utils.findRequiredViewAsType(source, R.id.project, "field 'mProject'", TextView.class);
        target.mDateRv = Utils.findRequiredViewAsType(source, R.id.attendance_rv, "field 'mDateRv'", RecyclerView.class);

        // The subtitle is both a field and a click target, so one lookup serves both, and castView
        // checks its type.
        View view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
        target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
        this.subtitleView = view;
        // The debouncing listener drops rapid repeated clicks; each accepted click reaches
        // onViewClicked with the clicked view, whose id picks the case.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // back, work_group_select and search_container get no fields, only click routing.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.work_group_select, "method 'onViewClicked'");
        this.workGroupSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.search_container, "method 'onViewClicked'");
        this.searchContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }
}
