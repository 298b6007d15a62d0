/*
 * Binds the cancellation screen's title and content TextViews by id and attaches a debounced click
 * listener to the back view. unbind() nulls those fields and detaches the listener, and it may be
 * called only once.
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

public class WriteOffActivity_ViewBinding implements Unbinder {
    private WriteOffActivity target;

    private View viewBack;

    @UiThread
    public WriteOffActivity_ViewBinding(WriteOffActivity target) {
        // Uses the decor view as the search root, so it must run after the activity has set its
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WriteOffActivity_ViewBinding(final WriteOffActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The target's handler takes no argument, so the clicked view is dropped here.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WriteOffActivity target = this.target;
        // Clearing target first marks the binding as spent, so a repeated unbind throws instead of
        // touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mContent = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
