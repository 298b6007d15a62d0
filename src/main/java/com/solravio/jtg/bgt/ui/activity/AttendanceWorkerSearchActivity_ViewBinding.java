package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.ui.widget.SearchView;

/**
 * Binds AttendanceWorkerSearchActivity's title, project name and search views and its back button.
 */
public class AttendanceWorkerSearchActivity_ViewBinding implements Unbinder {
    private AttendanceWorkerSearchActivity target;

    private View backView;

    @UiThread
    public AttendanceWorkerSearchActivity_ViewBinding(AttendanceWorkerSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttendanceWorkerSearchActivity_ViewBinding(final AttendanceWorkerSearchActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", ProjectTextView.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", SearchView.class);
        View view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AttendanceWorkerSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mProjectName = null;
        target.mSearch = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
