/*
 * Carries calendar attendance data: a list of per-date entries in the nested
 * AttendMonthCalendarListsBean plus month and project totals. Both classes are serializable beans
 * with no logic, where every getter returns the stored field and every setter overwrites it.
 */
package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class AttendanceCalendarResponse implements Serializable {

    /**
     * Null until set; the getter hands back the same list, not a copy.
     */
    private List<AttendMonthCalendarListsBean> attendMonthCalendarLists;
    /**
     * Worked counts are doubles while working-day counts are ints, so a worked value can be
     * fractional, such as 2.5, whereas day counts are always whole.
     */
    private double monthProjectWorkedNumber;
    private int monthProjectWorkingDayNumber;
    private double projectWorkedNumber;
    private int projectWorkingDayNumber;

    public List<AttendMonthCalendarListsBean> getAttendMonthCalendarLists() {
        return attendMonthCalendarLists;
    }

    public double getMonthProjectWorkedNumber() {
        return monthProjectWorkedNumber;
    }

    public int getMonthProjectWorkingDayNumber() {
        return monthProjectWorkingDayNumber;
    }

    public double getProjectWorkedNumber() {
        return projectWorkedNumber;
    }

    public int getProjectWorkingDayNumber() {
        return projectWorkingDayNumber;
    }

    public void setAttendMonthCalendarLists(List<AttendMonthCalendarListsBean> attendMonthCalendarLists) {
        this.attendMonthCalendarLists = attendMonthCalendarLists;
    }

    public void setMonthProjectWorkedNumber(double monthProjectWorkedNumber) {
        this.monthProjectWorkedNumber = monthProjectWorkedNumber;
    }

    public void setMonthProjectWorkingDayNumber(int monthProjectWorkingDayNumber) {
        this.monthProjectWorkingDayNumber = monthProjectWorkingDayNumber;
    }

    public void setProjectWorkedNumber(double projectWorkedNumber) {
        this.projectWorkedNumber = projectWorkedNumber;
    }

    public void setProjectWorkingDayNumber(int projectWorkingDayNumber) {
        this.projectWorkingDayNumber = projectWorkingDayNumber;
    }

    /**
     * One calendar date entry. The date is kept as a string and the state as a raw int, and this
     * class holds no mapping from state values to meanings.
     */
    public static class AttendMonthCalendarListsBean implements Serializable {

        private String attendDate;
        private int attendState;
        /**
         * With the is prefix on the getter, JavaBeans conventions name this property hasOverTime.
         */
        private boolean hasOverTime;

        public String getAttendDate() {
            return attendDate;
        }

        public int getAttendState() {
            return attendState;
        }

        public boolean isHasOverTime() {
            return hasOverTime;
        }

        public void setAttendDate(String attendDate) {
            this.attendDate = attendDate;
        }

        public void setAttendState(int attendState) {
            this.attendState = attendState;
        }

        public void setHasOverTime(boolean hasOverTime) {
            this.hasOverTime = hasOverTime;
        }
    }
}
