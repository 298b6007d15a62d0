/*
 * Shows one worker's attendance for a project, month by month, on a calendar. The launch Intent
 * supplies the worker for the header, plus the project, a type and a "yyyy-MM" month. initViews
 * reads these into fields and positions the calendar, so it must run before initData, which reads
 * worker and yearMonth to request that month's records. initData then builds one scheme entry per
 * elapsed day. Choosing a month in the picker rewrites year, month and yearMonth together, scrolls
 * the calendar and calls initData again. Tapping a day opens that day's detail screen, and the
 * header opens the worker's details or a phone call.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.haibin.calendarview.CalendarView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.AttendanceCalendarResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ImageLoader;
import com.solravio.jtg.bgt.utils.PhoneUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

/**
 * 出勤情况
 */
public class WorkerAttendanceHistoryActivity extends BaseActivity {
    @BindView(R.id.time_select)
    TextView mTimeSelect;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_total_days)
    TextView mTvTotalDays;
    @BindView(R.id.tv_total_work)
    TextView mTvTotalWork;
    @BindView(R.id.alarm_container)
    Group mAlarmContainer;
    @BindView(R.id.head)
    CircleImageView mHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_work_type)
    TextView mTvWorkType;
    @BindView(R.id.tv_team)
    TextView mTvTeam;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Read from the "worker" extra in initViews; the phone, worker and calendar handlers and
     * initData all dereference its fields, so the extra must be present.
     */
    private Worker worker;

    private TimePickerView timePicker;
    /**
     * Year and 1-based month (1 to 12) of the month shown; the java.util.Calendar calls in this
     * class subtract 1 to get its 0-based month.
     */
    private int year;
    private int month;
    /**
     * The "yyyy-MM" month sent to the server and used as the prefix of each day string, so day 7
     * becomes yearMonth + "-7" with no zero padding.
     */
    private String yearMonth;
    private String projectId;

    /**
     * Serializable so it can travel as an Intent extra and be passed on to the detail screen;
     * workerId is used for the worker detail screen and personId for attendance requests.
     */
    public static class Worker implements Serializable {
        public String name;
        public String avatarUrl;
        public String phone;
        public String workType;
        public String team;
        public String workerId;
        public String personId;
    }

    /**
     * Stores each argument under the key that initViews and the click handlers read back; time
     * must be in "yyyy-MM" form because initViews parses it with that pattern.
     */
    public static void start(Context context, int type, Worker worker, String projectId, String projectName, String time) {
        Intent intent = new Intent(context, WorkerAttendanceHistoryActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("worker", worker);
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", projectName);
        intent.putExtra("time", time);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worker_attendance_history;
    }

    @OnClick({R.id.back, R.id.phone, R.id.time_select, R.id.worker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.phone:
                PhoneUtils.call(activity, worker.phone);
                break;
            case R.id.time_select:
                // The picker is built on the first tap and reused afterwards, so later taps reopen
                // it on whatever it last showed.
                if (timePicker == null) {
                    showTimePicker();
                } else {
                    timePicker.show();
                }
                break;
            case R.id.worker:
                WorkerDetailActivity.start(activity, worker.workerId, getIntent().getStringExtra("project_name"), projectId);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("出勤记录");
        // Only type 2 shows the alarm group; any other value hides it, including the default 0 for
        // a missing extra.
        if (getIntent().getIntExtra("type", 0) == 2) {
            mAlarmContainer.setVisibility(View.VISIBLE);
        } else {
            mAlarmContainer.setVisibility(View.GONE);
        }
        worker = (Worker) getIntent().getSerializableExtra("worker");
        mTvName.setText(worker.name);
        mTvWorkType.setText(worker.workType);
        mTvTeam.setText(worker.team);
        if (!TextUtils.isEmpty(worker.avatarUrl)) {
            ImageLoader.loadThumbnail(activity, worker.avatarUrl, mHead);
        }

        yearMonth = getIntent().getStringExtra("time");
        mTimeSelect.setText(yearMonth);
        // Year and month are cut out of the "yyyy-MM" string; for a month part "05", parseInt
        // gives 5.
        year = Integer.parseInt(DateUtil.reformatDate(yearMonth, "yyyy-MM", "yyyy"));
        month = Integer.parseInt(DateUtil.reformatDate(yearMonth, "yyyy-MM", "MM"));
        projectId = getIntent().getStringExtra("project_id");
        initCalendar();
    }

    /**
     * The picker only shows year and month wheels, so the Date is reduced back to "yyyy-MM" and
     * all three month fields are rebuilt from it to keep them in step before reloading.
     */
    private void onMonthPicked(Date date, View v) {
        yearMonth = DateUtil.formatDate("yyyy-MM", date);
        mTimeSelect.setText(yearMonth);

        year = Integer.parseInt(DateUtil.reformatDate(yearMonth, "yyyy-MM", "yyyy"));
        month = Integer.parseInt(DateUtil.reformatDate(yearMonth, "yyyy-MM", "MM"));
        // Moves the calendar to the new month first, so the schemes built by initData land on the
        // month being displayed.
        mCalendarView.scrollToCalendar(year, month, 1);

        initData();
    }

    @Override
    protected void initData() {
        showLoading();
        int type = getIntent().getIntExtra("type", 0);
        Observable<BaseResponse<AttendanceCalendarResponse>> observable;
        // Type 0 calls the overload taking (yearMonth, personId, projectId); every other type
        // calls the overload that also passes the type.
        if (type == 0) {
            observable = ApiRequests.getAttendanceCalendar(yearMonth, worker.personId, projectId);
        } else {
            observable = ApiRequests.getAttendanceCalendar(projectId, yearMonth, type, worker.personId);
        }
        observable.compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<AttendanceCalendarResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<AttendanceCalendarResponse> response) {
                        if (response != null) {
                            AttendanceCalendarResponse data = response.getData();
                            if (data != null) {
                                mTvTotalDays.setText(getString(R.string.days, data.getMonthProjectWorkingDayNumber()));
                                mTvTotalWork.setText(getString(R.string.work, data.getMonthProjectWorkedNumber()));
                                List<AttendanceCalendarResponse.AttendMonthCalendarListsBean> attendMonthCalendarLists = data.getAttendMonthCalendarLists();

                                // maxDay is the last day that gets an entry. For a past 30-day
                                // month it is 30. In the current month it stops before today: on
                                // the 15th it is 14, and on the 1st it is 0, so no day is marked.
                                int maxDay = DateUtil.getDaysInMonth(year, month);
                                Calendar calendar = Calendar.getInstance();
                                int currentYear = calendar.get(Calendar.YEAR);
                                int currentMonth = calendar.get(Calendar.MONTH) + 1;
                                // In the current month only the days before today are marked
                                if (currentMonth == month && currentYear == year) {
                                    maxDay = calendar.get(Calendar.DAY_OF_MONTH) - 1;
                                }

                                // Holds one entry per day, keyed by the scheme day's string form,
                                // and is handed to the calendar in a single setSchemeDate call.
                                Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
                                if (attendMonthCalendarLists == null || attendMonthCalendarLists.isEmpty()) {
                                    // With no records, placeholder days are added only if the
                                    // month's first day is already past; each day from 1 to maxDay
                                    // then gets an empty bean.
                                    Date date = DateUtil.parseDate("yyyy-MM-dd", yearMonth + "-1");
                                    if (date.getTime() < System.currentTimeMillis()) {
                                        for (int i = 1; i <= maxDay; i++) {
                                            String time = yearMonth + "-" + i;
                                            com.haibin.calendarview.Calendar schemeDay = createSchemeDay(year, month, DateUtil.getDayOfMonth(createEmptyBean(time).getAttendDate()),
                                                    createEmptyBean(time));
                                            map.put(schemeDay.toString(), schemeDay);
                                        }
                                    }
                                } else {
                                    // index walks the server list alongside the days. A record is
                                    // used only when its date equals the current day, so records
                                    // must arrive in ascending date order. For example, with
                                    // records for days 2 and 5, day 1 gets a placeholder and day 2
                                    // takes record 0. Days 3 and 4 get placeholders, and day 5
                                    // takes record 1. Every later day gets a placeholder because
                                    // index has reached the list size.
                                    int index = 0;
                                    for (int i = 1; i <= maxDay; i++) {
                                        String time = yearMonth + "-" + i;

                                        if (index < attendMonthCalendarLists.size()) {
                                            AttendanceCalendarResponse.AttendMonthCalendarListsBean bean = attendMonthCalendarLists.get(index);
                                            Date day = DateUtil.parseDate("yyyy-MM-dd", time);
                                            Date recordDay = DateUtil.parseDate("yyyy-MM-dd", bean.getAttendDate());
                                            // Dates are compared as parsed times, not as strings,
                                            // so an unpadded day such as "-7" still matches a
                                            // server date written as "-07"; an unparsable date
                                            // counts as no match.
                                            if (day != null && recordDay != null && day.getTime() == recordDay.getTime()) {
                                                index++;
                                                com.haibin.calendarview.Calendar schemeDay = createSchemeDay(year, month, DateUtil.getDayOfMonth(bean.getAttendDate()), bean);
                                                map.put(schemeDay.toString(), schemeDay);
                                            } else {
                                                com.haibin.calendarview.Calendar schemeDay = createSchemeDay(year, month, DateUtil.getDayOfMonth(createEmptyBean(time).getAttendDate()),
                                                        createEmptyBean(time));
                                                map.put(schemeDay.toString(), schemeDay);
                                            }
                                        } else {
                                            com.haibin.calendarview.Calendar schemeDay = createSchemeDay(year, month, DateUtil.getDayOfMonth(createEmptyBean(time).getAttendDate()),
                                                    createEmptyBean(time));
                                            map.put(schemeDay.toString(), schemeDay);
                                        }
                                    }
                                }
                                mCalendarView.setSchemeDate(map);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Builds the placeholder for a day without a record: attendState -1, no overtime, and the
     * unpadded date string as attendDate.
     */
    private AttendanceCalendarResponse.AttendMonthCalendarListsBean createEmptyBean(String time) {
        AttendanceCalendarResponse.AttendMonthCalendarListsBean bean = new AttendanceCalendarResponse.AttendMonthCalendarListsBean();
        bean.setAttendDate(time);
        bean.setHasOverTime(false);
        bean.setAttendState(-1);
        return bean;
    }

    /**
     * Wraps one day as a library calendar day whose single scheme carries the attendance bean in
     * its obj field; month must be 1-based, as passed by initData.
     */
    private com.haibin.calendarview.Calendar createSchemeDay(int year, int month, int day, AttendanceCalendarResponse.AttendMonthCalendarListsBean bean) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        com.haibin.calendarview.Calendar.Scheme scheme = new com.haibin.calendarview.Calendar.Scheme();
        scheme.setObj(bean);
        calendar.addScheme(scheme);
        return calendar;
    }

    private void initCalendar() {
        // Shows only the current month's days and disables swiping, so the month can change only
        // through the picker, which keeps the calendar and yearMonth in step.
        mCalendarView.setOnlyCurrentMode();
        mCalendarView.setMonthViewScrollable(false);
        mCalendarView.scrollToCalendar(year, month, 1);
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // Only user clicks open the detail screen; other selection events are ignored.
                if (isClick && worker != null) {
                    Calendar calendarTime = Calendar.getInstance();
                    // The library month is 1-based, so 1 is subtracted before building the
                    // "yyyy-MM-dd" string passed to the detail screen.
                    calendarTime.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
                    String time = DateUtil.formatDate("yyyy-MM-dd", calendarTime.getTime());
                    AttendanceDetailActivity.start(WorkerAttendanceHistoryActivity.this, worker, projectId, getIntent().getStringExtra("project_name"), time);
                }
            }

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }
        });
    }

    private void showTimePicker() {
        Calendar startCalendar = Calendar.getInstance();
        // The picker opens on the month currently shown, on its first day.
        startCalendar.set(year, month - 1, 1);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(2000, 0, 1);
        // Selectable months run from January 2000 up to now, with cyclic year and month wheels; a
        // confirmed choice goes to onMonthPicked.
        timePicker = new TimePickerBuilder(activity, (date, view) -> onMonthPicked(date, view))
                .setTitleText("选择统计时间")
                .setContentTextSize(20)
                .setDate(startCalendar)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setRangDate(endCalendar, Calendar.getInstance())
                .isCyclic(true)
                .setBgColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .build();
        timePicker.show();
    }
}
