/*
 * Extends the base web screen's binding with the share button. The base binding connects its own
 * views first, then subAction is bound and its clicks go to onViewClicked through a debouncing
 * listener. unbind clears this layer before calling the base unbind.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseWebActivity_ViewBinding;

import androidx.annotation.UiThread;

public class InspectionWebActivity_ViewBinding extends BaseWebActivity_ViewBinding {
    /**
     * Kept apart from the base binding's own target reference so that each layer clears and checks
     * its own state.
     */
    private InspectionWebActivity target5;

    private View subActionView;

    @UiThread
    public InspectionWebActivity_ViewBinding(InspectionWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectionWebActivity_ViewBinding(InspectionWebActivity target, View source) {
        // The base views are bound first, so they are in place for the subclass binding.
        super(target, source);
        this.target5 = target;

        View view = Utils.findRequiredView(
                source, R.id.sub_action, "field 'subAction' and method 'onViewClicked'");
        target.subAction = Utils.castView(view, R.id.sub_action, "field 'subAction'", ImageView.class);

        this.subActionView = view;
        subActionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InspectionWebActivity target = this.target5;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target5 = null;

        target.subAction = null;
        subActionView.setOnClickListener(null);
        subActionView = null;

        // Runs last, so the base binding's views are released after this layer's.
        super.unbind();
    }
}
