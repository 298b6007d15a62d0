/*
 * Shows a start and end time-of-day filter above a child alarm list and keeps the two in step.
 * initViews seeds timeRange with the whole current day, builds one picker per bound over that same
 * array, then embeds ExceedingEleAlarmFragment with those bounds. Each accepted pick writes into
 * timeRange, shows only the time part on the matching label and passes both bounds to the child
 * through setWorkerFilter.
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

import java.util.Calendar;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

public class ExceedingEleWarningFragment extends BaseFragment {

    TimePickerView endPicker;
    TimePickerView startPicker;
    /**
     * Index 0 holds the start and index 1 the end, both as "yyyy-MM-dd HH:mm:ss" strings;
     * initViews and both picker callbacks all change this one array.
     */
    String[] timeRange = new String[2];
    String projectId;
    ExceedingEleAlarmFragment warningList;

    /**
     * The picker offers only hour, minute and second wheels, and its title depends on isStart.
     */
    private TimePickerView buildTimePicker(
        boolean isStart,
        TextView tvStartTime,
        TextView tvEndTime,
        Calendar calendar,
        String[] timeRange) {
        return DialogStyles.applyDialogButtonsWithStyle(
            requireContext(),
            new TimePickerBuilder(
                requireContext(), (date, v) -> {
                String time = DateUtil.formatDate("yyyy-MM-dd HH:mm:ss", date);
                if (isStart) {
                    // Plain string comparison works as time order because the fixed, zero-padded
                    // format sorts the same way as time. For example, a start of 10:00:00 against
                    // an end of 09:00:00 gives end < start, so the toast shows and nothing is
                    // stored. Equal times are accepted.
                    if (!TextUtils.isEmpty(timeRange[1])
                        && timeRange[1].compareTo(time) < 0) {
                        showToast("开始时间不能晚于结束时间");
                        return;
                    }
                    timeRange[0] = time;
                    tvStartTime.setText(timeRange[0].split(" ")[1]);
                } else {
                    if (!TextUtils.isEmpty(timeRange[0])
                        && time.compareTo(timeRange[0]) < 0) {
                        showToast("结束时间不能早于开始时间");
                        return;
                    }
                    timeRange[1] = time;
                    tvEndTime.setText(timeRange[1].split(" ")[1]);
                }
                // Reached only after a valid pick; the child filters again with both current
                // bounds, not just the one that changed.
                warningList.setWorkerFilter(timeRange[0], timeRange[1]);
            }))
            .setTitleText(isStart ? "选择开始时间" : "选择结束时间")
            .setDate(calendar)
            .setType(new boolean[]{false, false, false, true, true, true})
            .build();
    }

    /**
     * Reuses the picker built once in initViews; the tapped label is handed to the library's show
     * call.
     */
    private void showStartPicker(TextView tvStartTime, View v) {
        startPicker.show(tvStartTime);
    }

    private void showEndPicker(TextView tvEndTime, View v) {
        endPicker.show(tvEndTime);
    }

    public static ExceedingEleWarningFragment newInstance(String projectId) {
        ExceedingEleWarningFragment fragment = new ExceedingEleWarningFragment();
        fragment.projectId = projectId;
        return fragment;
    }

    /**
     * Nothing to load here; the child ExceedingEleAlarmFragment shows the data.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exceeding_ele_warning;
    }

    @Override
    protected void initViews() {
        super.initViews();
        String today = DateUtil.getToday();

        TextView tvStartTime = (TextView) findViewById(R.id.start_time);
        // The defaults cover the whole current day, from 00:00:00 to 23:59:59, and each label
        // shows only the part after the space.
        timeRange[0] = String.format("%s 00:00:00", today);
        tvStartTime.setText(timeRange[0].split(" ")[1]);
        TextView tvEndTime = (TextView) findViewById(R.id.end_time);
        timeRange[1] = String.format("%s 23:59:59", today);
        tvEndTime.setText(timeRange[1].split(" ")[1]);
        Calendar calendarStart = Calendar.getInstance();
        // Parsing the default string back gives each picker a calendar that opens on its current
        // bound.
        calendarStart.setTime(DateUtil.parseDate("yyyy-MM-dd HH:mm:ss", timeRange[0]));
        startPicker = buildTimePicker(
            true,
            tvStartTime,
            tvEndTime,
            calendarStart,
            timeRange);
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTime(DateUtil.parseDate("yyyy-MM-dd HH:mm:ss", timeRange[1]));
        endPicker = buildTimePicker(
            false,
            tvStartTime,
            tvEndTime,
            calendarEnd,
            timeRange);
        // The child is created before the click listeners are attached, so no picker callback can
        // run while warningList is still null.
        warningList =
            ExceedingEleAlarmFragment.newInstance(1, projectId, timeRange[0], timeRange[1]);
        replaceChildFragment(R.id.child_fragment_container, warningList);
        tvStartTime.setOnClickListener(v -> showStartPicker(tvStartTime, v));
        tvEndTime.setOnClickListener(v -> showEndPicker(tvEndTime, v));
    }
}
