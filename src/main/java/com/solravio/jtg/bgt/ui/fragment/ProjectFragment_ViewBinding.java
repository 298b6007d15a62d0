/*
 * Binds ProjectFragment's filter label and count text from its layout, and routes clicks on the
 * filter label to onViewClicked, which takes no argument. The clicked view is kept so unbind can
 * detach its listener. unbind nulls the fragment reference first, so a second call throws.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ProjectFragment_ViewBinding implements Unbinder {
    private ProjectFragment fragment;
    private View filterView;

    @UiThread
    public ProjectFragment_ViewBinding(final ProjectFragment target, View source) {
        fragment = target;
        // Required lookup: a layout without tv_filter, or without tv_num below, fails at bind time
        // with this description in the error.
        View view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
        target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
        filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    }

    @Override
    public @CallSuper void unbind() {
        ProjectFragment target = fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        fragment = null;

        target.mTvFilter = null;
        target.mTvNum = null;
        // Removing the listener drops its captured reference to the fragment.
        filterView.setOnClickListener(null);
        filterView = null;
    }
}
