// Stand-in for Android-PickerView (com.bigkoo.pickerview.utils.ChinaDate).
package com.bigkoo.pickerview.utils;

import android.icu.util.ChineseCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Chinese lunar dates, computed with the platform's ICU ChineseCalendar. */
public class ChinaDate {

    private static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    /** ICU counts extended years from 2637 BC. */
    private static final int EXTENDED_YEAR_OFFSET = 2637;

    /** Lunar date of the Gregorian day, e.g. "甲辰年正月初一". month is 1-12. */
    public static String oneDay(int year, int month, int day) {
        Calendar gregorian = Calendar.getInstance();
        gregorian.clear();
        gregorian.set(year, month - 1, day, 12, 0, 0);
        ChineseCalendar lunar = new ChineseCalendar(gregorian.getTime());
        return cyclicalYear(lunar.get(ChineseCalendar.EXTENDED_YEAR) - EXTENDED_YEAR_OFFSET) + "年"
                + monthName(lunar.get(ChineseCalendar.MONTH), lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1)
                + dayName(lunar.get(ChineseCalendar.DAY_OF_MONTH));
    }

    /** Stem-branch name of a lunar year numbered like the Gregorian year it mostly covers. */
    public static String cyclicalYear(int lunarYear) {
        int n = lunarYear - 4;
        return GAN[((n % 10) + 10) % 10] + ZHI[((n % 12) + 12) % 12];
    }

    /** month0 is 0-11. */
    public static String monthName(int month0, boolean leap) {
        return (leap ? "闰" : "") + MONTHS[month0] + "月";
    }

    public static String dayName(int day) {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return DAY_TENS[day / 10] + DIGITS[(day - 1) % 10];
    }

    /** The months of a lunar year in order, each as {month0, leap ? 1 : 0}. */
    public static List<int[]> monthsOf(int lunarYear) {
        ChineseCalendar lunar = lunarCalendar(lunarYear, 0, false, 1);
        List<int[]> months = new ArrayList<>();
        int extendedYear = lunar.get(ChineseCalendar.EXTENDED_YEAR);
        while (lunar.get(ChineseCalendar.EXTENDED_YEAR) == extendedYear) {
            months.add(new int[]{lunar.get(ChineseCalendar.MONTH), lunar.get(ChineseCalendar.IS_LEAP_MONTH)});
            lunar.add(ChineseCalendar.MONTH, 1);
        }
        return months;
    }

    public static int daysOf(int lunarYear, int month0, boolean leap) {
        return lunarCalendar(lunarYear, month0, leap, 1).getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
    }

    /** {lunarYear, month0, leap ? 1 : 0, day} of a Gregorian instant. */
    public static int[] toLunar(long millis) {
        ChineseCalendar lunar = new ChineseCalendar(new java.util.Date(millis));
        return new int[]{lunar.get(ChineseCalendar.EXTENDED_YEAR) - EXTENDED_YEAR_OFFSET,
                lunar.get(ChineseCalendar.MONTH), lunar.get(ChineseCalendar.IS_LEAP_MONTH),
                lunar.get(ChineseCalendar.DAY_OF_MONTH)};
    }

    /** Gregorian midnight (local) of a lunar day. */
    public static long toSolar(int lunarYear, int month0, boolean leap, int day) {
        ChineseCalendar lunar = lunarCalendar(lunarYear, month0, leap, 1);
        lunar.set(ChineseCalendar.DAY_OF_MONTH, Math.min(day, lunar.getActualMaximum(ChineseCalendar.DAY_OF_MONTH)));
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(lunar.getTimeInMillis());
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static ChineseCalendar lunarCalendar(int lunarYear, int month0, boolean leap, int day) {
        ChineseCalendar lunar = new ChineseCalendar();
        lunar.clear();
        lunar.set(ChineseCalendar.EXTENDED_YEAR, lunarYear + EXTENDED_YEAR_OFFSET);
        lunar.set(ChineseCalendar.MONTH, month0);
        lunar.set(ChineseCalendar.IS_LEAP_MONTH, leap ? 1 : 0);
        lunar.set(ChineseCalendar.DAY_OF_MONTH, day);
        lunar.set(ChineseCalendar.HOUR_OF_DAY, 12);
        lunar.getTimeInMillis();
        return lunar;
    }
}
