/*
 * Connects InspectionStationActivity's annotated fields to the views found in a root view, and
 * routes clicks on the select-project and back views to its onViewClicked through debouncing
 * listeners. unbind reverses all of this once, and throws if called again.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class InspectionStationActivity_ViewBinding implements Unbinder {
    private InspectionStationActivity target;

    private View selectProjectView;
    private View backView;

    @UiThread
    public InspectionStationActivity_ViewBinding(InspectionStationActivity target) {
        // With no root given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectionStationActivity_ViewBinding(InspectionStationActivity  target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
        // One lookup serves both the mSelectProject field and the click listener. The description
        // string only appears in the error raised if the view is missing.
        View view = Utils.findRequiredView(source, R.id.select_project, "field 'mSelectProject' and method 'onViewClicked'");
        target.mSelectProject = Utils.castView(view, R.id.select_project, "field 'mSelectProject'", TextView.class);
        this.selectProjectView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
        // handled, so a double tap does not start ProjectSearchActivity twice.
        selectProjectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mRvStation = Utils.findRequiredViewAsType(source, R.id.rv_station, "field 'mRvStation'", RecyclerView.class);
        // The back view has no field in the activity, only this click route.
        backView = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectionStationActivity target = this.target;
        if (target == null) {
            // A second unbind fails fast here, because the view references below are already null.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mTitle = null;
        target.mTvProjectName = null;
        target.mSelectProject = null;
        target.mRvStation = null;
        // The listeners hold the target, so they are detached before the views are dropped.
        selectProjectView.setOnClickListener(null);
        selectProjectView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
