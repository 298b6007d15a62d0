/*
 * Models a summary response: Msg, State and Err sit beside a list of ResultBean, each holding a
 * name, an id, a phone, an exception count, a photo path and a local checked flag.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

/**
 * 定位异常
 */

public class LocationExceptionResponse {

    private String Msg;
    private String State;
    private String Err;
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

        private String Name;
        private String DemandBaseMigrantWorkerID;
        private String LealPersonPhone;
        /**
         * ExceptionCount is kept as a String, so sorting or summing needs parsing first, e.g.
         * Integer.parseInt of "3" gives 3; the detail response stores doubles instead.
         */
        private String ExceptionCount;
        private String PhotoPath;

        /**
         * mIsChecked is a local selection flag kept outside the capitalized data fields: it starts
         * false, is read through isChecked and written through setChecked, and each ResultBean
         * tracks its own flag.
         */
        private boolean mIsChecked;

        public String getName() {
            return Name;
        }

        public String getDemandBaseMigrantWorkerID() {
            return DemandBaseMigrantWorkerID;
        }

        public String getLealPersonPhone() {
            return LealPersonPhone;
        }

        public String getExceptionCount() {
            return ExceptionCount;
        }

        public String getPhotoPath() {
            return PhotoPath;
        }

        public boolean isChecked() {
            return mIsChecked;
        }

        /**
         * Setting the flag changes only this entry; if a single choice is wanted, the caller must
         * clear the other entries itself.
         */
        public void setChecked(boolean checked) {
            mIsChecked = checked;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setDemandBaseMigrantWorkerID(String demandBaseMigrantWorkerID) {
            DemandBaseMigrantWorkerID = demandBaseMigrantWorkerID;
        }

        public void setLealPersonPhone(String lealPersonPhone) {
            LealPersonPhone = lealPersonPhone;
        }

        public void setExceptionCount(String exceptionCount) {
            ExceptionCount = exceptionCount;
        }

        public void setPhotoPath(String photoPath) {
            PhotoPath = photoPath;
        }
    }
}
