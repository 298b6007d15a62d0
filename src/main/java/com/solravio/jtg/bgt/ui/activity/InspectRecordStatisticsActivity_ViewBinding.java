/*
 * Wires InspectRecordStatisticsActivity's views into its fields and sends clicks on the back and
 * filter views to its onViewClicked, using Butter Knife's Utils lookups and
 * DebouncingOnClickListener. The constructor must run after the activity's layout is set, because
 * each lookup is required and fails if its id is absent. unbind later undoes every assignment and
 * detaches the two listeners whose views it kept.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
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

public class InspectRecordStatisticsActivity_ViewBinding implements Unbinder {
    private InspectRecordStatisticsActivity target;
    private View backView;
    private View filterView;

    @UiThread
    public InspectRecordStatisticsActivity_ViewBinding(InspectRecordStatisticsActivity target) {
        // The one-argument form searches the whole window, using the activity's decor view as the
        // root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectRecordStatisticsActivity_ViewBinding(final InspectRecordStatisticsActivity target,
        View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        // The back view is also kept here so unbind can remove its click listener; the title,
        // project name and search view get no listener and so are not kept.
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'",
            ProjectTextView.class);
        view = Utils.findRequiredView(source, R.id.filter, "field 'mFilter' and method 'onViewClicked'");
        target.mFilter = Utils.castView(view, R.id.filter, "field 'mFilter'", TextView.class);
        this.filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectRecordStatisticsActivity target = this.target;
        // A null target means unbind already ran, so a second call falls through to the
        // IllegalStateException instead of touching views that were already released.
        if (target != null) {
            this.target = null;
            target.mBack = null;
            target.mTitle = null;
            target.mProjectName = null;
            target.mFilter = null;
            target.mSearchView = null;
            backView.setOnClickListener(null);
            this.backView = null;
            filterView.setOnClickListener(null);
            this.filterView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
