/*
 * Carries a list of account entries inside the same error, message and state envelope used by
 * AccountInfoResponse. Each entry pairs an ID and a UserID with a name and the owning company's ID
 * and name, all as strings.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class AccountResponse {

    private String Err;
    private String Msg;
    private String State;
    /**
     * Null until setResult is called; getResult hands back this same list object, so changes made
     * through it are seen by every holder of this response.
     */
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

    /**
     * Distinct from AccountInfoResponse.ResultBean despite the shared simple name; importing the
     * wrong one still compiles when only the members both share, such as getID or getName, are
     * used.
     */
    public static class ResultBean {
        private String CompanyID;
        private String CompanyName;
        private String Name;
        private String ID;
        private String UserID;

        public String getCompanyID() {
            return CompanyID;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public String getName() {
            return Name;
        }

        public String getID() {
            return ID;
        }

        public String getUserID() {
            return UserID;
        }

        public void setCompanyID(String CompanyID) {
            this.CompanyID = CompanyID;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }
    }
}
