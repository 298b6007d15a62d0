/*
 * Butter Knife binding for ChildManagerPermissionSettingActivity. It assigns the title view and
 * attaches debounced click listeners to the back and save views, both routing to onViewClicked.
 * unbind clears the field and listeners, and it throws if called twice.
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

public class ChildManagerPermissionSettingActivity_ViewBinding implements Unbinder {
    private ChildManagerPermissionSettingActivity target;

    /**
     * The bound clickable views are kept so unbind can remove their listeners.
     */
    private View view2131362021;
    private View view2131363739;

    @UiThread
    public ChildManagerPermissionSettingActivity_ViewBinding(ChildManagerPermissionSettingActivity target) {
        // Looks views up from the window's decor view, which spans the full activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChildManagerPermissionSettingActivity_ViewBinding(ChildManagerPermissionSettingActivity target, View source) {
        this.target = target;
        View view;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // findRequiredView fails immediately if the layout lacks the id, with the quoted
        // description.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131362021 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
        view2131363739 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChildManagerPermissionSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the field and the listeners stops the views from pointing back at the activity.
        target.mTitle = null;

        view2131362021.setOnClickListener(null);
        view2131362021 = null;
        view2131363739.setOnClickListener(null);
        view2131363739 = null;
    }
}
