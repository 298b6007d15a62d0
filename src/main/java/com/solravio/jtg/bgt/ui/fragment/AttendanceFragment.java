/*
 * Shows a project's attendance summary and a monthly attendance detail, with a year-and-month
 * picker that reloads the detail. newInstance stores the project code, group code and
 * three-section flag; initViews then creates the presenter, sets the month to the current one and
 * builds the picker. lazyLoad asks the presenter for the summary and for the month's detail, and
 * the presenter answers through showAttendance and showAttendanceDetail. Clicks on the entry rows
 * either open the picker or start another activity with the project and group codes.
 */
package com.solravio.jtg.bgt.ui.fragment;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.entity.AttendanceDetailResponse;
import com.solravio.jtg.bgt.entity.AttendanceResponse;
import com.solravio.jtg.bgt.ui.activity.AttendanceStatisticsActivity;
import com.solravio.jtg.bgt.ui.activity.ThreeSectionAttendActivity;
import com.solravio.jtg.bgt.ui.activity.WorkTimeExceptionActivity;
import com.solravio.jtg.bgt.ui.structure.AttendanceContract2;
import com.solravio.jtg.bgt.ui.structure.AttendanceDetailPresenter;
import com.solravio.jtg.bgt.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;


public class AttendanceFragment extends BaseFragment implements AttendanceContract2.View2 {

    @BindView(R.id.tv_days)
    TextView mTvDays;
    @BindView(R.id.tv_total_work_number)
    TextView mTvTotalWorkNumber;
    @BindView(R.id.tv_worker_number)
    TextView mTvWorkerNumber;
    @BindView(R.id.tv_pending_settlement)
    TextView mTvPendingSettlement;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.tv_workTime_exception)
    TextView mTvWorkTimeException;
    @BindView(R.id.tv_location_exception)
    TextView mTvLocationException;
    @BindView(R.id.tv_attendance_statistics)
    TextView mTvAttendanceStatistics;
    @BindView(R.id.project_data_container)
    TableLayout mProjectDataContainer;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.tv_worker_num)
    TextView mTvWorkerNum;
    @BindView(R.id.ll_message)
    LinearLayout mLlMessage;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.ll_three_section)
    LinearLayout mLlThreeSection;

    /**
     * Decides whether the three-section entry row is visible; it is set only through newInstance.
     */
    private boolean showThreeSection;
    private String projectCode;
    private String groupCode;
    /**
     * Month in "yyyy-MM" form that is sent with the project code when the detail is loaded.
     * initViews sets it to the current month and onTimeSelected replaces it.
     */
    private String monthText;

    /**
     * Sum of early-leave and late counts from the most recent non-null detail.
     */
    private int workTimeExceptionCount;
    private int locateAbnormalCount;

    private AttendanceDetailPresenter presenter;

    private TimePickerView timePicker;
    private Date selectedDate;

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {

        // This local Calendar shadows the selectedDate field, so the picker opens on the current
        // month while the field is left unchanged.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        selectedDate.setTime(new Date());

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and the earliest selectable date is 1
        // January 2010.
        startDate.set(2010, 0, 1);

        timePicker = new TimePickerBuilder(getContext(), (date, view) -> onTimeSelected(date, view))
                .setTitleText("选择统计时间")
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setRangDate(startDate, Calendar.getInstance())
                .isDialog(true)
                .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .build();
        mTime.setText(DateUtil.formatDate("yyyy年MM月", selectedDate.getTime()));
    }

    /**
     * Keeps the label, selectedDate and monthText in step; monthText uses the "yyyy-MM" form. The
     * chosen month's detail is loaded again.
     */
    private void onTimeSelected(Date date, View v) {
        mTime.setText(DateUtil.formatDate("yyyy年MM月", date));
        selectedDate = date;
        monthText = DateUtil.formatDate("yyyy-MM", selectedDate);
        // Only the detail is requested again; the summary already shown by showAttendance stays as
        // it is.
        presenter.loadAttendanceDetail(projectCode, monthText);
    }

    /**
     * The arguments are written straight into the fields, so a fragment made any other way has
     * null codes and a false three-section flag.
     */
    public static AttendanceFragment newInstance(String projectCode,
                                                 String groupCode,
                                                 boolean showThreeSection) {
        AttendanceFragment fragment = new AttendanceFragment();
        fragment.projectCode = projectCode;
        fragment.groupCode = groupCode;
        fragment.showThreeSection = showThreeSection;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attendance;
    }

    // Colors the tail of the formatted text, where the value sits
    private void setHighlightedText(int id, TextView textView, String data) {
        String content = getString(id, data);
        Spannable spannable = new SpannableString(content);
        // The span starts data.length() + 1 characters from the end, so it covers the value and
        // the one character before it. For a 9-character content and data "35", it runs from index
        // 6 to 9. The content must be at least data.length() + 1 characters long; otherwise the
        // start is negative and setSpan throws.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.FF3333)),
                content.length() - data.length() - 1, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    @Override
    public void showAttendance(AttendanceResponse.DataBean data) {
        // The subtitle and the table are revealed only once a summary has arrived.
        mTvSubtitle.setVisibility(View.VISIBLE);
        mProjectDataContainer.setVisibility(View.VISIBLE);
        // Each number is turned into a String so that setHighlightedText can use its length to
        // size the colored span.
        setHighlightedText(R.string.total_days, mTvDays, data.getStartDays() + "");
        setHighlightedText(R.string.total_workers, mTvWorkerNumber, data.getMaxWorkerNumber() + "");
        setHighlightedText(R.string.total_work_days, mTvTotalWorkNumber, data.getTotalWorkPoint() + "");
        setHighlightedText(R.string.total_not_payed_work_days, mTvPendingSettlement, data.getUnsettledWorkPoint() + "");
    }

    @Override
    public void showAttendanceDetail(AttendanceDetailResponse.DataBean data) {
        // A null detail shows a worker count of 0 and the empty view in place of the message
        // block.
        if (data == null) {
            mTvWorkerNum.setText(getString(R.string.worker_number_monthly, 0));
            mLlMessage.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            mLlMessage.setVisibility(View.VISIBLE);
            mTvEmpty.setVisibility(View.GONE);
            // For example, 3 early leaves and 2 late arrivals give 5, which is the number shown on
            // the work-time row.
            workTimeExceptionCount = data.getEarlyLeaveNumber() + data.getLateNumber();
            mTvWorkTimeException.setText(getString(R.string.worker_number, workTimeExceptionCount));
            locateAbnormalCount = data.getLocateAbnormalNumber();

            mTvLocationException.setText("");
            mTvAttendanceStatistics.setText(getString(R.string.worker_number, data.getAttendNumber()));
            mTvWorkerNum.setText(getString(R.string.worker_number_monthly, data.getAttendWorkerNumber()));
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mLlThreeSection.setVisibility(showThreeSection ? View.VISIBLE : View.GONE);
        // Both lazyLoad and onTimeSelected call this presenter, so it has to exist before either
        // runs.
        presenter = new AttendanceDetailPresenter(this);

        // The default month is the current one; lazyLoad reads monthText for its first detail
        // request.
        selectedDate = new Date();
        monthText = DateUtil.formatDate("yyyy-MM", selectedDate);
        mTime.setText(DateUtil.formatDate("yyyy年MM月", selectedDate));

        initTimePicker();
    }

    @Override
    protected void lazyLoad() {
        // The summary is keyed by the project code alone, while the detail also needs the month.
        presenter.loadAttendance(projectCode);
        presenter.loadAttendanceDetail(projectCode, monthText);
    }

    @OnClick({R.id.ll_three_section, R.id.time_select, R.id.ll_workTime_exception, R.id.ll_location_exception, R.id.ll_attendance_statistics})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each activity started here receives the same project and group codes that
            // newInstance stored.
            case R.id.ll_three_section: {
                ThreeSectionAttendActivity.start(activity, projectCode, groupCode);
                break;
            }
            case R.id.time_select: {
                // timePicker is built in initViews, so this relies on initViews having run.
                timePicker.show();
                break;
            }
            case R.id.ll_workTime_exception: {
                WorkTimeExceptionActivity.start(activity, projectCode, groupCode);
                break;
            }
            case R.id.ll_attendance_statistics: {
                AttendanceStatisticsActivity.start(activity, projectCode, groupCode);
                break;
            }
            default: {

                break;
            }
        }
    }


}
