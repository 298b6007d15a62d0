/*
 * Wraps a summary of attendance counts: the outer class carries code, message and a result flag,
 * and the nested DataBean carries six int tallies. No method computes or cross-checks the tallies,
 * so they need not add up to any total, and each stays 0 until set.
 */
package com.solravio.jtg.bgt.entity;

public class AttendanceDetailResponse {

    /**
     * Unlike the classes here that extend a base response, this one declares its own code, data,
     * msg and result fields.
     */
    private int code;
    private DataBean data;
    private String msg;
    private boolean result;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public static class DataBean {

        /**
         * Counts are primitive ints, so a missing value cannot be told apart from a real zero.
         */
        private int attendNumber;
        private int attendWorkerNumber;
        private int earlyLeaveNumber;
        private int lateNumber;
        private int locateAbnormalNumber;
        private int notAttendNumber;

        public int getAttendNumber() {
            return attendNumber;
        }

        public int getAttendWorkerNumber() {
            return attendWorkerNumber;
        }

        public int getEarlyLeaveNumber() {
            return earlyLeaveNumber;
        }

        public int getLateNumber() {
            return lateNumber;
        }

        public int getLocateAbnormalNumber() {
            return locateAbnormalNumber;
        }

        public int getNotAttendNumber() {
            return notAttendNumber;
        }

        public void setAttendNumber(int attendNumber) {
            this.attendNumber = attendNumber;
        }

        public void setAttendWorkerNumber(int attendWorkerNumber) {
            this.attendWorkerNumber = attendWorkerNumber;
        }

        public void setEarlyLeaveNumber(int earlyLeaveNumber) {
            this.earlyLeaveNumber = earlyLeaveNumber;
        }

        public void setLateNumber(int lateNumber) {
            this.lateNumber = lateNumber;
        }

        public void setLocateAbnormalNumber(int locateAbnormalNumber) {
            this.locateAbnormalNumber = locateAbnormalNumber;
        }

        public void setNotAttendNumber(int notAttendNumber) {
            this.notAttendNumber = notAttendNumber;
        }
    }
}
