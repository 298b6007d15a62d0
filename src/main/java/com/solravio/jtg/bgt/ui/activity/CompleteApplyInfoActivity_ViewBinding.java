/*
 * Binds CompleteApplyInfoActivity's title, TabLayout and ViewPager by id and sends back-button
 * clicks to onViewClicked(View), which switches on the view id. unbind clears the three fields and
 * the listener, and it throws on a second call because target is nulled the first time. The
 * one-argument constructor looks up views under the decor view, so the layout must already be
 * inflated.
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

public class CompleteApplyInfoActivity_ViewBinding implements Unbinder {
    private CompleteApplyInfoActivity target;

    private View backView;

    @UiThread
    public CompleteApplyInfoActivity_ViewBinding(CompleteApplyInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompleteApplyInfoActivity_ViewBinding(final CompleteApplyInfoActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // Fails with the field name in the message if the view is missing or is not a TabLayout.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);

        // Only the back view needs a listener, so it is the only view kept for unbind.
        View view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CompleteApplyInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTabLayout = null;
        target.mViewpager = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
