/*
 * Opens platform date and time pickers and writes the chosen value as text into a given TextView,
 * notifying a single change listener only when that text actually changes. Dates are written as
 * yyyy-MM-dd and times as 24-hour HH:mm. The hourOnly flag makes every time picker write the
 * minutes as 00. showTimeRangePicker adds a check that the chosen time lies in a start-to-end
 * window, including windows that cross midnight. Flags and the listener are fields read when a
 * callback fires, so they apply to every picker from the same instance.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimePicker {
    private Context context;
    /**
     * When true, every time callback drops the picked minutes, so 14:37 is written as "14:00".
     */
    private boolean hourOnly = false;
    private String datePattern = "yyyy-MM-dd";
    private String timePattern = "HH:00";
    private OnChangeListener changeListener;

    public DateTimePicker(Context context) {
        this.context = context;
    }

    /**
     * Shows the picker right away and returns it so the caller can keep or dismiss it. Both
     * pickers start at the current date or time, not at the TextView's existing text.
     */
    public Dialog showPicker(TextView dateTV, PickerType type) {
        final Calendar c = Calendar.getInstance();
        Dialog datePickerDialog = null;
        switch (type) {
            case DATE: {
                datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                        Calendar c = Calendar.getInstance();
                        // Calendar months are zero-based, as DatePicker reports them, so no
                        // adjustment is needed before formatting.
                        c.set(dp.getYear(), dp.getMonth(), dp.getDayOfMonth());
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        // The old text is captured before writing so the listener fires only on a
                        // real change; picking the date already shown is silent.
                        String dateStr1 = dateTV.getText().toString();
                        dateTV.setText(sdf.format(c.getTime()));
                        if (changeListener != null && !dateStr1.equals(dateTV.getText().toString())) {
                            changeListener.onChange();
                        }
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
            break;
            case TIME: {
                datePickerDialog = new TimePickerDialog(context, AlertDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker dp, int hourOfDay, int minute) {
                        Calendar c = Calendar.getInstance();
                        if (hourOnly) {
                            // The date part is fixed; only the hour and minute reach the HH:mm
                            // output.
                            c.set(1, 2, 5, hourOfDay, 0);
                        } else {
                            c.set(1, 2, 5, hourOfDay, minute);
                        }
                        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                        String dateStr1 = dateTV.getText().toString();
                        dateTV.setText(format.format(c.getTime()));
                        if (changeListener != null && !dateStr1.equals(dateTV.getText().toString())) {
                            changeListener.onChange();
                        }
                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
                datePickerDialog.show();
            }
        }

        return datePickerDialog;
    }

    /**
     * Builds the same two pickers with the same callbacks and return value as showPicker.
     */
    public Dialog showPickerWithCallback(TextView dateTV, PickerType type) {
        final Calendar c = Calendar.getInstance();
        Dialog datePickerDialog = null;
        switch (type) {
            case DATE: {
                datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                        Calendar c = Calendar.getInstance();
                        c.set(dp.getYear(), dp.getMonth(), dp.getDayOfMonth());
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String dateStr1 = dateTV.getText().toString();
                        dateTV.setText(sdf.format(c.getTime()));
                        if (changeListener != null && !dateStr1.equals(dateTV.getText().toString())) {
                            changeListener.onChange();
                        }
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
            break;
            case TIME: {
                datePickerDialog = new TimePickerDialog(context, AlertDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker dp, int hourOfDay, int minute) {
                        Calendar c = Calendar.getInstance();
                        if (hourOnly) {
                            c.set(1, 2, 5, hourOfDay, 0);
                        } else {
                            c.set(1, 2, 5, hourOfDay, minute);
                        }
                        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                        String dateStr1 = dateTV.getText().toString();
                        dateTV.setText(format.format(c.getTime()));
                        if (changeListener != null && !dateStr1.equals(dateTV.getText().toString())) {
                            changeListener.onChange();
                        }
                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
                datePickerDialog.show();
            }
        }
        return datePickerDialog;
    }

    /**
     * Opens a 24-hour picker at startHour:startMinute and accepts a pick only inside the startTime
     * to endTime window, both given as HH:mm text. An out-of-range pick shows a toast and leaves
     * the TextView and listener untouched.
     */
    public Dialog showTimeRangePicker(TextView dateTV, final String startTime, final String endTime, int startHour, int startMinute) {
        Calendar calendar = Calendar.getInstance();
        final DateFormat formatter = new SimpleDateFormat("HH:mm");
        Dialog datePickerDialog = new TimePickerDialog(context, AlertDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                Calendar calendar = Calendar.getInstance();
                if (hourOnly) {
                    calendar.set(1, 2, 5, hourOfDay, 0);
                } else {
                    calendar.set(1, 2, 5, hourOfDay, minute);
                }
                String dateStr1 = dateTV.getText().toString();
                try {
                    // Formatting and re-parsing drops the fixed date, so all three values share
                    // the same parse date and compare by time of day alone.
                    Date date1 = formatter.parse(formatter.format(calendar.getTime()));
                    Date date2 = formatter.parse(startTime);
                    // If startTime or endTime does not parse as HH:mm, the exception's stack trace
                    // is printed and the TextView keeps its text.
                    Date date3 = formatter.parse(endTime);
                    // For an overnight range, rejects only a time that is both earlier than startTime
                    // and not earlier than endTime. For start 22:00 and end 06:00, 10:00 is rejected
                    // and 03:00 is kept. For a same-day range, rejects a time earlier than startTime
                    // or not earlier than endTime.
                    boolean outside = date2.getTime() < date3.getTime()
                            ? (date1.getTime() < date2.getTime() || date1.getTime() >= date3.getTime())
                            : (date1.getTime() < date2.getTime() && date1.getTime() >= date3.getTime());
                    // Equal start and end fall into the overnight branch, whose condition can
                    // never hold then, so every time is accepted.
                    if (outside) {
                        Toast.makeText(context.getApplicationContext(), "请在" + startTime + "~" + endTime + "之间选择", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    dateTV.setText(formatter.format(calendar.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Also runs after a parse failure, but the text is unchanged then, so it does not
                // fire.
                if (changeListener != null && !dateStr1.equals(dateTV.getText().toString())) {
                    changeListener.onChange();
                }
            }
        }, startHour, startMinute, true);
        datePickerDialog.show();
        return datePickerDialog;
    }

    /**
     * One listener per instance; a new call replaces the previous one, and null turns notification
     * off.
     */
    public void setOnChangeListener(OnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setDatePattern(String pattern) {
        this.datePattern = pattern;
    }

    public void setHourOnly(boolean hourOnly) {
        this.hourOnly = hourOnly;
    }

    public void setTimePattern(String pattern) {
        this.timePattern = pattern;
    }

    public interface OnChangeListener {
        void onChange();
    }

    public enum PickerType {
        DATE,
        TIME
    }
}
