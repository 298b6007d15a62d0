/*
 * Wraps a single account record in an envelope of error, message and state strings plus one nested
 * ResultBean. The envelope and the record are separate objects, so getResult can return null even
 * when the envelope fields are set, and callers need to check it before reading profile fields.
 * All accessors are plain field reads and writes with no validation.
 */
package com.solravio.jtg.bgt.entity;

public class AccountInfoResponse {

    private String Err;
    private String Msg;
    /**
     * A single object here, unlike AccountResponse, where Result is a list of a different
     * ResultBean type with the same simple name.
     */
    private ResultBean Result;
    private String State;

    public String getErr() {
        return Err;
    }

    public String getMsg() {
        return Msg;
    }

    public ResultBean getResult() {
        return Result;
    }

    public String getState() {
        return State;
    }

    public void setErr(String Err) {
        this.Err = Err;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public void setState(String State) {
        this.State = State;
    }

    /**
     * Static nested class, so it can be built on its own without an AccountInfoResponse instance.
     */
    public static class ResultBean {
        private String ID;
        private String Name;
        private String CompanyName;
        private String Portrait;
        /**
         * Counts are primitive ints and read 0 until set, as do ProjectCount and TodayAttendance,
         * so 0 also stands for a value that was never provided.
         */
        private int DemandWorkerCount;
        private int ProjectCount;
        private String RoleName;
        private boolean IsAdmin;
        private boolean IsRegister;
        private int TodayAttendance;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public String getPortrait() {
            return Portrait;
        }

        public int getDemandWorkerCount() {
            return DemandWorkerCount;
        }

        public int getProjectCount() {
            return ProjectCount;
        }

        public String getRoleName() {
            return RoleName;
        }

        /**
         * The boolean getters are named isIsAdmin and isIsRegister because the fields themselves
         * start with Is; renaming a field therefore changes the accessor names that callers use.
         */
        public boolean isIsAdmin() {
            return IsAdmin;
        }

        public boolean isIsRegister() {
            return IsRegister;
        }

        public int getTodayAttendance() {
            return TodayAttendance;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public void setPortrait(String Portrait) {
            this.Portrait = Portrait;
        }

        public void setDemandWorkerCount(int DemandWorkerCount) {
            this.DemandWorkerCount = DemandWorkerCount;
        }

        public void setProjectCount(int ProjectCount) {
            this.ProjectCount = ProjectCount;
        }

        public void setRoleName(String RoleName) {
            this.RoleName = RoleName;
        }

        public void setIsAdmin(boolean IsAdmin) {
            this.IsAdmin = IsAdmin;
        }

        public void setIsRegister(boolean IsRegister) {
            this.IsRegister = IsRegister;
        }

        public void setTodayAttendance(int TodayAttendance) {
            this.TodayAttendance = TodayAttendance;
        }
    }
}
