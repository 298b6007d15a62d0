/*
 * Binds the views and click handlers of a BaseStaticsActivity layout into the activity's fields,
 * and can undo that binding. The constructor looks up each required view under the source view and
 * casts it to the field's type. It hooks the subtitle and back views to the activity's
 * onViewClicked through a debouncing listener, and keeps both views so unbind can detach their
 * listeners. Unbind clears the target first, so a second call throws.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

public class BaseStaticsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; set to null by unbind, which marks the binding as
     * cleared.
     */
    private BaseStaticsActivity target;

    /**
     * Kept only so unbind can remove the subtitle's click listener.
     */
    private View viewSubtitle;

    /**
     * Kept only so unbind can remove the back view's click listener; no activity field holds this
     * view.
     */
    private View viewBack;

    @UiThread
    public BaseStaticsActivity_ViewBinding(BaseStaticsActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseStaticsActivity_ViewBinding(final BaseStaticsActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // The subtitle is fetched once as a plain View and reused for both the field cast and the
        // click listener; a missing id makes findRequiredView throw with the given description.
        View view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
        target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
        viewSubtitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mProject = Utils.findRequiredViewAsType(source, R.id.project, "field 'mProject'", TextView.class);
        target.mDateRv = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'mDateRv'", RecyclerView.class);
        target.mFragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'mFragmentContent'", FrameLayout.class);
        // Back is bound only to the click handler, with no field on the activity.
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
        // Copying to a local and nulling the field before clearing anything makes a repeated
        // unbind fail fast with IllegalStateException instead of touching views already released.
        BaseStaticsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mSubtitle = null;
        target.mProject = null;
        target.mDateRv = null;
        target.mFragmentContent = null;

        // Detaching the listeners stops these views from calling into the activity after
        // unbinding.
        viewSubtitle.setOnClickListener(null);
        viewSubtitle = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
