/*
 * Binds WorkerAttendanceHistoryActivity2 to its layout: it finds each required view by id under a
 * root view, stores it in the activity field of the same role, and routes clicks on back, worker,
 * phone and time_select to onViewClicked. The four clicked views are also kept here so unbind can
 * detach their listeners, after which unbind clears every field; a second unbind throws.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class WorkerAttendanceHistoryActivity2_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; set to null by unbind, which is also how a repeated unbind
     * is detected.
     */
    private WorkerAttendanceHistoryActivity2 target;

    /**
     * Click sources kept so their listeners can be removed later, including back and worker, which
     * have no activity field.
     */
    private View viewBack;

    private View viewWorker;

    private View viewPhone;

    private View viewTimeSelect;

    @UiThread
    public WorkerAttendanceHistoryActivity2_ViewBinding(WorkerAttendanceHistoryActivity2 target) {
        // Without an explicit root the window's decor view is searched, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkerAttendanceHistoryActivity2_ViewBinding(WorkerAttendanceHistoryActivity2 target,
                                                        View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'",
                TextView.class);
        target.mTvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'mTvWorkType'",
                TextView.class);
        target.mTvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'mTvTeam'",
                TextView.class);
        // time_select is both a field and a click target, so it is found once, cast for the field,
        // and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.time_select, "field 'mTimeSelect' and method 'onViewClicked'");
        target.mTimeSelect = Utils.castView(view, R.id.time_select, "field 'mTimeSelect'",
                TextView.class);
        viewTimeSelect = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so one tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'",
                CalendarView.class);
        target.mTvTotalDays = Utils.findRequiredViewAsType(source, R.id.tv_total_days, "field 'mTvTotalDays'",
                TextView.class);
        target.mTvTotalWork = Utils.findRequiredViewAsType(source, R.id.tv_total_work, "field 'mTvTotalWork'",
                TextView.class);
        // back, phone and worker are bound only as click targets.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone, "method 'onViewClicked'");
        viewPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.worker, "method 'onViewClicked'");
        viewWorker = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkerAttendanceHistoryActivity2 target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so later calls hit the guard above.
        this.target = null;

        target.mTitle = null;
        target.mHead = null;
        target.mTvName = null;
        target.mTvWorkType = null;
        target.mTvTeam = null;
        target.mTimeSelect = null;
        target.mCalendarView = null;
        target.mTvTotalDays = null;
        target.mTvTotalWork = null;

        // Listeners are removed so the views no longer call into the activity once it is unbound.
        viewTimeSelect.setOnClickListener(null);
        viewTimeSelect = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewPhone.setOnClickListener(null);
        viewPhone = null;
        viewWorker.setOnClickListener(null);
        viewWorker = null;
    }
}
