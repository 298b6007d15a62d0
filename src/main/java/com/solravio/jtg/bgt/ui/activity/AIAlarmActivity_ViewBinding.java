/*
 * Connects AIAlarmActivity's annotated fields and click handler to views in its layout, and undoes
 * that on unbind. The constructor finds each required view under source, assigns the activity's
 * fields, and sends clicks on the subtitle, back and contact views to onViewClicked through
 * debouncing listeners. unbind clears the fields and listeners and may run only once, because a
 * second call throws.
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

public class AIAlarmActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private AIAlarmActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View subtitleView;
    private View backView;
    private View contactView;

    @UiThread
    public AIAlarmActivity_ViewBinding(AIAlarmActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AIAlarmActivity_ViewBinding(final AIAlarmActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        View view;
        // The subtitle view is both the mSubTitle field and a click target, so it is found once
        // and then cast for the field.
        view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubTitle' and method 'onViewClicked'");
        target.mSubTitle = Utils.castView(view, R.id.subtitle, "field 'mSubTitle'", TextView.class);
        subtitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.contact, "method 'onViewClicked'");
        contactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AIAlarmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mSubTitle = null;

        // Removing the listeners stops these views from calling into the released activity.
        subtitleView.setOnClickListener(null);
        subtitleView = null;
        backView.setOnClickListener(null);
        backView = null;
        contactView.setOnClickListener(null);
        contactView = null;
    }
}
