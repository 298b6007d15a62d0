/*
 * Holds a success reply with the same capitalised Err, Msg, Result and State fields as
 * ChooseUnitFailedResponse, but its Result carries a RelationCompanyID string instead of a flag.
 */
package com.solravio.jtg.bgt.entity;

public class ChooseUnitSuccessResponse {

    private String Err;
    private String Msg;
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
     * A separate ResultBean from the one in ChooseUnitFailedResponse, so the two replies do not
     * share a Result type; RelationCompanyID is null until set.
     */
    public static class ResultBean {

        private String RelationCompanyID;

        public String getRelationCompanyID() {
            return RelationCompanyID;
        }

        public void setRelationCompanyID(String RelationCompanyID) {
            this.RelationCompanyID = RelationCompanyID;
        }
    }
}
