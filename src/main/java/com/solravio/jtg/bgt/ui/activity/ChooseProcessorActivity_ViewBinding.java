/*
 * Wires ChooseProcessorActivity to its layout. The title, subtitle, search and tip views go into
 * the activity's fields. Subtitle, back and confirm clicks all go to the one onViewClicked, which
 * branches on view id. unbind clears the fields and detaches all three listeners, and a second
 * call throws.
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

public class ChooseProcessorActivity_ViewBinding implements Unbinder {
    private ChooseProcessorActivity target;
    private View viewBack;
    private View viewConfirm;
    private View viewSubtitle;

    @UiThread
    public ChooseProcessorActivity_ViewBinding(ChooseProcessorActivity activity) {
        // The decor view is the root searched for every id, so it must already hold the activity's
        // layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        ChooseProcessorActivity target = this.target;
        if (target == null) {
            // Reached on a repeated unbind, because the first call nulls target.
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
        this.viewConfirm.setOnClickListener(null);
        this.viewConfirm = null;
    }

    @UiThread
    public ChooseProcessorActivity_ViewBinding(final ChooseProcessorActivity target, View source) {
        this.target = target;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // One lookup serves two roles: the subtitle is both the mSubtitle field and the add
        // button, so its description names both.
        View view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
        target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
        this.viewSubtitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // If the search or tip view is missing or of another type, the lookup throws with the
        // quoted field name.
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", SearchView.class);
        target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        this.viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Confirm is the last click source. unbind detaches it along with the others through this
        // kept reference.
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
