/*
 * Uses the same error, message and state envelope as the other responses, but Result here is a
 * plain string rather than a nested object or list, and it stays null until set.
 */
package com.solravio.jtg.bgt.entity;

public class AddWorkerRegisterResponse {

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

  public void setErr(String Err) {
    this.Err = Err;
  }

  public void setMsg(String Msg) {
    this.Msg = Msg;
  }

  public void setResult(String Result) {
    this.Result = Result;
  }

  public void setState(String State) {
    this.State = State;
  }
}
