/*
 * Binds the worker-track screen's views by resource id. The subtitle TextView is both a field and
 * a click target, the title is only a field, and the back view is only a click target. Both click
 * targets pass through ButterKnife's debouncing listener, which ignores rapid repeat clicks, and
 * then reach the activity's onViewClicked(View). unbind() undoes all of this exactly once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class WorkerTrackActivity_ViewBinding implements Unbinder {
    private WorkerTrackActivity target;

    private View viewSubtitle;

    private View viewBack;

    @UiThread
    public WorkerTrackActivity_ViewBinding(WorkerTrackActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set;
        // otherwise findRequiredView throws because the ids are missing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkerTrackActivity_ViewBinding(final WorkerTrackActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the id is absent from
        // the layout.
        view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
        target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
        viewSubtitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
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
        WorkerTrackActivity target = this.target;
        // A second unbind fails fast. The target is nulled before anything else, so the binding
        // counts as cleared even if a later step throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSubtitle = null;
        target.mTitle = null;

        // Detaching the listeners releases the anonymous listeners, which still hold the activity.
        viewSubtitle.setOnClickListener(null);
        viewSubtitle = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
