/*
 * Shows a day view: a month calendar plus text fields for the lunar date, the solar date with its
 * weekday, a day label, and the yi/ji lists. All of these are read from CalendarRepository for
 * selectedDate. selectedDate is the shared state. The calendar's selection listener, the picker's
 * confirm path and its cancel button all write it and then call updateTitle and initData to
 * refresh. initViews must run first because it sets selectedDate and selectedCalendar. The date
 * picker is built on the first title tap and reused after that.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.utils.ChinaDate;
import com.contrarywind.view.WheelView;
import com.haibin.calendarview.CalendarView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.db.CalendarDetailTable;
import com.solravio.calendar.db.CalendarRepository;
import com.solravio.calendar.db.YJTable;
import com.solravio.jtg.bgt.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class YiJiCalendarActivity extends BaseActivity {
    private static final String TAG = "YiJiCalendarActivity";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.lunar_day)
    TextView mLunarDay;
    @BindView(R.id.solar_day)
    TextView mSolarDay;
    @BindView(R.id.tian_gan_day)
    TextView mTianGanDay;
    @BindView(R.id.yi)
    TextView mYi;
    @BindView(R.id.ji)
    TextView mJi;

    /**
     * Stays null until the first title tap. After that the same dialog is shown again and re-dated
     * rather than rebuilt.
     */
    private com.bigkoo.pickerview.view.TimePickerView pickerView;
    /**
     * The day whose data is displayed. initViews starts it at today, clamped to 2024-12-31.
     */
    private Date selectedDate;
    /**
     * Exists only once the picker layout has been inflated, which is why updateLunarText checks it
     * for null.
     */
    private TextView lunarTextView;
    /**
     * showTimePicker assigns the selectedCalendar object itself, not a copy, so wheel changes
     * written here also move selectedCalendar.
     */
    private Calendar displayCalendar;
    /**
     * Created in initViews at the current time, not at selectedDate. Calendar selections update
     * it, and it seeds the picker's starting date.
     */
    private Calendar selectedCalendar;


    private void updateTitle() {
        mTitle.setText(DateUtil.formatDate("yyyy-MM-dd", selectedDate));
    }

    /**
     * Limits the calendar to 2020-11-11 through 2024-12-31 and then scrolls to selectedDate.
     * Calendar.MONTH is zero-based, so one is added. For example, December reads as 11 and is
     * passed as 12.
     */
    private void setupCalendarView() {
        Date start = DateUtil.parseDate("yyyy-MM-dd", "2020-11-11");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        int startMinYear = calendar.get(Calendar.YEAR);
        int startMinMonth = calendar.get(Calendar.MONTH) + 1;
        int startMinDay = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTime(DateUtil.parseDate("yyyy-MM-dd", "2024-12-31"));
        int startMaxYear = calendar.get(Calendar.YEAR);
        int startMaxMonth = calendar.get(Calendar.MONTH) + 1;
        int startMaxDay = calendar.get(Calendar.DAY_OF_MONTH);

        mCalendarView.setRange(startMinYear, startMinMonth, startMinDay, startMaxYear, startMaxMonth, startMaxDay);

        calendar.setTime(selectedDate);
        int selectedYear = calendar.get(Calendar.YEAR);
        int selectedMonth = calendar.get(Calendar.MONTH) + 1;
        int selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        mCalendarView.scrollToCalendar(selectedYear, selectedMonth, selectedDay);
    }

    /**
     * The picker's range runs from 2020-11-1 to 2025-01-2, which is wider than the calendar's
     * range. For that reason onTimeSelect re-checks every chosen date and shows a toast instead of
     * applying a date outside the range.
     */
    private void showTimePicker() {
        displayCalendar = selectedCalendar;
        final Calendar startDate = Calendar.getInstance();
        startDate.setTime(DateUtil.parseDate("yyyy-MM-dd", "2020-11-1"));
        final Calendar endDate = Calendar.getInstance();
        endDate.setTime(DateUtil.parseDate("yyyy-MM-dd", "2025-01-2"));

        pickerView = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (DateUtil.isDateWithinPromoRange(date)) {
                    selectedDate = date;
                    updateTitle();
                    // Reloads the repository rows for the new date before the calendar view is
                    // scrolled to it.
                    initData();
                    // Each part comes from formatting the date and parsing it back as an int. "MM"
                    // is already one-based, so "03" becomes 3 as the calendar view expects.
                    mCalendarView.scrollToCalendar(Integer.parseInt(DateUtil.formatDate("yyyy", date)),
                            Integer.parseInt(DateUtil.formatDate("MM", date)),
                            Integer.parseInt(DateUtil.formatDate("dd", date)));
                } else {
                    showToast("请在2020-11-11到2024-12-31内选择");
                }
            }
        }).setDate(selectedCalendar).setRangDate(startDate, endDate).setLayoutRes(R.layout.layout_time_picker_lunar, new CustomListener() {
            @Override
            public void customLayout(View view) {
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linear);
                // Giving the container a listener makes it consume its own clicks, so they are not
                // passed to whatever lies behind it.
                linearLayout.setOnClickListener(this::onLayoutClick);

                lunarTextView = view.findViewById(R.id.time);
                // The label first shows the lunar form, matching the picker's initial non-lunar
                // wheels.
                updateLunarText(false);

                TextView tvEnsure = (TextView) view.findViewById(R.id.tv_ensure);
                tvEnsure.setOnClickListener(this::onEnsureClick);
                TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
                tvCancel.setOnClickListener(this::onCancelClick);
                RadioButton solar = (RadioButton) view.findViewById(R.id.solar);
                RadioButton lunar = (RadioButton) view.findViewById(R.id.lunar);
                solar.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    onSolarChecked(view, buttonView, isChecked);
                });
                lunar.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    onLunarChecked(view, buttonView, isChecked);
                });

            }

            private void onLayoutClick(View view) {
                // Intentionally does nothing.
            }

            // returnData hands the wheels' current date to onTimeSelect above, and only then is
            // the dialog closed.
            private void onEnsureClick(View view) {
                pickerView.returnData();
                pickerView.dismiss();
            }

            private void onCancelClick(View view) {
                // Cancel resets the selection to the current moment, clamped to the maximum date,
                // not to the value from before the picker opened.
                selectedDate = new Date();
                // Both values are yyyy-MM-dd strings, so comparing them as text orders them by
                // date.
                if (DateUtil.END_DATE.compareTo(DateUtil.formatDate("yyyy-MM-dd", selectedDate)) < 0) {
                    selectedDate = DateUtil.parseDate("yyyy-MM-dd", DateUtil.END_DATE);
                }
                updateTitle();
                initData();

                mCalendarView.scrollToCalendar(Integer.parseInt(DateUtil.formatDate("yyyy", selectedDate)),
                        Integer.parseInt(DateUtil.formatDate("MM", selectedDate)),
                        Integer.parseInt(DateUtil.formatDate("dd", selectedDate)));
                pickerView.dismiss();
            }

            // Checking "solar" switches the wheels to lunar mode while the label shows the solar
            // date. isChecked is not read, so this handler runs on both check and uncheck events.
            private void onSolarChecked(View view, CompoundButton buttonView, boolean isChecked) {
                pickerView.setLunarCalendar(true);
                updateLunarText(true);

                applyWeights(view, 1.0f, 1.2f);


            }

            private void onLunarChecked(View view, CompoundButton buttonView, boolean isChecked) {
                pickerView.setLunarCalendar(false);
                updateLunarText(false);

                applyWeights(view, 0.8f, 1.0f);
            }

            // The first column of the picker gets one layout weight and every later column gets
            // another. For example, the solar handler's 1.0 and 1.2 make the month and day columns
            // wider than the year column. Each child must carry LinearLayout.LayoutParams, or the
            // cast throws.
            private void applyWeights(View view, float firstChildWeight, float otherChildrenWeight) {
                ViewGroup timePicker = view.findViewById(R.id.timepicker);
                View firstChild = timePicker.getChildAt(0);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstChild.getLayoutParams();
                params.weight = firstChildWeight;
                firstChild.setLayoutParams(params);

                for (int i = 1; i < timePicker.getChildCount(); i++) {
                    View child = timePicker.getChildAt(i);
                    params = (LinearLayout.LayoutParams) child.getLayoutParams();
                    params.weight = otherChildrenWeight;
                    child.setLayoutParams(params);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(ContextCompat.getColor(activity, R.color.theme_color))
                .setDividerType(WheelView.DividerType.WRAP)
                .isDialog(true)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Because displayCalendar aliases selectedCalendar, scrolling the wheels
                        // also changes selectedCalendar before anything is confirmed.
                        displayCalendar.setTime(date);
                        // The lunar-mode flag is passed as "solar", so lunar wheels get a
                        // solar-date label and solar wheels get a lunar one.
                        updateLunarText(pickerView.isLunarCalendar());
                    }
                })
                .build();
        pickerView.show();
    }

    /**
     * When solar is true, the label shows the formatted Gregorian date. When it is false, it shows
     * ChinaDate's lunar text. Both add the weekday. DAY_OF_WEEK minus one maps Sunday (1) to 0 and
     * Saturday (7) to 6.
     */
    private void updateLunarText(boolean solar) {
        if (lunarTextView != null) {
            if (solar) {
                lunarTextView.setText("公历" + DateUtil.formatDate("yyyy年MM月dd日", displayCalendar.getTime())
                        + "   " + DateUtil.getWeekdayName(displayCalendar.get(Calendar.DAY_OF_WEEK) - 1));
            } else {
                lunarTextView.setText(ChinaDate.oneDay(displayCalendar.get(Calendar.YEAR), displayCalendar.get(Calendar.MONTH) + 1, displayCalendar.get(Calendar.DAY_OF_MONTH))
                        + "   " + DateUtil.getWeekdayName(displayCalendar.get(Calendar.DAY_OF_WEEK) - 1));
            }
        }
    }

    @Override
    protected void initData() {
        // Both repository lookups use the same yyyy-MM-dd key, and their results are read without
        // a null check. Every date the calendar allows therefore needs a row.
        CalendarDetailTable detailTable = CalendarRepository.getInstance().findCalendarByDate(DateUtil.formatDate("yyyy-MM-dd", selectedDate));
        mLunarDay.setText(detailTable.getNongLi());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);
        mSolarDay.setText(DateUtil.formatDate("MM月dd日", selectedDate) + "  " + DateUtil.getWeekdayName(calendar.get(Calendar.DAY_OF_WEEK) - 1));
        mTianGanDay.setText(detailTable.getHuangDaoRi());

        YJTable yjTable = CalendarRepository.getInstance().findYJByDate(DateUtil.formatDate("yyyy-MM-dd", selectedDate));
        // Empty yi or ji text is replaced with a placeholder, so the field never appears blank.
        mYi.setText(TextUtils.isEmpty(yjTable.getYi()) ? "无" : yjTable.getYi());
        mJi.setText(TextUtils.isEmpty(yjTable.getJi()) ? "无" : yjTable.getJi());
    }

    @Override
    protected void initViews() {
        super.initViews();

        final String maxDate = "2024-12-31";
        Date today = new Date();
        // Compares the dates as strings. For example, if today is 2025-03-01, then
        // "2024-12-31".compareTo("2025-03-01") is negative, so selectedDate becomes 2024-12-31 and
        // a toast reports the limit.
        if (maxDate.compareTo(DateUtil.formatDate("yyyy-MM-dd", today)) < 0) {
            selectedDate = DateUtil.parseDate("yyyy-MM-dd", maxDate);
            showToast(String.format("最大支持选择到%s", maxDate));
        } else {
            selectedDate = today;
        }

        mTitle.setTextColor(ContextCompat.getColor(activity, R.color.theme_color));
        mTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.mipmap.chevron_copy5), null);
        mTitle.setCompoundDrawablePadding(10);

        // Both methods read selectedDate, so the title and the calendar position can be set only
        // after the clamp above.
        updateTitle();
        setupCalendarView();
        selectedCalendar = Calendar.getInstance();

        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                Log.d(TAG, "onCalendarSelect() called with: calendar = [" + calendar + "], isClick = [" + isClick + "]");
                // The parse expects the selected day's string form to be yyyyMMdd digits.
                selectedDate = DateUtil.parseDate("yyyyMMdd", calendar.toString());
                updateTitle();

                selectedCalendar.setTimeInMillis(calendar.getTimeInMillis());
                // Keeps an already-built picker on the tapped day, so reopening it starts there.
                if (pickerView != null) {
                    pickerView.setDate(selectedCalendar);
                }
                initData();
            }

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }
        });
        mCalendarView.setMonthViewScrollable(true);
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Whenever the month changes, the view jumps to the 10th of the new month. For
                // example, paging to March 2023 selects 2023-03-10.
                mCalendarView.scrollToCalendar(year, month, 10);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yi_ji_calendar;
    }

    /**
     * Back leaves the screen, the container opens AlmanacActivity for selectedDate, and the title
     * opens the picker. When the picker is reused, its wheels are first reset to selectedDate,
     * undoing any unconfirmed scrolling.
     */
    @OnClick({R.id.back, R.id.container, R.id.title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.container:
                AlmanacActivity.start(activity, DateUtil.formatDate("yyyy-MM-dd", selectedDate));
                break;
            case R.id.title:
                if (pickerView == null) {
                    showTimePicker();
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(selectedDate);
                    pickerView.setDate(calendar);
                    pickerView.show();
                }
                break;
        }
    }
}
