/*
 * Connects the set-project-code screen's layout to its activity. The binding looks up the title
 * bar, project name, password and project-code views and stores them in the activity's fields. It
 * also routes clicks on the modify-password, copy and password-title views to the activity's
 * single onViewClicked handler. unbind reverses this and must be called at most once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.ui.widget.TitleBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

/**
 * Holds the bound activity plus each view that received a click listener, so unbind can detach
 * exactly those listeners later.
 */
public class SetProjectCodeActivity_ViewBinding implements Unbinder {
    private SetProjectCodeActivity target;

    /**
     * Kept only so unbind can clear this view's click listener; the activity also gets this view
     * through mTvModifyPwd.
     */
    private View tvModifyPwdView;

    private View copyView;

    private View tvTitlePwdView;

    @UiThread
    public SetProjectCodeActivity_ViewBinding(SetProjectCodeActivity target) {
        // Uses the window's decor view as the search root, so every required id must be somewhere
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetProjectCodeActivity_ViewBinding(final SetProjectCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // so a layout change fails here at startup rather than later on a null field.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", ProjectTextView.class);
        target.mTvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'mTvPwd'", TextView.class);
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
        target.mEtProjectCode = Utils.findRequiredViewAsType(source, R.id.project_code, "field 'mEtProjectCode'", EditText.class);
        // This one lookup both fills the activity field and gets a listener, so the description
        // string names both uses for the failure message.
        view = Utils.findRequiredView(source, R.id.tv_modify_pwd, "field 'mTvModifyPwd' and method 'onViewClicked'");
        target.mTvModifyPwd = Utils.castView(view, R.id.tv_modify_pwd, "field 'mTvModifyPwd'", TextView.class);
        tvModifyPwdView = view;
        // Debouncing drops rapid repeat clicks before they reach the activity; all three views
        // share onViewClicked, which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The copy view gets a listener but no activity field, so the activity can reach it only
        // through the clicked view passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.copy, "method 'onViewClicked'");
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_pwd, "method 'onViewClicked'");
        tvTitlePwdView = view;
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
        SetProjectCodeActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first, so the binding no longer holds the activity even if a later
        // step fails.
        this.target = null;

        target.mTitleBar = null;
        target.mTvProjectName = null;
        target.mTvPwd = null;
        target.mEtPwd = null;
        target.mEtProjectCode = null;
        target.mTvModifyPwd = null;

        // Removing listeners drops the anonymous classes that capture the activity, so views that
        // outlive unbind no longer hold the activity.
        tvModifyPwdView.setOnClickListener(null);
        tvModifyPwdView = null;
        copyView.setOnClickListener(null);
        copyView = null;
        tvTitlePwdView.setOnClickListener(null);
        tvTitlePwdView = null;
    }
}
