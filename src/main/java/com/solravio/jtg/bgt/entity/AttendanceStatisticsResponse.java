/*
 * Holds a page of daily attendance statistics. Err, Msg and State describe the reply, Total gives
 * a count, and Result lists one ResultBean per worker with photo path, name, work type, phone, and
 * sign-in and sign-out times. Accessors keep the capitalised field names and pass values through
 * unchanged.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class AttendanceStatisticsResponse {

    private String Err;
    private String Msg;
    private String State;
    /**
     * Set independently of Result, so it need not equal Result.size(); it reads 0 when the reply
     * omits it.
     */
    private int Total;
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

    public int getTotal() {
        return Total;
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

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        private String DemandBaseMigrantWorkerID;
        private String PhotoPath;
        private String Name;
        private String WorkType;
        private String LealPersonPhone;
        /**
         * Sign-in and sign-out times stay strings with no parsing here. Either is null when the
         * input lacks it.
         */
        private String SignInTime;
        private String SignOutTime;
        /**
         * Boolean reached through isSinged and setSinged, false by default. It is stored apart
         * from SignInTime, so setting it neither fills nor checks the times.
         */
        private boolean isSinged;

        public String getDemandBaseMigrantWorkerID() {
            return DemandBaseMigrantWorkerID;
        }

        public String getPhotoPath() {
            return PhotoPath;
        }

        public String getName() {
            return Name;
        }

        public String getWorkType() {
            return WorkType;
        }

        public String getLealPersonPhone() {
            return LealPersonPhone;
        }

        public String getSignInTime() {
            return SignInTime;
        }

        public String getSignOutTime() {
            return SignOutTime;
        }

        public boolean isSinged() {
            return isSinged;
        }

        public void setDemandBaseMigrantWorkerID(String DemandBaseMigrantWorkerID) {
            this.DemandBaseMigrantWorkerID = DemandBaseMigrantWorkerID;
        }

        public void setPhotoPath(String PhotoPath) {
            this.PhotoPath = PhotoPath;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setWorkType(String WorkType) {
            this.WorkType = WorkType;
        }

        public void setLealPersonPhone(String LealPersonPhone) {
            this.LealPersonPhone = LealPersonPhone;
        }

        public void setSignInTime(String SignInTime) {
            this.SignInTime = SignInTime;
        }

        public void setSignOutTime(String SignOutTime) {
            this.SignOutTime = SignOutTime;
        }

        public void setSinged(boolean singed) {
            isSinged = singed;
        }
    }
}
