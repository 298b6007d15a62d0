/*
 * Shows a start/end time range for one project and hosts an ExceedingEleAlarmFragment child that
 * lists records for that range. The range starts as today from 00:00:00 to 23:59:59. initViews
 * fills the two text views and the shared timeRange array, builds one picker per end through
 * createTimePicker, then creates the child with the initial texts. Tapping either text view opens
 * its picker. An accepted pick updates the text view and timeRange, then pushes both bounds to the
 * child through setWorkerFilter, so the child must exist before any pick is confirmed.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.calendar.constant.DialogStyles;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import java.util.Calendar;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

public class ExceedingEleAlarmDisFragment extends BaseFragment {

    /**
     * Set only by newInstance and passed to the child in initViews.
     */
    String projectId;

    TimePickerView startPicker;
    TimePickerView endPicker;

    /**
     * Created in initViews; it receives the new range after each accepted pick.
     */
    ExceedingEleAlarmFragment childFragment;

    /**
     * Holds [start, end] as "yyyy-MM-dd HH:mm:ss" strings, kept in step with the two text views.
     * The same array is handed to createTimePicker, so the picker callback writes straight into
     * it.
     */
    String[] timeRange = new String[2];

    /**
     * Builds one picker with all six fields (year to second) enabled, opened at calendar. isStart
     * selects the title, the text view that gets the result and the timeRange slot it goes into.
     */
    private TimePickerView createTimePicker(
            boolean isStart,
            TextView finalStartTime,
            TextView finalEndTime,
            Calendar calendar,
            String[] timeRange) {
        return DialogStyles.applyDialogButtonsWithStyle(
                requireContext(),
                new TimePickerBuilder(requireContext(), (date, v) -> {
                    String time = DateUtil.formatDate("yyyy-MM-dd HH:mm:ss", date);
                    if (isStart) {
                        String endTime = finalEndTime.getText().toString();
                        if (!TextUtils.isEmpty(endTime)) {
                            // Times are compared as strings, which orders them correctly because
                            // the fixed, zero-padded pattern puts larger units first, so "…
                            // 09:30:00" sorts before "… 10:00:00". If the current end is earlier
                            // than the picked start, a toast is shown and the text and range stay
                            // unchanged; an equal time is accepted.
                            if (endTime.compareTo(time) < 0) {
                                showToast("开始时间不能晚于结束时间");
                                return;
                            }
                        }
                        finalStartTime.setText(time);
                        timeRange[0] = time;
                    } else {
                        String startTime = finalStartTime.getText().toString();
                        if (!TextUtils.isEmpty(startTime)) {
                            // The same string check for the end: a pick earlier than the current
                            // start is rejected with a toast and nothing is updated.
                            if (time.compareTo(startTime) < 0) {
                                showToast("结束时间不能早于开始时间");
                                return;
                            }
                        }
                        finalEndTime.setText(time);
                        timeRange[1] = time;
                    }
                    // Reached only after a pick is accepted, so the child always gets start <=
                    // end.
                    childFragment.setWorkerFilter(timeRange[0], timeRange[1]);
                }))
                .setTitleText(isStart ? "选择开始时间" : "选择结束时间")
                .setDate(calendar)
                .setType(new boolean[]{true, true, true, true, true, true})
                .build();
    }

    /**
     * show receives the text view that opened the picker.
     */
    private void showStartPicker(TextView finalStartTime, View v) {
        startPicker.show(finalStartTime);
    }

    private void showEndPicker(TextView finalEndTime, View v) {
        endPicker.show(finalEndTime);
    }

    public static ExceedingEleAlarmDisFragment newInstance(String projectId) {
        ExceedingEleAlarmDisFragment fragment = new ExceedingEleAlarmDisFragment();
        fragment.projectId = projectId;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exceeding_ele_alarm_dis;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Both bounds come from today's date, so the first range covers the whole day.
        String toDay = DateUtil.getToday();
        TextView startTime = (TextView) findViewById(R.id.start_time);
        startTime.setText(timeRange[0] = String.format("%s 00:00:00", toDay));
        TextView endTime = (TextView) findViewById(R.id.end_time);
        endTime.setText(timeRange[1] = String.format("%s 23:59:59", toDay));
        Calendar startSelected = Calendar.getInstance();
        // Parsing the default text back gives each picker, as its initial selection, the same
        // instant its text view shows.
        startSelected.setTime(DateUtil.parseDate("yyyy-MM-dd HH:mm:ss", timeRange[0]));
        startPicker = createTimePicker(true, startTime, endTime, startSelected, timeRange);
        Calendar endSelected = Calendar.getInstance();
        endSelected.setTime(DateUtil.parseDate("yyyy-MM-dd HH:mm:ss", timeRange[1]));
        endPicker = createTimePicker(false, startTime, endTime, endSelected, timeRange);
        // The child starts with the same texts the pickers show. It is stored in childFragment
        // before the click listeners below can open a picker.
        replaceChildFragment(R.id.child_fragment_container,
                childFragment = ExceedingEleAlarmFragment
                        .newInstance(2, projectId,
                                StringUtils.getText(startTime),
                                StringUtils.getText(endTime)));
        startTime.setOnClickListener(v -> showStartPicker(startTime, v));
        endTime.setOnClickListener(v -> showEndPicker(endTime, v));
    }

    @Override
    protected void lazyLoad() {

    }
}
