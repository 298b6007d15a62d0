/*
 * Carries a month of attendance counts. Err, Msg and State describe the reply, and Result lists
 * one ResultBean per signed day with its StatisticsCount. All accessors pass values straight
 * through.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class AttendanceMonthResponse {

    private String Err;
    private String Msg;
    private String State;
    private List<ResultBean> Result;

    public String getErr() {
        return Err;
    }

    public String getMsg() {
        return Msg;
    }

    public String getState() {
        return State;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setErr(String Err) {
        this.Err = Err;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setState(String State) {
        this.State = State;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        private String SignedDay;
        private int StatisticsCount;
        /**
         * Lowercase, unlike the other fields. It is false by default, and setChecked changes only
         * this flag, leaving SignedDay and StatisticsCount as they were.
         */
        private boolean checked;

        public String getSignedDay() {
            return SignedDay;
        }

        public int getStatisticsCount() {
            return StatisticsCount;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setSignedDay(String SignedDay) {
            this.SignedDay = SignedDay;
        }

        public void setStatisticsCount(int StatisticsCount) {
            this.StatisticsCount = StatisticsCount;
        }
    }
}
