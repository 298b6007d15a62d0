/*
 * Connects AttendAlarmActivity to its layout. The constructor finds each bound view under a root
 * view, stores it in the activity's fields, and sends clicks on the back and modify views to
 * onViewClicked. unbind undoes this by setting those fields to null and removing both click
 * listeners.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

public class AttendAlarmActivity_ViewBinding implements Unbinder {
    private AttendAlarmActivity target;

    private View backView;
    private View modifyTextView;

    @UiThread
    public AttendAlarmActivity_ViewBinding(AttendAlarmActivity target) {
        // With only the activity given, views are looked up from its window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttendAlarmActivity_ViewBinding(final AttendAlarmActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the given description if the id is missing or the view has
        // another type, so the layout must contain all six views.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", ProjectTextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'mTabLayout'", TabLayout.class);
        target.mThresholdText = Utils.findRequiredViewAsType(source, R.id.threshold_text, "field 'mThresholdText'", TextView.class);
        target.mModifyContainer = Utils.findRequiredViewAsType(source, R.id.modify_container, "field 'mModifyContainer'", LinearLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        // Kept so that unbind can remove this listener later.
        backView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.modify_text, "method 'onViewClicked'");
        modifyTextView = view;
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
        AttendAlarmActivity target = this.target;
        // A null target marks bindings that are already cleared, so a second unbind throws instead
        // of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mProjectName = null;
        target.mTabLayout = null;
        target.mThresholdText = null;
        target.mModifyContainer = null;
        target.mViewPager = null;

        // Removing the listeners drops the references that lead from the views back to the
        // activity.
        backView.setOnClickListener(null);
        backView = null;
        modifyTextView.setOnClickListener(null);
        modifyTextView = null;
    }
}
