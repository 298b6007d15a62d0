/*
 * Wraps a per-day attendance summary: code, msg and result give the reply's status, and data lists
 * one DataBean per date. Each DataBean holds the day's counts along with project and team ids and
 * a checked flag. All accessors pass values through with no checks.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class AttendanceTimeListResponse {

    private int code;
    /**
     * Typed Object so that any value fits; callers must check its runtime type before treating it
     * as text.
     */
    private Object msg;
    /**
     * A boolean kept separately from code; nothing here keeps the two consistent.
     */
    private boolean result;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public Object getMsg() {
        return msg;
    }

    public boolean isResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Date kept as text; no format is enforced.
         */
        private String attendDate;
        /**
         * The counts are separate ints that read 0 when absent. Nothing here checks that, for
         * example, attendInNumber plus noAttendInNumber equals attendNumber.
         */
        private int attendInNumber;
        private int attendNumber;
        private boolean checked;
        private int lateLeaveEarlyNumber;
        private int noAttendInNumber;
        private String projectJid;
        /**
         * Typed Object, unlike projectJid, so any value including null fits; cast it only after
         * checking its type.
         */
        private Object teamJid;

        public String getAttendDate() {
            return attendDate;
        }

        public int getAttendInNumber() {
            return attendInNumber;
        }

        public int getAttendNumber() {
            return attendNumber;
        }

        public int getLateLeaveEarlyNumber() {
            return lateLeaveEarlyNumber;
        }

        public int getNoAttendInNumber() {
            return noAttendInNumber;
        }

        public String getProjectJid() {
            return projectJid;
        }

        public Object getTeamJid() {
            return teamJid;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setAttendDate(String attendDate) {
            this.attendDate = attendDate;
        }

        public void setAttendInNumber(int attendInNumber) {
            this.attendInNumber = attendInNumber;
        }

        public void setAttendNumber(int attendNumber) {
            this.attendNumber = attendNumber;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setLateLeaveEarlyNumber(int lateLeaveEarlyNumber) {
            this.lateLeaveEarlyNumber = lateLeaveEarlyNumber;
        }

        public void setNoAttendInNumber(int noAttendInNumber) {
            this.noAttendInNumber = noAttendInNumber;
        }

        public void setProjectJid(String projectJid) {
            this.projectJid = projectJid;
        }

        public void setTeamJid(Object teamJid) {
            this.teamJid = teamJid;
        }
    }
}
