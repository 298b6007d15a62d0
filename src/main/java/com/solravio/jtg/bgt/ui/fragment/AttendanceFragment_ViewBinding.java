/*
 * Connects AttendanceFragment to its inflated layout through Butter Knife. The constructor looks
 * up every annotated view by id and writes it into the fragment's fields. It also attaches
 * debounced click listeners to the five clickable views, and each listener forwards to
 * onViewClicked. Those views are kept in this object so that unbind can later detach their
 * listeners and null the fragment's view fields.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

import androidx.annotation.UiThread;

public class AttendanceFragment_ViewBinding implements Unbinder {
    /**
     * This field is non-null only while the bindings are live; unbind clears it and uses it to
     * detect a second call.
     */
    private AttendanceFragment target;

    /**
     * These view references are kept only so that unbind can remove the click listeners set in the
     * constructor.
     */
    private View viewThreeSection;

    private View viewTimeSelect;

    private View viewWorkTimeException;

    private View viewLocationException;

    private View viewAttendanceStatistics;

    /**
     * Each required lookup throws if the id is missing from source or the view has another type,
     * and the message names the field or method that needed it.
     */
    @UiThread
    public AttendanceFragment_ViewBinding(final AttendanceFragment target, View source) {
        this.target = target;

        View view;
        target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvDays'", TextView.class);
        target.mTvTotalWorkNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_work_number, "field 'mTvTotalWorkNumber'", TextView.class);
        target.mTvWorkerNumber = Utils.findRequiredViewAsType(source, R.id.tv_worker_number, "field 'mTvWorkerNumber'", TextView.class);
        target.mTvPendingSettlement = Utils.findRequiredViewAsType(source, R.id.tv_pending_settlement, "field 'mTvPendingSettlement'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        target.mTvWorkTimeException = Utils.findRequiredViewAsType(source, R.id.tv_workTime_exception, "field 'mTvWorkTimeException'", TextView.class);
        target.mTvLocationException = Utils.findRequiredViewAsType(source, R.id.tv_location_exception, "field 'mTvLocationException'", TextView.class);
        target.mTvAttendanceStatistics = Utils.findRequiredViewAsType(source, R.id.tv_attendance_statistics, "field 'mTvAttendanceStatistics'", TextView.class);
        target.mProjectDataContainer = Utils.findRequiredViewAsType(source, R.id.project_data_container, "field 'mProjectDataContainer'", TableLayout.class);
        target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
        target.mTvWorkerNum = Utils.findRequiredViewAsType(source, R.id.tv_worker_num, "field 'mTvWorkerNum'", TextView.class);
        target.mLlMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'mLlMessage'", LinearLayout.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        // ll_three_section is both a bound field and a click target, so it is found once, then
        // cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.ll_three_section, "field 'mLlThreeSection' and method 'onViewClicked'");
        target.mLlThreeSection = Utils.castView(view, R.id.ll_three_section, "field 'mLlThreeSection'", LinearLayout.class);
        viewThreeSection = view;
        // The debouncing listener ignores further clicks until it resets, so a quick double tap
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // time_select has no field in the fragment; it is looked up only so that a listener can be
        // attached.
        view = Utils.findRequiredView(source, R.id.time_select, "method 'onViewClicked'");
        viewTimeSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_workTime_exception, "method 'onViewClicked'");
        viewWorkTimeException = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_location_exception, "method 'onViewClicked'");
        viewLocationException = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_attendance_statistics, "method 'onViewClicked'");
        viewAttendanceStatistics = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        AttendanceFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields are nulled, so a repeated call hits the check
        // above even if this one fails partway.
        this.target = null;

        target.mTvDays = null;
        target.mTvTotalWorkNumber = null;
        target.mTvWorkerNumber = null;
        target.mTvPendingSettlement = null;
        target.mTime = null;
        target.mTvWorkTimeException = null;
        target.mTvLocationException = null;
        target.mTvAttendanceStatistics = null;
        target.mProjectDataContainer = null;
        target.mTvSubtitle = null;
        target.mTvWorkerNum = null;
        target.mLlMessage = null;
        target.mTvEmpty = null;
        target.mLlThreeSection = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // reference the fragment.
        viewThreeSection.setOnClickListener(null);
        viewThreeSection = null;
        viewTimeSelect.setOnClickListener(null);
        viewTimeSelect = null;
        viewWorkTimeException.setOnClickListener(null);
        viewWorkTimeException = null;
        viewLocationException.setOnClickListener(null);
        viewLocationException = null;
        viewAttendanceStatistics.setOnClickListener(null);
        viewAttendanceStatistics = null;
    }
}
