/*
 * Groups a month's attendDays count and attendWorkPoint total with a list of
 * AttendanceCalendarResponse.AttendMonthCalendarListsBean entries, all set and read through plain
 * accessors.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class AttendMonthCalendarVO {

    /**
     * attendDays is stored rather than counted from the list, so it can differ from the list's
     * size.
     */
    private int attendDays;
    private List<AttendanceCalendarResponse.AttendMonthCalendarListsBean> attendMonthCalendarLists;
    /**
     * A double, so fractional values such as 0.5 are kept, with the usual binary rounding when
     * values are summed.
     */
    private double attendWorkPoint;

    public int getAttendDays() {
        return attendDays;
    }

    public List<AttendanceCalendarResponse.AttendMonthCalendarListsBean> getAttendMonthCalendarLists() {
        return attendMonthCalendarLists;
    }

    public double getAttendWorkPoint() {
        return attendWorkPoint;
    }

    public void setAttendDays(int attendDays) {
        this.attendDays = attendDays;
    }

    public void setAttendMonthCalendarLists(List<AttendanceCalendarResponse.AttendMonthCalendarListsBean> attendMonthCalendarLists) {
        this.attendMonthCalendarLists = attendMonthCalendarLists;
    }

    public void setAttendWorkPoint(double attendWorkPoint) {
        this.attendWorkPoint = attendWorkPoint;
    }
}
