/*
 * Holds four text fields of a failed-login reply (Err, Msg, Result and State), stored and returned
 * unchanged. As in LogInResponse, the fields are capitalised while the accessors are camel-case,
 * so binding by field name expects capitalised keys.
 */
package com.solravio.jtg.bgt.entity;

public class LoginErrorResponse {

    private String Err;
    private String Msg;
    private String Result;
    private String State;

    public String getErr() {
        return Err;
    }

    public String getMsg() {
        return Msg;
    }

    public String getResult() {
        return Result;
    }

    public String getState() {
        return State;
    }

    public void setErr(String err) {
        Err = err;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setResult(String result) {
        Result = result;
    }

    public void setState(String state) {
        State = state;
    }
}
