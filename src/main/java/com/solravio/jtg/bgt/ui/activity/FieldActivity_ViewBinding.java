/*
 * Binds FieldActivity's three annotated fields to views found under a root view, and routes clicks
 * on the back and search views to the activity's onViewClicked. unbind reverses this once: it
 * clears those fields and listeners and drops the reference to the activity.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.NoScrollViewPager;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class FieldActivity_ViewBinding implements Unbinder {
    private FieldActivity target;

    private View backView;
    private View searchView;

    @UiThread
    public FieldActivity_ViewBinding(FieldActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set
        // when this is constructed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FieldActivity_ViewBinding(final FieldActivity target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing or the view has another type; the
        // quoted text names the field in that message.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // The debouncing listener ignores a rapid repeat click before forwarding it to
        // onViewClicked, which tells the buttons apart by view id.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        searchView = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FieldActivity target = this.target;
        // The target is kept in a local before the field is nulled, so a second unbind throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mTvProjectName = null;
        target.mViewpager = null;

        // Removing the listeners drops the anonymous classes' hold on the activity along with the
        // view references.
        backView.setOnClickListener(null);
        backView = null;

        searchView.setOnClickListener(null);
        searchView = null;
    }
}
