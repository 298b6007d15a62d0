package lunar;

import com.bigkoo.pickerview.utils.ChinaDate;

/**
 * Chinese lunar dates.
 */
public final class LunarUtil {

    private LunarUtil() {
    }

    /** Lunar date of a Gregorian day (month 1-12), e.g. "甲辰年正月初一". */
    public static String lunarString(int year, int month, int day) {
        return ChinaDate.oneDay(year, month, day);
    }
}
