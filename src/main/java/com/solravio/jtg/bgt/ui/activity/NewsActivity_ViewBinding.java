/*
 * Connects NewsActivity to its layout. It stores the title view in the activity's field and sends
 * back-button clicks to onViewClicked through a debouncing listener. unbind clears the field and
 * the listener; calling it again throws IllegalStateException.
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

public class NewsActivity_ViewBinding implements Unbinder {
    private NewsActivity target;

    private View backView;

    @UiThread
    public NewsActivity_ViewBinding(NewsActivity target) {
        // With no root given, the window's decor view is used as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsActivity_ViewBinding(final NewsActivity target, View source) {
        this.target = target;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // onViewClicked takes no arguments here, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
