/*
 * Holds a worker's payroll bank details as four strings. The card number is kept as text, so
 * leading zeros survive, and no length or format check is made.
 */
package com.solravio.jtg.bgt.entity;

public class BankInfoResponse {

  /**
   * bankCardOpenAddress : 银行开户地
   * payRollBankCardNumber : 银行卡号
   * payRollBankName : 开户行
   */

  private String bankCardOpenAddress;
  private String payRollBankCardNumber;
  private String payRollBankName;
  /**
   * Not covered by the description block above; like the other three fields, it is null until set.
   */
  private String projectWorkerJid;

  public String getBankCardOpenAddress() {
    return bankCardOpenAddress;
  }

  public String getPayRollBankCardNumber() {
    return payRollBankCardNumber;
  }

  public String getPayRollBankName() {
    return payRollBankName;
  }

  public String getProjectWorkerJid() {
    return projectWorkerJid;
  }

  public void setBankCardOpenAddress(String bankCardOpenAddress) {
    this.bankCardOpenAddress = bankCardOpenAddress;
  }

  public void setPayRollBankCardNumber(String payRollBankCardNumber) {
    this.payRollBankCardNumber = payRollBankCardNumber;
  }

  public void setPayRollBankName(String payRollBankName) {
    this.payRollBankName = payRollBankName;
  }

  public void setProjectWorkerJid(String projectWorkerJid) {
    this.projectWorkerJid = projectWorkerJid;
  }
}
