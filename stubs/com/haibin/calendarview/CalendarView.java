// Stand-in for CalendarView (com.haibin.calendarview.CalendarView).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Month calendar: a week bar over the month grid drawn by the MonthView class named in the
 * layout (month_view). A tap selects a day in range and reports it; marks (schemes) are merged in
 * by day; a horizontal swipe changes the month when the month view is scrollable.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    int curMonthTextColor;
    int otherMonthTextColor;
    int curDayTextColor;
    int schemeTextColor;
    int schemeThemeColor;
    int selectedTextColor;
    int selectedThemeColor;
    int itemHeight;
    boolean onlyCurrentMode;
    private boolean singleMode;

    private final MonthView monthView;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private final GestureDetector swipeDetector;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private boolean monthViewScrollable = true;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private int minKey = 19710101;
    private int maxKey = 20551231;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        Attrs a = new Attrs(context, attrs, "month_view", "calendar_height", "current_month_text_color",
                "other_month_text_color", "current_day_text_color", "scheme_text_color", "scheme_theme_color",
                "selected_text_color", "selected_theme_color", "month_view_show_mode", "week_background",
                "week_text_color");
        String monthViewClass = a.string("month_view");
        itemHeight = a.dimension("calendar_height", (int) (56 * density));
        curMonthTextColor = a.color("current_month_text_color", 0xFF111111);
        otherMonthTextColor = a.color("other_month_text_color", 0xFFE1E1E1);
        curDayTextColor = a.color("current_day_text_color", 0xFFFF0000);
        schemeTextColor = a.color("scheme_text_color", 0xFF333333);
        schemeThemeColor = a.color("scheme_theme_color", 0xFFEFEFEF);
        selectedTextColor = a.color("selected_text_color", 0xFFFFFFFF);
        selectedThemeColor = a.color("selected_theme_color", 0x80CFCFCF);
        onlyCurrentMode = a.integer("month_view_show_mode", 0) == 1;
        int weekBackground = a.color("week_background", 0xFFFFFFFF);
        int weekTextColor = a.color("week_text_color", 0xFF333333);
        a.recycle();

        LinearLayout weekBar = new LinearLayout(context);
        weekBar.setBackgroundColor(weekBackground);
        for (String name : WEEK) {
            TextView day = new TextView(context);
            day.setText(name);
            day.setGravity(Gravity.CENTER);
            day.setTextColor(weekTextColor);
            int pad = (int) (8 * density);
            day.setPadding(0, pad, 0, pad);
            weekBar.addView(day, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(weekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        monthView = createMonthView(context, monthViewClass);
        monthView.setup(this);
        addView(monthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        java.util.Calendar today = java.util.Calendar.getInstance();
        selected = day(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DAY_OF_MONTH));
        showMonth(selected.getYear(), selected.getMonth());

        swipeDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (!monthViewScrollable || Math.abs(vx) < Math.abs(vy) * 1.5f) {
                    return false;
                }
                int month = shownMonth + (vx < 0 ? 1 : -1);
                int year = shownYear;
                if (month > 12) {
                    month = 1;
                    year++;
                } else if (month < 1) {
                    month = 12;
                    year--;
                }
                Calendar first = day(year, month, 1);
                Calendar target = isTodayMonth(year, month) ? today() : first;
                if (isInRange(target)) {
                    if (singleMode) {
                        showMonth(year, month);
                    } else {
                        select(target, false);
                    }
                }
                return true;
            }
        });
    }

    private static MonthView createMonthView(Context context, String className) {
        if (className != null && !className.isEmpty()) {
            try {
                return (MonthView) Class.forName(className).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalArgumentException("month_view " + className + " cannot be created", e);
            }
        }
        return new DefaultMonthView(context);
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static boolean isTodayMonth(int year, int month) {
        Calendar today = today();
        return today.getYear() == year && today.getMonth() == month;
    }

    private static int key(Calendar calendar) {
        return calendar.getYear() * 10000 + calendar.getMonth() * 100 + calendar.getDay();
    }

    boolean isInRange(Calendar calendar) {
        int key = key(calendar);
        return key >= minKey && key <= maxKey;
    }

    /** The days of the month shown, with the leading and trailing days that complete its weeks. */
    private List<Calendar> buildMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int leading = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        c.add(java.util.Calendar.DAY_OF_MONTH, -leading);
        int cells = ((leading + days + 6) / 7) * 7;
        Calendar today = today();
        List<Calendar> items = new ArrayList<>(cells);
        for (int i = 0; i < cells; i++) {
            Calendar item = day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH));
            item.setCurrentMonth(item.getYear() == year && item.getMonth() == month);
            item.setCurrentDay(item.equals(today));
            item.setLunar(LunarText.of(item.getYear(), item.getMonth(), item.getDay()));
            item.mergeScheme(schemes.get(item.toString()));
            items.add(item);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return items;
    }

    private void showMonth(int year, int month) {
        boolean changed = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        List<Calendar> items = buildMonth(year, month);
        for (Calendar item : items) {
            if (item.equals(selected)) {
                selected = item;
            }
        }
        monthView.setItems(items);
        if (changed && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private void refresh() {
        List<Calendar> items = buildMonth(shownYear, shownMonth);
        for (Calendar item : items) {
            if (item.equals(selected)) {
                selected = item;
            }
        }
        monthView.setItems(items);
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        showMonth(calendar.getYear(), calendar.getMonth());
        monthView.invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, isClick);
        }
    }

    void onDayClicked(Calendar calendar) {
        if (onlyCurrentMode && !calendar.isCurrentMonth()) {
            return;
        }
        if (!isInRange(calendar)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        select(calendar, true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        swipeDetector.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Hears every selection; in the default mode also the selected day at once, and the days
     * selected by scrollToCalendar or a month swipe (isClick false).
     */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
        if (!singleMode && listener != null && selected != null && isInRange(selected)) {
            listener.onCalendarSelect(selected, false);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    /** Whether a horizontal swipe changes the month. */
    public void setMonthViewScrollable(boolean scrollable) {
        this.monthViewScrollable = scrollable;
    }

    /** Shows the month of the day and selects the day (when it lies in range). month is 1-12. */
    public void scrollToCalendar(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        Calendar target = day(year, month, Math.min(Math.max(day, 1), c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)));
        if (!isInRange(target)) {
            return;
        }
        if (singleMode) {
            showMonth(year, month);
        } else {
            select(target, false);
        }
    }

    public void scrollToCurrent() {
        scrollToCalendar(getCurYear(), getCurMonth(), getCurDay());
    }

    /** Days outside the range can not be selected. Months are 1-12. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        minKey = minYear * 10000 + minYearMonth * 100 + minYearDay;
        maxKey = maxYear * 10000 + maxYearMonth * 100 + maxYearDay;
        refresh();
    }

    /** Replaces all marks; keys are Calendar.toString() of the days. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            for (Calendar calendar : schemeDates.values()) {
                schemes.put(calendar.toString(), calendar);
            }
        }
        refresh();
    }

    public void addSchemeDate(Calendar calendar) {
        if (calendar != null && calendar.hasScheme()) {
            schemes.put(calendar.toString(), calendar);
            refresh();
        }
    }

    public void removeSchemeDate(Calendar calendar) {
        if (calendar != null && schemes.remove(calendar.toString()) != null) {
            refresh();
        }
    }

    public void clearSchemeDate() {
        schemes.clear();
        refresh();
    }

    /** Draws only the days of the month on show. */
    public void setOnlyCurrentMode() {
        onlyCurrentMode = true;
        monthView.requestLayout();
        monthView.invalidate();
    }

    /** Also draws the days of the neighbouring months that complete the first and last weeks. */
    public void setAllMode() {
        onlyCurrentMode = false;
        monthView.invalidate();
    }

    /**
     * Default mode: a day is always selected (today at first); scrolling selects too and is
     * reported with isClick false.
     */
    public void setSelectDefaultMode() {
        singleMode = false;
        if (selected == null) {
            selected = today();
        }
        refresh();
    }

    /** Single mode: nothing is selected until a day is tapped; only taps are reported. */
    public void setSelectSingleMode() {
        singleMode = true;
        selected = null;
        refresh();
    }

    /** Removes the selection of single mode. */
    public void clearSingleSelect() {
        if (singleMode) {
            selected = null;
            refresh();
        }
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public int getCurYear() {
        return today().getYear();
    }

    public int getCurMonth() {
        return today().getMonth();
    }

    public int getCurDay() {
        return today().getDay();
    }

    /** The days of the month on show. */
    public List<Calendar> getCurrentMonthCalendars() {
        List<Calendar> days = new ArrayList<>();
        for (Calendar item : monthView.mItems) {
            if (item.isCurrentMonth()) {
                days.add(item);
            }
        }
        return days;
    }
}
