/*
 * Connects ExitedWorkerNewActivity's annotated fields and click handler to the views in its
 * layout. The constructor looks up each required view in the source view and stores it in the
 * activity's field. Five views route clicks through debouncing listeners into onViewClicked, and
 * the activity tells them apart by view id. unbind reverses all of this and may run only once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.ui.widget.SearchView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ExitedWorkerNewActivity_ViewBinding implements Unbinder {
    private ExitedWorkerNewActivity target;
    private View filterView;
    private View allView;
    private View teamGroupView;
    private View backView;
    private View batchView;

    @UiThread
    public ExitedWorkerNewActivity_ViewBinding(ExitedWorkerNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExitedWorkerNewActivity_ViewBinding(ExitedWorkerNewActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mProject = Utils.findRequiredViewAsType(source, R.id.project, "field 'mProject'", ProjectTextView.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", SearchView.class);
        // One lookup serves both the field and the click handler; the message text names both so
        // that a missing view reports which binding failed.
        View view = Utils.findRequiredView(source, R.id.filter, "field 'mFilter' and method 'onViewClicked'");
        target.mFilter = Utils.castView(view, R.id.filter, "field 'mFilter'", TextView.class);
        filterView = view;
        // A debouncing listener drops a repeated rapid tap, so one quick double tap does not open
        // the filter dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlIn = Utils.findRequiredViewAsType(source, R.id.ll_in, "field 'mLlIn'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.all, "field 'mAll' and method 'onViewClicked'");
        target.mAll = Utils.castView(view, R.id.all, "field 'mAll'", CheckedTextView.class);
        allView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_work_group, "field 'mTvWorkGroup' and method 'onViewClicked'");
        target.mTvWorkGroup = Utils.castView(view, R.id.tv_work_group, "field 'mTvWorkGroup'", TextView.class);
        teamGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // back and batch only need click handling, so no field is assigned; the view is kept only
        // so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.batch, "method 'onViewClicked'");
        batchView = view;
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
        ExitedWorkerNewActivity target = this.target;
        // A second unbind throws, because target was cleared to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mProject = null;
        target.mSearch = null;
        target.mFilter = null;
        target.mLlIn = null;
        target.mAll = null;
        target.mTvWorkGroup = null;

        // Listeners are removed so the views no longer hold references back to the activity.
        filterView.setOnClickListener(null);
        filterView = null;
        allView.setOnClickListener(null);
        allView = null;
        teamGroupView.setOnClickListener(null);
        teamGroupView = null;
        backView.setOnClickListener(null);
        backView = null;
        batchView.setOnClickListener(null);
        batchView = null;
    }
}
