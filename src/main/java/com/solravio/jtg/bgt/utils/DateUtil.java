/*
 * Static helpers that parse, format and compare dates with SimpleDateFormat and Calendar, build
 * lists of dates stepped by days or months, compute ages and elapsed-time breakdowns, and render
 * durations and relative days as Chinese text. Each call creates its own formatter in the default
 * locale, so no formatter is shared between calls. Most parse failures are caught and printed,
 * then turned into null, 0 or an empty string instead of being thrown. The range checks compare
 * "yyyy-MM-dd" strings lexicographically against START_DATE and END_DATE. A block of aliases at
 * the end forwards other method names to the implementations above it.
 */
package com.solravio.jtg.bgt.utils;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DateUtil {
    // 用于记录log的TAG标签
    private static final String TAG = "TimeUtil";

    public static final String EARLY_START_DATE = "2020-11-1";
    public static final String START_DATE = "2020-11-11";
    public static final String DEADLINE_DATE = "2025-01-2";

    public static final String END_DATE = "2024-12-31";

    /**
     * 2,592,000 seconds is 30 × 86,400 seconds. The L suffix makes the product a long, because
     * 2,592,000,000 ms exceeds Integer.MAX_VALUE (2,147,483,647).
     */
    public static final long THIRTY_DAYS_MILLIS = 2592000L * 1000;

    // 天干名称
    private static final String[] HEAVENLY_STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};

    // 地支名称
    private static final String[] EARTHLY_BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};

    /**
     * Index 0 is Sunday, so a Calendar.DAY_OF_WEEK value (SUNDAY is 1) must have 1 subtracted
     * before it is used as an index.
     */
    private static final String[] WEEKDAY_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    // 时间段
    public static final String[] TIME_SLOTS = {
            "23:00 ~ 00:59",
            "01:00 ~ 02:59",
            "03:00 ~ 04:59",
            "05:00 ~ 06:59",
            "07:00 ~ 08:59",
            "09:00 ~ 10:59",
            "11:00 ~ 12:59",
            "13:00 ~ 14:59",
            "15:00 ~ 16:59",
            "17:00 ~ 18:59",
            "19:00 ~ 20:59",
            "21:00 ~ 22:59"
    };

    /**
     * 将日期字符串从src格式转换为dst格式
     *
     * @param date 时间字符串
     * @param src  原格式
     * @param dst  目标格式
     * @return 转换后的时间字符串，解析失败返回null
     */
    public static String reformatDate(String date, String src, String dst) {
        // target stays null if parsing or formatting fails. Every exception is caught, including
        // those from a null date or a bad pattern, so this method never throws.
        String target = null;
        try {
            // 按原格式解析日期
            SimpleDateFormat oldFormat = new SimpleDateFormat(src, Locale.getDefault());
            Date d = oldFormat.parse(date);
            SimpleDateFormat newFormat = new SimpleDateFormat(dst, Locale.getDefault());
            target = newFormat.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return target;
    }

    public static String formatHoursMinutes(double time) {
        // The integer part gives the hours. The fractional part is multiplied by 60 using
        // BigDecimal and truncated by intValue. For example, 1.5 gives "1小时30分钟" and 2.0 gives
        // "2小时". BigDecimal.valueOf uses the double's decimal text, so 1.1 yields exactly 6
        // minutes.
        int hours = (int) time;
        int mins = BigDecimal.valueOf(time).subtract(BigDecimal.valueOf(hours)).multiply(BigDecimal.valueOf(60)).intValue();
        if (mins > 0) {
            return hours + "小时" + mins + "分钟";
        } else {
            return hours + "小时";
        }
    }


    public static String formatMinutesSeconds(long time) {
        // Reads only the minute and second fields of the instant in the default time zone, so
        // whole hours are dropped. For example, 90,000 gives 1'30", 120,000 gives 2', and 5,000
        // gives 5".
        int mins = Integer.parseInt(formatDate("mm", new Date(time)));
        int secs = Integer.parseInt(formatDate("ss", new Date(time)));

        if (mins > 0 && secs == 0) {
            return mins + "'";
        } else if (mins > 0) {
            return mins + "'" + secs + "\"";
        } else {
            return secs + "\"";
        }
    }

    /**
     * Compares year, then month, then day of month, each in its own calendar's fields. The time of
     * day is ignored, so two instants on the same date return 0.
     */
    public static int compareDay(Calendar calendar1, Calendar calendar2) {
        int compareYear = Integer.compare(calendar1.get(Calendar.YEAR), calendar2.get(Calendar.YEAR));

        if (compareYear != 0) {
            return compareYear;
        }

        int compareMonth = Integer.compare(calendar1.get(Calendar.MONTH), calendar2.get(Calendar.MONTH));

        if (compareMonth != 0) {
            return compareMonth;
        }

        return Integer.compare(calendar1.get(Calendar.DAY_OF_MONTH), calendar2.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 将日期分割为年、月、日
     *
     * @param date 日期格式【参数格式："yyyy-MM-dd"】
     * @return 整型数组，0：年、1：月、2：日
     */
    public static int[] parseYmd(String date) {
        // Calendar.MONTH is zero-based, so 1 is added. For example, "2024-03-07" gives {2024, 3,
        // 7}. Only ParseException is caught, so any other exception still propagates.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date d = sdf.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据出生日期计算年龄
     *
     * @param birthday 出生日期【参数格式："yyyyMMdd"】
     * @return 年龄
     */
    @Deprecated
    public static int calculateAge(@NonNull String birthday) {
        // Subtracts years only and ignores month and day, so a birthday of 20001231 counts as 24
        // on any day of 2024. A difference of zero or less returns 0.
        if (TextUtils.isEmpty(birthday)) {
            return 0;
        }
        try {
            SimpleDateFormat ft = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            Date d = ft.parse(birthday); // 获取String中包含的日期date
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(d);
            int year1 = calendar1.get(Calendar.YEAR); // 截取年份

            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(new Date());
            int year2 = calendar2.get(Calendar.YEAR); // 获取当前系统时间时间

            int age = year2 - year1;
            if (age > 0) {
                return age;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 根据指定的时间字符串，来计算年龄
     *
     * @param dateString 待计算时间
     * @param format     日期格式
     * @return 年龄
     */
    public static int calculateAgeWithFormat(@NonNull String dateString, String format) {
        // Same year-only difference as calculateAge, but using the caller's pattern. An invalid
        // pattern or unparseable text also ends in 0.
        if (TextUtils.isEmpty(dateString)) {
            return 0;
        }

        try {
            SimpleDateFormat ft = new SimpleDateFormat(format, Locale.getDefault());
            Date d = ft.parse(dateString); // 获取String中包含的日期date
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(d);
            int year1 = calendar1.get(Calendar.YEAR); // 截取年份

            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(new Date());
            int year2 = calendar2.get(Calendar.YEAR); // 获取当前系统时间时间

            int age = year2 - year1;
            if (age > 0) {
                return age;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获得指定日期加上days天后的日期
     *
     * @param date 日期
     * @param days 天数
     * @return 计算后的日期
     */
    public static Calendar addDays(Date date, int days) {
        // Calendar.add carries across month and year boundaries, and a negative count goes back.
        // For example, Jan 30 plus 3 gives Feb 2.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, days);
        return calendar;
    }

    public static long getTimeDifference(Date startDate, Date endDate) {
        // The result is start minus end in milliseconds, so it is positive when startDate is
        // later.
        long start = startDate.getTime();
        long end = endDate.getTime();
        return start - end;
    }

    public static int getDayOfMonth(String startDateStr) {
        // Returns 0 for empty input or a parse failure. A real day is always between 1 and 31, so
        // 0 can only mean failure.
        if (!TextUtils.isEmpty(startDateStr)) {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            //Returns calendar - set the calendar to the starting date
            try {
                calendar.setTime(sdf.parse(startDateStr));

                return calendar.get(Calendar.DAY_OF_MONTH);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * 获得指定日期加上days天后的日期字符串
     *
     * @param date 日期
     * @param days 天数
     * @return "yyyy-MM-dd"格式的日期
     */
    public static String addDaysFormatted(Date date, int days) {
        // This formatter is built without a Locale argument, so it uses the default format locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(DateUtil.addDays(date, days).getTime());
    }

    /**
     * 获得指定年份、月份有多少天
     *
     * @param year  年
     * @param month 月
     * @return 指定年份、月份的天数
     */
    public static int getDaysInMonth(int year, int month) {
        // The month is 1-based. The day is set to 1 before the month is read, so a current day
        // such as the 31st cannot spill into the next month. Rolling the day by -1 then wraps to
        // the last day of the same month. For example, (2024, 2) gives 29.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取指定时间之后每隔interval天的时间集合
     */
    public static List<Date> getDateListByDays(Date date, int days, int interval) {
        // The start date itself is not included; the first entry is already one interval later.
        // For example, days=3 and interval=7 from Mar 1 give Mar 8, 15 and 22. A negative days
        // value makes the ArrayList constructor throw IllegalArgumentException.
        List<Date> list = new ArrayList<>(days);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        for (int i = 0; i < days; i++) {
            calendar.add(Calendar.DATE, interval);
            // 获取calendar指定的时间
            Date days_later = calendar.getTime();
            list.add(days_later);
            Log.d(TAG, "getDaysLater() called with: date = [" + days_later + "]");
        }
        return list;
    }

    /**
     * 获取指定时间之后每隔interval个月的时间集合
     */
    public static List<Date> getDateListByMonths(Date date, int months, int interval) {
        List<Date> list = new ArrayList<>(months);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        for (int i = 0; i < months; i++) {
            // Steps build on each other and Calendar clamps the day to the month's length. So
            // starting from Jan 31 in a leap year gives Feb 29 and then Mar 29, not Mar 31.
            calendar.add(Calendar.MONTH, interval);
            // 获取calendar指定的时间
            Date days_later = calendar.getTime();
            list.add(days_later);
            Log.d(TAG, "getDaysLater() called with: date = [" + days_later + "]");
        }
        return list;
    }

    /**
     * 将date日期以指定格式format显示
     *
     * @param format 时间格式
     * @param date   日期
     * @return 时间字符串
     */
    public static String formatDate(String format, Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }

    public static Date parseDate(String format, String date) {
        // Returns null both for empty input and when parsing fails.
        if (!TextUtils.isEmpty(date)) {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            try {
                return sdf.parse(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * 传入开始结束时间，返回时间间隔。这里的形参都为Date类型。
     */
    public static Map<String, Long> getTimeDiffMap(Date start, Date end) {
        // 毫秒ms
        long diff = start.getTime() - end.getTime();
        // Takes the absolute value, so the order of the two arguments does not affect the result.
        if (diff < 0) {
            diff = -diff;
        }

        // Splits the gap into whole days, remaining hours and remaining minutes, and drops the
        // seconds. For example, 95,445,000 ms (1 day 2 h 30 min 45 s) gives day 1, hour 2 and
        // minute 30.
        long days = diff / (1000 * 60 * 60 * 24);

        long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);

        long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);

        Map<String, Long> map = new HashMap<>();
        // 天
        map.put("day", days);

        // 小时
        map.put("hour", hours);

        // 分钟
        map.put("minute", minutes);
        return map;
    }

    /**
     * 返回指定日期与今天相差天数的文字描述
     */
    public static String getRelativeDayText(Date end) {
        long toJudgeTime = System.currentTimeMillis();
        // Start of the current day in the default time zone, daylight saving included.
        Calendar dayStart = Calendar.getInstance();
        dayStart.setTimeInMillis(toJudgeTime);
        dayStart.set(Calendar.HOUR_OF_DAY, 0);
        dayStart.set(Calendar.MINUTE, 0);
        dayStart.set(Calendar.SECOND, 0);
        dayStart.set(Calendar.MILLISECOND, 0);
        long toDayStartTime = dayStart.getTimeInMillis();

        // 毫秒ms
        long diff = toDayStartTime - end.getTime();
        Log.d(TAG, "getTimeDiffDay() called with: end = [" + toDayStartTime + "]" + end.getTime());
        // The sign is discarded, so only the distance from today's local midnight counts.
        if (diff < 0) {
            diff = -diff;
        }

        // Whole days are truncated. For example, 15:00 today is 15 h away and gives "今天", while
        // 10:00 tomorrow is 34 h away and gives "明天".
        long diffDays = diff / (1000 * 60 * 60 * 24);
        if (diffDays == 0) {
            return "今天";
        } else if (diffDays == 1) {
            return "明天";
        } else if (diffDays == 2) {
            return "后天";
        }

        return diffDays + "天后";
    }

    /**
     * 传入开始时间结束时间时间，返回相差月份数
     */
    public static int getMonthDiff(Calendar calendar1, Calendar calendar2) {
        Log.d(TAG, "getTimeDiffMonth() called with: start = [" + calendar1 + "], end = [" + calendar2 + "]");

        // Combines the year difference × 12 with the month difference, and adds 1 when calendar2's
        // day of month is later than calendar1's. For example, Jan 15 to Mar 20 gives 3, and Jan
        // 15 to Mar 10 gives 2. The result is negative when calendar2 is earlier.
        int diffStartDay = calendar2.get(Calendar.DAY_OF_MONTH) - calendar1.get(Calendar.DAY_OF_MONTH);
        int diffStartMonths = calendar2.get(Calendar.MONTH) - calendar1.get(Calendar.MONTH);
        int diffYears = (calendar2.get(Calendar.YEAR) - calendar1.get(Calendar.YEAR)) * 12;
        Log.d(TAG, "getTimeDiffMonth() called with: start = [" + diffStartMonths + "], end = [" + diffYears + "]");

        return diffStartMonths + diffYears + (diffStartDay > 0 ? 1 : 0);
    }

    /**
     * 获取今日时间
     */
    public static String getToday() {
        return formatDate("yyyy-MM-dd", new Date(System.currentTimeMillis()));
    }

    /**
     * 根据索引获取星期名称
     */
    public static String getWeekdayName(int i) {
        // Accepts indexes 0 to 6 only; any other value throws ArrayIndexOutOfBoundsException.
        return WEEKDAY_NAMES[i];
    }

    /**
     * 判断日期是否在START_DATE与END_DATE之间
     */
    public static boolean isWithinPromoRange(String date) {
        // Compares text, not dates, so the input must be zero-padded "yyyy-MM-dd". For example,
        // "2020-11-2" compares greater than "2020-11-11" because '2' is greater than '1'.
        int startDate = date.compareTo(START_DATE);
        int endDate = date.compareTo(END_DATE);
        return startDate >= 0 && endDate <= 0;
    }

    /**
     * 判断日期是否在START_DATE与END_DATE之间
     */
    public static boolean isDateWithinPromoRange(Date date) {
        // Formats the date first, so the compared string is always zero-padded.
        String dateStr = formatDate("yyyy-MM-dd", date);
        int startDate = dateStr.compareTo(START_DATE);
        int endDate = dateStr.compareTo(END_DATE);
        return startDate >= 0 && endDate <= 0;
    }

    /**
     * 是否是今天
     */
    public static boolean isToday(long dateTime) {
        // True when both instants fall on the same calendar date in the default time zone.
        String start = formatDate("yyyy-MM-dd", new Date(dateTime));

        String end = formatDate("yyyy-MM-dd", new Date(System.currentTimeMillis()));
        return start.equals(end);

    }

    /**
     * 是否是今天
     */
    public static boolean isTodayString(String dateTime) {
        String end = formatDate("yyyy-MM-dd", new Date(System.currentTimeMillis()));
        // Needs an exact "yyyy-MM-dd" string such as "2024-03-07"; a value that includes a time
        // part returns false.
        return dateTime.equals(end);
    }

    public static String convertDateTimeFormat(String dateTime, String format) {
        // The input must match "yyyy-MM-dd HH:mm:ss". Empty arguments or a failure return "", not
        // null as reformatDate does. For example, "2024-03-07 14:05:09" with "HH:mm" gives
        // "14:05".
        if (TextUtils.isEmpty(dateTime) || TextUtils.isEmpty(format)) {
            return "";
        }

        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date date = simpleDateFormat.parse(dateTime);
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(format, Locale.getDefault());
            return simpleDateFormat1.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatTimeOnly(String date) {
        return convertDateTimeFormat(date, "HH:mm:ss");
    }

    public static String formatIsoTime(String date) {
        return formatIsoDateTime(date, "HH:mm:ss");
    }

    public static String formatIsoDateTime(String dateTime, String format) {
        if (TextUtils.isEmpty(dateTime) || TextUtils.isEmpty(format)) {
            return "";
        }

        try {
            // Expects a literal T between date and time, with no zone.
            // SimpleDateFormat.parse(String) stops once the pattern is matched, so trailing text
            // after the seconds is ignored.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            Date date = simpleDateFormat.parse(dateTime);
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(format, Locale.getDefault());
            return simpleDateFormat1.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // ---- the names the screens call the methods above by ----

    /** Same as formatDate. */
    public static String format(String format, Date date) {
        return formatDate(format, date);
    }

    /** Same as parseDate. */
    public static Date parse(String format, String date) {
        return parseDate(format, date);
    }

    /** The calendar's day in the format, read back as a Date (finer fields are dropped). */
    public static Date parse(String format, Calendar calendar) {
        // For example, with "yyyy-MM-dd" a calendar at 14:05 comes back as midnight of the same
        // day.
        return parseDate(format, formatDate(format, calendar.getTime()));
    }

    /** Same as getToday. */
    public static String today() {
        return getToday();
    }

    /** Same as reformatDate. */
    public static String convertFormat(String date, String src, String dst) {
        return reformatDate(date, src, dst);
    }

    /** Same as reformatDate. */
    public static String reformat(String date, String src, String dst) {
        return reformatDate(date, src, dst);
    }

    /** Same as reformatDate. */
    public static String convertTimeFormat(String date, String src, String dst) {
        return reformatDate(date, src, dst);
    }

    /** Same as getTimeDiffMap. */
    public static Map<String, Object> getTimeDiff(Date start, Date end) {
        // Copies the result into a new map typed for Object values; it holds the same three keys.
        return new java.util.HashMap<String, Object>(getTimeDiffMap(start, end));
    }

    /** Same as calculateAgeWithFormat. */
    public static int getAge(String date, String format) {
        return calculateAgeWithFormat(date, format);
    }
}
