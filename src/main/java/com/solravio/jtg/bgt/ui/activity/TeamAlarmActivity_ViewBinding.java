/*
 * Binds TeamAlarmActivity's title field and routes taps on the back view to onViewClicked, using
 * the activity's decor view as the search root. unbind clears both, and it throws if called a
 * second time.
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

public class TeamAlarmActivity_ViewBinding implements Unbinder {
    private TeamAlarmActivity target;

    private View viewBack;

    @UiThread
    public TeamAlarmActivity_ViewBinding(TeamAlarmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamAlarmActivity_ViewBinding(TeamAlarmActivity target, View source) {
        this.target = target;

        // Throws an exception naming mTitle if the layout has no TextView with this id.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        // The listener is debounced, so a quick double tap on back calls onViewClicked once.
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
        TeamAlarmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call hit the check above.
        this.target = null;

        target.mTitle = null;

        // Removing the listener stops the back view from calling into the activity after
        // unbinding.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
