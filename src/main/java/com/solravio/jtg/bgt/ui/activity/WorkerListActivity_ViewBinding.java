/*
 * Binds WorkerListActivity's view fields and its onViewClicked handler to views found by id in a
 * layout tree. The constructor looks up each required view, casts it to the field's type and, for
 * clickable views, keeps a reference and installs a debouncing listener that forwards to
 * onViewClicked. unbind undoes all of this by nulling the activity's fields, removing every
 * listener and dropping the stored views, and it can run only once per binding.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class WorkerListActivity_ViewBinding implements Unbinder {
    private WorkerListActivity target;

    /**
     * Kept only so unbind can remove their listeners; backView has no field on the activity and is
     * held only here.
     */
    private View subActionView;
    private View moreActionView;
    private View exitGroupView;
    private View cancelView;
    private View statusView;
    private View workGroupView;
    private View zljContainerView;
    private View jxContainerView;
    private View backView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set or
     * the required lookups fail.
     */
    @UiThread
    public WorkerListActivity_ViewBinding(WorkerListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkerListActivity_ViewBinding(final WorkerListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the description string names the field in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        View view;
        // A view that is both a field and a click target is looked up once, so the field and the
        // listener share the same instance.
        view = Utils.findRequiredView(source, R.id.sub_action, "field 'mIvSearch' and method 'onViewClicked'");
        target.mIvSearch = Utils.castView(view, R.id.sub_action, "field 'mIvSearch'", ImageView.class);
        subActionView = view;
        // DebouncingOnClickListener ignores clicks from any debounced view until it re-enables
        // itself on the next main-thread pass, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_action, "field 'mMoreAction' and method 'onViewClicked'");
        target.mMoreAction = Utils.castView(view, R.id.more_action, "field 'mMoreAction'", ImageView.class);
        moreActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", ProjectTextView.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_exit_group, "field 'mTvExitGroup' and method 'onViewClicked'");
        target.mTvExitGroup = Utils.castView(view, R.id.tv_exit_group, "field 'mTvExitGroup'", RoundTextView.class);
        exitGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", RoundTextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_status, "field 'mTvStatus' and method 'onViewClicked'");
        target.mTvStatus = Utils.castView(view, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        statusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_work_group, "field 'mTvWorkGroup' and method 'onViewClicked'");
        target.mTvWorkGroup = Utils.castView(view, R.id.tv_work_group, "field 'mTvWorkGroup'", TextView.class);
        workGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mThirdContainer = Utils.findRequiredViewAsType(source, R.id.third_container, "field 'mThirdContainer'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.zlj_container, "field 'mZljContainer' and method 'onViewClicked'");
        target.mZljContainer = Utils.castView(view, R.id.zlj_container, "field 'mZljContainer'", ViewGroup.class);
        zljContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.jx_container, "field 'mJxContainer' and method 'onViewClicked'");
        target.mJxContainer = Utils.castView(view, R.id.jx_container, "field 'mJxContainer'", ViewGroup.class);
        jxContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // back is bound for its click only, with no matching field on the activity.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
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
        // The target is cleared first, so a second call throws instead of running the cleanup
        // twice.
        WorkerListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With the fields null, setWorkerCount's mTitle check skips any later update.
        target.mTitle = null;
        target.mIvSearch = null;
        target.mMoreAction = null;
        target.mProjectName = null;
        target.mLlBottom = null;
        target.mTvExitGroup = null;
        target.mTvCancel = null;
        target.mTvStatus = null;
        target.mTvWorkGroup = null;
        target.mThirdContainer = null;
        target.mZljContainer = null;
        target.mJxContainer = null;

        // Each listener holds the activity as target, so removing them stops clicks from reaching
        // it after unbind.
        subActionView.setOnClickListener(null);
        subActionView = null;
        moreActionView.setOnClickListener(null);
        moreActionView = null;
        exitGroupView.setOnClickListener(null);
        exitGroupView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        statusView.setOnClickListener(null);
        statusView = null;
        workGroupView.setOnClickListener(null);
        workGroupView = null;
        zljContainerView.setOnClickListener(null);
        zljContainerView = null;
        jxContainerView.setOnClickListener(null);
        jxContainerView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
