/*
 * Binds the title, subtitle, search and tip views of ChooseRectifierActivity into its fields.
 * Subtitle and back clicks go to its onViewClicked. unbind clears those fields, detaches both
 * listeners and throws if called again.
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
import com.solravio.jtg.bgt.ui.widget.SearchView;

public class ChooseRectifierActivity_ViewBinding implements Unbinder {
    private ChooseRectifierActivity target;
    private View viewBack;
    private View viewSubtitle;

    @UiThread
    public ChooseRectifierActivity_ViewBinding(ChooseRectifierActivity activity) {
        // Searches under the window's decor view, so the activity's layout must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        ChooseRectifierActivity target = this.target;
        // The first unbind nulls target, so any later call lands here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTitle = null;
        target.mSubtitle = null;
        target.mSearch = null;
        target.mTip = null;
        this.viewSubtitle.setOnClickListener(null);
        this.viewSubtitle = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
    }

    @UiThread
    public ChooseRectifierActivity_ViewBinding(final ChooseRectifierActivity target, View source) {
        this.target = target;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // The subtitle is both a field and the confirm click source. One lookup serves both, and
        // its description names both uses.
        View view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
        target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
        this.viewSubtitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Search and tip are required too: a missing view or one of the wrong type makes the
        // lookup throw.
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", SearchView.class);
        target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        // Kept so that unbind can remove the back listener.
        this.viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
}
