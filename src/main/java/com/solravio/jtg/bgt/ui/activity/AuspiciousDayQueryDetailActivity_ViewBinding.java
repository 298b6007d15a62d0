/*
 * Connects AuspiciousDayQueryDetailActivity to its layout. The constructor looks up each required
 * view under source and stores it in the activity's fields. It also routes clicks on start, end,
 * back and ll_weekend to onViewClicked. The clicked views are kept here so that unbind can detach
 * their listeners and clear every field it set.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AuspiciousDayQueryDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the binding as released.
     */
    private AuspiciousDayQueryDetailActivity target;
    private View endView;
    private View startView;
    private View weekendView;
    private View backView;

    @UiThread
    public AuspiciousDayQueryDetailActivity_ViewBinding(com.solravio.jtg.bgt.ui.activity.AuspiciousDayQueryDetailActivity target) {
        // The activity's decor view is the root under which every id is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuspiciousDayQueryDetailActivity_ViewBinding(final com.solravio.jtg.bgt.ui.activity.AuspiciousDayQueryDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // findRequiredView fails with this description if the id is absent; the same view becomes
        // mStart and is kept in startView for unbind.
        view = Utils.findRequiredView(source, R.id.start, "field 'mStart' and method 'onViewClicked'");
        target.mStart = Utils.castView(view, R.id.start, "field 'mStart'", TextView.class);
        this.startView = view;
        // DebouncingOnClickListener filters rapid repeat clicks, then passes p0 to onViewClicked,
        // which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.end, "field 'mEnd' and method 'onViewClicked'");
        target.mEnd = Utils.castView(view, R.id.end, "field 'mEnd'", TextView.class);
        this.endView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mWeekend = Utils.findRequiredViewAsType(source, R.id.weekend, "field 'mWeekend'", CheckBox.class);
        target.mGlossary = Utils.findRequiredViewAsType(source, R.id.glossary, "field 'mGlossary'", TextView.class);
        target.mDays = Utils.findRequiredViewAsType(source, R.id.days, "field 'mDays'", TextView.class);
        // back and ll_weekend are bound only for clicks; the activity has no fields for them.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weekend, "method 'onViewClicked'");
        this.weekendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        com.solravio.jtg.bgt.ui.activity.AuspiciousDayQueryDetailActivity target = this.target;
        // Checked first, so a second unbind throws instead of clearing an already released
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mStart = null;
        target.mEnd = null;
        target.mWeekend = null;
        target.mGlossary = null;
        target.mDays = null;

        // Removing the listeners drops the anonymous listeners that capture target, so these views
        // stop calling into the activity.
        startView.setOnClickListener(null);
        this.startView = null;
        endView.setOnClickListener(null);
        this.endView = null;
        backView.setOnClickListener(null);
        this.backView = null;
        weekendView.setOnClickListener(null);
        this.weekendView = null;
    }
}
