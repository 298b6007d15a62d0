/*
 * Shows one worker's attendance for a single month as marks on a month calendar, with day and
 * work-point totals above it. initViews reads the worker, project id and a "yyyy-MM" month from
 * the Intent and fills the header. initData fetches that month from ApiRequests and builds one
 * calendar scheme per counted day, using placeholder records for days the server did not return.
 * The time picker rewrites yearMonth, year and month together, scrolls the calendar and fetches
 * again; the response handler reads those three fields, so they must stay in step. Month numbers
 * are 1-based here and are converted only for java.util.Calendar.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.haibin.calendarview.CalendarView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.AttendMonthCalendarVO;
import com.solravio.jtg.bgt.entity.AttendanceCalendarResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ImageLoader;
import com.solravio.jtg.bgt.utils.PhoneUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class WorkerAttendanceHistoryActivity2 extends BaseActivity {

    /**
     * Intent extra keys that start writes and initViews reads back.
     */
    private static final String WORKER = "worker";
    private static final String TIME = "time";
    private static final String PROJECT_ID = "project_id";
    private static final String PROJECT_NAME = "project_name";

    /**
     * Header data for the worker, passed through the Intent as a Serializable extra; phone feeds
     * the call button and workerId the attendance request.
     */
    public static class WorkerInfo implements Serializable {
        public String name;
        public String workType;
        public String team;
        public String headUrl;
        public String workerId;
        public String phone;
        public String code;
    }

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.head)
    CircleImageView mHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_work_type)
    TextView mTvWorkType;
    @BindView(R.id.tv_team)
    TextView mTvTeam;
    @BindView(R.id.time_select)
    TextView mTimeSelect;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_total_days)
    TextView mTvTotalDays;
    @BindView(R.id.tv_total_work)
    TextView mTvTotalWork;

    /**
     * Built on the first tap of the time selector and reused afterwards, so later taps only show
     * it again with its last selection.
     */
    private TimePickerView timePicker;

    /**
     * year and month are 1-based numbers split from yearMonth ("yyyy-MM"); every month change
     * rewrites all three.
     */
    private int year;
    private int month;
    private String yearMonth;

    private WorkerInfo worker;
    private String projectId;


    /**
     * time must be a "yyyy-MM" string because initViews parses it with that pattern, and worker
     * must be non-null because its fields are read without checks.
     */
    public static void start(Context context, WorkerInfo worker, String projectId, String projectName,
                             String time) {
        Intent intent = new Intent(context, WorkerAttendanceHistoryActivity2.class);
        intent.putExtra(WORKER, worker);
        intent.putExtra(PROJECT_ID, projectId);
        intent.putExtra(PROJECT_NAME, projectName);
        intent.putExtra(TIME, time);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worker_attendance_history2;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("出勤记录");
        // The worker extra is used without a null check, so launching without it fails here.
        worker = (WorkerInfo) getIntent().getSerializableExtra(WORKER);
        mTvName.setText(worker.name);
        mTvWorkType.setText(worker.workType);
        mTvTeam.setText(worker.team);
        // The avatar is loaded only when a URL is present; otherwise the view keeps its layout
        // default.
        if (!TextUtils.isEmpty(worker.headUrl)) {
            ImageLoader.loadThumbnail(activity, worker.headUrl, mHead);
        }
        yearMonth = getIntent().getStringExtra(TIME);
        mTimeSelect.setText(yearMonth);
        // Year and month both come from the same string, so a value not in yyyy-MM form makes the
        // reformat or parseInt fail before the calendar is set up.
        year = Integer.parseInt(DateUtil.reformatDate(yearMonth, "yyyy-MM", "yyyy"));
        month = Integer.parseInt(DateUtil.reformatDate(yearMonth, "yyyy-MM", "MM"));
        projectId = getIntent().getStringExtra(PROJECT_ID);

        // Must run after year and month are set, because the calendar scrolls to them.
        initCalendarView();
    }

    private void initCalendarView() {
        // Only the current month's cells are shown and swiping between months is off, so the
        // visible month changes only through scrollToCalendar.
        mCalendarView.setOnlyCurrentMode();
        mCalendarView.setMonthViewScrollable(false);
        mCalendarView.scrollToCalendar(year, month, 1);
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {

            }

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }
        });
    }

    @OnClick({R.id.back, R.id.worker, R.id.phone, R.id.time_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.phone:
                // Dials the number carried in the worker extra.
                PhoneUtils.callPhone(activity, worker.phone);
                break;
            case R.id.time_select:
                // The picker is created lazily on the first tap; later taps reuse it.
                if (timePicker == null) {
                    showTimePicker();
                } else {
                    timePicker.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 弹出时间选择器
     */
    private void showTimePicker() {
        /**
         * 月 范围设置
         */
        Calendar selectDate = Calendar.getInstance();
        // java.util.Calendar months are 0-based, so the 1-based month is reduced by one; day 1 is
        // used because only year and month are picked.
        selectDate.set(year, month - 1, 1);

        Calendar startDate = Calendar.getInstance();
        // The earliest selectable month is the first month of 2000 (month index 0); the upper
        // bound below is the current moment, so future months cannot be chosen.
        startDate.set(2000, 0, 1);

        // The boolean array turns on only the year and month columns; on confirm the chosen Date
        // goes to onTimeSelected.
        timePicker = new TimePickerBuilder(activity, (date, view) -> onTimeSelected(date, view))
                .setTitleText("选择统计时间")
                .setContentTextSize(20)
                .setDate(selectDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setRangDate(startDate, Calendar.getInstance())
                .isDialog(true)
                .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .build();
        timePicker.show();
    }

    /**
     * 选择时间回调
     */
    private void onTimeSelected(Date date, View v) {
        // year and month are re-derived before initData(), because the response handler uses them
        // to count days.
        yearMonth = DateUtil.formatDate("yyyy-MM", date);
        // The header text shows the new month before the fields are parsed from it.
        mTimeSelect.setText(yearMonth);
        year = Integer.parseInt(DateUtil.reformatDate(yearMonth, "yyyy-MM", "yyyy"));
        month = Integer.parseInt(DateUtil.reformatDate(yearMonth, "yyyy-MM", "MM"));
        // Because month swiping is off, this scroll is how the calendar follows the picker;
        // initData then refetches for the new yearMonth.
        mCalendarView.scrollToCalendar(year, month, 1);
        initData();
    }

    @Override
    protected void initData() {
        // The loading indicator opened here is closed in onComplete.
        showLoading();
        // The request is keyed by project, yearMonth and workerId, and
        // RxSchedulers.applySchedulers sets the threads it runs and reports on.
        ApiRequests.getMonthlyAttendance(projectId, yearMonth,
                worker.workerId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<AttendMonthCalendarVO>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse<AttendMonthCalendarVO> response) {
                        // A null response or null data leaves the totals and calendar as they
                        // were.
                        if (response != null) {
                            AttendMonthCalendarVO data = response.getData();
                            if (data != null) {
                                //显示月考勤信息：月考勤记录列表
                                mTvTotalDays.setText(getString(R.string.days, data.getAttendDays()));
                                mTvTotalWork.setText(getString(R.string.work, data.getAttendWorkPoint()));
                                List<AttendanceCalendarResponse.AttendMonthCalendarListsBean> lists =
                                        data.getAttendMonthCalendarLists();

                                //获取这个月的天数，判断是不是当月
                                int daysInMonth = DateUtil.getDaysInMonth(year, month);

                                //获取当前的年月
                                Calendar calendar = Calendar.getInstance();
                                int currentYear = calendar.get(Calendar.YEAR);
                                int currentMonth = calendar.get(Calendar.MONTH) + 1;
                                // In the current month only days before today are counted: if
                                // today is the 15th, daysInMonth becomes 14, so today and later
                                // days get no mark, and on the 1st it becomes 0.
                                if (currentMonth == month && currentYear == year) {
                                    daysInMonth = calendar.get(Calendar.DATE) - 1;
                                }


                                // One entry per day, keyed by the scheme's toString(), handed to
                                // the calendar in a single setSchemeDate call.
                                Map<String, com.haibin.calendarview.Calendar> schemes = new HashMap<>();
                                if (lists == null || lists.isEmpty()) {
                                    //后台数据为空时判断是不是本月
                                    Date firstDay = DateUtil.parseDate("yyyy-MM-dd", yearMonth + "-1");
                                    Objects.requireNonNull(firstDay);
                                    if (firstDay.getTime() < System.currentTimeMillis()) {
                                        for (int i = 1; i <= daysInMonth; i++) {
                                            String date = yearMonth + "-" + i;
                                            // emptyAttendance is called twice, once to read back
                                            // the day number and once for the record stored,
                                            // giving two separate objects.
                                            com.haibin.calendarview.Calendar scheme =
                                                    buildSchemeCalendar(year,
                                                            month,
                                                            DateUtil.getDayOfMonth(emptyAttendance(date).getAttendDate()),
                                                            emptyAttendance(date));
                                            schemes.put(scheme.toString(), scheme);
                                        }
                                    }
                                } else {
                                    // index walks lists in step with day i and advances only when
                                    // the record's date equals day i, so records must be in
                                    // ascending date order with at most one per day. Example:
                                    // records for days 2 and 4 give day 1 placeholder, day 2
                                    // record (index 1), day 3 placeholder, day 4 record (index 2),
                                    // then placeholders.
                                    int index = 0;
                                    //日期数据补全
                                    for (int i = 1; i <= daysInMonth; i++) {
                                        // The day is not zero-padded (day 3 gives yearMonth +
                                        // "-3"), so it is parsed into a Date and compared by time
                                        // rather than as text.
                                        String date = yearMonth + "-" + i;
                                        if (index < lists.size()) {
                                            AttendanceCalendarResponse.AttendMonthCalendarListsBean record = lists.get(index);
                                            Date day = DateUtil.parseDate("yyyy-MM-dd", date);
                                            Date recordDay = DateUtil.parseDate("yyyy-MM-dd", record.getAttendDate());
                                            // Both strings are parsed with the same pattern, so
                                            // equal getTime values mean the same calendar day; a
                                            // null parse falls to the placeholder branch without
                                            // advancing index.
                                            if (day != null && recordDay != null && day.getTime() == recordDay.getTime()) {
                                                index++;
                                                com.haibin.calendarview.Calendar scheme =
                                                        buildSchemeCalendar(year,
                                                                month,
                                                                DateUtil.getDayOfMonth(record.getAttendDate()),
                                                                record);
                                                schemes.put(scheme.toString(), scheme);
                                            } else {
                                                com.haibin.calendarview.Calendar scheme =
                                                        buildSchemeCalendar(year,
                                                                month,
                                                                DateUtil.getDayOfMonth(emptyAttendance(date).getAttendDate()),
                                                                emptyAttendance(date));
                                                schemes.put(scheme.toString(), scheme);
                                            }
                                        } else {
                                            // All records have been used, so each remaining
                                            // counted day gets a placeholder.
                                            com.haibin.calendarview.Calendar scheme =
                                                    buildSchemeCalendar(year,
                                                            month,
                                                            DateUtil.getDayOfMonth(emptyAttendance(date).getAttendDate()),
                                                            emptyAttendance(date));
                                            schemes.put(scheme.toString(), scheme);
                                        }
                                    }
                                }
                                // Replaces the calendar's marks with this month's map.
                                mCalendarView.setSchemeDate(schemes);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are passed to showError.
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Placeholder for a day with no server record: the given date, no overtime, and attendState -1
     * so it differs from records the server sent.
     */
    private AttendanceCalendarResponse.AttendMonthCalendarListsBean emptyAttendance(String attendDate) {
        AttendanceCalendarResponse.AttendMonthCalendarListsBean attendMonthCalendarListsBean =
                new AttendanceCalendarResponse.AttendMonthCalendarListsBean();
        attendMonthCalendarListsBean.setAttendDate(attendDate);
        attendMonthCalendarListsBean.setHasOverTime(false);
        attendMonthCalendarListsBean.setAttendState(-1);
        return attendMonthCalendarListsBean;
    }


    /**
     * Wraps one record as the single Scheme on a calendar cell for the given year, 1-based month
     * and day; the record travels as the scheme's obj.
     */
    private com.haibin.calendarview.Calendar buildSchemeCalendar(int year, int month, int day, AttendanceCalendarResponse.AttendMonthCalendarListsBean attendMonthCalendarListsBean) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        com.haibin.calendarview.Calendar.Scheme scheme = new com.haibin.calendarview.Calendar.Scheme();
        scheme.setObj(attendMonthCalendarListsBean);
        calendar.addScheme(scheme);
        return calendar;
    }
}
