/*
 * Holds two strings, Result and State, behind plain getters and setters; both stay null until set.
 */
package com.solravio.jtg.bgt.entity;

public class ChangePhoneNumResponse {

    private String Result;

    private String State;

    public String getResult() {
        return Result;
    }

    public String getState() {
        return State;
    }

    public void setResult(String result) {
        Result = result;
    }

    public void setState(String state) {
        State = state;
    }

}
