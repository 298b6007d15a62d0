/*
 * Shows the days in a chosen date range that are marked 宜 (type 0) or 忌 for one tag. The user
 * picks that range with two dialog date pickers, each built on first use. The committed range
 * lives in startDate and endDate. Each picker also keeps its own preview Calendar and label, which
 * its listeners update as the wheels move. Confirming a picker runs applyStartDate or
 * applyEndDate. These keep the range ordered and no more than three months wide by moving the
 * other end, then refresh the header labels, push the range into the day-list fragment and resync
 * both pickers.
 */
package com.solravio.jtg.bgt.ui.activity;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.db.CalendarRepository;
import com.solravio.jtg.bgt.ui.fragment.AuspiciousDayFragment;
import com.solravio.jtg.bgt.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;


public class AuspiciousDayQueryDetailActivity extends BaseActivity {

    private static final String TAG = "AuspiciousDayQueryDetai";

    /**
     * Created in initViews; every range change and every weekend toggle is forwarded to it.
     */
    private AuspiciousDayFragment dayListFragment;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.start)
    TextView mStart;

    @BindView(R.id.end)
    TextView mEnd;

    @BindView(R.id.weekend)
    CheckBox mWeekend;

    @BindView(R.id.glossary)
    TextView mGlossary;

    @BindView(R.id.days)
    TextView mDays;

    /**
     * 0 selects the 宜 wording and any other value 忌; read from the launch intent together with
     * tag.
     */
    private int type;
    private String tag;

    /**
     * Built on the first tap in onViewClicked and reused afterwards; null until then, which
     * applyStartDate and applyEndDate check before syncing.
     */
    private TimePickerView startPicker;
    private TimePickerView endPicker;
    /**
     * Wheel-position copies shared by each picker's listeners: moving the wheels writes here,
     * while startDate and endDate change only on confirm.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    /**
     * Preview labels inside each picker's layout, assigned in customLayout; null until the picker
     * is built, which updateDateText tolerates.
     */
    private TextView startText;
    private TextView endText;
    /**
     * Committed range shown in the header and given to the fragment; initViews sets it to today
     * and today plus three months.
     */
    private Date startDate;
    private Date endDate;

    /**
     * Builds the end-date dialog from the committed endDate, stores it in endPicker and shows it;
     * later taps only call endPicker.show().
     */
    private void showEndPicker() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endDate);
        this.endCalendar = calendar;
        Calendar minCalendar = Calendar.getInstance();
        // The wheels scroll between these bounds, but a confirmed date is applied only when
        // DateUtil.isDateWithinPromoRange accepts it; otherwise a toast is shown and the range
        // stays unchanged.
        minCalendar.setTime(DateUtil.parseDate("yyyy-MM-dd", "2020-11-1"));
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.setTime(DateUtil.parseDate("yyyy-MM-dd", "2025-01-2"));
        //时间选择器
        endPicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (DateUtil.isDateWithinPromoRange(date)) {
                    applyEndDate(date);
                } else {
                    showToast("请在2020-11-11到2024-12-31内选择");
                }
            }
        }).setDate(calendar)
                .setRangDate(minCalendar, maxCalendar)
                .setLayoutRes(R.layout.layout_time_picker_lunar, new CustomListener() {
                    private void onCancel(View v) {
                        // Cancel leaves the end date in place and resets the wheel to it.
                        endCalendar.setTime(endDate);
                        endPicker.setDate(endCalendar);
                        updateDateText(endText, endPicker.isLunarCalendar(), endCalendar);
                        endPicker.dismiss();
                    }

                    private void onEnsure(View v) {
                        // returnData hands the current wheel date to the OnTimeSelectListener
                        // above, so this is the path by which a confirm reaches applyEndDate.
                        endPicker.returnData();
                        endPicker.dismiss();
                    }

                    // Runs on every check change of the solar button, checked or not, calling
                    // setLunarCalendar(true), redrawing the preview and reweighting the columns 1
                    // to 1.2.
                    private void onSolarChecked(View view, CompoundButton buttonView, boolean isChecked) {
                        endPicker.setLunarCalendar(true);
                        updateDateText(endText, true, endCalendar);
                        adjustWeights(view, 1f, 1.2f);
                    }

                    private void onLunarChecked(View view, CompoundButton buttonView, boolean isChecked) {
                        endPicker.setLunarCalendar(false);
                        updateDateText(endText, false, endCalendar);
                        adjustWeights(view, 0.8f, 1f);
                    }

                    // Gives the first column of the timepicker row weight w1 and each later column
                    // w2; with 0.8 and 1 over three columns, the first gets 0.8/2.8 of the width.
                    private void adjustWeights(View view, float w1, float w2) {
                        ViewGroup timePicker = view.findViewById(R.id.timepicker);
                        View firstChild = timePicker.getChildAt(0);
                        LinearLayout.LayoutParams firstParams = (LinearLayout.LayoutParams) firstChild.getLayoutParams();
                        firstParams.weight = w1;
                        firstChild.setLayoutParams(firstParams);
                        for (int i = 1; i < timePicker.getChildCount(); i++) {
                            View child = timePicker.getChildAt(i);
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                            params.weight = w2;
                            child.setLayoutParams(params);
                        }
                    }

                    @Override
                    public void customLayout(View v) {
                        ((TextView) v.findViewById(R.id.title)).setText("选择结束时间");
                        ((LinearLayout) v.findViewById(R.id.linear)).setOnClickListener(this::consumeClick);
                        endText = v.findViewById(R.id.time);
                        // The preview starts from the committed end date in the isSolar=false
                        // form, i.e. ChinaDate text.
                        updateDateText(endText, false, endCalendar);
                        v.findViewById(R.id.tv_ensure).setOnClickListener(this::onEnsure);
                        v.findViewById(R.id.tv_cancel).setOnClickListener(this::onCancel);
                        RadioButton solar = v.findViewById(R.id.solar);
                        RadioButton lunar = v.findViewById(R.id.lunar);
                        solar.setOnCheckedChangeListener((buttonView, isChecked) -> onSolarChecked(v, buttonView, isChecked));
                        lunar.setOnCheckedChangeListener((buttonView, isChecked) -> onLunarChecked(v, buttonView, isChecked));
                    }

                    private void consumeClick(View v) {
                        // no-op
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(ContextCompat.getColor(activity, R.color.theme_color))
                .setDividerType(WheelView.DividerType.WRAP)
                .isDialog(true)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    // Each wheel movement copies the date into endCalendar and redraws the preview
                    // in the picker's current mode, so the label follows the wheels before
                    // confirm.
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        endCalendar.setTime(date);
                        updateDateText(endText, endPicker.isLunarCalendar(), endCalendar);
                    }
                })
                .build();
        endPicker.show();
    }

    /**
     * Same as showEndPicker for the start date: same bounds, layout and validation, wired to
     * startPicker, startCalendar, startText and applyStartDate.
     */
    private void showStartPicker() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        this.startCalendar = calendar;
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.setTime(DateUtil.parseDate("yyyy-MM-dd", "2020-11-1"));
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.setTime(DateUtil.parseDate("yyyy-MM-dd", "2025-01-2"));
        //时间选择器
        startPicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (DateUtil.isDateWithinPromoRange(date)) {
                    applyStartDate(date);
                } else {
                    showToast("请在2020-11-11到2024-12-31内选择");
                }
            }
        }).setDate(calendar)
                .setRangDate(minCalendar, maxCalendar)
                .setLayoutRes(R.layout.layout_time_picker_lunar, new CustomListener() {
                    // Cancel discards the wheel position: startCalendar goes back to the committed
                    // startDate, the picker and its preview follow, then the dialog closes.
                    private void onCancel(View v) {
                        startCalendar.setTime(startDate);
                        startPicker.setDate(startCalendar);
                        updateDateText(startText, startPicker.isLunarCalendar(), startCalendar);
                        startPicker.dismiss();
                    }

                    private void onEnsure(View v) {
                        startPicker.returnData();
                        startPicker.dismiss();
                    }

                    private void onSolarChecked(View view, CompoundButton buttonView, boolean isChecked) {
                        startPicker.setLunarCalendar(true);
                        updateDateText(startText, true, startCalendar);
                        adjustWeights(view, 1f, 1.2f);
                    }

                    private void onLunarChecked(View view, CompoundButton buttonView, boolean isChecked) {
                        startPicker.setLunarCalendar(false);
                        updateDateText(startText, false, startCalendar);
                        adjustWeights(view, 0.8f, 1f);
                    }

                    private void adjustWeights(View view, float w1, float w2) {
                        ViewGroup timePicker = view.findViewById(R.id.timepicker);
                        View firstChild = timePicker.getChildAt(0);
                        LinearLayout.LayoutParams firstParams = (LinearLayout.LayoutParams) firstChild.getLayoutParams();
                        firstParams.weight = w1;
                        firstChild.setLayoutParams(firstParams);
                        for (int i = 1; i < timePicker.getChildCount(); i++) {
                            View child = timePicker.getChildAt(i);
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                            params.weight = w2;
                            child.setLayoutParams(params);
                        }
                    }

                    @Override
                    public void customLayout(View v) {
                        ((TextView) v.findViewById(R.id.title)).setText("选择开始时间");
                        ((LinearLayout) v.findViewById(R.id.linear)).setOnClickListener(this::consumeClick);
                        startText = v.findViewById(R.id.time);
                        updateDateText(startText, false, startCalendar);
                        v.findViewById(R.id.tv_ensure).setOnClickListener(this::onEnsure);
                        v.findViewById(R.id.tv_cancel).setOnClickListener(this::onCancel);
                        RadioButton solar = v.findViewById(R.id.solar);
                        RadioButton lunar = v.findViewById(R.id.lunar);
                        solar.setOnCheckedChangeListener((buttonView, isChecked) -> onSolarChecked(v, buttonView, isChecked));
                        lunar.setOnCheckedChangeListener((buttonView, isChecked) -> onLunarChecked(v, buttonView, isChecked));
                    }

                    private void consumeClick(View v) {
                        // no-op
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
                        startCalendar.setTime(date);
                        updateDateText(startText, startPicker.isLunarCalendar(), startCalendar);
                    }
                })
                .build();
        startPicker.show();
    }

    /**
     * 更新选择器中的日期文本（公历或农历）
     */
    private void updateDateText(TextView view, boolean isSolar, Calendar endCalendar) {
        // view is null until customLayout has assigned the picker's label, so earlier calls do
        // nothing.
        if (view != null) {
            if (isSolar) {
                // Solar form is 公历 plus a yyyy年MM月dd日 date, the other form is ChinaDate.oneDay
                // text; both end with the weekday for DAY_OF_WEEK - 1, so Sunday (1) maps to 0 and
                // Saturday (7) to 6.
                view.setText("公历" + DateUtil.formatDate("yyyy年MM月dd日", endCalendar.getTime()) +
                        "   " + DateUtil.getWeekdayName(endCalendar.get(Calendar.DAY_OF_WEEK) - 1));
            } else {
                view.setText(com.bigkoo.pickerview.utils.ChinaDate.oneDay(
                        endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH) + 1,
                        endCalendar.get(Calendar.DAY_OF_MONTH)) + "   " + DateUtil.getWeekdayName(endCalendar.get(Calendar.DAY_OF_WEEK) - 1));
            }
        }
    }

    /**
     * 选择结束时间后，更新文本
     */
    private void applyEndDate(Date date) {
        // 结束日期一定不能比开始日期小
        Calendar startCalendar = Calendar.getInstance();
        // Reads the currently committed start from the field; the local startCalendar shadows the
        // startCalendar field.
        startCalendar.setTime(startDate);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // 结束日期更新的时候，一定不能比start时间小
        if (calendar.getTimeInMillis() < startCalendar.getTimeInMillis()
                || DateUtil.getMonthDiff(startCalendar, calendar) > 3) {
            // A new end before the start or over three months after it pulls the start to three
            // months before the end; a lenient Calendar normalises the month, so end 2021-02-15
            // gives month index -2, i.e. 2020-11-15. If isDateWithinPromoRange rejects that start,
            // it is pinned to 2020-11-11.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) - 3, calendar.get(Calendar.DATE));
            if (!DateUtil.isDateWithinPromoRange(calendar.getTime())) {
                this.startDate = DateUtil.parseDate("yyyy-MM-dd", "2020-11-11");
            } else {
                this.startDate = calendar.getTime();
            }
            setDateText(mStart, startDate);
        }
        // The fragment gets the possibly moved start and the new end; endDate is assigned only
        // afterwards, so during this call the field still holds the old end.
        setDateText(mEnd, date);
        dayListFragment.setDateRange(startDate, date);
        this.endDate = date;
        // Both pickers are resynced to the committed range so reopening them starts from it.
        startCalendar.setTime(startDate);
        if (startPicker != null) {
            startPicker.setDate(startCalendar);
        }
        if (endPicker != null) {
            calendar.setTime(endDate);
            endPicker.setDate(calendar);
        }
    }

    /**
     * 选择开始时间后，更新文本
     */
    private void applyStartDate(Date date) {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endDate);
        // A new start after the end or over three months before it pushes the end to start plus
        // three months, e.g. start 2021-05-10 with end 2021-03-01 gives end 2021-08-10; if
        // isDateWithinPromoRange rejects that, the end is pinned to 2024-12-31.
        if (calendar.getTimeInMillis() < startCalendar.getTimeInMillis()
                || DateUtil.getMonthDiff(startCalendar, calendar) > 3) {
            startCalendar.add(Calendar.MONTH, 3);
            if (!DateUtil.isDateWithinPromoRange(startCalendar.getTime())) {
                endDate = DateUtil.parseDate("yyyy-MM-dd", "2024-12-31");
            } else {
                endDate = startCalendar.getTime();
            }
            setDateText(mEnd, endDate);
        }
        setDateText(mStart, date);
        // The fragment receives the new start before the startDate field is updated.
        dayListFragment.setDateRange(date, endDate);
        startDate = date;
        if (startPicker != null) {
            startCalendar.setTime(date);
            startPicker.setDate(startCalendar);
        }
        // calendar is reset to endDate, moved or not, before the end picker is synced.
        calendar.setTime(endDate);
        if (endPicker != null) {
            endPicker.setDate(calendar);
        }
    }

    /**
     * 设置时间显示
     */
    private void setDateText(TextView view, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String lunarDate = com.bigkoo.pickerview.utils.ChinaDate.oneDay(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        // Keeps the lunar text after its first 年; with no 年, indexOf gives -1, so the whole text
        // is kept. The label reads yyyy.MM.dd, weekday, then that part.
        String monthDay = lunarDate.substring(lunarDate.indexOf("年") + 1);
        view.setText(DateUtil.formatDate("yyyy.MM.dd", date) + "  " + DateUtil.getWeekdayName(calendar.get(Calendar.DAY_OF_WEEK) - 1) + "  " + monthDay);
    }

    /**
     * Puts type and tag under the extra keys that initViews reads back.
     */
    public static void start(Context context, int type, String tag) {
        Intent intent = new Intent(context, AuspiciousDayQueryDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auspicious_day_query_detail;
    }

    @Override
    protected void initData() {
        // tag is assigned only in initViews, so that must have run first; the result is shown as
        // tag：explanation.
        String explainAncient = CalendarRepository.getInstance().findExplainAncient(tag);
        mGlossary.setText(tag + "：" + explainAncient);
    }

    /**
     * Colours only the digits of the count: with a prefix of length n and dayCount 12, the span
     * covers n to n+2, leaving 天 uncoloured.
     */
    public void showDayCount(int dayCount) {
        String prefix = "近期" + (type == 0 ? "宜" : "忌") + tag + "的日子共有";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(prefix + dayCount + "天");
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.FF3C54)),
                prefix.length(), prefix.length() + String.valueOf(dayCount).length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mDays.setText(spannableString);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // type falls back to 0, the 宜 wording, when the extra is absent.
        type = getIntent().getIntExtra("type", 0);
        tag = getIntent().getStringExtra("tag");
        mTitle.setText((type == 0 ? "宜" : "忌") + tag);
        // Default range: today to today plus three months, the widest range applyStartDate and
        // applyEndDate allow.
        startDate = Calendar.getInstance().getTime();
        setDateText(mStart, startDate);
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.MONTH, 3);
        endDate = instance.getTime();
        setDateText(mEnd, endDate);
        // The fragment's start is a fresh Calendar.getInstance() rather than startDate; its end is
        // the same instant as endDate.
        replaceFragment(R.id.fragment_container, dayListFragment = AuspiciousDayFragment
                .newInstance(type, tag, Calendar.getInstance().getTime(), instance.getTime()));
        mWeekend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dayListFragment.setWeekendOnly(isChecked);
            }
        });
    }

    /**
     * start and end open their picker, building it on first use; ll_weekend flips the checkbox,
     * whose listener then updates the fragment.
     */
    @OnClick({R.id.back, R.id.start, R.id.end, R.id.ll_weekend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.start:
                if (startPicker == null) {
                    showStartPicker();
                } else {
                    startPicker.show();
                }
                break;
            case R.id.end:
                if (endPicker == null) {
                    showEndPicker();
                } else {
                    endPicker.show();
                }
                break;
            case R.id.ll_weekend:
                mWeekend.setChecked(!mWeekend.isChecked());
                break;
            default:
                break;
        }
    }
}
