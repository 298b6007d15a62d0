/*
 * Connects AttendanceStatisticsActivity's views and clicks in the ButterKnife style, including its
 * tab layout and view pager. The constructor finds each required view under the given root, fills
 * the activity's fields and routes clicks on four views to onViewClicked. unbind reverses this by
 * nulling all seven fields and removing the four listeners, and it may run only once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AttendanceStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the bindings have already been removed.
     */
    private AttendanceStatisticsActivity target;

    /**
     * Kept only so that unbind can remove the click listeners from these views.
     */
    private View subtitleView;
    private View backView;

    private View workGroupSelectView;
    private View searchContainerView;

    /**
     * The decor view is used as the root, so lookups cover the whole activity layout.
     */
    @UiThread
    public AttendanceStatisticsActivity_ViewBinding(AttendanceStatisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is taken and cleared first, so a repeated unbind fails at once.
        AttendanceStatisticsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mWorkGroup = null;
        target.mProject = null;
        target.mDateRv = null;
        target.mSubtitle = null;
        // The tab layout and view pager fields are released together with the other view fields.
        target.mTabLayout = null;
        target.mViewpager = null;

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
    public AttendanceStatisticsActivity_ViewBinding(AttendanceStatisticsActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mWorkGroup = Utils.findRequiredViewAsType(source, R.id.work_group, "field 'mWorkGroup'", TextView.class);
        target.mProject = Utils.findRequiredViewAsType(source, R.id.project, "field 'mProject'", TextView.class);
        target.mDateRv = Utils.findRequiredViewAsType(source, R.id.attendance_rv, "field 'mDateRv'", RecyclerView.class);

        // One lookup supplies both the mSubtitle field and the click target.
        View view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
        target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
        this.subtitleView = view;
        // Rapid repeated clicks are dropped; an accepted click goes to onViewClicked, which
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both lookups fail if tab_Layout or viewpager is missing from the layout or has a
        // different type.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);


        // The remaining three views are bound only for clicks and are not stored in activity
        // fields.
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
