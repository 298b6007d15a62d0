/*
 * Connects WorkTeamListActivity's bound fields and its click handler to the views of a layout. The
 * constructor finds each required view by id, casts it to the field's type and stores it on the
 * activity. Clicks on the subtitle, filter, back button, unit selector and zlj container are all
 * routed to onViewClicked through debouncing listeners. The clickable views are also kept here so
 * that unbind can detach their listeners. unbind then nulls every field and may run only once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.ui.widget.SearchView;

public class WorkTeamListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private WorkTeamListActivity target;

    /**
     * These view references exist only so unbind can remove the click listeners it installed.
     */
    private View subtitleView;
    private View filterView;
    private View backView;
    private View companyView;
    private View zljView;

    @UiThread
    public WorkTeamListActivity_ViewBinding(WorkTeamListActivity target) {
        // With no explicit source, views are looked up from the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkTeamListActivity_ViewBinding(final WorkTeamListActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // The description string names the field and method in the error raised when no view with
        // this id exists in the layout.
        View view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubTitle' and method 'onViewClicked'");
        target.mSubTitle = Utils.castView(view, R.id.subtitle, "field 'mSubTitle'", TextView.class);
        subtitleView = view;
        // Every click listener forwards to the same onViewClicked, which tells the views apart by
        // id. The debouncing base class drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", ProjectTextView.class);
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        target.mTvWorkGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_work_group_num, "field 'mTvWorkGroupNum'", TextView.class);

        view = Utils.findRequiredView(source, R.id.filter, "field 'mFilter' and method 'onViewClicked'");
        target.mFilter = Utils.castView(view, R.id.filter, "field 'mFilter'", ImageView.class);
        filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", SearchView.class);
        target.mThirdContainer = Utils.findRequiredViewAsType(source, R.id.third_container, "field 'mThirdContainer'", ViewGroup.class);

        // Back, unit selector and zlj container have no fields on the activity; they are bound
        // only for click handling.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_select_company, "method 'onViewClicked'");
        companyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.zlj_container, "method 'onViewClicked'");
        zljView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local variable and checked before anything is cleared, so a
        // second call fails at once instead of clearing fields again.
        WorkTeamListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mSubTitle = null;
        target.mTvProjectName = null;
        target.mTvCompanyName = null;
        target.mTvWorkGroupNum = null;
        target.mFilter = null;
        target.mSearch = null;
        target.mThirdContainer = null;

        // Clearing the listeners drops the anonymous classes that still point at the activity.
        subtitleView.setOnClickListener(null);
        subtitleView = null;
        filterView.setOnClickListener(null);
        filterView = null;
        backView.setOnClickListener(null);
        backView = null;
        companyView.setOnClickListener(null);
        companyView = null;
        zljView.setOnClickListener(null);
        zljView = null;
    }
}
