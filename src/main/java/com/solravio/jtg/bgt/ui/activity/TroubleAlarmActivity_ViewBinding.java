/*
 * Binds a TroubleAlarmActivity's title, project, tab and pager views and its back-button click
 * handler to a view tree, and later releases them. The constructor looks up each view by id and
 * stores it in the activity's fields. Calling unbind once then nulls those fields and detaches the
 * click listener.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class TroubleAlarmActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; unbind clears it so a second unbind can be detected.
     */
    private TroubleAlarmActivity target;

    private View backView;

    @UiThread
    public TroubleAlarmActivity_ViewBinding(TroubleAlarmActivity activity) {
        // Uses the window's decor view as root, so ids are looked up across the whole window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public TroubleAlarmActivity_ViewBinding(final TroubleAlarmActivity activity, View view) {
        target = activity;

        // Each required lookup throws if the id is absent; the quoted field name labels that
        // error.
        activity.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
        activity.mProject = Utils.findRequiredViewAsType(view, R.id.project, "field 'mProject'", TextView.class);
        activity.mTabLayout = Utils.findRequiredViewAsType(view, R.id.tab_Layout, "field 'mTabLayout'", TabLayout.class);
        activity.mViewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'mViewpager'", ViewPager.class);

        view = Utils.findRequiredView(view, R.id.back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener ignores rapid repeat taps, so onViewClicked runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        TroubleAlarmActivity activity = target;
        // A second unbind fails loudly instead of silently passing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        activity.mTitle = null;
        activity.mProject = null;
        activity.mTabLayout = null;
        activity.mViewpager = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
