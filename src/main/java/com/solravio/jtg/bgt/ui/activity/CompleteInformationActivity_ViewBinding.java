/*
 * Binds CompleteInformationActivity's title, TabLayout and ViewPager fields to views found by id,
 * and routes back-button clicks to the activity's no-argument onViewClicked. unbind nulls those
 * fields and removes the listener. Because target is cleared first, a second unbind throws
 * IllegalStateException. The one-argument constructor uses the window's decor view as the search
 * root, so the content view must be set already.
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

public class CompleteInformationActivity_ViewBinding implements Unbinder {
    private CompleteInformationActivity target;

    private View backView;

    @UiThread
    public CompleteInformationActivity_ViewBinding(CompleteInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompleteInformationActivity_ViewBinding(final CompleteInformationActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // Each lookup is required: if the layout lacks the id, binding throws an exception that
        // names the field.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);

        View view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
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
        CompleteInformationActivity target = this.target;
        // The null check guards against a double unbind before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTabLayout = null;
        target.mViewpager = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
