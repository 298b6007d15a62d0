/*
 * Holds a log calendar for one project: a log count, a year-month string, a project id and a list
 * of CalendarVosBean entries, each with an id, a log time and a flag for whether a log exists. The
 * outer class only stores values through plain getters and setters. CalendarVosBean implements
 * Serializable but the outer class does not, so only the entries can go where Java serialization
 * is required.
 */
package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class LogCalendarResponse {

    private int logNum;
    private String yearMonth;
    private String projectJid;
    /**
     * Null until setCalendarVos is called. getCalendarVos returns this same list, so callers that
     * add or remove entries change this object's state.
     */
    private List<CalendarVosBean> calendarVos;

    public List<CalendarVosBean> getCalendarVos() {
        return calendarVos;
    }

    public int getLogNum() {
        return logNum;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setCalendarVos(List<CalendarVosBean> calendarVos) {
        this.calendarVos = calendarVos;
    }

    public void setLogNum(int logNum) {
        this.logNum = logNum;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }


    /**
     * Static nested class, so entries can be created without an outer LogCalendarResponse
     * instance.
     */
    public static class CalendarVosBean implements Serializable {

        private String jid;
        private String logTime;
        private boolean hasLog;

        public String getJid() {
            return jid;
        }

        public String getLogTime() {
            return logTime;
        }

        /**
         * The is-prefixed getter follows the boolean bean convention, so bean-based tools see the
         * property as hasLog.
         */
        public boolean isHasLog() {
            return hasLog;
        }

        public void setHasLog(boolean hasLog) {
            this.hasLog = hasLog;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public void setLogTime(String logTime) {
            this.logTime = logTime;
        }
    }
}
