/*
 * Connects WorkerAttendRecordActivity to its layout. The constructor fills the title, tab layout
 * and pager fields by id. It gives the back view a debounced listener that calls the activity's
 * onViewClicked, which takes no view argument. unbind may run once; it clears the three fields and
 * removes the back listener so the view no longer references the activity.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;

public class WorkerAttendRecordActivity_ViewBinding implements Unbinder {
    private WorkerAttendRecordActivity target;
    private View viewBack;

    @UiThread
    public WorkerAttendRecordActivity_ViewBinding(WorkerAttendRecordActivity target) {
        // Searches from the decor view, so the activity's layout must be set before this runs or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkerAttendRecordActivity_ViewBinding(final WorkerAttendRecordActivity target, View source) {
        this.target = target;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        // The back view is kept in a field only so unbind can remove its listener later.
        View view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        this.viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkerAttendRecordActivity target = this.target;
        // A cleared target marks the binding as already unbound, so a repeat call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTitle = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
    }
}
