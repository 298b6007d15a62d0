/*
 * Connects AttendRateAlarmActivity's views and clicks. The constructor looks up seven views by id,
 * stores them in the activity's fields, and routes the back button and the two threshold-edit
 * buttons to onViewClicked. unbind reverses this by clearing those fields and the three click
 * listeners, and it can succeed only once per binding.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AttendRateAlarmActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which checks it to refuse a second call.
     */
    private AttendRateAlarmActivity target;

    /**
     * Kept only so that unbind can detach its click listener.
     */
    private View backView;

    private View modifyDayView;

    private View modifyMonthView;

    @UiThread
    public AttendRateAlarmActivity_ViewBinding(AttendRateAlarmActivity target) {
        // Binding from an activity searches its whole window, starting at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A second call throws IllegalStateException. Otherwise it drops the activity's view
     * references and removes the three listeners, so the views no longer call back into the
     * activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        AttendRateAlarmActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTitle = null;
            target.mProjectName = null;
            target.mDayBar = null;
            target.mMonthBar = null;
            target.mDayThreshold = null;
            target.mMonthThreshold = null;
            target.mMonthTitle = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.modifyDayView.setOnClickListener(null);
            this.modifyDayView = null;
            this.modifyMonthView.setOnClickListener(null);
            this.modifyMonthView = null;
        }
    }

    @UiThread
    public AttendRateAlarmActivity_ViewBinding(final AttendRateAlarmActivity target, View root) {
        this.target = target;
        // Each lookup is required: a missing id or a view of the wrong type fails here, and the
        // quoted field name appears in the message.
        target.mTitle = Utils.findRequiredViewAsType(root, R.id.title, "field 'mTitle'", TextView.class);
        target.mProjectName = Utils.findRequiredViewAsType(root, R.id.project_name, "field 'mProjectName'", ProjectTextView.class);
        target.mDayBar = Utils.findRequiredViewAsType(root, R.id.day_bar, "field 'mDayBar'", BarChart.class);
        target.mMonthBar = Utils.findRequiredViewAsType(root, R.id.month_bar, "field 'mMonthBar'", BarChart.class);
        target.mDayThreshold = Utils.findRequiredViewAsType(root, R.id.day_threshold, "field 'mDayThreshold'", TextView.class);
        target.mMonthThreshold = Utils.findRequiredViewAsType(root, R.id.month_threshold, "field 'mMonthThreshold'", TextView.class);
        target.mMonthTitle = Utils.findRequiredViewAsType(root, R.id.month_title, "field 'mMonthTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(root, R.id.back, "method 'onViewClicked'");
        this.backView = view;
        // DebouncingOnClickListener drops a click that arrives right after another one, so a
        // double tap does not open two dialogs. All three buttons go to onViewClicked, which
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(root, R.id.modify_day_threshold, "method 'onViewClicked'");
        this.modifyDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(root, R.id.modify_month_threshold, "method 'onViewClicked'");
        this.modifyMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
}
