/*
 * Holds four String values, Err, Msg, Result and State, each read and written as given. The
 * setters assign without this because their lowercase parameter names differ from the capitalized
 * field names.
 */
package com.solravio.jtg.bgt.entity;

public class WorkerNumResponse {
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
