/*
 * Shows one day of a worker's work track in a WorkerTrackFragment, with a date picker opened from
 * the subtitle. initViews adds the fragment, builds the picker and sets the subtitle to today's
 * date. Choosing a date makes the fragment reload with that date as yyyy-MM-dd and updates the
 * subtitle in a month-day format.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.fragment.WorkerTrackFragment;
import com.solravio.jtg.bgt.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 工作轨迹
 */
public class WorkerTrackActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    private TimePickerView datePicker;
    private WorkerTrackFragment trackFragment;

    /**
     * 打开人员历史轨迹页面
     *
     * @param context      当前context的实例
     * @param projectId    项目Id
     * @param workerId     项目工人Id
     */
    public static void start(Context context, String projectId, String workerId) {
        Intent intent = new Intent(context, WorkerTrackActivity.class);
        // The extra keys here are projectId and workerId, not the project_id key used by the other
        // screens.
        intent.putExtra("projectId",projectId);
        intent.putExtra("workerId", workerId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worker_track;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("工作轨迹");
        mSubtitle.setVisibility(View.VISIBLE);
        mSubtitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));

        // The fragment takes the worker id first, then the project id.
        trackFragment = WorkerTrackFragment.newInstance(getIntent().getStringExtra("workerId"), getIntent().getStringExtra("projectId"));
        replaceFragment(R.id.fragment_container, trackFragment);
        initDatePicker();
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.back, R.id.subtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subtitle:
                // datePicker is built in initViews, so it exists by the time the subtitle can be
                // tapped.
                datePicker.show();
                break;
        }
    }

    private void initDatePicker() {
        // Lower bound of the selectable range. Calendar months are zero-based, and set replaces
        // only year, month and day, so the time of day is kept from now.
        final Calendar startDate = Calendar.getInstance();
        startDate.set(2020, 4, 1);
        Calendar endDate = Calendar.getInstance();
        // Now is both the upper bound and the initial selection, so future days cannot be picked.
        endDate.setTime(new Date());
        datePicker = new TimePickerBuilder(activity, (date, v) -> onDateSelected(date, v))
                .setTitleText("选择查询时间")
                .setContentTextSize(20)
                .setDate(endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setRangDate(startDate, endDate)
                .isDialog(true)
                .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .build();
        // The subtitle shows today until a date is chosen.
        mSubtitle.setText(DateUtil.formatDate("MM月dd日", endDate.getTime()));
    }

    private void onDateSelected(Date date, View v) {
        // The fragment receives the full yyyy-MM-dd date, while the subtitle shows only month and
        // day.
        final String selectedDate = DateUtil.formatDate("yyyy-MM-dd", date);
        trackFragment.reloadForDate(selectedDate);
        mSubtitle.setText(DateUtil.formatDate("MM月dd日", date));
    }
}
