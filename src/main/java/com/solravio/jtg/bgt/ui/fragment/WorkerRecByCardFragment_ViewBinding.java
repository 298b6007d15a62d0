/*
 * Binds the fragment's views to its fields and click handler. The constructor finds figure_side
 * and start in the inflated layout and stores figure_side into mFigureSide. It also gives both
 * views debouncing click listeners that forward to onViewClicked. unbind reverses this exactly
 * once, clearing the field and both listeners.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

public class WorkerRecByCardFragment_ViewBinding implements Unbinder {
    private WorkerRecByCardFragment target;

    private View figureSideView;
    private View startView;

    @UiThread
    public WorkerRecByCardFragment_ViewBinding(WorkerRecByCardFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, and the description
        // string names the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.figure_side, "field 'mFigureSide' and method 'onViewClicked'");
        target.mFigureSide = Utils.castView(view, R.id.figure_side, "field 'mFigureSide'", ImageView.class);
        figureSideView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so one tap starts only one scan
        // or upload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.start, "method 'onViewClicked'");
        startView = view;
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
        WorkerRecByCardFragment target = this.target;
        // A second unbind throws, because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the field and the listeners drops the references between the fragment and the
        // destroyed views.
        target.mFigureSide = null;

        figureSideView.setOnClickListener(null);
        figureSideView = null;
        startView.setOnClickListener(null);
        startView = null;
    }

}
