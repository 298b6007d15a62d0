/*
 * Edits a work shift as a start time, an end time and a next-day switch, in a dialog built on the
 * package's abstract BaseDialog. Tapping either time view opens a DateTimePicker spanning 00:00 to
 * 24:00, preset to the hour and minute parsed from that view's current "HH:mm" text, with the view
 * passed as its target. Callers preload values with the setters, read them back with the getters
 * and isNextDay, and supply the confirm action through setPositiveListener. The negative action
 * only dismisses.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solravio.jtg.bgt.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class WorkTimeDialog extends BaseDialog {
    private Switch nextDaySwitch;
    private TextView negativeView;
    private TextView startTimeView;
    private TextView endTimeView;
    private TextView positiveView;

    public WorkTimeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_work_team_date;
    }

    @Override
    protected void bindViews(View view) {
        // Every view is looked up here because the base constructor calls bindViews before any
        // getter or setter can run.
        startTimeView = view.findViewById(R.id.tv_in_time);
        endTimeView = view.findViewById(R.id.tv_out_time);
        negativeView = view.findViewById(R.id.negative_action);
        positiveView = view.findViewById(R.id.positive_action);
        nextDaySwitch = view.findViewById(R.id.next_day);
        negativeView.setOnClickListener(view1 -> onNegativeClick(view1));
        startTimeView.setOnClickListener(view1 -> onStartTimeClick(view1));
        endTimeView.setOnClickListener(view1 -> onEndTimeClick(view1));
    }

    private void onNegativeClick(View view) {
        dismiss();
    }

    private void onStartTimeClick(View view) {
        DateTimePicker dateTimePicker = new DateTimePicker(getContext());
        dateTimePicker.setTimePattern("TIME_FORMAT");
        // The start view must already hold parseable "HH:mm" text, since otherwise formatTime
        // returns null and requireNonNull throws. For "08:30", the "HH" result "08" parses to 8
        // and "mm" gives 30.
        dateTimePicker.showTimeRangePicker(startTimeView,
                "00:00",
                "24:00",
                Integer.parseInt(Objects.requireNonNull(formatTime(startTimeView.getText().toString(), "HH"))),
                Integer.parseInt(Objects.requireNonNull(formatTime(startTimeView.getText().toString(), "mm"))));
    }

    private void onEndTimeClick(View view) {
        DateTimePicker dateTimePicker = new DateTimePicker(getContext());
        dateTimePicker.setTimePattern("TIME_FORMAT");

        // Same rule as the start time: the end view's text must parse as "HH:mm" before the picker
        // can open.
        dateTimePicker.showTimeRangePicker(endTimeView,
                "00:00",
                "24:00",
                Integer.parseInt(Objects.requireNonNull(formatTime(endTimeView.getText().toString(), "HH"))),
                Integer.parseInt(Objects.requireNonNull(formatTime(endTimeView.getText().toString(), "mm"))));
    }

    // Re-formats an "HH:mm" time with the given pattern; null if it cannot be parsed
    private String formatTime(String time, String format) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        SimpleDateFormat resultFormat = new SimpleDateFormat(format, Locale.getDefault());
        try {
            // SimpleDateFormat is lenient by default, so "25:00" parses as 01:00 the next day and
            // the picker would open at hour 1.
            Date date = timeFormat.parse(time);
            return resultFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the view's text as shown, without validation.
     */
    public String getStartTime() {
        return startTimeView.getText().toString();
    }

    public String getEndTime() {
        return endTimeView.getText().toString();
    }

    /**
     * The switch state is independent of the times; nothing here compares start and end.
     */
    public boolean isNextDay() {
        return nextDaySwitch.isChecked();
    }

    public void setNextDay(boolean nextDay) {
        nextDaySwitch.setChecked(nextDay);
    }

    public void setStartTime(String startTime) {
        startTimeView.setText(startTime);
    }

    public void setEndTime(String endTime) {
        endTimeView.setText(endTime);
    }

    /**
     * Replaces the positive view's listener. Confirming does not dismiss, so the listener must
     * close the dialog if that is wanted.
     */
    public WorkTimeDialog setPositiveListener(View.OnClickListener listener) {
        positiveView.setOnClickListener(listener);
        return this;
    }
}
