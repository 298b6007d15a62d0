/*
 * Answers calendar queries over the shared AppDatabase session: date-keyed lookups of detail,
 * explanation, hour and yi/ji rows, plus range listing and a yi/ji text search. Several methods
 * chain. findHourByDate goes from a date to a detail row, then to its ri, then to HourTable.
 * findYJByDate goes from a date to IndexTable, then to a (gz, jx) pair, then to YJTable.
 * searchCalendars lists a date range and then runs findYJByDate for each day.
 */
package com.solravio.calendar.db;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CalendarRepository {
    private static CalendarRepository instance;

    /**
     * Lazily creates the single repository; it keeps no query state of its own and reaches the
     * database through AppDatabase on every call.
     */
    public static CalendarRepository getInstance() {
        if (instance == null) {
            synchronized (CalendarRepository.class) {
                if (instance == null) {
                    instance = new CalendarRepository();
                }
            }
        }

        return instance;
    }

    /**
     * Clears the identity scopes of all six DAOs, so later queries rebuild entities from the
     * database instead of returning cached objects.
     */
    public void clearAll() {
        getDaoSession().clearDaoCaches();
    }

    /**
     * unique() returns null when no row matches and throws when more than one row has this date,
     * so dates must be unique in the table.
     */
    public CalendarDetailTable findCalendarByDate(String year_month_day) {
        return getDaoSession().getCalendarDetailTableDao()
                .queryBuilder()
                .where(CalendarDetailTableDao.Properties.Date.eq(year_month_day))
                .build()
                .unique();
    }

    public DaoSession getDaoSession() {
        return AppDatabase.getInstance().getDaoSession();
    }

    /**
     * Returns the prose for an exact ancient match, or null when none matches; unique() also
     * throws on duplicate ancient values.
     */
    public String findExplainAncient(String ancient) {
        ExplainTable explain = getDaoSession().getExplainTableDao().queryBuilder()
                .where(ExplainTableDao.Properties.Ancient.eq(ancient))
                .build()
                .unique();
        if (explain != null) {
            return explain.getProse();
        }

        return null;
    }

    public HourTable findHourByDate(String year_month_day) {
        CalendarDetailTable calendar = findCalendarByDate(year_month_day);
        if (calendar == null) {
            return null;
        }

        return getDaoSession().getHourTableDao()
                .queryBuilder()
                .where(HourTableDao.Properties.Date.eq(calendar.getRi()))
                .build()
                .unique();
    }

    /**
     * Returns null, not an empty list, when either bound is null or empty. between includes both
     * bounds, and rows come back in ascending date order.
     */
    public List<CalendarDetailTable> findCalendarsBetween(String startDate, String endDate) {
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            return null;
        }

        QueryBuilder<CalendarDetailTable> builder = getDaoSession()
                .getCalendarDetailTableDao()
                .queryBuilder();
        // sorted by date, limited to the range from startDate to endDate
        return builder
                .orderAsc(CalendarDetailTableDao.Properties.Date)
                .where(CalendarDetailTableDao.Properties.Date.between(startDate, endDate))
                .build()
                .list();
    }

    /**
     * Returns null for an empty argument or for a range with no rows, and an empty list when rows
     * exist but none match. Matching is a substring test on yi when isYi is true, otherwise on ji;
     * days with no yi/ji row or with empty text are skipped. Each day costs up to two extra
     * queries, so a 30-day range runs one range query plus up to 60 lookups.
     */
    public List<CalendarDetailTable> searchCalendars(String startDate, String endDate, String ganzhi, boolean isYi) {
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate) || TextUtils.isEmpty(ganzhi)) {
            return null;
        }

        List<CalendarDetailTable> calendars = findCalendarsBetween(startDate, endDate);
        if (calendars == null || calendars.isEmpty()) {
            return null;
        }

        List<CalendarDetailTable> result = new ArrayList<>(calendars.size());
        for (int i = 0; i < calendars.size(); i++) {
            CalendarDetailTable calendar = calendars.get(i);
            YJTable yjTable = findYJByDate(calendar.getDate());
            if (yjTable != null) {
                String content;
                if (isYi) {
                    content = yjTable.getYi();
                } else {
                    content = yjTable.getJi();
                }

                if (!TextUtils.isEmpty(content) && content.contains(ganzhi)) {
                    result.add(calendar);
                }
            }
        }

        return result;
    }

    /**
     * The IndexTable row for the date supplies gz and jx, and the YJTable row must match both.
     * Returns null if either step finds nothing.
     */
    public YJTable findYJByDate(String year_month_day) {
        IndexTable indexTable = getDaoSession()
                .getIndexTableDao()
                .queryBuilder()
                .where(IndexTableDao.Properties.Date.eq(year_month_day))
                .build()
                .unique();

        if (indexTable == null) {
            return null;
        }

        return getDaoSession()
                .getYJTableDao()
                .queryBuilder()
                .where(YJTableDao.Properties.Gz.eq(indexTable.getGz()),
                        YJTableDao.Properties.Jx.eq(indexTable.getJx()))
                .build()
                .unique();
    }
}
