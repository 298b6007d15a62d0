/*
 * Binds RecognitionByScanFragment's photo view from the inflated layout and sends its debounced
 * clicks to onViewClicked, which takes no view argument. unbind clears the field and the listener,
 * and it throws if called a second time.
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

public class RecognitionByScanFragment_ViewBinding implements Unbinder {
    private RecognitionByScanFragment target;

    private View figureSideView;

    @UiThread
    public RecognitionByScanFragment_ViewBinding(final RecognitionByScanFragment target, View source) {
        this.target = target;

        View view;
        // Throws with the field name in the message if the layout has no figure_side view.
        view = Utils.findRequiredView(source, R.id.figure_side, "field 'mFigureSide' and method 'onViewClicked'");
        target.mFigureSide = Utils.castView(view, R.id.figure_side, "field 'mFigureSide'", ImageView.class);
        figureSideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecognitionByScanFragment target;
        if (((target = this.target) == null))
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFigureSide = null;

        // Detaching the listener drops the anonymous class's reference to the fragment.
        figureSideView.setOnClickListener(null);
        figureSideView = null;
    }
}
