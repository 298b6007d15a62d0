/*
 * Shows a month calendar of inspection results for one inspection point and lets the user pick
 * another month or open a single day. initViews sets the calendar modes and, through updateDate,
 * sets year, month and the month label to today. initData then requests that month's records and
 * marks each record's date, plus every past day without a record, on the calendar with a scheme
 * type. Picking a month runs updateDate then initData again. Clicking a marked day, or today,
 * opens InspectRecordDailyActivity.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.haibin.calendarview.CalendarView;
import com.hjq.toast.ToastUtils;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.calendar.constant.TimeUnit2;
import com.solravio.jtg.bgt.entity.InspectRecordMonthlyResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InspectRecordMonthlyActivity extends BaseActivity {
    /**
     * initData parses mMonth's text back with this same pattern, so display and request both
     * depend on it.
     */
    private static final String MONTH_FORMAT = "yyyy年MM月";
    private static final String TAG = "InspectRecordMonthlyAct";
    @BindView(R.id.calendar)
    CalendarView mCalendarView;
    @BindView(R.id.check_rate)
    TextView mFrequency;
    @BindView(R.id.month)
    TextView mMonth;
    @BindView(R.id.check_site)
    TextView mName;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Stored 1-based (January is 1), as updateDate sets it; onNext subtracts one again before
     * calling Calendar.set.
     */
    private int month;
    /**
     * Built on the first tap on the month label and reused afterwards, so it keeps its last
     * selection.
     */
    private TimePickerView timePicker;
    private int year;

    private static ManagementMode businessType;

    /**
     * Sets the static mode before starting, so it is in place when the new instance's initViews
     * and initData read it. An empty id only shows a toast.
     */
    public static void start(ManagementMode mode, Context context, String inspectId) {
        if (TextUtils.isEmpty(inspectId)) {
            ToastUtils.show("巡检id为空");
            return;
        }
        businessType = mode;

        Intent intent = new Intent(context, InspectRecordMonthlyActivity.class);
        intent.putExtra("inspectId", inspectId);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.mTitle.setText("巡检记录");
        initCalendar();
        // Sets year, month and the mMonth text for the current month. initData reads all three.
        updateDate(Calendar.getInstance().getTime());
        this.mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                Log.d(InspectRecordMonthlyActivity.TAG, "onCalendarSelect() called with: calendar = [" + calendar + "], isClick = [" + isClick + "]" + calendar.getTimeInMillis() + "!!" + System.currentTimeMillis());
                // Only user clicks count, not programmatic selection. A day opens only if it
                // carries a scheme or is today, so any other unmarked day does nothing.
                if (isClick && (calendar.hasScheme() || DateUtil.isToday(calendar.getTimeInMillis()))) {
                    // Name and rate are read from the header views, so they are whatever onNext
                    // last wrote, or the layout's initial text before any response.
                    InspectRecordDailyActivity.start(businessType, InspectRecordMonthlyActivity.this.context, InspectRecordMonthlyActivity.this.getIntent().getStringExtra("inspectId"), InspectRecordMonthlyActivity.this.mName.getText().toString(), InspectRecordMonthlyActivity.this.mFrequency.getText().toString(), DateUtil.formatDate("yyyy-MM-dd", new Date(calendar.getTimeInMillis())));
                }
            }

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }
        });
    }

    private void initCalendar() {
        // Only the current month's days are shown and swiping between months is off, so the shown
        // month changes only through the picker and updateDate.
        this.mCalendarView.setSelectDefaultMode();
        this.mCalendarView.setOnlyCurrentMode();
        this.mCalendarView.setMonthViewScrollable(false);
    }

    private void showDatePicker() {
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        // The picker starts on today when first built. The type array enables only the year and
        // month columns, so only the chosen year and month matter to updateDate.
        this.timePicker = new TimePickerBuilder(this.context, (date, view) -> onDateSelected(date, view)).setTitleText("选择开工日期").setContentTextSize(20).setDate(instance).setType(new boolean[]{true, true, false, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒").isDialog(true).setDividerColor(ContextCompat.getColor(this.context, R.color.window_background)).setCancelColor(ContextCompat.getColor(this.context, R.color.FF6666)).setSubmitColor(ContextCompat.getColor(this.context, R.color.theme_color)).build();
        this.timePicker.show();
    }

    private void onDateSelected(Date date, View v) {
        updateDate(date);
        initData();
    }

    @Override
    protected void initData() {
        // updateDate must have run before this, or the label holds no month in MONTH_FORMAT for
        // the request.
        showLoading();
        ApiRequests.getMonthlyInspectRecords(businessType, getIntent().getStringExtra("inspectId"), DateUtil.reformatDate(this.mMonth.getText().toString(), MONTH_FORMAT, "yyyy-MM")).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<InspectRecordMonthlyResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                InspectRecordMonthlyActivity.this.addDisposable2(d);
            }

            @Override
            public void onNext(InspectRecordMonthlyResponse response) {
                InspectRecordMonthlyResponse.DataBean dataBean;
                // A null response or null data returns early.
                if (response == null || (dataBean = response.getData()) == null) {
                    return;
                }
                Calendar now = Calendar.getInstance();
                // Only days already passed are checked: up to yesterday in the current month, none in a future month
                int daysInMonth = DateUtil.getDaysInMonth(year, month);
                boolean isFutureMonth = year > now.get(Calendar.YEAR) || (year == now.get(Calendar.YEAR) && month > now.get(Calendar.MONTH) + 1);
                if (month == now.get(Calendar.MONTH) + 1 && year == now.get(Calendar.YEAR)) {
                    // Subtracting one leaves today out, so on the 15th days 1 to 14 are listed,
                    // and on the 1st none.
                    daysInMonth = now.get(Calendar.DAY_OF_MONTH) - 1;
                } else if (isFutureMonth) {
                    daysInMonth = 0;
                }
                List<InspectRecordMonthlyResponse.DataBean.ListBean> list = dataBean.getList();
                // Holds a yyyy-MM-dd string for each day from 1 to daysInMonth; with daysInMonth 0
                // it stays empty.
                ArrayList<String> missingDays = new ArrayList<>(daysInMonth);
                for (int i = 0; i < daysInMonth; i++) {
                    Calendar day = Calendar.getInstance();
                    // Calendar months are zero-based, hence month - 1.
                    day.set(year, month - 1, i + 1);
                    missingDays.add(DateUtil.formatDate("yyyy-MM-dd", day.getTime()));
                }
                if (ListUtil.isNotEmpty(list)) {
                    // For each record, the first day whose string matches is removed. Dates are
                    // compared as plain strings, so inspectionDate must be in the same yyyy-MM-dd
                    // form to match, and a second record for the same day finds nothing left to
                    // remove.
                    for (InspectRecordMonthlyResponse.DataBean.ListBean listBean : list) {
                        for (int j = 0; j < missingDays.size(); j++) {
                            if (missingDays.get(j).equals(listBean.getInspectionDate())) {
                                missingDays.remove(j);
                                break;
                            }
                        }
                    }
                    // Every record is marked with its status as the scheme type, including dates
                    // outside the listed past days, such as today.
                    for (InspectRecordMonthlyResponse.DataBean.ListBean listBean : list) {
                        mCalendarView.addSchemeDate(createSchemeCalendar(listBean.getInspectionDate(), listBean.getStatus()));
                    }
                }
                // Past days without any record get scheme type 3
                for (int i = 0; i < missingDays.size(); i++) {
                    // Matched days were removed above, so a day with a record never also gets type
                    // 3.
                    mCalendarView.addSchemeDate(createSchemeCalendar(missingDays.get(i), 3));
                }
                mName.setText(dataBean.getName());
                // The rate text is the frequency number followed by the unit TimeUnit2 gives for
                // frequencyType, inserted into the inspect_rate string resource.
                mFrequency.setText(getString(R.string.inspect_rate, dataBean.getFrequency() + TimeUnit2.getUnit(dataBean.getFrequencyType())));
            }

            @Override
            public void onError(Throwable e) {
                // In this observer, dismissLoading is called only from onComplete.
                InspectRecordMonthlyActivity.this.showError(e);
            }

            @Override
            public void onComplete() {
                InspectRecordMonthlyActivity.this.dismissLoading();
            }
        });
    }

    /**
     * Keeps the label, year, month and the visible calendar page in step. Calendar.MONTH is
     * zero-based, so for March it gives 2 and month becomes 3.
     */
    private void updateDate(Date date) {
        this.mMonth.setText(DateUtil.formatDate(MONTH_FORMAT, date));
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        this.year = instance.get(Calendar.YEAR);
        this.month = instance.get(Calendar.MONTH) + 1;
        this.mCalendarView.scrollToCalendar(this.year, this.month, 1);
    }

    /**
     * Turns a yyyy-MM-dd string into a calendar-view day that carries one scheme of the given
     * type, storing the month 1-based, the same form updateDate passes to scrollToCalendar.
     */
    public com.haibin.calendarview.Calendar createSchemeCalendar(String date, int type) {
        com.haibin.calendarview.Calendar schemeCalendar = new com.haibin.calendarview.Calendar();
        Date parseDate = DateUtil.parseDate("yyyy-MM-dd", date);
        Calendar instance = Calendar.getInstance();
        instance.setTime(parseDate);
        schemeCalendar.setYear(instance.get(Calendar.YEAR));
        schemeCalendar.setMonth(instance.get(Calendar.MONTH) + 1);
        schemeCalendar.setDay(instance.get(Calendar.DAY_OF_MONTH));
        com.haibin.calendarview.Calendar.Scheme scheme = new com.haibin.calendarview.Calendar.Scheme();
        scheme.setType(type);
        schemeCalendar.addScheme(scheme);
        return schemeCalendar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspect_record_monthly;
    }

    /**
     * Back calls onBackPressed. The month label opens the picker, building it only on first use,
     * so later taps reuse the same dialog.
     */
    @OnClick({R.id.back, R.id.month})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.back) {
            if (id == R.id.month) {
                TimePickerView timePickerView = this.timePicker;
                if (timePickerView != null) {
                    timePickerView.show();
                    return;
                } else {
                    showDatePicker();
                    return;
                }
            }
            return;
        }
        onBackPressed();
    }
}
