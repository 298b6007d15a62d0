/*
 * Connects a ChooseContractActivity to its layout. The constructor finds the title and subtitle
 * TextViews and stores them in the activity's fields, then sends clicks on the subtitle and back
 * views to the activity's onViewClicked. unbind undoes all of this, so it must run after
 * construction and only once.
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

public class ChooseContractActivity_ViewBinding implements Unbinder {
    private ChooseContractActivity target;
    private View viewSubtitle;
    private View viewBack;

    @UiThread
    public ChooseContractActivity_ViewBinding(ChooseContractActivity activity) {
        // The window's decor view is the root for every lookup, so the activity's content view
        // must already be set when this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        ChooseContractActivity target = this.target;
        // The first unbind nulls target, so a second call throws here instead of failing on the
        // view fields it already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTitle = null;
        target.mSubtitle = null;
        this.viewSubtitle.setOnClickListener(null);
        this.viewSubtitle = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
    }

    @UiThread
    public ChooseContractActivity_ViewBinding(final ChooseContractActivity target, View source) {
        this.target = target;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // One lookup fills the mSubtitle field and also serves as a click source. If the view is
        // missing, findRequiredView throws with this description.
        View view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
        target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
        this.viewSubtitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        this.viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
}
