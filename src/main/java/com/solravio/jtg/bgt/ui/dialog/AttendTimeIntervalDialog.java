/*
 * Shows a dialog where the user picks a start and an end time of day and whether the end falls on
 * the next day, then hands the three values to a listener. Both time labels share one click
 * listener. A tap reads the label's current HH:mm text to seed a 24-hour TimePickerDialog, and the
 * picked value is written back to whichever label was tapped. Confirm checks the two texts before
 * calling the listener and closing. The setters fill the labels and the switch before show, and a
 * listener must be set for confirm to do anything.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.utils.DateUtil;

import cn.calririo.BaseDialog;
import style.DialogStyle;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AttendTimeIntervalDialog {

    private static final String TAG = "AttendTimeIntervalDialo";

    public static class Builder extends BaseDialog.BaseBuilder<Builder> {

        public OnIntervalConfirmListener confirmListener;

        private TextView titleView;

        private TextView descView;

        private TextView workTimeView;

        private TextView quitTimeView;

        private Switch nextDaySwitch;

        public Builder(Activity activity) {
            super(activity);
            setContentView(R.layout.dialog_attend_time_interval_layout);
            titleView = findViewById(R.id.title);
            descView = findViewById(R.id.desc);
            workTimeView = findViewById(R.id.tv_work_time);
            quitTimeView = findViewById(R.id.tv_quit_time);
            nextDaySwitch = findViewById(R.id.next_day);
            // Dialog width is 80% of the screen width, truncated to an int; on a 1080-pixel-wide
            // screen that is 864.
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(activity) * 0.8));
            setAnimStyle(DialogStyle.BOTTOM);

            // One listener serves both labels, so its fromWorkTime field is the state that links a
            // tap to the later onTimeSet callback.
            View.OnClickListener clickListener = new View.OnClickListener() {

                // Which time view opened the picker
                private boolean fromWorkTime;

                @Override
                public void onClick(View v) {
                    Calendar calendar = Calendar.getInstance();
                    // Reset first so a tap on any other view id falls to the quit label; the
                    // calendar then stays at the current time.
                    fromWorkTime = false;
                    switch (v.getId()) {
                        case R.id.tv_work_time:
                            Date date1 = DateUtil.parseDate("HH:mm", workTimeView.getText().toString());
                            calendar.setTime(date1);
                            fromWorkTime = true;
                            break;
                        case R.id.tv_quit_time:
                            Date date2 = DateUtil.parseDate("HH:mm", quitTimeView.getText().toString());
                            calendar.setTime(date2);
                            fromWorkTime = false;
                            break;
                    }
                    // Opens a 24-hour picker preset to the label's hour and minute; the result
                    // arrives later in onTimeSet, which uses the flag set above.
                    new TimePickerDialog(getContext(), AlertDialog.THEME_HOLO_LIGHT, (view, hourOfDay, minute) -> onTimeSet(view, hourOfDay, minute), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
                }

                private void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    Log.d(TAG, "onTimeSet() called with: view = [" + view + "], hourOfDay = [" + hourOfDay + "], minute = [" + minute + "]");
                    String timeString = formatTime(hourOfDay, minute);
                    if (fromWorkTime) {
                        workTimeView.setText(timeString);
                    } else {
                        quitTimeView.setText(timeString);
                    }
                }
            };

            workTimeView.setOnClickListener(clickListener);

            quitTimeView.setOnClickListener(clickListener);

            findViewById(R.id.cancel).setOnClickListener(view -> onCancel(view));

            findViewById(R.id.confirm).setOnClickListener(v -> onConfirm(v));
        }

        /**
         * Builds zero-padded HH:mm text through a Calendar, so (9, 5) becomes "09:05"; only hour
         * and minute are shown, so the date and seconds left in the calendar don't matter.
         */
        private String formatTime(int hourOfDay, int minute) {
            Calendar calendar2 = Calendar.getInstance();
            calendar2.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar2.set(Calendar.MINUTE, minute);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            return simpleDateFormat.format(calendar2.getTime());
        }

        private void onCancel(View view) {
            dismiss();
        }

        private void onConfirm(View view) {
            // Without a listener the confirm button does nothing and the dialog stays open.
            if (confirmListener != null) {
                String workTime = workTimeView.getText().toString();
                String quitTime = quitTimeView.getText().toString();
                // Identical texts are refused whether or not the next-day switch is on.
                if (workTime.equals(quitTime)) {
                    ToastUtils.show("下班时间不能和上班时间一样");
                    return;
                }
                // Plain string comparison orders HH:mm text correctly because both texts are
                // zero-padded to the same width, so "09:30" sorts before "18:00". With the
                // next-day switch on, an earlier quit time such as "06:00" after "22:00" passes.
                if (!nextDaySwitch.isChecked() && quitTime.compareTo(workTime) < 0) {
                    ToastUtils.show("下班时间不得早于上班时间");
                    return;
                }
                confirmListener.onConfirm(workTime, quitTime, nextDaySwitch.isChecked());
                dismiss();
            }
        }

        /**
         * Empty or null text hides the description so no blank row is left; setTitle does the same
         * for the title.
         */
        public Builder setDesc(String desc) {
            descView.setText(desc);
            if (TextUtils.isEmpty(desc)) {
                descView.setVisibility(View.GONE);
            } else {
                descView.setVisibility(View.VISIBLE);
            }
            return this;
        }

        public Builder setNextDay(boolean next) {
            nextDaySwitch.setChecked(next);
            return this;
        }

        public Builder setWorkTime(String workTime) {
            workTimeView.setText(workTime);
            return this;
        }

        public Builder setQuitTime(String quitTime) {
            quitTimeView.setText(quitTime);
            return this;
        }

        public Builder setConfirmListener(OnIntervalConfirmListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            titleView.setText(title);
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
            }
            return this;
        }

        /**
         * Receives the two HH:mm texts and the switch state only after validation passes; the
         * dialog closes right after it returns.
         */
        public interface OnIntervalConfirmListener {

            void onConfirm(String workTime, String quitTime, boolean nextDay);

        }
    }
}
