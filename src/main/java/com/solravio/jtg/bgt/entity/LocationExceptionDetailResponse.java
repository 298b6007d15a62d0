/*
 * Models a response for location exception details: Msg, State and Err sit beside a list of
 * ResultBean, and each entry pairs an ExceptionState and a LocateDay with an ExceptionCount.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class LocationExceptionDetailResponse {

    private String Msg;
    private String State;
    private String Err;
    /**
     * Result is null until setResult is called, and the getter returns the list itself, not a
     * copy.
     */
    private List<ResultBean> Result;

    public String getMsg() {
        return Msg;
    }

    public String getState() {
        return State;
    }

    public String getErr() {
        return Err;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setState(String state) {
        State = state;
    }

    public void setErr(String err) {
        Err = err;
    }

    public void setResult(List<ResultBean> result) {
        Result = result;
    }

    public static class ResultBean {

        private String ExceptionState;
        /**
         * ExceptionCount is a double here, while the summary response stores it as a String, so
         * values cannot be copied between the two without conversion.
         */
        private double ExceptionCount;
        private String LocateDay;

        public String getExceptionState() {
            return ExceptionState;
        }

        public double getExceptionCount() {
            return ExceptionCount;
        }

        public String getLocateDay() {
            return LocateDay;
        }

        public void setExceptionState(String exceptionState) {
            ExceptionState = exceptionState;
        }

        public void setExceptionCount(double exceptionCount) {
            ExceptionCount = exceptionCount;
        }

        public void setLocateDay(String locateDay) {
            LocateDay = locateDay;
        }
    }
}
