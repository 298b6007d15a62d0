/*
 * Binds YongCodeActivity's annotated fields to views found under a source view and routes clicks
 * on five views to its onViewClicked. The constructor looks up each view by id and fails with a
 * message naming the field or method if the view is missing or has the wrong type. It keeps the
 * clickable views so that unbind can detach their listeners. unbind clears the activity's fields
 * and the listeners, and may run only once.
 */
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

public class YongCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind call is detected.
     */
    private YongCodeActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners; the activity itself
     * has no field for the back view.
     */
    private View subtitleView;
    private View teamActView;
    private View stateActView;
    private View infoActView;
    private View backView;

    /**
     * Searches from the window's decor view, so the activity's content view must be set before
     * binding.
     */
    @UiThread
    public YongCodeActivity_ViewBinding(YongCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YongCodeActivity_ViewBinding(final YongCodeActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // This view is both a field and a click target, so it is looked up untyped, then cast for
        // the field and also kept for the listener.
        View view = Utils.findRequiredView(source, R.id.subtitle, "field 'tvSubtitle' and method 'onViewClicked'");
        target.tvSubtitle = Utils.castView(view, R.id.subtitle, "field 'tvSubtitle'", TextView.class);
        this.subtitleView = view;
        // The debouncing listener ignores rapid repeat clicks until its posted reset runs, so a
        // double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", ProjectTextView.class);
        view = Utils.findRequiredView(source, R.id.team_act, "field 'mTeamAct' and method 'onViewClicked'");
        target.mTeamAct = Utils.castView(view, R.id.team_act, "field 'mTeamAct'", TextView.class);
        this.teamActView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.state_act, "field 'mStateAct' and method 'onViewClicked'");
        target.mStateAct = Utils.castView(view, R.id.state_act, "field 'mStateAct'", TextView.class);
        this.stateActView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.info_act, "field 'mInfoAct' and method 'onViewClicked'");
        target.mInfoAct = Utils.castView(view, R.id.info_act, "field 'mInfoAct'", TextView.class);
        this.infoActView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view is only a click target, so it is stored here and never assigned to the
        // activity.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        this.backView = view;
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
        YongCodeActivity target = this.target;
        // A second call throws here instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are released, so the binding counts as unbound from this point
        // on.
        this.target = null;

        target.mTitle = null;
        target.tvSubtitle = null;
        target.mProjectName = null;
        target.mTeamAct = null;
        target.mStateAct = null;
        target.mInfoAct = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        this.subtitleView.setOnClickListener(null);
        this.subtitleView = null;
        this.teamActView.setOnClickListener(null);
        this.teamActView = null;
        this.stateActView.setOnClickListener(null);
        this.stateActView = null;
        this.infoActView.setOnClickListener(null);
        this.infoActView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
