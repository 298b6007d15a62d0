/*
 * Connects ContractWorkerActivity to the views in its layout: six views are looked up by id and
 * stored in the activity's fields, and five views get click listeners that all call the activity's
 * onViewClicked. Each lookup is required, so a layout missing one of these ids fails inside the
 * constructor. The clickable views are also kept here so that unbind can take their listeners off.
 * unbind clears the activity's fields and these references, and it can be called only once per
 * binding.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.ui.widget.SearchView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ContractWorkerActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so a non-null value means the bindings are
     * still live.
     */
    private ContractWorkerActivity target;

    /**
     * Held only so unbind can remove the listener; back and send have no field in the activity, so
     * these references are the only handle on them.
     */
    private View viewTvCompany;

    private View viewTvWorkGroup;

    private View viewCbAll;

    private View viewBack;

    private View viewSend;

    @UiThread
    public ContractWorkerActivity_ViewBinding(ContractWorkerActivity target) {
        // Searches the whole window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContractWorkerActivity_ViewBinding(final ContractWorkerActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: one lookup serves both the typed activity field and the
        // listener registration.
        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", ProjectTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_company, "field 'mTvCompany' and method 'onViewClicked'");
        target.mTvCompany = Utils.castView(view, R.id.tv_company, "field 'mTvCompany'", TextView.class);
        viewTvCompany = view;
        // The debouncing listener ignores a click that arrives too soon after another, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_work_group, "field 'mTvWorkGroup' and method 'onViewClicked'");
        target.mTvWorkGroup = Utils.castView(view, R.id.tv_work_group, "field 'mTvWorkGroup'", TextView.class);
        viewTvWorkGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", SearchView.class);
        view = Utils.findRequiredView(source, R.id.cb_all, "field 'mCbAll' and method 'onViewClicked'");
        target.mCbAll = Utils.castView(view, R.id.cb_all, "field 'mCbAll'", CheckBox.class);
        viewCbAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Back and send only need click handling, so they are not cast or stored in the activity.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.send, "method 'onViewClicked'");
        viewSend = view;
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
        ContractWorkerActivity target = this.target;
        // A second unbind fails here instead of calling setOnClickListener on references that were
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the views so they are not reachable through the
        // activity after unbinding.
        target.mTitle = null;
        target.mTvProjectName = null;
        target.mTvCompany = null;
        target.mTvWorkGroup = null;
        target.mSearch = null;
        target.mCbAll = null;

        // Each anonymous listener captures target, so it is removed before the reference is
        // dropped.
        viewTvCompany.setOnClickListener(null);
        viewTvCompany = null;
        viewTvWorkGroup.setOnClickListener(null);
        viewTvWorkGroup = null;
        viewCbAll.setOnClickListener(null);
        viewCbAll = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSend.setOnClickListener(null);
        viewSend = null;
    }
}
