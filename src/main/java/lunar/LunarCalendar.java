package lunar;

import com.bigkoo.pickerview.utils.ChinaDate;

/**
 * Gregorian to Chinese lunar dates.
 */
public final class LunarCalendar {

    private LunarCalendar() {
    }

    /** Lunar date of a Gregorian day (month 1-12), e.g. "甲辰年正月初一". */
    public static String solarToLunar(int year, int month, int day) {
        return ChinaDate.oneDay(year, month, day);
    }
}
