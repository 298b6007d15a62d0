/*
 * Binds TodayAttendanceStatisticsActivity's views. The constructor looks up the title and spinner
 * into the activity's fields and routes back-button clicks to onViewClicked through a debouncing
 * listener, and unbind undoes all of it.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

public class TodayAttendanceStatisticsActivity_ViewBinding implements Unbinder {
    private TodayAttendanceStatisticsActivity target;

    private View backView;

    @UiThread
    public TodayAttendanceStatisticsActivity_ViewBinding(TodayAttendanceStatisticsActivity target) {
        // The window's decor view serves as the root for every view lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TodayAttendanceStatisticsActivity_ViewBinding(final TodayAttendanceStatisticsActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spanner, "field 'mSpinner'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        // The back view is kept in a field so unbind can detach its listener.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TodayAttendanceStatisticsActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.mTitle = null;
        target.mSpinner = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
