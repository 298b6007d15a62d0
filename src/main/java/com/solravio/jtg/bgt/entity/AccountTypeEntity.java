/*
 * Pairs a message and a state string with a result that holds a phone number and a numeric state.
 */
package com.solravio.jtg.bgt.entity;

public class AccountTypeEntity {

  private String Msg;
  private String State;
  private AccountTypeResult Result;

  public String getMsg() {
    return Msg;
  }

  public void setMsg(String Msg) {
    this.Msg = Msg;
  }

  public String getState() {
    return State;
  }

  public void setState(String State) {
    this.State = State;
  }

  public AccountTypeResult getResult() {
    return Result;
  }

  public void setResult(AccountTypeResult Result) {
    this.Result = Result;
  }

  /**
   * Non-static inner class, so a new instance needs an enclosing AccountTypeEntity, written as
   * entity.new AccountTypeResult(). Its State is a nullable Integer, unlike the outer String
   * State.
   */
  public class AccountTypeResult {
    private String CellPhoneNumber;
    private Integer State;

    public String getCellPhoneNumber() {
      return CellPhoneNumber;
    }

    public void setCellPhoneNumber(String CellPhoneNumber) {
      this.CellPhoneNumber = CellPhoneNumber;
    }

    public Integer getState() {
      return State;
    }

    public void setState(Integer state) {
      State = state;
    }
  }
}
