/*
 * Connects InspectRecordMonthlyActivity's five view fields to the layout and sends clicks on the
 * month label and the back view to its onViewClicked(View), which tells them apart by id. It
 * follows the Butter Knife binding pattern. Both clickable views are kept here so unbind can
 * remove their listeners. A missing or wrongly typed view makes the constructor throw, and unbind
 * may be called only once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.solravio.jtg.bgt.R;

public class InspectRecordMonthlyActivity_ViewBinding implements Unbinder {
    private InspectRecordMonthlyActivity target;
    private View viewBack;
    /**
     * Held with viewBack only so unbind can detach the click listeners.
     */
    private View viewMonth;

    @UiThread
    public InspectRecordMonthlyActivity_ViewBinding(InspectRecordMonthlyActivity inspect_record_monthly_activity) {
        // Uses the window's decor view as the root, so the content layout must already be set.
        this(inspect_record_monthly_activity, inspect_record_monthly_activity.getWindow().getDecorView());
    }

    @UiThread
    public InspectRecordMonthlyActivity_ViewBinding(final InspectRecordMonthlyActivity inspect_record_monthly_activity, View view) {
        this.target = inspect_record_monthly_activity;
        inspect_record_monthly_activity.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
        // The month view is both a bound field and a click target, so it is found once and then
        // cast rather than looked up twice.
        View month = Utils.findRequiredView(view, R.id.month, "field 'mMonth' and method 'onViewClicked'");
        inspect_record_monthly_activity.mMonth = Utils.castView(month, R.id.month, "field 'mMonth'", TextView.class);
        this.viewMonth = month;
        month.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                inspect_record_monthly_activity.onViewClicked(view2);
            }
        });
        // The view under this id must be the calendar library's CalendarView, or the type check in
        // findRequiredViewAsType throws.
        inspect_record_monthly_activity.mCalendarView = Utils.findRequiredViewAsType(view, R.id.calendar, "field 'mCalendarView'", CalendarView.class);
        inspect_record_monthly_activity.mName = Utils.findRequiredViewAsType(view, R.id.check_site, "field 'mName'", TextView.class);
        inspect_record_monthly_activity.mFrequency = Utils.findRequiredViewAsType(view, R.id.check_rate, "field 'mFrequency'", TextView.class);
        // Back has no field in the activity, so this binding's reference is the only way to detach
        // its listener.
        View back = Utils.findRequiredView(view, R.id.back, "method 'onViewClicked'");
        this.viewBack = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                inspect_record_monthly_activity.onViewClicked(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before anything else, so a repeat call finds null and reaches the
        // throw below.
        InspectRecordMonthlyActivity inspect_record_monthly_activity = this.target;
        if (inspect_record_monthly_activity != null) {
            this.target = null;
            inspect_record_monthly_activity.mTitle = null;
            inspect_record_monthly_activity.mMonth = null;
            inspect_record_monthly_activity.mCalendarView = null;
            inspect_record_monthly_activity.mName = null;
            inspect_record_monthly_activity.mFrequency = null;
            this.viewMonth.setOnClickListener(null);
            this.viewMonth = null;
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
