/*
 * Shows one month of a project's construction logs on a calendar, with a short list of recent logs
 * below it. initViews wires the header, the year-month picker and the calendar. initData then
 * loads the day marks for currentMonth and the recent log rows. Tapping a marked day opens the
 * detail screen if that day has a log, or the generate screen if not. An OK result from the
 * generate or list screen reruns initData. The calendar field holds the moment of creation and is
 * never changed; currentMonth follows the month the user picks.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.view.TimePickerView;
import com.haibin.calendarview.CalendarView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.DialogStyles;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ConDayLogResponse;
import com.solravio.jtg.bgt.entity.LogCalendarResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

/**
 * 类描述：施工日志
 *
 */
public class ConstructionLogActivity extends BaseActivity {

    private static final String TAG = "ConstructionLogActivity";

    /**
     * Request code for the generate and list screens. The detail screen is started with the
     * literal 1, which equals this value.
     */
    private static final int REQUEST_CODE = 1;

    private TextView addButton, dateView;

    private TimePickerView datePicker;

    /**
     * Fixed at creation. It caps which days get marks, and it supplies the default date for the
     * add and more buttons.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * 当前日历：格式2020-02
     */
    private String currentMonth = DateUtil.formatDate("yyyy-MM", calendar.getTime());

    private CalendarView calendarView;

    private LinearLayout logContainer;

    /**
     * The type array enables only the year and month columns, and the picker opens on current.
     * Confirming a selection calls onMonthSelected with the label view to update.
     */
    private TimePickerView createDatePicker(TextView dateTv, Calendar current) {
        return DialogStyles.applyDialogButtonsWithStyle(this,
                new TimePickerBuilder(this, (date, v) -> onMonthSelected(dateTv, date, v)))
                .setTitleText("选择日期")
                .setDate(current)
                .setType(new boolean[]{true, true, false, false, false, false})
                .build();
    }

    /**
     * Only the current month's days are shown and swiping is disabled, so the month changes only
     * through the picker.
     */
    private void initCalendar() {
        calendarView.setOnlyCurrentMode();
        calendarView.setMonthViewScrollable(false);
        // java.util.Calendar months are zero-based, while CalendarView takes one-based months. For
        // example, March is 2 here and is passed as 3.
        calendarView.scrollToCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // A tap does anything only if the day's first scheme carries a CalendarVosBean.
                // Those schemes are attached by buildSchemeDate.
                if (calendar.hasScheme() || calendar.isCurrentDay()) {
                    List<com.haibin.calendarview.Calendar.Scheme> schemes = calendar.getSchemes();
                    if (ListUtil.isNotEmpty(schemes)) {
                        // Only the first scheme is read; buildSchemeDate attaches exactly one per
                        // day.
                        Object scheme = schemes.get(0).getObj();
                        if (scheme instanceof LogCalendarResponse.CalendarVosBean) {
                            LogCalendarResponse.CalendarVosBean bean = (LogCalendarResponse.CalendarVosBean) scheme;
                            if (bean.isHasLog()) {
                                // The trailing 1 is the request code and equals REQUEST_CODE, so
                                // an OK reply triggers a reload in onActivityResult.
                                ConLogDetailActivity.start(ConstructionLogActivity.this,
                                        getIntent().getStringExtra("project_id"),
                                        getIntent().getStringExtra("project_name"), 1, bean.getJid(), bean.getLogTime(),-1,1);
                            } else {
                                // For a day without a log, the generate screen opens with a null
                                // dataId and that day's logTime as the date.
                                ConLogGenerateActivity.start(ConstructionLogActivity.this,
                                        getIntent().getStringExtra("project_id"),
                                        getIntent().getStringExtra("project_name"), null, bean.getLogTime(),REQUEST_CODE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }
        });
    }

    /**
     * Marks are cleared before scrolling so the previous month's marks don't linger. The view then
     * moves to day 1 of the chosen month, and that month's marks are loaded. For example, picking
     * March 2020 scrolls to (2020, 3, 1), sets currentMonth to "2020-03" and loads that month.
     */
    private void onMonthSelected(TextView dateTv, Date date, View v) {
        dateTv.setText(DateUtil.formatDate("yyyy年MM月", date));
        calendarView.clearSchemeDate();
        Calendar temp = Calendar.getInstance();
        temp.setTime(date);
        calendarView.scrollToCalendar(temp.get(Calendar.YEAR), temp.get(Calendar.MONTH) + 1, 1);
        currentMonth = DateUtil.formatDate("yyyy-MM", date);
        loadCalendarData(currentMonth);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Uses the creation date from calendar, not the month shown in the calendar view.
     */
    private void onAddClicked(View v) {
        ConLogGenerateActivity.start(this,
                getIntent().getStringExtra("project_id"),
                getIntent().getStringExtra("project_name"), null,
                DateUtil.formatDate("yyyy-MM-dd", calendar.getTime()),REQUEST_CODE);
    }

    private void onDateClicked(View v) {
        datePicker.show();
    }

    /**
     * Also passes the creation date, formatted as yyyy-MM-dd.
     */
    private void onMoreClicked(View v) {
        ConLogListActivity.start(this,
                getIntent().getStringExtra("project_id"),
                getIntent().getStringExtra("project_name"),
                DateUtil.formatDate("yyyy-MM-dd", calendar.getTime()),REQUEST_CODE);
    }

    /**
     * Shows the loading state and fills logContainer with one inflated row per returned record.
     * The loading state is dismissed on completion or error.
     */
    private void loadDayLogs() {
        showLoading();
        ApiRequests.listConDayLogs(1, 3, getIntent().getStringExtra("project_id"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<ConDayLogResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<ConDayLogResponse> response) {
                        BaseListResponse.ListBean<ConDayLogResponse> listBean = response.getData();
                        // Rows are replaced only when the code is 0 and data is present. Otherwise
                        // the rows already shown stay as they are.
                        if (response.getCode() == 0 && listBean != null) {
                            // Cleared first so that a reload through initData does not duplicate
                            // rows.
                            logContainer.removeAllViews();
                            List<ConDayLogResponse> logs = listBean.getRecords();
                            if (ListUtil.isNotEmpty(logs)) {
                                for (ConDayLogResponse log : logs) {
                                    View v = LayoutInflater.from(ConstructionLogActivity.this).inflate(R.layout.item_construction_log_layout, null, false);
                                    ((TextView) v.findViewById(R.id.date)).setText(String.format("日期：%s", log.getLogTime()));
                                    ((TextView) v.findViewById(R.id.name)).setText(String.format("提交人：%s", log.getLogSubmitName()));
                                    // A row does not open its own log. It clicks the more_log
                                    // button, which opens the full list.
                                    v.setOnClickListener(view -> {
                                        findViewById(R.id.more_log).performClick();
                                    });
                                    logContainer.addView(v);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only hide the loading state; no message is shown.
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Started with startActivity and no request code. The project id and name extras set here are
     * read throughout this screen.
     */
    public static void start(Context context, String projectId, String projectName) {
        Intent intent = new Intent(context, ConstructionLogActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", projectName);
        context.startActivity(intent);
    }

    /**
     * 加载指定月份的日志日历数据
     */
    private void loadCalendarData(String month) {
        // Loads the marks for one month, given as yyyy-MM. It does not call showLoading itself but
        // calls dismissLoading on completion.
        ApiRequests.getLogCalendar(month, getIntent().getStringExtra("project_id"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<LogCalendarResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<LogCalendarResponse> response) {
                        LogCalendarResponse calendarResponse = response.getData();
                        if (response.getCode() == 0 && calendarResponse != null) {
                            // Keyed by the calendar's toString, the key CalendarView uses for
                            // scheme dates. Two beans for the same day leave only the later one.
                            Map<String, com.haibin.calendarview.Calendar> data = new HashMap<>();
                            List<LogCalendarResponse.CalendarVosBean> beans = calendarResponse.getCalendarVos();
                            if (ListUtil.isNotEmpty(beans)) {
                                for (LogCalendarResponse.CalendarVosBean bean : beans) {
                                    // Entries whose logTime DateUtil.parseYmd cannot parse are
                                    // skipped.
                                    int[] ymd = DateUtil.parseYmd(bean.getLogTime());
                                    if (ymd == null) continue;
                                    // 晚于当前日期则停止标记
                                    Calendar c = Calendar.getInstance();
                                    // The parsed month is one-based, so 1 is subtracted for
                                    // java.util.Calendar.
                                    c.set(ymd[0], ymd[1] - 1, ymd[2]);
                                    // This uses break, not continue, so the loop stops at the
                                    // first entry dated after the creation day. Every entry after
                                    // it is dropped, whatever its date. For example, with creation
                                    // day 2020-02-10 and entries 02-09, 02-11, 02-05, only 02-09
                                    // is marked.
                                    if (DateUtil.compareDay(c, calendar) > 0) break;
                                    com.haibin.calendarview.Calendar schemeDate = buildSchemeDate(ymd[0], ymd[1], ymd[2], bean);
                                    data.put(schemeDate.toString(), schemeDate);
                                }
                                // Only reached when the list is non-empty. An empty reply leaves
                                // existing marks in place, although onMonthSelected has already
                                // cleared them when the month changed.
                                calendarView.setSchemeDate(data);
                            }
                            TextView logCountView = (TextView) findViewById(R.id.log_count);
                            // Set whenever the code is 0, even when no marks were built.
                            logCountView.setText(String.format("本月共%d篇", calendarResponse.getLogNum()));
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
     * Builds a calendar day with a one-based month and a single scheme holding the bean, which
     * onCalendarSelect later reads back.
     */
    private com.haibin.calendarview.Calendar buildSchemeDate(int y, int m, int d, LogCalendarResponse.CalendarVosBean scheme) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(y);
        calendar.setMonth(m);
        calendar.setDay(d);
        com.haibin.calendarview.Calendar.Scheme calendarScheme = new com.haibin.calendarview.Calendar.Scheme();
        calendarScheme.setObj(scheme);
        calendar.addScheme(calendarScheme);
        return calendar;
    }

    @Override
    protected void initData() {
        // Reloads the month currently displayed, which may differ from the creation month after
        // the picker was used.
        loadCalendarData(currentMonth);
        loadDayLogs();
    }

    @Override
    protected void initViews() {
        super.initViews();
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        ((TextView) findViewById(R.id.title)).setText("施工日志");
        addButton = (TextView) findViewById(R.id.subtitle);
        addButton.setText("新增");
        addButton.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        addButton.setVisibility(View.VISIBLE);
        addButton.setOnClickListener(this::onAddClicked);
        ((ProjectTextView) findViewById(R.id.project)).setText(getIntent().getStringExtra("project_name"));

        dateView = (TextView) findViewById(R.id.cur_date);
        dateView.setText(DateUtil.formatDate("yyyy年MM月", calendar.getTime()));
        // The picker callback uses calendarView, which is assigned further down. This works
        // because the callback only runs on a later user selection.
        datePicker = createDatePicker(dateView, calendar);
        dateView.setOnClickListener(this::onDateClicked);

        calendarView = (CalendarView) findViewById(R.id.calendarView);
        initCalendar();

        logContainer = (LinearLayout) findViewById(R.id.log_container);
        findViewById(R.id.more_log).setOnClickListener(this::onMoreClicked);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Copies the OK result to this screen's result, then reloads both the calendar marks and
        // the log rows.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            setResult(resultCode, data);
            initData();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_construction_log;
    }
}
