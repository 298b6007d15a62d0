/*
 * Mutable data holder for one worker's map reply: a top-level status (Err, Msg, State) wraps a
 * ResultBean that pairs a single MigrantWorkerBean summary with a list of LocationListBean points.
 * Every field is set and read through plain accessors with no validation, parsing or copying, so
 * whatever the filler supplies, including null, reaches the caller unchanged. Nothing here
 * interprets State or Err; callers decide success from those strings themselves.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class FieldMapWorkerResponse {

    /**
     * Field names keep their leading capital letter; any code that fills this class by field name
     * depends on that exact spelling, so renaming a field can leave it null without an error.
     */
    private String Err;
    private String Msg;
    /**
     * Null until set; callers must check it before reaching MigrantWorker or LocationList, since
     * no default object is created.
     */
    private ResultBean Result;
    private String State;

    public String getErr() {
        return Err;
    }

    public void setErr(String Err) {
        this.Err = Err;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    /**
     * A static nested class, so it can be built without an outer instance; it only groups the
     * worker summary with its location trail.
     */
    public static class ResultBean {

        private MigrantWorkerBean MigrantWorker;
        /**
         * The list reference is stored as given, so a caller holding the same list sees later
         * changes to it; an absent list stays null rather than empty.
         */
        private List<LocationListBean> LocationList;

        public MigrantWorkerBean getMigrantWorker() {
            return MigrantWorker;
        }

        public void setMigrantWorker(MigrantWorkerBean MigrantWorker) {
            this.MigrantWorker = MigrantWorker;
        }

        public List<LocationListBean> getLocationList() {
            return LocationList;
        }

        public void setLocationList(List<LocationListBean> LocationList) {
            this.LocationList = LocationList;
        }

        /**
         * Summary of one worker; hours and sign-in/out times stay as strings, so any arithmetic or
         * date handling has to parse them first.
         */
        public static class MigrantWorkerBean {

            /**
             * Primitive, so a missing value reads as false and cannot be told apart from an
             * explicit false.
             */
            private boolean IsWorkTimeLack;
            private String LocateLossHours;
            private String MigrantWorkerNo;
            private String Name;
            private String Path;
            private String SignedInTime;
            private String SignedOutTime;

            /**
             * The getter is named isIsWorkTimeLack because the field itself starts with Is;
             * callers and any property-name mapping see that doubled prefix.
             */
            public boolean isIsWorkTimeLack() {
                return IsWorkTimeLack;
            }

            public void setIsWorkTimeLack(boolean IsWorkTimeLack) {
                this.IsWorkTimeLack = IsWorkTimeLack;
            }

            public String getLocateLossHours() {
                return LocateLossHours;
            }

            public void setLocateLossHours(String LocateLossHours) {
                this.LocateLossHours = LocateLossHours;
            }

            public String getMigrantWorkerNo() {
                return MigrantWorkerNo;
            }

            public void setMigrantWorkerNo(String MigrantWorkerNo) {
                this.MigrantWorkerNo = MigrantWorkerNo;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getPath() {
                return Path;
            }

            public void setPath(String Path) {
                this.Path = Path;
            }

            public String getSignedInTime() {
                return SignedInTime;
            }

            public void setSignedInTime(String SignedInTime) {
                this.SignedInTime = SignedInTime;
            }

            public String getSignedOutTime() {
                return SignedOutTime;
            }

            public void setSignedOutTime(String SignedOutTime) {
                this.SignedOutTime = SignedOutTime;
            }
        }

        /**
         * One recorded point for the worker; Latitude and Longitude are strings, so map code must
         * parse them and handle null or non-numeric text itself.
         */
        public static class LocationListBean {

            private String Address;
            private String CreateTime;
            /**
             * IsException and IsLeave are primitives that default to false when unset.
             */
            private boolean IsException;
            private boolean IsLeave;
            /**
             * Typed as Object, so the held value can be any type or null; readers must check its
             * type before casting, and a cast that guesses wrong throws ClassCastException at the
             * caller.
             */
            private Object IsLoss;
            private Object IsStayOut;
            private String Latitude;
            /**
             * The begin/end pairs for leave, loss and stay-out are kept as untyped Object values;
             * nothing here checks that a begin comes before its end or that both halves are
             * present.
             */
            private Object LeaveBeginTime;
            private Object LeaveEndTime;
            private String LocateTime;
            private String Longitude;
            private Object LossBeginTime;
            private Object LossEndTime;
            private Object StayOutBeginTime;
            private Object StayOutEndTime;

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public boolean isIsException() {
                return IsException;
            }

            public void setIsException(boolean IsException) {
                this.IsException = IsException;
            }

            public boolean isIsLeave() {
                return IsLeave;
            }

            public void setIsLeave(boolean IsLeave) {
                this.IsLeave = IsLeave;
            }

            public Object getIsLoss() {
                return IsLoss;
            }

            public void setIsLoss(Object IsLoss) {
                this.IsLoss = IsLoss;
            }

            public Object getIsStayOut() {
                return IsStayOut;
            }

            public void setIsStayOut(Object IsStayOut) {
                this.IsStayOut = IsStayOut;
            }

            public String getLatitude() {
                return Latitude;
            }

            public void setLatitude(String Latitude) {
                this.Latitude = Latitude;
            }

            public Object getLeaveBeginTime() {
                return LeaveBeginTime;
            }

            public void setLeaveBeginTime(Object LeaveBeginTime) {
                this.LeaveBeginTime = LeaveBeginTime;
            }

            public Object getLeaveEndTime() {
                return LeaveEndTime;
            }

            public void setLeaveEndTime(Object LeaveEndTime) {
                this.LeaveEndTime = LeaveEndTime;
            }

            public String getLocateTime() {
                return LocateTime;
            }

            public void setLocateTime(String LocateTime) {
                this.LocateTime = LocateTime;
            }

            public String getLongitude() {
                return Longitude;
            }

            public void setLongitude(String Longitude) {
                this.Longitude = Longitude;
            }

            public Object getLossBeginTime() {
                return LossBeginTime;
            }

            public void setLossBeginTime(Object LossBeginTime) {
                this.LossBeginTime = LossBeginTime;
            }

            public Object getLossEndTime() {
                return LossEndTime;
            }

            public void setLossEndTime(Object LossEndTime) {
                this.LossEndTime = LossEndTime;
            }

            public Object getStayOutBeginTime() {
                return StayOutBeginTime;
            }

            public void setStayOutBeginTime(Object StayOutBeginTime) {
                this.StayOutBeginTime = StayOutBeginTime;
            }

            public Object getStayOutEndTime() {
                return StayOutEndTime;
            }

            public void setStayOutEndTime(Object StayOutEndTime) {
                this.StayOutEndTime = StayOutEndTime;
            }
        }
    }
}
