/*
 * Binds the title, subtitle, search and tip views of ChooseNotifierActivity into its fields.
 * Clicks on back and confirm go to its onViewClicked. unbind clears those fields, detaches both
 * listeners and throws if called a second time.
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

public class ChooseNotifierActivity_ViewBinding implements Unbinder {
    private ChooseNotifierActivity target;
    private View viewBack;
    private View viewConfirm;

    @UiThread
    public ChooseNotifierActivity_ViewBinding(ChooseNotifierActivity activity) {
        // Views are looked up under the window's decor view, so the activity's layout must already
        // be in place.
        this(activity, activity.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        ChooseNotifierActivity target = this.target;
        // unbind nulls target first, so this check turns a repeated unbind into an
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTitle = null;
        target.mSubtitle = null;
        target.mSearch = null;
        target.mTip = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewConfirm.setOnClickListener(null);
        this.viewConfirm = null;
    }

    @UiThread
    public ChooseNotifierActivity_ViewBinding(final ChooseNotifierActivity target, View source) {
        this.target = target;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // The subtitle is bound only as a field. Unlike the other choose screens, no click
        // listener is set on it here.
        target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubtitle'", TextView.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", SearchView.class);
        target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
        // Back and confirm share one handler, which tells them apart by view id. The listener
        // views are kept so that unbind can detach them.
        View view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        this.viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        this.viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
}
