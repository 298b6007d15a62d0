// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView).
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.utils.ChinaDate;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date/time wheels (year, month, day, hour, minute, second; each shown when its type flag is set),
 * kept inside the range date; in lunar mode year, month and day are Chinese lunar ones.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final WheelView[] wheels = new WheelView[6];
    private final Calendar current = Calendar.getInstance();
    private final Calendar start;
    private final Calendar end;
    private boolean rebuilding;

    public TimePickerView(PickerOptions options) {
        super(options.context, options);
        start = options.startDate != null ? (Calendar) options.startDate.clone() : boundary(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : boundary(2100, 11, 31, 23, 59, 59);
        initViews("timepicker");
        for (int i = 0; i < 6; i++) {
            wheels[i] = addWheel(i == 0 ? 1.2f : 1f);
            wheels[i].setCyclic(options.timeCyclic);
            wheels[i].setVisibility(options.type != null && i < options.type.length && options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnItemSelectedListener(index -> onWheelSettled());
        }
        if (options.date != null) {
            current.setTimeInMillis(options.date.getTimeInMillis());
        }
        rebuild();
        onViewsReady();
        setTitle(options.textContentTitle);
    }

    private static Calendar boundary(int y, int m, int d, int h, int mi, int s) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m, d, h, mi, s);
        return c;
    }

    public void setTitleText(String text) {
        setTitle(text);
    }

    /** Moves the wheels to date (kept inside the range). */
    public void setDate(Calendar date) {
        if (date != null) {
            current.setTimeInMillis(date.getTimeInMillis());
            rebuild();
        }
    }

    public void setLunarCalendar(boolean lunar) {
        mPickerOptions.isLunarCalendar = lunar;
        rebuild();
    }

    public boolean isLunarCalendar() {
        return mPickerOptions.isLunarCalendar;
    }

    /** Hands the wheels' date to the OnTimeSelectListener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), clickView);
        }
    }

    @Override
    protected void returnSelection() {
        returnData();
    }

    private void onWheelSettled() {
        if (rebuilding) {
            return;
        }
        if (mPickerOptions.isLunarCalendar) {
            readLunar();
        } else {
            readSolar();
        }
        rebuild();
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
        }
    }

    private int wheelValue(int i) {
        NumericWheelAdapter adapter = (NumericWheelAdapter) wheels[i].getAdapter();
        return adapter.getMinValue() + wheels[i].getCurrentItem();
    }

    private void readSolar() {
        int year = wheelValue(0);
        int month = wheelValue(1) - 1;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        int day = Math.min(wheelValue(2), c.getActualMaximum(Calendar.DAY_OF_MONTH));
        current.set(year, month, day, wheelValue(3), wheelValue(4), wheelValue(5));
    }

    private void readLunar() {
        int lunarYear = ChinaDate.toLunar(start.getTimeInMillis())[0] + wheels[0].getCurrentItem();
        List<int[]> months = ChinaDate.monthsOf(lunarYear);
        int[] month = months.get(Math.min(wheels[1].getCurrentItem(), months.size() - 1));
        int day = wheels[2].getCurrentItem() + 1;
        long solar = ChinaDate.toSolar(lunarYear, month[0], month[1] == 1, day);
        int h = wheelValue(3);
        int mi = wheelValue(4);
        int s = wheelValue(5);
        current.setTimeInMillis(solar);
        current.set(Calendar.HOUR_OF_DAY, h);
        current.set(Calendar.MINUTE, mi);
        current.set(Calendar.SECOND, s);
    }

    private void rebuild() {
        rebuilding = true;
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        String[] labels = mPickerOptions.labels;
        for (int i = 0; i < 6; i++) {
            wheels[i].setLabel(labels != null && i < labels.length ? labels[i] : null);
        }
        if (mPickerOptions.isLunarCalendar) {
            buildLunar();
        } else {
            buildSolar();
        }
        setNumeric(3, 0, 23, current.get(Calendar.HOUR_OF_DAY));
        setNumeric(4, 0, 59, current.get(Calendar.MINUTE));
        setNumeric(5, 0, 59, current.get(Calendar.SECOND));
        rebuilding = false;
    }

    private boolean sameUpTo(Calendar other, int fieldCount) {
        for (int i = 0; i < fieldCount; i++) {
            if (current.get(FIELDS[i]) != other.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    private void buildSolar() {
        setNumeric(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), current.get(Calendar.YEAR));
        int minMonth = sameUpTo(start, 1) ? start.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = sameUpTo(end, 1) ? end.get(Calendar.MONTH) + 1 : 12;
        setNumeric(1, minMonth, maxMonth, current.get(Calendar.MONTH) + 1);
        int minDay = sameUpTo(start, 2) ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = sameUpTo(end, 2) ? end.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH);
        setNumeric(2, minDay, maxDay, current.get(Calendar.DAY_OF_MONTH));
    }

    private void buildLunar() {
        int[] lunar = ChinaDate.toLunar(current.getTimeInMillis());
        int firstYear = ChinaDate.toLunar(start.getTimeInMillis())[0];
        int lastYear = ChinaDate.toLunar(end.getTimeInMillis())[0];
        List<String> years = new ArrayList<>();
        for (int y = firstYear; y <= lastYear; y++) {
            years.add(ChinaDate.cyclicalYear(y) + "(" + y + ")");
        }
        List<String> monthNames = new ArrayList<>();
        int monthIndex = 0;
        List<int[]> months = ChinaDate.monthsOf(lunar[0]);
        for (int i = 0; i < months.size(); i++) {
            int[] m = months.get(i);
            monthNames.add(ChinaDate.monthName(m[0], m[1] == 1));
            if (m[0] == lunar[1] && m[1] == lunar[2]) {
                monthIndex = i;
            }
        }
        List<String> days = new ArrayList<>();
        int dayCount = ChinaDate.daysOf(lunar[0], lunar[1], lunar[2] == 1);
        for (int d = 1; d <= dayCount; d++) {
            days.add(ChinaDate.dayName(d));
        }
        setStrings(0, years, lunar[0] - firstYear);
        setStrings(1, monthNames, monthIndex);
        setStrings(2, days, lunar[3] - 1);
    }

    private void setStrings(int i, List<String> items, int position) {
        wheels[i].setLabel(null);
        wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
        wheels[i].setCurrentItem(position);
    }

    private void setNumeric(int i, int min, int max, int value) {
        wheels[i].setAdapter(new NumericWheelAdapter(min, max, i > 0));
        wheels[i].setCurrentItem(value - min);
    }

    /** The date the wheels show. */
    public Date getTime() {
        return current.getTime();
    }
}
