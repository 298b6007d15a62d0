/*
 * Holds a failure reply whose Err, Msg, Result and State fields use capitalised names, unlike the
 * BaseResponse-based types; its Result carries only the IsCoverName flag.
 */
package com.solravio.jtg.bgt.entity;

public class ChooseUnitFailedResponse {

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

    public static class ResultBean {

        private boolean IsCoverName;

        public boolean isIsCoverName() {
            return IsCoverName;
        }

        /**
         * The parameter shadows the field of the same name, so the this. prefix is what makes the
         * assignment reach the field.
         */
        public void setIsCoverName(boolean IsCoverName) {
            this.IsCoverName = IsCoverName;
        }
    }
}
