/*
 * Binds HiddenDangerDetailActivity's views and click handling. The two-argument constructor looks
 * up each required view in the given root and casts it into the activity's field. For back,
 * modify, subtitle and next it also installs a debouncing click listener that forwards to
 * onViewClicked. unbind reverses this, clearing the activity's fields and removing the listeners
 * from the views it kept.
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

public class HiddenDangerDetailActivity_ViewBinding implements Unbinder {
    private HiddenDangerDetailActivity target;
    /**
     * The clickable views are held here so unbind can remove their listeners after the activity's
     * fields are nulled.
     */
    private View viewNext;
    private View viewBack;
    private View viewSubtitle;
    private View viewModify;

    @UiThread
    public HiddenDangerDetailActivity_ViewBinding(HiddenDangerDetailActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());

    }

    @CallSuper
    @Override
    public void unbind() {
        HiddenDangerDetailActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of touching the
        // views again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");

        }


        // Cleared before the field resets, which marks the binder as spent while the rest of the
        // method works on the local copy.
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mSubTitle = null;
        target.mNext = null;
        target.mModify = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSubtitle.setOnClickListener(null);
        viewSubtitle = null;
        viewModify.setOnClickListener(null);
        viewModify = null;
        viewNext.setOnClickListener(null);
        viewNext = null;

    }

    @UiThread
    public HiddenDangerDetailActivity_ViewBinding(final HiddenDangerDetailActivity target,
                                                  View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, naming the field and
        // method in its message; castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The title is bound without a listener because onViewClicked is not registered for it.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.modify, "field 'mModify' and method 'onViewClicked'");
        target.mModify = Utils.castView(view, R.id.modify, "field 'mModify'", TextView.class);
        viewModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubTitle' and method 'onViewClicked'");
        target.mSubTitle = Utils.castView(view, R.id.subtitle, "field 'mSubTitle'", TextView.class);
        viewSubtitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onViewClicked'");
        target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", TextView.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
}
